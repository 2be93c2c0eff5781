// Adapter: the obfuscated name a.a_2 used by the sources for dagger.MembersInjector (dagger 2.11).
package a;

public interface a_2<T> extends dagger.MembersInjector<T> {
}
