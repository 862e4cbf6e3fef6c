package com.pribebex.intermodal.tools;

import com.pribebex.intermodal.R;
import com.pribebex.intermodal.base.BaseApplication;

/**
 * The promote (channel) id that this build was made for.
 */
public class PromoteTools {

    private static final PromoteTools instance = new PromoteTools();

    public static PromoteTools getInstance() {
        return instance;
    }

    public String getPromoteId() {
        // Read from resources for each build; the test build gives "0".
        return BaseApplication.context.getString(R.string.promote_id);
    }
}
