/*
 * Unlike the real MediaStore, ids are 1-based positions in the files this instance has seen, not
 * database row ids.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the host's MediaStore provider (authority "media"), which Robolectric lacks. It
 * serves the image files under external storage; an item's id is its place in the files it has
 * seen.
 */
public class MediaStoreProvider extends ContentProvider {
    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Lists the images (_id, _data, date_added), or gives one item's row. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> found = new ArrayList<>();
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            collect(root(), found);
            found.sort(Comparator.comparingLong(File::lastModified));
            if (sortOrder != null && sortOrder.endsWith("DESC")) {
                Collections.reverse(found);
            }
        } else {
            found.add(file(uri));
        }
        MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "_data", "date_added" });
        for (File file : found) {
            cursor.addRow(new Object[] { idOf(file), file.getPath(), file.lastModified() / 1000 });
        }
        return cursor;
    }

    /** Creates the file named by DISPLAY_NAME in RELATIVE_PATH and gives its item Uri. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(root(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, idOf(file));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private File file(Uri uri) {
        return files.get((int) ContentUris.parseId(uri) - 1);
    }

    private long idOf(File file) {
        if (!files.contains(file)) {
            files.add(file);
        }
        return files.indexOf(file) + 1;
    }

    /** The shared storage root, the one that holds Environment's public Pictures folder. */
    private static File root() {
        return Environment.getExternalStoragePublicDirectory("");
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        for (File child : children != null ? children : new File[0]) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (child.getName().matches("(?i).*\\.(jpe?g|png)")) {
                out.add(child);
            }
        }
    }
}
