// Replacement for the measurement SDK's database over SQLite, with its trigger_uris table.
package app.analytics;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MeasurementDatabase extends UploadComponent {
    private static final String NAME = "google_app_measurement.db";
    private final SQLiteOpenHelper helper;

    public MeasurementDatabase(MeasurementManager manager) {
        super(manager);
        helper = new SQLiteOpenHelper(manager.getContext(), NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE trigger_uris (trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public boolean databaseExists() {
        return manager.getContext().getDatabasePath(NAME).exists();
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void cleanUp() {
        checkOnWorkerThread();
        if (databaseExists()) getDatabase().delete("trigger_uris", "timestamp_millis <= ?", new String[]{"0"});
    }
}
