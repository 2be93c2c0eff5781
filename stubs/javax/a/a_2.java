// Adapter: the obfuscated name javax.a.a_2 used by the sources for javax.inject.Provider (javax.inject 1).
// The sources implement and call its get under the letter b. It extends javax.a.Provider (the same type under
// its other obfuscated name), so an a_2 passes where the sources want a javax.a.Provider.
package javax.a;

public interface a_2<T> extends Provider<T> {

    static <T> a_2<T> wrap(final javax.inject.Provider<T> provider) {
        if (provider instanceof a_2) {
            return (a_2<T>) provider;
        }
        return provider::get;
    }

    /** get */
    T b();

    @Override
    default T get() {
        return b();
    }
}
