// Adapter: the obfuscated name d.h.e_2 used by the sources for kotlin.text.StringsKt (kotlin stdlib).
package d.h;

import kotlin.text.StringsKt;

public final class e_2 {
    private e_2() {
    }

    /** contains$default: bit 2 of the mask means "ignoreCase not given" (false). */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }
}
