/*
 * Passes error messages straight to Android's Log.e.
 */
package com.pribebex.intermodal.tools;

import android.util.Log;

/**
 * The app's log.
 */
public class MCLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
