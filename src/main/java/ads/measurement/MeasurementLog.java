package ads.measurement;

import android.util.Log;

/** Log output of the measurement client. */
public final class MeasurementLog {
    public final Channel errors = new Channel();

    /** Writes each line at error level. */
    public static final class Channel {
        public void log(String line) {
            Log.e("Measurement", line);
        }
    }
}
