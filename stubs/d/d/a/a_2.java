// Adapter: the obfuscated name d.d.a.a_2 used by the sources for kotlin.jvm.functions.Function0 (kotlin stdlib).
package d.d.a;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
