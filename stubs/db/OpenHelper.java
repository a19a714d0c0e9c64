// Stand-in for the room open-helper contract: a database opened for a versioned callback.
package db;

import android.database.sqlite.SQLiteDatabase;

import sqlite.DatabaseWrapper;

public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();

    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(DatabaseWrapper db);

        public abstract void onUpgrade(DatabaseWrapper db, int oldVersion, int newVersion);
    }
}
