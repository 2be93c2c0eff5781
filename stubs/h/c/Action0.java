// Adapter: the obfuscated name h.c.Action0 used by the sources for rx.functions.Action0 (rxjava 1.3.8).
package h.c;

public interface Action0 extends rx.functions.Action0 {
}
