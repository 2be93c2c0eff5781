// Adapter: the obfuscated name h.j_2 used by the sources for rx.Subscription (rxjava 1.3.8).
package h;

import rx.Subscription;

public interface j_2 extends h.Subscription {

    static j_2 wrap(final Subscription subscription) {
        if (subscription instanceof j_2) {
            return (j_2) subscription;
        }
        return new j_2() {
            @Override
            public void unsubscribe() {
                subscription.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return subscription.isUnsubscribed();
            }
        };
    }
}
