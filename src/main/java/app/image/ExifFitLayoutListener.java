/*
 * Fits the image being edited into the drawing view once that view has a real size. It reads the
 * EXIF orientation of the editor's image path, rotates the given bitmap to match, scales it to fit
 * the view without distortion, and installs it centred as the view's original and working bitmaps.
 * The listener removes itself after the first layout pass with a usable size.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ExifInterface;
import android.view.ViewTreeObserver;

import com.project.retouchobject.editimage.ShowImageSellect;
import com.project.retouchobject.editimage.action_remove.DrawView;

import java.io.IOException;

public final class ExifFitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShowImageSellect editor;
    public final Bitmap bitmap;

    public ExifFitLayoutListener(final ShowImageSellect editor, final Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    @Override
    public void onGlobalLayout() {
        // Zero-size layout passes are skipped and the listener stays registered, because the scale
        // below divides by the view's measured size.
        if (editor.drawView.getWidth() > 0 && editor.drawView.getHeight() > 0) {
            DrawView drawView = editor.drawView;
            String path = editor.imagePath;

            ExifInterface exif;
            try {
                exif = new ExifInterface(path);
            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable file falls back to no rotation rather than aborting the fit.
                exif = null;
            }

            int orientation;
            if (exif != null) {
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } else {
                orientation = ExifInterface.ORIENTATION_NORMAL;
            }

            Bitmap bitmap = this.bitmap;

            // Only the 90, 180 and 270 degree tags rotate; mirrored or other values leave the
            // bitmap as supplied.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = DrawView.rotateBitmap(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = DrawView.rotateBitmap(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = DrawView.rotateBitmap(bitmap, 270);
                    break;

                default:
                    break;
            }

            if (drawView.getWidth() > 0 && drawView.getHeight() > 0) {
                float scaleX = (float) drawView.getWidth() / bitmap.getWidth();
                float scaleY = (float) drawView.getHeight() / bitmap.getHeight();
                // The smaller ratio makes the whole image fit: a 4000x3000 bitmap in a 1080x1500
                // view gives 0.27 and 0.5, so 0.27 and a 1080x810 result.
                float scale = Math.min(scaleX, scaleY);

                int scaledWidth = Math.round(bitmap.getWidth() * scale);
                int scaledHeight = Math.round(bitmap.getHeight() * scale);

                drawView.originalBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                // The working bitmap is a mutable copy, so drawing on its canvas leaves
                // originalBitmap intact for later resets.
                drawView.bitmap = drawView.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                drawView.canvas = new Canvas(drawView.bitmap);

                // center image
                drawView.offsetX = (drawView.getWidth() - drawView.bitmap.getWidth()) / 2;
                // In the example offsetX is 0 and offsetY is (1500 - 810) / 2 = 345.
                drawView.offsetY = (drawView.getHeight() - drawView.bitmap.getHeight()) / 2;
            }

            ViewTreeObserver obs = editor.drawView.getViewTreeObserver();
            obs.removeOnGlobalLayoutListener(this);
        }
    }
}
