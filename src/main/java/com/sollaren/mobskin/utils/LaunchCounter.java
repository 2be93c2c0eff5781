/*
 * Counts calls to incrementAndCheck under APPNEXT_PREFERENCE_V2 in shared preferences, so the
 * count survives restarts, and reports once it exceeds 30.
 */
package com.sollaren.mobskin.utils;

import android.content.SharedPreferences;

public class LaunchCounter {
    private SharedPreferences prefs;
    public LaunchCounter(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // Stores the incremented count and reports whether it is past the threshold
    public boolean incrementAndCheck() {
        int launchCount = prefs.getInt("APPNEXT_PREFERENCE_V2", 0);
        prefs.edit()
                .putInt("APPNEXT_PREFERENCE_V2", launchCount + 1)
                .apply();

        // The new value is computed locally, not read back; with 30 stored, this call writes 31
        // and is the first to return true.
        return (launchCount + 1) > 30;
    }

    public boolean isThresholdReached() {
        return prefs.getInt("APPNEXT_PREFERENCE_V2", 0) > 30;
    }
}
