/*
 * Rx action that does nothing; GiveawaysActivity passes INSTANCE as the onCompleted callback of
 * its load subscription.
 */
package com.sollaren.mobskin.giveaway;

import rx.functions.Action0;

final class NoOpAction implements Action0 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public final void call() {
   }
}
