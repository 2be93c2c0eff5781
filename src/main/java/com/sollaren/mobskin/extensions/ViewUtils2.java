/*
 * Small view helpers: dp-to-pixel conversion, a swipe-to-refresh listener that drops repeated
 * pulls, visibility toggles that swallow exceptions, and alpha fades that share one duration
 * field. The fades differ in their end state: fadeOut leaves the view GONE, while fadeIn leaves it
 * VISIBLE. The refresh debounce keeps its blocked flag in a Ref.BooleanRef. The listener and a
 * delayed Runnable on one Handler share that flag, and each call to the setter gets its own.
 */
package com.sollaren.mobskin.extensions;

import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ViewUtils2 {

    /**
     * Fade length in milliseconds, set once in the static initializer and read by both fadeOut and
     * fadeIn.
     */
    private static int animationDuration;

    static {
        animationDuration = 400;
    }

    public static final int dpToPx(int dp) {
        // The density comes from the system Resources, not from an app Context, and the cast
        // truncates. Example: at density 2.625, 10 dp gives 26.25, which is returned as 26.
        Resources r = android.content.res.Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(r, "Resources.getSystem()");
        DisplayMetrics metrics = r.getDisplayMetrics();
        return (int) ((float)dp * metrics.density);
    }

    // Ignores further pulls for 3 seconds after the listener has run.
    public static final void setDebouncedRefreshListener(final SwipeRefreshLayout $receiver, final Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // new Handler() binds to the calling thread's Looper, so the unblocking Runnable runs on
        // that thread.
        final Handler handler = new Handler();
        final Ref.BooleanRef refreshBlocked = new Ref.BooleanRef();
        refreshBlocked.element = false;
        $receiver.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A pull inside the 3000 ms window skips the listener entirely and is not queued.
                // Example: pulls at 0 s and 1 s run it once, and a pull at 3.5 s runs it again.
                if (!refreshBlocked.element) {
                    listener.invoke();
                    refreshBlocked.element = true;

                    handler.postDelayed((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            refreshBlocked.element = false;
                        }
                    }), 3000L);
                }

                // The spinner is stopped on every pull, blocked or not, so it does not track
                // whatever work the listener starts.
                $receiver.setRefreshing(false);
            }
        }));
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike the GONE that fadeOut ends with. Any
     * exception from setVisibility is swallowed, and show follows the same rule.
     */
    public static final void hide(final View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

        try {
            $receiver.setVisibility(View.INVISIBLE);
        } catch (Exception ignored) {
            ;
        }

    }

    public static final void show(final View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");

        try {
            $receiver.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
            ;
        }

    }

    public static final void fadeOut(final View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Alpha runs from 1 to 0 over animationDuration, 400 ms, speeding up toward the end.
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        fadeOutAnimation.setAnimationListener((Animation.AnimationListener)(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                // GONE keeps the view hidden once the animation stops applying its alpha, since
                // AlphaAnimation never changes the view's own alpha.
                $receiver.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                // Forcing VISIBLE at the start lets an already hidden view show the fade instead
                // of staying invisible throughout.
                $receiver.setVisibility(View.VISIBLE);
            }
        }));
        fadeOutAnimation.setInterpolator((Interpolator)(new AccelerateInterpolator()));
        fadeOutAnimation.setDuration((long)animationDuration);
        $receiver.startAnimation((Animation)fadeOutAnimation);
    }

    public static final void fadeIn(final View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
        fadeInAnimation.setInterpolator((Interpolator)(new DecelerateInterpolator()));
        fadeInAnimation.setDuration((long)animationDuration);
        fadeInAnimation.setAnimationListener((Animation.AnimationListener)(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                // Setting VISIBLE again on end leaves the view shown after the animated alpha is
                // no longer applied.
                $receiver.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
            }

            @Override
            public void onAnimationStart(Animation animation) {
                Intrinsics.checkParameterIsNotNull(animation, "animation");
                // The view is visible from the first frame, so the fade up from 0 is seen even
                // when the view started GONE or INVISIBLE.
                $receiver.setVisibility(View.VISIBLE);
            }
        }));
        $receiver.startAnimation((Animation)fadeInAnimation);
    }
}
