// Adapter: the obfuscated name a.a.a_2 used by the sources for dagger.internal.DoubleCheck (dagger 2.11).
// The real class is final: a plain class with the static member the sources call.
package a.a;

import dagger.internal.DoubleCheck;

public final class a_2 {
    private a_2() {
    }

    /** provider */
    public static <T> javax.a.a_2<T> a(javax.inject.Provider<T> delegate) {
        return javax.a.a_2.wrap(DoubleCheck.provider(delegate));
    }
}
