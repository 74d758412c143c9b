package com.bratador.DriverTraceSchoolBus.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Hands out one shared writable connection of the trip database (Database) to every caller, so
 * parallel users do not each open their own connection to the same file.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    private final SQLiteOpenHelper databaseHelper;

    private SQLiteDatabase database;

    private DatabaseManager(SQLiteOpenHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(Database.getInstance());
        }
        return instance;
    }

    /**
     * The shared connection, opened on first use and opened again if it was closed.
     */
    public synchronized SQLiteDatabase openDatabase() {
        if (database == null || !database.isOpen()) {
            database = databaseHelper.getWritableDatabase();
        }
        return database;
    }
}
