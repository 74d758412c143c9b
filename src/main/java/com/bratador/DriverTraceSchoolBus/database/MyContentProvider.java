/*
 * Exposes the employee_attendence table of the shared trip database to other components through
 * content URIs. A static UriMatcher turns each incoming URI into a code. Insert, query and update
 * act only on the attendance code: they open the database through Database.getInstance on every
 * call, then notify the content resolver so that observers can reload. Unrecognised URIs raise
 * exceptions rather than returning empty results. getType accepts the LOGOUT URI, but no data
 * operation does.
 */
package com.bratador.DriverTraceSchoolBus.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;

public class MyContentProvider extends ContentProvider {

    /**
     * The app's trip database, opened on first use: the provider starts before the application
     * that creates it.
     */
    private SQLiteDatabase db;
    /**
     * Authority that a content URI must use for the matcher to recognise it.
     */
    public static final String PROVIDER_NAME = "com.bratador.Driverastifleetmanagement.Database.STS";

    public static final String URL_ATTENDANCE = "content://" + PROVIDER_NAME + "/employee_attendence";
    public static final Uri CONTENT_URI_ATTENDANCE = Uri.parse(URL_ATTENDANCE);

    public static final String URL_LOGOUT = "content://" + PROVIDER_NAME + "/LOGOUT";
    public static final Uri CONTENT_URI_LOGOUT = Uri.parse(URL_LOGOUT);

    static final int uriCode_ATTENDANCE = 1;
    static final int uriCode_LOGOUT = 2;

    static final UriMatcher uriMatcher;
    private static HashMap<String, String> values;

    static {
        // Both the bare path and a path ending in a numeric id map to the same code. No method
        // reads that id, so callers narrow rows with the selection arguments instead.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, "employee_attendence", uriCode_ATTENDANCE);
        uriMatcher.addURI(PROVIDER_NAME, "employee_attendence/#", uriCode_ATTENDANCE);

        uriMatcher.addURI(PROVIDER_NAME, "LOGOUT", uriCode_LOGOUT);
        uriMatcher.addURI(PROVIDER_NAME, "LOGOUT/#", uriCode_LOGOUT);
    }

    public MyContentProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case uriCode_ATTENDANCE:
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);

        }

        getContext().getContentResolver().

                notifyChange(uri, null);
        return 0;
    }

    @Override
    public boolean onCreate() {
        getContext();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row;

        // Only the attendance code may insert. A LOGOUT or unknown URI raises SQLException here,
        // whereas the other methods throw IllegalArgumentException.
        if (uriMatcher.match(uri) != uriCode_ATTENDANCE) {
            throw new SQLException("Failed to add a record into " + uri);
        }
        db = Database.getInstance().openDatabase();
        // SQLiteDatabase.insert returns -1 on failure, so only a positive row id produces a URI,
        // and otherwise null is returned. For example, row 7 yields the attendance URI with /7
        // appended, and observers of that URI are notified.
        row = db.insert("employee_attendence", "", values);


        if (row > 0) {
            Uri uri_ = ContentUris.withAppendedId(CONTENT_URI_ATTENDANCE, row);
            getContext().getContentResolver().notifyChange(uri_, null);
            return uri_;
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        Cursor c;
        switch (uriMatcher.match(uri)) {
            case uriCode_ATTENDANCE:

                db = Database.getInstance().openDatabase();
                qb.setTables("employee_attendence");
                qb.setProjectionMap(values);
                c = qb.query(db,
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder);
                // Registering the request URI lets later notifyChange calls on it mark this cursor
                // as changed.
                c.setNotificationUri(getContext().getContentResolver(), uri);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);

        }

        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        switch (uriMatcher.match(uri)) {
            case uriCode_ATTENDANCE:

                db = Database.getInstance().openDatabase();
                // count is the number of rows changed. The change is still announced on the
                // request URI when that number is 0.
                count = db.update("employee_attendence",
                        values, selection,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);

        }
        getContext().getContentResolver().

                notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {

        // Both codes report a directory MIME type, including URIs that end in an id.
        switch (uriMatcher.match(uri)) {
            case uriCode_ATTENDANCE:
                return "vnd.android.cursor.dir/employee_attendence";
            case uriCode_LOGOUT:
                return "vnd.android.cursor.dir/LOGOUT";

            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);

        }
    }
}
