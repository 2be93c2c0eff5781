// Stand-in for Crashlytics under its obfuscated name com.a.a.a_2 (not served): the kit that
// MobSkinApplication hands to Fabric, and a(Throwable) = logException, written to the Android log.
package com.a.a;

public class a_2 extends com.crashlytics.android.Crashlytics {
    public static void a(Throwable throwable) {
        logException(throwable);
    }
}
