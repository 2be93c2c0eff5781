// Stand-in for the Spotlight tour overlay (not served) under its obfuscated name com.d.a.h
// (Spotlight) (older generation): h.a(activity) = with; a(int) = setOverlayColor, a(long) = setDuration,
// a(TimeInterpolator) = setAnimation, a(g...) = setTargets, a(boolean) = setClosedOnTouchedOutside,
// a(d) / a(c) = started / ended listener, a() = start. start() draws nothing and runs the
// callbacks in order on the main thread (com.takusemba.spotlight.SpotlightSteps): started,
// ended.
package com.d.a;

import android.animation.TimeInterpolator;
import android.app.Activity;

import com.takusemba.spotlight.SpotlightSteps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class h {
    private final List<g> targets = new ArrayList<>();
    private d startedListener;
    private c endedListener;

    public static h a(Activity activity) {
        return new h();
    }

    public h a(int overlayColor) {
        return this;
    }

    public h a(long duration) {
        return this;
    }

    public h a(TimeInterpolator interpolator) {
        return this;
    }

    public h a(g... targets) {
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public h a(boolean closedOnTouchedOutside) {
        return this;
    }

    public h a(d listener) {
        startedListener = listener;
        return this;
    }

    public h a(c listener) {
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
        steps.add(new Runnable() {
            @Override
            public void run() {
                if (endedListener != null) endedListener.onEnded();
            }
        });
        SpotlightSteps.run(steps);
    }
}
