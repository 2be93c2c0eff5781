// Adapter: the obfuscated name d.LazyKt used by the sources for kotlin.LazyKt (kotlin stdlib).
package d;

import kotlin.jvm.functions.Function0;

public final class LazyKt {
    private LazyKt() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return Lazy.wrap(kotlin.LazyKt.lazy(initializer));
    }
}
