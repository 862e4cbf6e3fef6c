package com.pribebex.intermodal.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local database; its user table holds the logged-in user, written by the login that precedes
 * these screens.
 */
public class SQLiteDbHelper extends SQLiteOpenHelper {

    /**
     * Set once by BaseApplication.onCreate; getUser throws NullPointerException before that.
     */
    public static SQLiteDbHelper sqLiteOpenHelper;

    public SQLiteDbHelper(Context context) {
        super(context, "intermodal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No key or order on id: getUser reads one row with no ORDER BY, so the table should hold
        // at most one user.
        db.execSQL("CREATE TABLE user (id TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static User getUser() {
        // try-with-resources closes the cursor on both returns.
        try (Cursor cursor = sqLiteOpenHelper.getReadableDatabase().rawQuery("SELECT id FROM user LIMIT 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            User user = new User();
            user.id = cursor.getString(0);
            return user;
        }
    }

    public static class User {
        public String id;
    }
}
