// Adapter: the obfuscated name android.support.v4.a.b_2 used by the sources for android.support.v4.content.ContextCompat (support-compat 25.3.1).
package android.support.v4.a;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class b_2 extends ContextCompat {

    /** getColor */
    public static int c(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
