package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * Stand-in for SmartRefreshLayout 1.x: a plain progress view shown while more is loading.
 */
public class BallPulseFooter extends ProgressBar {
    public BallPulseFooter(Context context) {
        super(context);
    }
}
