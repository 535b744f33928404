/*
 * Opens the editor on the path in EXTRA_PATH. It loads OpenCV and wires remove and undo to
 * RemoveOrUndoListener codes 0 and 1, and save and pictures to SaveOrOpenListener codes 0 and 1.
 * It then decodes the picture and hands it to an ExifFitLayoutListener on the DrawView.
 */
package com.project.retouchobject.editimage;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import app.image.ExifFitLayoutListener;
import app.image.RemoveOrUndoListener;
import app.image.SaveOrOpenListener;

import com.project.retouchobject.editimage.action_remove.DrawView;

import org.opencv.android.OpenCVLoader;

/** The editor: shows the chosen picture, on which an object is marked, removed and saved. */
public class ShowImageSellect extends Activity {
    public static final String EXTRA_PATH = "imagePath";

    public DrawView drawView;
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OpenCVLoader.initLocal();
        setContentView(R.layout.editor);
        drawView = findViewById(R.id.drawView);
        imagePath = getIntent().getStringExtra(EXTRA_PATH);
        findViewById(R.id.remove).setOnClickListener(new RemoveOrUndoListener(this, 0));
        findViewById(R.id.undo).setOnClickListener(new RemoveOrUndoListener(this, 1));
        findViewById(R.id.save).setOnClickListener(new SaveOrOpenListener(this, 0));
        findViewById(R.id.pictures).setOnClickListener(new SaveOrOpenListener(this, 1));
        // decodeFile gives null for a missing or unreadable path.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        // The DrawView has no size yet during onCreate, so fitting waits for the global layout
        // pass.
        drawView.getViewTreeObserver().addOnGlobalLayoutListener(new ExifFitLayoutListener(this, bitmap));
    }

    /** Shows the saved picture. */
    public void showImageDialog(Bitmap bitmap) {
        ImageView view = new ImageView(this);
        view.setImageBitmap(bitmap);
        // A null click listener makes OK only dismiss the dialog.
        new AlertDialog.Builder(this).setView(view).setPositiveButton("OK", null).show();
    }
}
