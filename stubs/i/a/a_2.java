// Adapter: the obfuscated name i.a.a_2 used by the sources for timber.log.Timber (timber 4.5.1).
// The real class is final: a plain class with the static members the sources call; a_3 is Timber.DebugTree.
package i.a;

import timber.log.Timber;

public final class a_2 {
    private a_2() {
    }

    /** timber.log.Timber.DebugTree */
    public static class a_3 extends Timber.DebugTree {
    }

    /** plant */
    public static void a(Timber.Tree tree) {
        Timber.plant(tree);
    }

    /** d */
    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    /** d */
    public static void a(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    /** e */
    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }
}
