// Part of the Spotlight stand-in (the com.takusemba.spotlight tour overlay is not served): runs
// a tour's callbacks one after another on the main thread, each posted after the one before, in
// the order Spotlight gives them (tour started, each target started then ended, tour ended).
// Nothing is drawn and no touch is awaited.
package com.takusemba.spotlight;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class SpotlightSteps {
    private SpotlightSteps() {
    }

    public static void run(final List<Runnable> steps) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            private int next;

            @Override
            public void run() {
                if (next < steps.size()) {
                    steps.get(next++).run();
                    handler.post(this);
                }
            }
        });
    }
}
