// Adapter: the obfuscated name h.Observable used by the sources for rx.Observable (rxjava 1.3.8).
// h.c_2 (the same type under its other obfuscated name) extends it, so an h.c_2 passes as an h.Observable.
package h;

public class Observable<T> extends rx.Observable<T> {

    protected Observable(rx.Observable.OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }
}
