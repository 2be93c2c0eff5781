// Stand-in for the Spotlight tour overlay (com.takusemba.spotlight.Spotlight, not served): start()
// draws nothing and runs the callbacks in order on the main thread (see SpotlightSteps): started,
// each target's onStarted/onEnded, ended. Colour, duration, animation and touch settings are kept
// but change nothing.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the library, the tour moves on by itself rather than waiting for a tap. Listeners are
 * read only when each posted step runs, so one set right after start() is still called. With no
 * targets, only the started and ended steps fire.
 */
public class Spotlight {
    private final List<SimpleTarget> targets = new ArrayList<>();
    private OnSpotlightStartedListener startedListener;
    private OnSpotlightEndedListener endedListener;

    private Spotlight() {
    }

    public static Spotlight with(Activity activity) {
        return new Spotlight();
    }

    public Spotlight setOverlayColor(int color) {
        return this;
    }

    public Spotlight setDuration(long duration) {
        return this;
    }

    public Spotlight setAnimation(TimeInterpolator interpolator) {
        return this;
    }

    public Spotlight setTargets(SimpleTarget... targets) {
        this.targets.addAll(Arrays.asList(targets));
        return this;
    }

    public Spotlight setClosedOnTouchedOutside(boolean closed) {
        return this;
    }

    public Spotlight setOnSpotlightStartedListener(OnSpotlightStartedListener listener) {
        startedListener = listener;
        return this;
    }

    public Spotlight setOnSpotlightEndedListener(OnSpotlightEndedListener listener) {
        endedListener = listener;
        return this;
    }

    public void start() {
        List<Runnable> steps = new ArrayList<>();
        steps.add(new Runnable() {
            @Override
            public void run() {
                if (startedListener != null) startedListener.onStarted();
            }
        });
        for (final SimpleTarget target : targets) {
            steps.add(new Runnable() {
                @Override
                public void run() {
                    if (target.listener != null) target.listener.onStarted(target);
                }
            });
            steps.add(new Runnable() {
                @Override
                public void run() {
                    if (target.listener != null) target.listener.onEnded(target);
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
