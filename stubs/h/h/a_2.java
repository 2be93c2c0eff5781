// Adapter: the obfuscated name h.h.a_2 used by the sources for rx.schedulers.Schedulers (rxjava 1.3.8).
package h.h;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    /** io */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
