// Adapter: the obfuscated name h.c_2 used by the sources for rx.Observable (rxjava 1.3.8).
package h;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class c_2<T> extends h.Observable<T> {

    /** rx.Observable.OnSubscribe, whose call gets the subscriber as an h.i_2. */
    public interface a_2<T> extends Observable.OnSubscribe<T> {
        void call(i_2<? super T> subscriber);

        @Override
        default void call(Subscriber<? super T> subscriber) {
            call(i_2.wrap(subscriber));
        }
    }

    protected c_2(Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /** Hands on every subscriber to the given Observable. */
    public static <T> c_2<T> wrap(final Observable<T> source) {
        if (source instanceof c_2) {
            return (c_2<T>) source;
        }
        return new c_2<T>(subscriber -> source.unsafeSubscribe(subscriber));
    }

    /** create */
    public static <T> c_2<T> a(Observable.OnSubscribe<T> onSubscribe) {
        return wrap(Observable.unsafeCreate(onSubscribe));
    }

    /** fromCallable */
    public static <T> c_2<T> a(Callable<? extends T> callable) {
        return wrap(Observable.fromCallable(callable));
    }

    /** just */
    public static <T> c_2<T> b(T value) {
        return wrap(Observable.just(value));
    }

    /** interval */
    public static c_2<Long> a(long interval, TimeUnit unit) {
        return wrap(Observable.interval(interval, unit));
    }

    /** observeOn */
    public final c_2<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribeOn */
    public final c_2<T> b(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** filter */
    public final c_2<T> a(Func1<? super T, Boolean> predicate) {
        return wrap(filter(predicate));
    }

    /** flatMap */
    public final <R> c_2<R> b(Func1<? super T, ? extends Observable<? extends R>> func) {
        return wrap(flatMap(func));
    }

    /** map */
    public final <R> c_2<R> c(Func1<? super T, ? extends R> func) {
        return wrap(map(func));
    }

    /** timeout */
    public final c_2<T> d(long timeout, TimeUnit unit) {
        return wrap(timeout(timeout, unit));
    }

    /** doOnSubscribe */
    public final c_2<T> a(Action0 action) {
        return wrap(doOnSubscribe(action));
    }

    /** doOnTerminate */
    public final c_2<T> b(Action0 action) {
        return wrap(doOnTerminate(action));
    }

    /** doOnNext */
    public final c_2<T> a(Action1<? super T> onNext) {
        return wrap(doOnNext(onNext));
    }

    /** subscribe(onNext) */
    public final j_2 b(Action1<? super T> onNext) {
        return j_2.wrap(subscribe(onNext));
    }

    /** subscribe(onNext, onError) */
    public final j_2 a(Action1<? super T> onNext, Action1<Throwable> onError) {
        return j_2.wrap(subscribe(onNext, onError));
    }

    /** subscribe(onNext, onError, onCompleted) */
    public final j_2 a(Action1<? super T> onNext, Action1<Throwable> onError, Action0 onCompleted) {
        return j_2.wrap(subscribe(onNext, onError, onCompleted));
    }

    /** subscribe(subscriber) */
    public final j_2 b(Subscriber<? super T> subscriber) {
        return j_2.wrap(subscribe(subscriber));
    }
}
