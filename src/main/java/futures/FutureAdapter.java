package futures;

import concurrent.ObservableFuture;
import java.util.concurrent.CompletableFuture;

/** Adapts a deferred result into an ObservableFuture. */
public class FutureAdapter {
    public static <T> ObservableFuture<T> toFuture(CompletableFuture<T> deferred) {
        ObservableFuture<T> f = new ObservableFuture<>();
        deferred.whenComplete((v, e) -> {
            if (e != null) f.completeExceptionally(e);
            else f.complete(v);
        });
        return f;
    }
}
