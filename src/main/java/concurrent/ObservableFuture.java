package concurrent;

import java.util.concurrent.CompletableFuture;

/** A future that also takes listeners. */
public class ObservableFuture<T> extends CompletableFuture<T> {
}
