// Adapter: the obfuscated name d.a.f_2 used by the sources for kotlin.collections.CollectionsKt (kotlin stdlib).
package d.a;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class f_2 {
    private f_2() {
    }

    /** emptyList */
    public static <T> List<T> a() {
        return CollectionsKt.emptyList();
    }

    /** listOf */
    @SafeVarargs
    public static <T> List<T> a(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** toMutableList */
    public static <T> List<T> c(Iterable<? extends T> elements) {
        return CollectionsKt.toMutableList(elements);
    }
}
