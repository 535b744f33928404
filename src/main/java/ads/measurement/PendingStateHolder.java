package ads.measurement;

/** A current value and the one waiting to replace it. */
public final class PendingStateHolder {
    public Object current, pending;
}
