package com.sollaren.mobskin.earn;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollaren.skinbeast.R;

/**
 * The info shown before the Adscend offerwall opens.
 */
public class AdscendDialog extends OfferwallInfoDialog {

    public AdscendDialog(Context context, SharedPreferences preferences) {
        // This preferences key stores whether the info still shows, so it must differ from the
        // other offerwalls' keys.
        super(context, preferences, "SHOW_ADSCEND_INFO", R.string.earn_adscend_info);
    }
}
