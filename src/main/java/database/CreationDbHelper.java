/*
 * Keeps the saved creations' file paths in a single SQLite table, one row per save.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved creations: table SaveTable, column 0 the row id, column 1 the file path.
 */
public class CreationDbHelper extends SQLiteOpenHelper {

    public CreationDbHelper(Context context) {
        // Database file creations.db at schema version 1; the table is created on first open.
        super(context, "creations.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SaveTable (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records one saved file.
     */
    public void saveCreation(String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        // The first open for writing creates the database and runs onCreate; AUTOINCREMENT fills
        // in the row id.
        getWritableDatabase().insert("SaveTable", null, values);
    }
}
