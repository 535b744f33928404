/*
 * Reads every image path from MediaStore, newest first by date added, into one list. The grid
 * adapter and the tap listener share that list, so a grid position picks the same path in both.
 * Each cell is an ImageView filled by thumbnail(), and a tap starts ShowImageSellect with that
 * path under EXTRA_PATH.
 */
package com.project.retouchobject.editimage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/** The main screen: a grid of the device's pictures, newest first; a tap opens the editor. */
public class MainGridFolder extends Activity {
    /**
     * Serves both as the cell height in pixels and as the longest side, in pixels, that thumbnails
     * are scaled towards.
     */
    static final int THUMB_SIZE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        List<String> paths = new ArrayList<>();
        String[] projection = { MediaStore.Images.Media.DATA };
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves the list empty and the grid blank.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            }
        }
        GridView grid = findViewById(R.id.grid);
        // Resource 0 is never inflated, since getView builds its own ImageViews.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, THUMB_SIZE));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setImageBitmap(thumbnail(getItem(position)));
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, ShowImageSellect.class).putExtra(ShowImageSellect.EXTRA_PATH, paths.get(position))));
    }

    /** Decodes a picture at a fraction of its size, so a grid of photos fits in memory. */
    static Bitmap thumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The longest side is divided by THUMB_SIZE, with a floor of 1. A 4000x3000 photo gives
        // 40, which BitmapFactory rounds down to the power of two 32. A 150-pixel picture gives 1,
        // and so does a failed bounds read, which leaves outWidth at -1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / THUMB_SIZE);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
