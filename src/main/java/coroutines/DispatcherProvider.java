package coroutines;

import scheduling.BackgroundDispatcher;

/** Shared dispatchers. */
public class DispatcherProvider {
    public static final BackgroundDispatcher background = new BackgroundDispatcher();
}
