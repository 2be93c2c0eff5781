/*
 * Static helpers that write debug, warning and error messages to the Android log, each under the
 * same tag.
 */
package com.ixtevel.sdk.util;

import android.util.Log;

/**
 * The SDK's log output, under one tag.
 */
public class Logger {

    private static final String TAG = "OfferSdk";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
