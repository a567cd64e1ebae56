package com.synolio.anxin.service;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.synolio.anxin.app.GlobalContext;

/**
 * The app's SQLite database. It holds the search history: table wordRecord, one row per searched
 * word.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "anxin.db";
    private static final int DATABASE_VERSION = 1;

    private static final String CREATE_WORD_RECORD = "CREATE TABLE IF NOT EXISTS wordRecord ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "word TEXT NOT NULL)";

    public AppDatabaseHelper() {
        super(GlobalContext.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_WORD_RECORD);
    }

    /**
     * The history is only a convenience, so an upgrade starts it afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS wordRecord");
        onCreate(db);
    }
}
