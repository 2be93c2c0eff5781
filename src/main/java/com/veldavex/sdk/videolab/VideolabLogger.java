package com.veldavex.sdk.videolab;

import android.util.Log;

/**
 * Writes the Videolab screen's and session's trace lines to the log.
 */
public class VideolabLogger {
    private static final String TAG = "Videolab";

    public void log(String message) {
        // String.valueOf turns a null message into "null" rather than passing null on to Log.d.
        Log.d(TAG, String.valueOf(message));
    }
}
