// Adapter: the obfuscated name g.i.c_2 used by the sources for rx.subscriptions.CompositeSubscription (rxjava 1.3.8),
// from an older obfuscation in which g was rx. The real class is final: this one holds a CompositeSubscription.
package g.i;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class c_2 implements Subscription {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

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
