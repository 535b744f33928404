/*
 * Holds the log slot; checkReady throws IllegalStateException while that slot is null.
 */
package ads.measurement;

/** Owns the measurement log. */
public final class MeasurementHost {
    public MeasurementLog log;

    public static void checkReady(MeasurementLog log) {
        if (log == null) throw new IllegalStateException("Log not ready");
    }
}
