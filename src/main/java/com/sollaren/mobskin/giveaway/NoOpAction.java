package com.sollaren.mobskin.giveaway;

/**
 * Completion handler that does nothing on purpose.
 */
final class NoOpAction implements h.c.a_2 {
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public final void call() {
   }
}
