// Adapter: the obfuscated name d.d.a.Function0 used by the sources for kotlin.jvm.functions.Function0 (kotlin stdlib).
package d.d.a;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
