// Adapter: the obfuscated name h.i.a_2 used by the sources for rx.subjects.BehaviorSubject (rxjava 1.3.8).
// The real class is final: this one is an h.c_2 (rx.Observable) and an rx.Observer handing on to a BehaviorSubject.
package h.i;

import rx.Observer;
import rx.subjects.BehaviorSubject;

public final class a_2<T> extends h.c_2<T> implements Observer<T> {
    private final BehaviorSubject<T> subject;

    private a_2(BehaviorSubject<T> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    public static <T> h.i.a_2<T> wrap(BehaviorSubject<T> subject) {
        return new h.i.a_2<T>(subject);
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
