/*
 * Checks each screen against MediaStoreProvider, generated JPEGs and simulated main looper time.
 * picture() writes a 200x100 JPEG with an optional blue rectangle. editor() opens ShowImageSellect
 * on a path and idles so the layout fit runs. ring() plays a closed circular stroke, and
 * assertNear compares colours within JPEG tolerance. Timed steps move the looper clock in whole
 * seconds through idle().
 */
package com.project.retouchobject.editimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.project.retouchobject.editimage.action_remove.DrawView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The app's jobs, from the splash to the editor's buttons, as the app joins its classes. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashOpensGridThroughTimersAndAd() {
        // With READ_MEDIA_IMAGES granted, the splash goes straight to the countdown, since at this
        // SDK level that is the only permission it needs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        TextView label = splash.findViewById(R.id.label);
        // At 7 seconds the label carries the ad warning; by 13 it reads "Done." and the grid has
        // been started.
        idle(7);
        assertTrue(label.getText().toString().startsWith("This action may contain ads"));
        idle(6);
        assertEquals("Done.", label.getText().toString());
        // Matches what DelayedAction kind 22 does: start MainGridFolder, then finish the splash.
        assertEquals(MainGridFolder.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFinishesWhenPermissionRefused() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // No permission is granted here, so within 5 seconds the splash asks for
        // READ_MEDIA_IMAGES, the only entry at this SDK level.
        idle(5);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[] { Manifest.permission.READ_MEDIA_IMAGES }, request.requestedPermissions);
        // The denial is fed in directly, since no user answers the request.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] { PackageManager.PERMISSION_DENIED });
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gridTapOpensNewestPictureInEditor() throws IOException {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // setLastModified(0) makes old.jpg the oldest picture, and the provider's date ordering is
        // expected to follow it, so position 0 is new.jpg.
        new File(picture(new File(pictures, "old.jpg"), Color.RED, null)).setLastModified(0);
        String newest = picture(new File(pictures, "new.jpg"), Color.BLUE, null);
        MainGridFolder activity = Robolectric.buildActivity(MainGridFolder.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(2, grid.getCount());
        // A null view is enough, because the listener uses only the position.
        grid.performItemClick(null, 0, 0);
        Intent intent = next(activity);
        assertEquals(ShowImageSellect.class.getName(), intent.getComponent().getClassName());
        assertEquals(newest, intent.getStringExtra(ShowImageSellect.EXTRA_PATH));
    }

    @Test
    public void editorTurnsFitsAndCentresByExif() throws IOException {
        // A red picture whose right half, from 100 to 200 across, is blue.
        String path = picture(new File(app.getCacheDir(), "turned.jpg"), Color.RED, new Rect(100, 0, 200, 100));
        ExifInterface exif = new ExifInterface(path);
        // Tagging a 90 degree turn makes the upright picture 100 wide and 200 tall.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        DrawView view = editor(path).drawView;
        // The fit scale is the smaller ratio, so the whole turned picture fits. For a 320x480
        // view, min(3.2, 2.4) = 2.4 gives a 240x480 bitmap at offsets (40, 0).
        float scale = Math.min(view.getWidth() / 100f, view.getHeight() / 200f);
        assertEquals(Math.round(100 * scale), view.bitmap.getWidth());
        assertEquals(Math.round(200 * scale), view.bitmap.getHeight());
        assertEquals((view.getWidth() - view.bitmap.getWidth()) / 2, view.offsetX);
        assertEquals((view.getHeight() - view.bitmap.getHeight()) / 2, view.offsetY);
        // A quarter turn clockwise puts the left half, red, on top and the right, blue, below.
        assertNear(Color.RED, view.bitmap.getPixel(view.bitmap.getWidth() / 2, 5));
        assertNear(Color.BLUE, view.bitmap.getPixel(view.bitmap.getWidth() / 2, view.bitmap.getHeight() - 5));
    }

    @Test
    public void strokeMarksAndUndoDropsIt() throws IOException {
        ShowImageSellect editor = editor(picture(new File(app.getCacheDir(), "p.jpg"), Color.GRAY, null));
        DrawView view = editor.drawView;
        // The ring is centred at picture point (160, 80) with radius 30, so its right edge crosses
        // (190, 80), the pixel checked for red.
        ring(view, view.offsetX + 160, view.offsetY + 80, 30);
        assertEquals(1, view.paths.size());
        assertNear(Color.RED, view.bitmap.getPixel(190, 80));
        // Undo is expected to drop the last path and restore the unmarked pixels; a second undo,
        // with nothing left, only shows the toast.
        editor.findViewById(R.id.undo).performClick();
        assertTrue(view.paths.isEmpty());
        assertNear(Color.GRAY, view.bitmap.getPixel(190, 80));
        editor.findViewById(R.id.undo).performClick();
        assertEquals("No previous object", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeFillsMarkedObjectFromAround() throws IOException {
        // A yellow background with a 20x20 blue object spanning 90 to 110 across and 40 to 60
        // down.
        ShowImageSellect editor = editor(picture(new File(app.getCacheDir(), "o.jpg"), Color.YELLOW, new Rect(90, 40, 110, 60)));
        DrawView view = editor.drawView;
        Bitmap before = view.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // Remove with no stroke leaves the bitmap unchanged and reports the problem by toast.
        editor.findViewById(R.id.remove).performClick();
        assertEquals("No object selected to delete", ShadowToast.getTextOfLatestToast());
        assertTrue(before.sameAs(view.bitmap));
        ring(view, view.offsetX + 160, view.offsetY + 80, 30);
        editor.findViewById(R.id.remove).performClick();
        // At the 1.6 scale implied by the 320-wide save, the object covers 144 to 176 by 64 to 96,
        // inside the ring of radius 30 round (160, 80). After the removal its centre takes the
        // surrounding yellow, while the far corner keeps its exact pixel.
        assertNear(Color.YELLOW, view.bitmap.getPixel(160, 80));
        assertEquals(before.getPixel(10, 10), view.bitmap.getPixel(10, 10));
    }

    @Test
    public void saveWritesJpegAndShowsIt() throws IOException {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShowImageSellect editor = editor(picture(new File(app.getCacheDir(), "s.jpg"), Color.GRAY, null));
        editor.findViewById(R.id.save).performClick();
        // With no selection or sort, the first row is expected to be the one saved picture.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            cursor.moveToFirst();
            String saved = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            assertTrue(saved.contains("Pictures/RetouchObject/edit_"));
            // The saved file has the fitted bitmap's width of 320, not the source's 200.
            assertEquals(320, BitmapFactory.decodeFile(saved).getWidth());
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Before Q the file goes straight into the public Pictures folder.
        idle(1);
        // Forcing SDK_INT to P takes the direct-file branch of the save; the finally block
        // restores 35 so later tests see the usual level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RetouchObject");
        try {
            editor.findViewById(R.id.save).performClick();
            // The folder holds the file from the MediaStore save above, plus this direct one.
            assertEquals(2, folder.list().length);
            // A folder that cannot be made gets the failure toast.
            for (File file : folder.listFiles()) file.delete();
            // A plain file with the folder's name makes the folder step of the save fail.
            assertTrue(folder.delete() && folder.createNewFile());
            editor.findViewById(R.id.save).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals("Failed to save screenshot.", ShadowToast.getTextOfLatestToast());
        // The failed save shows no dialog, so the count stays at two, one for each successful
        // save.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void picturesOpensGrid() throws IOException {
        ShowImageSellect editor = editor(picture(new File(app.getCacheDir(), "g.jpg"), Color.GRAY, null));
        editor.findViewById(R.id.pictures).performClick();
        assertEquals(MainGridFolder.class.getName(), next(editor).getComponent().getClassName());
    }

    /** A finger stroke in a ring of radius r round (x, y), in view coordinates. */
    static void ring(View view, float x, float y, float r) {
        // Runs 37 events at 10 degrees per step: DOWN at step 0, MOVE for steps 1 to 35, and UP at
        // step 36, back at the start point, which closes the ring.
        for (int step = 0; step <= 36; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 36 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            double angle = Math.PI * step / 18;
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                    x + r * (float) Math.cos(angle), y + r * (float) Math.sin(angle), 0));
        }
    }

    /** A 200x100 JPEG in the background colour, with the object rectangle in blue. */
    private static String picture(File file, int background, Rect object) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        if (object != null) {
            Paint paint = new Paint();
            paint.setColor(Color.BLUE);
            new Canvas(bitmap).drawRect(object, paint);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    private static ShowImageSellect editor(String path) {
        ShowImageSellect editor = Robolectric.buildActivity(ShowImageSellect.class,
                new Intent().putExtra(ShowImageSellect.EXTRA_PATH, path)).setup().get();
        // idle(0) runs the main looper work already due without advancing time, so the layout fit
        // is done before the test reads the view.
        idle(0);
        return editor;
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** JPEG shifts colours a little. */
    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            // Checks the blue, green and red bytes in turn, each within 40 of the expected value;
            // alpha is not compared.
            assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 40);
        }
    }
}
