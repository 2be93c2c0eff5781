// Adapter: the obfuscated name a.a.d_2 used by the sources for dagger.internal.Preconditions (dagger 2.11).
// The real class is final: a plain class with the static members the sources call.
package a.a;

import dagger.internal.Preconditions;

public final class d_2 {
    private d_2() {
    }

    /** checkNotNull */
    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNull */
    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
