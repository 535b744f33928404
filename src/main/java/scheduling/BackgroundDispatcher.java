package scheduling;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

/** Runs work on the common pool. */
public class BackgroundDispatcher implements Executor {
    public void execute(Runnable work) {
        ForkJoinPool.commonPool().execute(work);
    }
}
