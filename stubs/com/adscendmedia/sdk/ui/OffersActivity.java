// Stand-in for the Adscend Media offer wall (com.adscendmedia.sdk.ui.OffersActivity, not served).
// OffersActivity.getIntent(context, publisherId, adwallId, subId): the intent that opens this
// screen. It reaches no server and opens nothing outside: it shows "No offers available", or, when
// a run or a test set one with the static call OffersActivity.setCompletedOffer(name), shows that
// offer as completed and returns RESULT_OK (the points come from the backend, as with the real wall).
// Needs <activity android:name="com.adscendmedia.sdk.ui.OffersActivity"/> in the manifest.
package com.adscendmedia.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class OffersActivity extends Activity {
    private static String completedOffer;

    public static synchronized void setCompletedOffer(String name) {
        completedOffer = name;
    }

    public static Intent getIntent(Context context, String publisherId, String adwallId, String subId) {
        return new Intent(context, OffersActivity.class)
                .putExtra("pubId", publisherId)
                .putExtra("adwallId", adwallId)
                .putExtra("subId", subId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String offer;
        synchronized (OffersActivity.class) {
            offer = completedOffer;
        }
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        if (offer != null) {
            text.setText("Offer completed: " + offer);
            setResult(RESULT_OK);
        } else {
            text.setText("No offers available");
            setResult(RESULT_CANCELED);
        }
        setContentView(text);
    }
}
