package com.sollaren.mobskin.giveaway;

/**
 * Lazy factory for the available-giveaways adapter; a new adapter is built each time it is
 * invoked.
 */
final class AvailableAdapterFactory extends d.d.b.h_2 implements d.d.a.a_2 {
   public static final AvailableAdapterFactory INSTANCE = new AvailableAdapterFactory();

   public final AvailableGiveawaysAdapter create() {
      return new AvailableGiveawaysAdapter();
   }

   @Override
   public Object invoke() {
      return this.create();
   }

   AvailableAdapterFactory() {
      super(0);
   }
}
