// Stand-in for room's framework open helper: the framework's SQLiteOpenHelper handing its callback one session per database.
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.compat.DefaultCallbacks;
import db.OpenHelper;
import holder.RefHolder;

import java.io.File;

public final class OpenHelperImpl extends SQLiteOpenHelper implements OpenHelper {
    private final OpenHelper.Callback callback;
    private final RefHolder session = new RefHolder();

    /**
     * allowDataLossOnRecovery is ignored in this stub, unlike Room's helper, which can delete and
     * reopen the database file when opening fails.
     */
    public OpenHelperImpl(Context context, String name, OpenHelper.Callback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        super(context, useNoBackupDirectory && name != null ? new File(context.getNoBackupFilesDir(), name).getPath() : name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(DefaultCallbacks.getOrCreateSession(session, db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(DefaultCallbacks.getOrCreateSession(session, db), oldVersion, newVersion);
    }
}
