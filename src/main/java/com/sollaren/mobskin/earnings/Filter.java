/*
 * Func1 used with flatMap that keeps only earnings from known providers and emits them together as
 * one ArrayList.
 */
package com.sollaren.mobskin.earnings;

import com.sollaren.mobskin.api.model.Earning;


import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Func1;

final class Filter<T, R> implements Func1 {
   /**
    * The filter holds no state, so this one shared instance serves every subscription.
    */
   public static final Filter instance = new Filter<>();

   public final Observable<ArrayList<Earning>> filterVisible(List<Earning> earnings) {
      ArrayList<Earning> filtered = new ArrayList<>();

      for (Earning earning : earnings) {
         if (Earning.providers.isKnownProvider(earning.getProvider())) {
            filtered.add(earning);
         }
      }

      // An empty input, or one that is filtered down to nothing, still emits one empty list rather
      // than none.
      return Observable.just(filtered);
   }

   @Override
   public Object call(Object value) {
      return this.filterVisible((List) value);
   }
}
