/*
 * Funnels event objects of any type into one subject, which can be read raw or rate-limited.
 */
package com.sollaren.mobskin.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class ThrottledEvents {
    public static class IntHolder {
        public int value = 0;
        public IntHolder(int value) {
            this.value = value;
        }
    }

    public static class EmptyValue {
    }

    /**
     * Serialized so that emit may be called from several threads; a PublishSubject only delivers
     * events emitted after subscribing.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public Observable<Object> throttledObservable() {
        // Events at 0, 200 and 400 ms: throttleLast passes the 400 ms one at 1000 ms, and debounce
        // emits it around 2000 ms if nothing newer follows; both run on the computation scheduler
        // by default.
        return subject.throttleLast(1000L, TimeUnit.MILLISECONDS).debounce(1, TimeUnit.SECONDS);
    }

    public void emit(Object e) {
        subject.onNext(e);
    }

    public Observable<Object> asObservable() {
        return subject;
    }
}
