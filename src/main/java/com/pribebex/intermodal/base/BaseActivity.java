package com.pribebex.intermodal.base;

import android.app.Activity;

/**
 * Common parent of the app's screens; each screen draws its own title bar.
 */
public class BaseActivity extends Activity {
}
