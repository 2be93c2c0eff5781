// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics, not served by any registry):
// logException writes the exception to the Android log instead of sending it anywhere.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
