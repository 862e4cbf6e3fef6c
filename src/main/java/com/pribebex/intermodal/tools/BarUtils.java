package com.pribebex.intermodal.tools;

import android.app.Activity;
import android.view.View;

/**
 * Status bar helpers.
 */
public class BarUtils {

    /**
     * Dark status bar icons, for the screens' light backgrounds.
     */
    public static void setStatusBarLightMode(Activity activity) {
        // Replaces all other system UI flags; this flag needs API 23.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
