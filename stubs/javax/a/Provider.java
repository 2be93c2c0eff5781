// Adapter: the obfuscated name javax.a.Provider used by the sources for javax.inject.Provider (javax.inject 1).
package javax.a;

public interface Provider<T> extends javax.inject.Provider<T> {
}
