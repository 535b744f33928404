package mainthread;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Runs work on the main Looper. */
public class MainDispatcherSource {
    // Looks the Looper up per call so no Handler outlives a test's main Looper.
    public static final Executor main = r -> new Handler(Looper.getMainLooper()).post(r);
}
