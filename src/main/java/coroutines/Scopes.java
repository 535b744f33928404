package coroutines;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** A scope is just its dispatcher. */
public class Scopes {
    public static Executor scopeOf(Executor dispatcher) {
        return dispatcher;
    }

    public static <T> CompletableFuture<T> startAsync(Executor scope, Supplier<CompletableFuture<T>> block) {
        return CompletableFuture.supplyAsync(block, scope).thenCompose(f -> f);
    }
}
