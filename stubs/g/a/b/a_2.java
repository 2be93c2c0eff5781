// Adapter: the obfuscated name g.a.b.a_2 used by the sources for rx.android.schedulers.AndroidSchedulers
// (rxandroid 1.2.1), from an older obfuscation in which g was rx.
package g.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
