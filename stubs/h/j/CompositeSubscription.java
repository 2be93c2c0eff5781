// Adapter: the obfuscated name h.j.CompositeSubscription used by the sources for rx.subscriptions.CompositeSubscription (rxjava 1.3.8).
// The real class is final: this one holds a CompositeSubscription and hands every call on to it.
package h.j;

import rx.Subscription;

public class CompositeSubscription implements Subscription {
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /** add */
    public void a(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /** clear */
    public void c() {
        subscriptions.clear();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
