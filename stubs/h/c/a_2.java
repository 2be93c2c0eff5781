// Adapter: the obfuscated name h.c.a_2 used by the sources for rx.functions.Action0 (rxjava 1.3.8).
package h.c;

public interface a_2 extends rx.functions.Action0 {
}
