// Adapter: the obfuscated name h.j.CompositeSubscription used by the sources for rx.subscriptions.CompositeSubscription (rxjava 1.3.8).
// The same adapter as h.j.b_2 under the name that other files import.
package h.j;

public class CompositeSubscription extends b_2 {
}
