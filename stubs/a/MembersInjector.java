// Adapter: the obfuscated name a.MembersInjector used by the sources for dagger.MembersInjector (dagger 2.11).
// It extends a.a_2 (the same type under its other obfuscated name), so a MembersInjector passes where the
// sources want an a.a_2.
package a;

public interface MembersInjector<T> extends a_2<T> {
}
