/*
 * Does nothing on stream completion; it exists to fill the subscribe overload's completion slot.
 */
package com.sollaren.mobskin.settings;

import rx.functions.Action0;

final class NoOpCompletionCallback implements Action0 {
   public static final NoOpCompletionCallback INSTANCE = new NoOpCompletionCallback();

   @Override
   public final void call() {
   }
}
