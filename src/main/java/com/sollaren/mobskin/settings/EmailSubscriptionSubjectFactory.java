/*
 * Zero-argument factory handed to a lazy delegate. Each invoke builds a new PublishSubject of
 * Booleans, and the settings screen's Lazy calls it once to get the subject that carries
 * email-switch toggles.
 */
package com.sollaren.mobskin.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.subjects.PublishSubject;

final class EmailSubscriptionSubjectFactory extends Lambda implements Function0 {
   public static final EmailSubscriptionSubjectFactory INSTANCE = new EmailSubscriptionSubjectFactory();

   EmailSubscriptionSubjectFactory() {
      // Arity 0 marks this as a lambda that takes no arguments, matching Function0.
      super(0);
   }

   public final PublishSubject<Boolean> createSubject() {
      return PublishSubject.create();
   }

   @Override
   public Object invoke() {
      return this.createSubject();
   }
}
