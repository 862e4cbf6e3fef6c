package com.pribebex.intermodal.base;

import android.app.Application;
import android.content.Context;

import com.pribebex.intermodal.db.SQLiteDbHelper;

/**
 * Starts the app: opens the database helper and keeps the context that the tools use.
 */
public class BaseApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because MCUtils.TS and PromoteTools read this static context.
        context = this;
        // Must exist before any screen calls SQLiteDbHelper.getUser.
        SQLiteDbHelper.sqLiteOpenHelper = new SQLiteDbHelper(this);
    }
}
