// Adapter: the obfuscated name h.c.f_2 used by the sources for rx.functions.Func1 (rxjava 1.3.8).
package h.c;

public interface f_2<T, R> extends rx.functions.Func1<T, R> {
}
