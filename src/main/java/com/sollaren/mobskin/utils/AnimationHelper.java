/*
 * Starts short view animations at once and returns them, so callers can cancel or chain them. The
 * two fades run 200 ms and switch visibility at the right moment. The two pulses scale a view up
 * and back down without end.
 */
package com.sollaren.mobskin.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class AnimationHelper {

    public static Animation fadeIn(final View view) {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(200);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
                // Setting VISIBLE at the start lets a view that was GONE or INVISIBLE be seen
                // while its alpha rises; the end callback sets it again.
                view.setVisibility(View.VISIBLE);
            }
        });

        view.startAnimation(fadeIn);
        return fadeIn;
    }

    public static Animation fadeOut(final View view) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // GONE is set only once alpha reaches 0, which takes the view out of layout;
                // during the fade it keeps its earlier visibility.
                view.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });

        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(200);

        view.startAnimation(fadeOut);
        return fadeOut;
    }

    public static ObjectAnimator pulseLarge(final View view) {
        // With a single value the animator starts from the view's current scale, so a view at 1.0
        // grows to 1.1.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.1f);

        ObjectAnimator pulseAnim = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        pulseAnim.setDuration(600);
        // INFINITE with REVERSE runs 600 ms up and 600 ms back, a 1.2 s cycle, and it stops only
        // when the caller cancels or ends the returned animator.
        pulseAnim.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnim.setRepeatMode(ObjectAnimator.REVERSE);
        pulseAnim.start();
        return pulseAnim;
    }

    public static ObjectAnimator pulseSmall(final View view) {
        // Same pulse as pulseLarge, but it peaks at 1.05.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.05f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.05f);
        ObjectAnimator pulseAnim = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        pulseAnim.setDuration(600);
        pulseAnim.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnim.setRepeatMode(ObjectAnimator.REVERSE);
        pulseAnim.start();

        return pulseAnim;
    }
}
