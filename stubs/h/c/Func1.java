// Adapter: the obfuscated name h.c.Func1 used by the sources for rx.functions.Func1 (rxjava 1.3.8).
package h.c;

public interface Func1<T, R> extends rx.functions.Func1<T, R> {
}
