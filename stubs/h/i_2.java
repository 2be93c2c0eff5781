// Adapter: the obfuscated name h.i_2 used by the sources for rx.Subscriber (rxjava 1.3.8).
package h;

import rx.Subscriber;

public abstract class i_2<T> extends Subscriber<T> {

    protected i_2() {
    }

    protected i_2(Subscriber<?> subscriber) {
        super(subscriber);
    }

    /** Hands on the a(..) calls of the sources to the given subscriber. */
    public static <T> i_2<T> wrap(final Subscriber<T> subscriber) {
        if (subscriber instanceof i_2) {
            return (i_2<T>) subscriber;
        }
        return new i_2<T>(subscriber) {
            @Override
            public void a() {
                subscriber.onCompleted();
            }

            @Override
            public void a(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void a(T value) {
                subscriber.onNext(value);
            }
        };
    }

    /** onCompleted */
    public abstract void a();

    /** onError */
    public abstract void a(Throwable e);

    /** onNext */
    public abstract void a(T value);

    /** unsubscribe */
    public final void b_() {
        unsubscribe();
    }

    @Override
    public final void onCompleted() {
        a();
    }

    @Override
    public final void onError(Throwable e) {
        a(e);
    }

    @Override
    public final void onNext(T value) {
        a(value);
    }
}
