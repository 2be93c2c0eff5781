// Adapter: the obfuscated name d.f.e_2 used by the sources for kotlin.reflect.KProperty (kotlin stdlib).
package d.f;

public interface e_2<R> extends kotlin.reflect.KProperty<R> {
}
