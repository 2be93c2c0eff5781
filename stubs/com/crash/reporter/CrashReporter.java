// Stand-in for the CrashReporter library (com.crash.reporter.CrashReporter, not served):
// logException writes the exception to the Android log.
package com.crash.reporter;

import android.util.Log;

public class CrashReporter {
    public static void logException(Exception exception) {
        Log.e("CrashReporter", "logException", exception);
    }
}
