// Adapter: the obfuscated name d.f.KProperty used by the sources for kotlin.reflect.KProperty (kotlin stdlib).
package d.f;

public interface KProperty<R> extends kotlin.reflect.KProperty<R> {
}
