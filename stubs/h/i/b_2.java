// Adapter: the obfuscated name h.i.b_2 used by the sources for rx.subjects.PublishSubject (rxjava 1.3.8).
// The real class is final: this one is an h.c_2 (rx.Observable) and an rx.Observer handing on to a PublishSubject.
package h.i;

import rx.Observer;
import rx.subjects.PublishSubject;

public final class b_2<T> extends h.c_2<T> implements Observer<T> {
    private final PublishSubject<T> subject;

    private b_2(PublishSubject<T> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    /** create */
    public static <T> b_2<T> f() {
        return new b_2<T>(PublishSubject.<T>create());
    }

    /** onNext */
    public void a(T value) {
        subject.onNext(value);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onCompleted() {
        subject.onCompleted();
    }
}
