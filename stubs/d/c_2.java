// Adapter: the obfuscated name d.c_2 used by the sources for kotlin.LazyKt (kotlin stdlib).
package d;

import kotlin.jvm.functions.Function0;

public final class c_2 {
    private c_2() {
    }

    /** lazy */
    public static <T> b_2<T> a(Function0<? extends T> initializer) {
        return b_2.wrap(kotlin.LazyKt.lazy(initializer));
    }
}
