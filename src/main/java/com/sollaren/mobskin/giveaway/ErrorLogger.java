/*
 * Rx error callback that prints the throwable's stack trace; GiveawaysActivity passes INSTANCE as
 * the onError handler of its load subscription.
 */
package com.sollaren.mobskin.giveaway;

import rx.functions.Action1;

final class ErrorLogger<T> implements Action1 {
   public static final ErrorLogger INSTANCE = new ErrorLogger<>();

   public final void printError(Throwable t) {
      t.printStackTrace();
   }

   @Override
   public void call(Object o) {
      // The cast holds when this is used as an onError action, because Rx only passes Throwables
      // there.
      this.printError((Throwable) o);
   }
}
