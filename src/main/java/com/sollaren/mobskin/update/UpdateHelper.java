/*
 * Rate-limits the update prompt with a timestamp kept in SharedPreferences under UPDATE_KEY, and
 * builds the Play Store URL for the app's own package.
 */
package com.sollaren.mobskin.update;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdateHelper {

    /**
     * 3 hours in milliseconds: 3 × 60 × 60 × 1000 = 10,800,000.
     */
    private static long updateIntervalMillis = 3 * 60 * 60 * 1000;

    public static boolean shouldShowUpdate(SharedPreferences preferences) {

        // A stored -1 is read the same way as no stored value.
        boolean firstTime = preferences.getLong("UPDATE_KEY", -1) == -1;

        if (!firstTime) {
            long lastUpdate = preferences.getLong("UPDATE_KEY", 0);
            long now = System.currentTimeMillis();
            // Example: lastUpdate = 1,000,000 and now = 11,900,000 gives 11,800,000 < 11,900,000,
            // so it stores now and returns true; the next prompt then needs another 3 hours.
            if (lastUpdate + updateIntervalMillis < now) {
                preferences.edit().putLong("UPDATE_KEY", now).apply();
                return true;
            }
        } else {
            // The first call only records the time and returns false, so the prompt can appear 3
            // hours after it at the earliest.
            preferences.edit().putLong("UPDATE_KEY", System.currentTimeMillis()).apply();
        }

        return false;
    }

    public static String getStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }


}
