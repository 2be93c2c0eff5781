/*
 * Adapts a Kotlin Function0 to a Runnable so that Delayer can post it to an Android Handler.
 */
package com.sollaren.mobskin.extensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class ActionRunnable implements Runnable {
    private final Function0 action;

    ActionRunnable(Function0 action){
        this.action = action;
    }

    @Override
    public final void run() {
        // Throws if the action returns null.
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(), "invoke(...)");
    }


}
