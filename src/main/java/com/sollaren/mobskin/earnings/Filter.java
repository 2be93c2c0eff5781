package com.sollaren.mobskin.earnings;

import com.sollaren.mobskin.api.model.Earning;

import h.c.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless, so the single shared instance can be reused by every subscription.
 */
final class Filter<T, R> implements f_2 {
   public static final Filter instance = new Filter<>();

   /**
    * Keeps only earnings whose type isVisible accepts and wraps the result as a one-item stream
    * for flattening.
    */
   public final h.c_2<ArrayList<Earning>> filterVisible(List<Earning> earnings) {
      ArrayList<Earning> filtered = new ArrayList<>();

      for (Earning earning : earnings) {
         if (Earning.providers.isKnownProvider(earning.getProvider())) {
            filtered.add(earning);
         }
      }

      // An empty input gives an empty list, not an empty stream, so subscribers still receive a
      // value.
      return h.c_2.b(filtered);
   }

   @Override
   public Object call(Object value) {
      // Unchecked cast; the upstream must emit a List of Earning.
      return this.filterVisible((List) value);
   }
}
