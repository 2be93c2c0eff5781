// Adapter: the obfuscated name com.facebook.j used by the sources for com.facebook.FacebookSdk (facebook-core 4.38.1).
// The real class is final: a plain class with the static member the sources call.
package com.facebook;

import android.content.Context;

public final class j {
    private j() {
    }

    /** sdkInitialize */
    @SuppressWarnings("deprecation")
    public static void a(Context applicationContext) {
        FacebookSdk.sdkInitialize(applicationContext);
    }
}
