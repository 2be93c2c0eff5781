/*
 * Zero-argument factory for the hide-me switch's lazy delegate. Each invoke returns a new
 * PublishSubject of Booleans, and the Lazy keeps the first one so the listener and the pipeline
 * share it.
 */
package com.sollaren.mobskin.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.subjects.PublishSubject;

final class HideMeSubjectFactory extends Lambda implements Function0 {
   public static final HideMeSubjectFactory INSTANCE = new HideMeSubjectFactory();

   HideMeSubjectFactory() {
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
