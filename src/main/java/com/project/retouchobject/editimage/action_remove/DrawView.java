/*
 * Shows bitmap at offsetX and offsetY, while canvas draws into that same bitmap; all four, and
 * originalBitmap, are set from outside. Touch points are shifted into picture coordinates and
 * gathered in a Path. onDraw paints the unfinished stroke over the picture, and when the finger
 * lifts, the Path goes onto paths and is painted into bitmap for good.
 */
package com.project.retouchobject.editimage.action_remove;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

/**
 * Shows the picture at its offsets and turns each finger stroke into a Path in picture
 * coordinates, drawn into the picture when the finger lifts.
 */
public class DrawView extends View {
    public Bitmap bitmap;
    public Bitmap originalBitmap;
    public Canvas canvas;
    public int offsetX;
    public int offsetY;
    public final Stack<Path> paths = new Stack<>();
    public final Paint paint = new Paint();
    /**
     * The stroke being drawn; it is null between gestures, so onDraw then shows only finished
     * marks.
     */
    private Path stroke;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setAntiAlias(true);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 degree turn swaps width and height in the new bitmap, and filtering smooths
        // the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The edited picture, strokes and removals included, as the save writes it. */
    public Bitmap getTempBitmap() {
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        if (bitmap == null) {
            return;
        }
        viewCanvas.drawBitmap(bitmap, offsetX, offsetY, null);
        if (stroke != null) {
            // Shifts the view canvas so the path, held in picture coordinates, lines up with the
            // picture drawn at the offsets.
            viewCanvas.translate(offsetX, offsetY);
            viewCanvas.drawPath(stroke, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canvas == null) {
            return false; // no picture fitted yet to mark
        }
        // Example: a touch at (250, 300) with offsets (40, 100) lands at (210, 200) in the
        // picture.
        float x = event.getX() - offsetX;
        float y = event.getY() - offsetY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke = new Path();
                stroke.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                stroke.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                stroke.lineTo(x, y);
                paths.push(stroke);
                // Painting through canvas makes the mark part of bitmap, so getTempBitmap and the
                // save include it.
                canvas.drawPath(stroke, paint);
                stroke = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
