/*
 * Copies the bytes behind a picked Uri into a file of the same name in the app's cache directory
 * and returns that file. from opens the input stream, asks getFileName for a name, then streams
 * the data across in 8 KB chunks. Both streams are closed once the copy finishes or fails.
 */
package fight.fan.com.fanfight.network;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies picked content (a gallery or document Uri) into a file in the cache dir, so it can be
 * compressed and uploaded as a plain file.
 */
public class FileUtil {

    public static File from(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        // ContentResolver.openInputStream can return null for some providers, so that case is
        // raised as an IOException and callers handle only one failure type.
        if (inputStream == null) {
            throw new IOException("Cannot open " + uri);
        }
        // A cache file that already has this name is overwritten, so two picks with the same
        // display name end up in the same file.
        File file = new File(context.getCacheDir(), getFileName(context, uri));
        OutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
        } catch (IOException e) {
            // The copy block's finally has not been reached yet, so the input stream is closed
            // here before the error is rethrown.
            inputStream.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream. Only the count actually read is written,
            // so a short last chunk adds no padding.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
            outputStream.close();
        }
        return file;
    }

    /**
     * Takes the provider's display name first, then the Uri's last path segment, then a fixed
     * fallback.
     */
    private static String getFileName(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // File.getName keeps only the part after the last separator, so dir/photo.jpg becomes
        // photo.jpg and the file is created directly in the cache directory.
        return name == null ? "picked_file" : new File(name).getName();
    }
}
