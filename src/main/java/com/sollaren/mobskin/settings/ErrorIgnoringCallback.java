/*
 * Swallows errors delivered to an Rx subscriber. The generic call casts the value to Throwable and
 * forwards it to a handler that does nothing.
 */
package com.sollaren.mobskin.settings;

import rx.functions.Action1;

final class ErrorIgnoringCallback implements Action1 {
   public static final ErrorIgnoringCallback INSTANCE = new ErrorIgnoringCallback();

   @Override
   public void call(Object value) {
      this.call((Throwable)value);
   }

   public final void call(Throwable error) {
   }
}
