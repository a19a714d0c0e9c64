// Replacement for the storage library's app directory helper.
package storage;

import android.content.Context;

import java.io.File;

public final class AppDirectories {
    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
