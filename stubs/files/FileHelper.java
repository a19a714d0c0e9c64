// Stand-in for androidx's TypefaceCompatUtil: temporary font files, copies and quiet closing.
package files;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileHelper {
    /**
     * This takes createTempFile's random name, whereas androidx tries up to 100 names built from
     * process and thread ids.
     */
    public static File getTempFile(Context context) {
        try {
            return File.createTempFile(".font", null, context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * There is no StrictMode disk-write allowance here, unlike androidx.
     */
    public static boolean copyStreamToFile(File file, InputStream in) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("FileHelper", "Error copying to temp file", e);
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream in = resources.openRawResource(id);
        try {
            return copyStreamToFile(file, in);
        } finally {
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ignored) {
        }
    }
}
