/*
 * Error handler for an Rx subscription. The untyped call casts the value to Throwable and passes
 * it to an empty handler, so the error is discarded.
 */
package com.sollaren.mobskin.settings;

import rx.functions.Action1;

final class ErrorIgnoringAction implements Action1 {
   public static final ErrorIgnoringAction INSTANCE = new ErrorIgnoringAction();

   @Override
   public void call(Object value) {
      this.call((Throwable)value);
   }

   public final void call(Throwable error) {
   }
}
