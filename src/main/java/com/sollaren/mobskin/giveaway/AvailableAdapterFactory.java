/*
 * Kotlin lazy initializer that returns a new AvailableGiveawaysAdapter each time it is invoked;
 * GiveawaysActivity passes the singleton INSTANCE to LazyKt.lazy, so the adapter is only built on
 * first use.
 */
package com.sollaren.mobskin.giveaway;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AvailableAdapterFactory extends Lambda implements Function0 {
   public static final AvailableAdapterFactory INSTANCE = new AvailableAdapterFactory();

   public final AvailableGiveawaysAdapter create() {
      return new AvailableGiveawaysAdapter();
   }

   @Override
   public Object invoke() {
      return this.create();
   }

   AvailableAdapterFactory() {
      // Arity 0 matches Function0, which takes no arguments.
      super(0);
   }
}
