/*
 * Runnable that changes one of a PendingStateHolder's two slots, chosen by kind, at whatever point
 * an executor runs it.
 */
package ads.measurement;

public final class ClearSwapTask implements Runnable {
    public final int kind;
    public final PendingStateHolder owner;

    public ClearSwapTask(PendingStateHolder target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    @Override
    public void run() {
        // Kind 0 promotes the pending value, any other kind clears it
        switch (kind) {
            case 0:
                PendingStateHolder holder = this.owner;
                // Only the reference is copied, so pending still holds the value after promotion
                // until a task of another kind clears it.
                holder.current = holder.pending;
                return;
            default:
                this.owner.pending = null;
                return;
        }
    }
}
