// Stand-in for the Spotlight tour overlay (not served) under its obfuscated name com.d.a.h_2
// (Spotlight) : h_2.a(activity) = with; a(int) = setOverlayColor, a(long) = setDuration,
// a(TimeInterpolator) = setAnimation, a(g_2...) = setTargets, a(boolean) = setClosedOnTouchedOutside,
// a(d_2) / a(c_2) = started / ended listener, a() = start. start() draws nothing and runs the
// callbacks in order on the main thread (com.takusemba.spotlight.SpotlightSteps): started,
// each target's started/ended (e_2.a/b), ended.
package com.d.a;

import android.animation.TimeInterpolator;
import android.app.Activity;

import com.takusemba.spotlight.SpotlightSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class h_2 {
    private final List<g_2> targets = new ArrayList<>();
    private d_2 startedListener;
    private c_2 endedListener;

    public static h_2 a(Activity activity) {
        return new h_2();
    }

    public h_2 a(int overlayColor) {
        return this;
    }

    public h_2 a(long duration) {
        return this;
    }

    public h_2 a(TimeInterpolator interpolator) {
        return this;
    }

    public h_2 a(g_2... targets) {
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public h_2 a(boolean closedOnTouchedOutside) {
        return this;
    }

    public h_2 a(d_2 listener) {
        startedListener = listener;
        return this;
    }

    public h_2 a(c_2 listener) {
        endedListener = listener;
        return this;
    }

    public void a() {
        List<Runnable> steps = new ArrayList<>();
        steps.add(new Runnable() {
            @Override
            public void run() {
                if (startedListener != null) startedListener.onStarted();
            }
        });
        for (final g_2 target : targets) {
            steps.add(new Runnable() {
                @Override
                public void run() {
                    if (target.listener != null) target.listener.a(target);
                }
            });
            steps.add(new Runnable() {
                @Override
                public void run() {
                    if (target.listener != null) target.listener.b(target);
                }
            });
        }
        steps.add(new Runnable() {
            @Override
            public void run() {
                if (endedListener != null) endedListener.onEnded();
            }
        });
        SpotlightSteps.run(steps);
    }
}
