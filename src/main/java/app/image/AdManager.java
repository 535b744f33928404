/*
 * Shows an ad through MyApplication's helper and hands it a callback that starts the intent, so
 * the screen opens when that callback runs.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;

import com.project.retouchobject.editimage.MyApplication;

/** Opens screens behind an ad. */
public final class AdManager {
    public static void openWithAd(Activity activity, Intent intent) {
        MyApplication app = (MyApplication) activity.getApplication();
        app.adHelper.show(activity, () -> activity.startActivity(intent));
    }
}
