/*
 * Gives each activity up to 15 one-second steps of main looper time; at the seventh step the
 * activity is captured and acted on. The first activity it starts, if any, is built from that
 * intent and becomes the next one, so the walk ends at the first activity that starts nothing.
 * act() and screen() are called only from that loop.
 */
package com.project.retouchobject.editimage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: Robolectric hosts the app over the pictures of the folder -Dpictures names.
 * It starts the launcher and each activity the app asks for, plays a person's taps on the grid and
 * the editor, and writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Counts captures across all activities, so the PNG names sort in the order they were taken.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The -Dpictures property must name an existing folder; otherwise listFiles gives null.
        for (File picture : new File(System.getProperty("pictures")).listFiles()) {
            Files.copy(picture.toPath(), new File(pictures, picture.getName()).toPath());
        }
        // Granting the manifest's whole list lets Splash skip its permission request on any SDK
        // level.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity activity = Robolectric.buildActivity(Splash.class).setup().get();
        while (activity != null) {
            System.out.println("Activity: " + activity.getClass().getSimpleName());
            Intent next = null;
            // Stops at the first second in which a new activity was started.
            for (int second = 1; second <= 15 && next == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // By second 7 the splash label shows the ad warning, so that is what its capture
                // holds; its countdown finishes by 13, inside the 15.
                if (second == 7) {
                    screen(activity);
                    act(activity);
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Building from the intent keeps its extras, such as EXTRA_PATH for the editor.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** A person's part: the first picture in the grid; in the editor a ring round the
     * centre and Undo, another and Remove, then Save. */
    private void act(Activity activity) throws Exception {
        if (activity instanceof MainGridFolder) {
            GridView grid = activity.findViewById(R.id.grid);
            // Position 0 is the newest picture, because the grid sorts newest first.
            grid.performItemClick(grid.getChildAt(0), 0, 0);
        } else if (activity instanceof ShowImageSellect) {
            View view = ((ShowImageSellect) activity).drawView;
            for (int button : new int[] { R.id.undo, R.id.remove }) {
                // The ring is centred on the view, and the fitted picture is centred too, so the
                // ring marks the middle of the image.
                AppTest.ring(view, view.getWidth() / 2f, view.getHeight() / 2f, 40);
                screen(activity);
                activity.findViewById(button).performClick();
                screen(activity);
            }
            activity.findViewById(R.id.save).performClick();
        }
    }

    private void screen(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's laid-out size sets the PNG size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
