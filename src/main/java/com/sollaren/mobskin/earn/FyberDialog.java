package com.sollaren.mobskin.earn;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollaren.skinbeast.R;

/**
 * The info shown before the Fyber offerwall opens.
 */
public class FyberDialog extends OfferwallInfoDialog {

    public FyberDialog(Context context, SharedPreferences preferences) {
        // This preferences key stores whether the info still shows, so it must differ from the
        // other offerwalls' keys.
        super(context, preferences, "SHOW_FYBER_INFO", R.string.earn_fyber_info);
    }
}
