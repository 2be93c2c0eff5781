/*
 * Posts Kotlin actions, wrapped in ActionRunnable, to Android Handlers, either after a delay or
 * onto the main thread.
 */
package com.sollaren.mobskin.extensions;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Delayer {


    /**
     * new Handler() binds to the calling thread's Looper, so the caller needs one, and the action
     * runs on that same thread.
     */
    public final static void runDelayed(long delayMs, final Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        (new Handler()).postDelayed((Runnable)(new ActionRunnable(action)), delayMs);
    }

    /**
     * Uses the main Looper, so any thread may call this.
     */
    public static final void runOnMainThread(final Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        (new Handler(Looper.getMainLooper())).post((Runnable)(new ActionRunnable(action)));
    }
}
