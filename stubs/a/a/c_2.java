// Adapter: the obfuscated name a.a.c_2 used by the sources for dagger.internal.MembersInjectors (dagger 2.11).
// The real class is final: a plain class with the static member the sources call.
package a.a;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class c_2 {
    private c_2() {
    }

    /** noOp */
    public static <T> a.a_2<T> a() {
        final MembersInjector<T> noOp = MembersInjectors.noOp();
        return noOp::injectMembers;
    }
}
