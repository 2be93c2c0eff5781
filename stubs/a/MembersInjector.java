// Adapter: the obfuscated name a.MembersInjector used by the sources for dagger.MembersInjector (dagger 2.11).
package a;

public interface MembersInjector<T> extends dagger.MembersInjector<T> {
}
