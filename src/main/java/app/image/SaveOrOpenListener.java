/*
 * Handles two editor buttons by action value. Action 0 saves the drawing view's current bitmap as
 * a JPEG in a RetouchObject folder under Pictures, then shows it in the editor's dialog. Any other
 * value opens the folder grid screen through the ad manager. On Android 10 and later the image
 * goes through MediaStore with a relative path, because scoped storage limits direct writes there.
 * Older versions write a file straight into the public Pictures directory. Each failure shows a
 * toast and no dialog.
 */
package app.image;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.project.retouchobject.editimage.MainGridFolder;
import com.project.retouchobject.editimage.ShowImageSellect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SaveOrOpenListener implements View.OnClickListener {
    public final int action;
    public final ShowImageSellect editor;

    public SaveOrOpenListener(ShowImageSellect editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                Bitmap bitmap = editor.drawView.getTempBitmap();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Save to MediaStore
                    Context context = editor.getApplicationContext();

                    ContentValues values = new ContentValues();
                    // The millisecond timestamp in the name keeps successive saves apart.
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "edit_" + System.currentTimeMillis() + ".jpg");
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/RetouchObject");

                    // insert returns null when no row can be created, and that case is reported
                    // below instead of writing.
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    if (uri != null) {
                        // try-with-resources closes the stream even if writing throws; 100 is the
                        // highest JPEG quality.
                        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();

                            String[] projection = { MediaStore.Images.Media.DATA };
                            Cursor cursor = editor.getContentResolver().query(uri, projection, null, null, null);

                            if (cursor != null) {
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                cursor.getString(column_index);
                                cursor.close();
                            }

                            // The dialog appears only after the bytes have been written and
                            // flushed.
                            editor.showImageDialog(bitmap);

                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Failed to save screenshot.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Failed to create URI for saving image.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Context context = editor.getApplicationContext();
                    File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "RetouchObject");
                    if (!directory.exists()) {
                        // mkdirs also creates missing parent folders. If the directory still
                        // cannot be made, opening the stream below throws the IOException that is
                        // reported.
                        directory.mkdirs();
                    }
                    String fileName = "edit_" + System.currentTimeMillis() + ".jpg";
                    File imageFile = new File(directory, fileName);
                    try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        imageFile.getAbsolutePath();
                        editor.showImageDialog(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Failed to save screenshot.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                Context context = editor.getApplicationContext();
                Intent intent = new Intent(context, MainGridFolder.class);
                // Navigation goes through AdManager.openWithAd with the editor activity rather
                // than starting the intent directly.
                AdManager.openWithAd(editor, intent);
                break;
        }
    }
}
