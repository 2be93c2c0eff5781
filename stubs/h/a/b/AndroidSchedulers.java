// Adapter: the obfuscated name h.a.b.AndroidSchedulers used by the sources for rx.android.schedulers.AndroidSchedulers (rxandroid 1.2.1).
package h.a.b;

import rx.Scheduler;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    /** mainThread */
    public static Scheduler a() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
