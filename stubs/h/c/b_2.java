// Adapter: the obfuscated name h.c.b_2 used by the sources for rx.functions.Action1 (rxjava 1.3.8).
package h.c;

public interface b_2<T> extends rx.functions.Action1<T> {
}
