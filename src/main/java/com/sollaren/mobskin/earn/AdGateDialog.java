package com.sollaren.mobskin.earn;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollaren.skinbeast.R;

/**
 * The info shown before the AdGate offerwall opens.
 */
public class AdGateDialog extends OfferwallInfoDialog {

    public AdGateDialog(Context context, SharedPreferences preferences) {
        // This preferences key stores whether the info still shows, so it must differ from the
        // other offerwalls' keys.
        super(context, preferences, "SHOW_ADGATE_INFO", R.string.earn_adgate_info);
    }
}
