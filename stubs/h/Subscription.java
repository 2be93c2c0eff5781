// Adapter: the obfuscated name h.Subscription used by the sources for rx.Subscription (rxjava 1.3.8).
// h.j_2 (the same type under its other obfuscated name) extends it, so an h.j_2 passes as an h.Subscription.
package h;

public interface Subscription extends rx.Subscription {
}
