/*
 * Kotlin lazy initializer that returns a new, empty rx CompositeSubscription on each invocation;
 * GiveawaysActivity passes the singleton INSTANCE to LazyKt.lazy, so one subscription group is
 * made on first access and then reused.
 */
package com.sollaren.mobskin.giveaway;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import rx.subscriptions.CompositeSubscription;

final class CompositeSubscriptionFactory extends Lambda implements Function0 {
   public static final CompositeSubscriptionFactory INSTANCE = new CompositeSubscriptionFactory();

   public final CompositeSubscription create() {
      return new CompositeSubscription();
   }

   @Override
   public Object invoke() {
      return this.create();
   }

   CompositeSubscriptionFactory() {
      super(0);
   }
}
