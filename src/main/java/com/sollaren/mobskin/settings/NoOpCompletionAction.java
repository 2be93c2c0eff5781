/*
 * Completion callback for an Rx subscription that does nothing when the stream ends.
 */
package com.sollaren.mobskin.settings;

import rx.functions.Action0;

final class NoOpCompletionAction implements Action0 {
   public static final NoOpCompletionAction INSTANCE = new NoOpCompletionAction();

   @Override
   public final void call() {
   }
}
