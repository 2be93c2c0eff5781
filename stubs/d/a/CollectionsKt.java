// Adapter: the obfuscated name d.a.CollectionsKt used by the sources for kotlin.collections.CollectionsKt (kotlin stdlib).
package d.a;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** emptyList */
    public static <T> List<T> a() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /** toMutableList */
    public static <T> List<T> c(Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.toMutableList(elements);
    }
}
