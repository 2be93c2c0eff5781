// Adapter: the obfuscated name h.h.Schedulers used by the sources for rx.schedulers.Schedulers (rxjava 1.3.8).
package h.h;

import rx.Scheduler;

public final class Schedulers {
    private Schedulers() {
    }

    /** io */
    public static Scheduler b() {
        return rx.schedulers.Schedulers.io();
    }
}
