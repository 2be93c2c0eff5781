package com.sollaren.mobskin.giveaway;

/**
 * Lazy factory for the subscription container that onDestroy unsubscribes.
 */
final class CompositeSubscriptionFactory extends d.d.b.h_2 implements d.d.a.a_2 {
   public static final CompositeSubscriptionFactory INSTANCE = new CompositeSubscriptionFactory();

   public final h.j.b_2 create() {
      return new h.j.b_2();
   }

   @Override
   public Object invoke() {
      return this.create();
   }

   CompositeSubscriptionFactory() {
      super(0);
   }
}
