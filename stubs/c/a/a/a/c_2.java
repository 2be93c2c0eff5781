// Stand-in for Fabric (io.fabric.sdk.android.Fabric) under its obfuscated name c.a.a.a.c_2 (not
// served): a(Context, kits...) = Fabric.with; it only logs that the kits were started.
package c.a.a.a;

import android.content.Context;
import android.util.Log;

public class c_2 {
    public static void a(Context context, Object... kits) {
        Log.d("Fabric", "with " + kits.length + " kit(s)");
    }
}
