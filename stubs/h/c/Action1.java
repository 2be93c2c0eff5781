// Adapter: the obfuscated name h.c.Action1 used by the sources for rx.functions.Action1 (rxjava 1.3.8).
package h.c;

public interface Action1<T> extends rx.functions.Action1<T> {
}
