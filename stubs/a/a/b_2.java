// Adapter: the obfuscated name a.a.b_2 used by the sources for dagger.internal.Factory (dagger 2.11).
// It is also a javax.a.a_2, the sources' name for the javax.inject.Provider that Factory extends.
package a.a;

public interface b_2<T> extends dagger.internal.Factory<T>, javax.a.a_2<T> {
}
