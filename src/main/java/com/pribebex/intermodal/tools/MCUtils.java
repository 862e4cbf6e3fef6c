package com.pribebex.intermodal.tools;

import android.widget.Toast;

import com.pribebex.intermodal.base.BaseApplication;
import com.pribebex.intermodal.http.okgo.model.Response;

/**
 * Small helpers shared by the screens.
 */
public class MCUtils {

    public static void TS(String msg) {
        // Uses the application context, so a toast can outlive the screen that asked for it.
        Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The text to show for a failed request: the server's msg or the network error.
     */
    public static String getErrorString(Response<?> response) {
        Exception e = response.getException();
        // Call only for failed responses, since e is null on success. A null message falls back to
        // toString.
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
