// Stand-in for Fabric (io.fabric.sdk.android.Fabric, not served): with(Context, kits...) only logs
// that the kits were started.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    /**
     * Unlike Fabric, no kit is started.
     */
    public static void with(Context context, Object... kits) {
        Log.d("Fabric", "with " + kits.length + " kit(s)");
    }
}
