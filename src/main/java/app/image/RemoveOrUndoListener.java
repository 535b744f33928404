/*
 * Handles two editor buttons chosen by the action value. Action 0 erases the area under the most
 * recent path by OpenCV inpainting, and any other value undoes the last path. Both share the
 * drawing view's path stack, its originalBitmap and its working bitmap and canvas. Undo rebuilds
 * from originalBitmap, so it also discards inpainting already applied.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.Toast;

import com.project.retouchobject.editimage.ShowImageSellect;
import com.project.retouchobject.editimage.action_remove.DrawView;

import java.util.Stack;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;

public final class RemoveOrUndoListener implements View.OnClickListener {
    public final int action;
    public final ShowImageSellect editor;

    public RemoveOrUndoListener(ShowImageSellect editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                DrawView drawView = editor.drawView;
                try {
                    // The OpenCV bitmap conversions need ARGB_8888, so a working bitmap in another
                    // config is replaced by a fresh copy of the original.
                    if (drawView.bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                        drawView.bitmap = drawView.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }

                    Mat origMat = new Mat();
                    Utils.bitmapToMat(drawView.bitmap, origMat);

                    // Inpainting takes 1- or 3-channel 8-bit images, so the RGBA Mat is reduced to
                    // BGR.
                    if (origMat.channels() == 4) {
                        Imgproc.cvtColor(origMat, origMat, Imgproc.COLOR_RGBA2BGR);
                    }

                    // Mask built from the last drawn path
                    Bitmap maskBitmap = Bitmap.createBitmap(drawView.bitmap.getWidth(), drawView.bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(maskBitmap);
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    // CLEAR wipes the mask to transparent, then SRC fills the last path in opaque
                    // white. With an empty path stack, peek throws and the catch reports that
                    // nothing is selected.
                    maskCanvas.drawPaint(paint);

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    maskCanvas.drawPath(drawView.paths.peek(), paint);

                    Mat maskMat = new Mat();
                    Utils.bitmapToMat(maskBitmap, maskMat);
                    Imgproc.cvtColor(maskMat, maskMat, Imgproc.COLOR_RGBA2GRAY);
                    // Threshold 0 turns every non-black pixel to 255.
                    Imgproc.threshold(maskMat, maskMat, 0, 255, Imgproc.THRESH_BINARY);

                    Size k = new Size(15.0, 15.0);
                    Imgproc.GaussianBlur(maskMat, maskMat, k, 0);
                    Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(15.0, 15.0));
                    // The blur spreads non-zero values up to 7 pixels past the stroke, and the
                    // 15x15 dilation adds up to 7 more. Inpaint treats every non-zero pixel as
                    // damaged, so the repair covers the stroke's edges.
                    Imgproc.dilate(maskMat, maskMat, kernel);

                    Mat resultMat = new Mat();
                    Photo.inpaint(origMat, maskMat, resultMat, 3, Photo.INPAINT_TELEA);

                    Imgproc.cvtColor(resultMat, resultMat, Imgproc.COLOR_BGR2RGBA);
                    // The mask was built at the working bitmap's size, so the result Mat fits back
                    // into that same bitmap.
                    Utils.matToBitmap(resultMat, drawView.bitmap);
                    drawView.invalidate();
                } catch (Exception e) {
                    Toast.makeText(drawView.getContext(), "No object selected to delete", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                drawView = editor.drawView;
                Stack<Path> pathStack = drawView.paths;
                if (!pathStack.isEmpty()) {
                    pathStack.pop();

                    // A fresh copy of the original clears every stroke before the remaining ones
                    // are redrawn with the view's paint.
                    drawView.bitmap = drawView.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    drawView.canvas = new Canvas(drawView.bitmap);

                    Path[] paths = pathStack.toArray(new Path[pathStack.size()]);

                    for (int i = 0, length = paths.length; i < length; i++) {
                        drawView.canvas.drawPath(paths[i], drawView.paint);
                    }

                    drawView.invalidate();
                } else {
                    Toast.makeText(drawView.getContext(), "No previous object", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
