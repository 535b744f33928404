package interstitial;

import android.app.Activity;

/** Stand-in for the interstitial ad service, which is not rebuilt: it has no ad to show. */
public final class AdHelper {
    public void show(Activity activity, Runnable action) {
        action.run();
    }
}
