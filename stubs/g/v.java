// Adapter: the obfuscated name g.v used by the sources for rx.Subscription (rxjava 1.3.8), from an older
// obfuscation in which g was rx.
package g;

public interface v extends rx.Subscription {
}
