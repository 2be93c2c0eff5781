/*
 * Wraps a SharedPreferences store as one on/off switch under the "NOTIFICATIONS" key: enable and
 * disable write it asynchronously through apply, and isEnabled reads it back.
 */
package com.sollaren.mobskin.gcm;

import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;


public final class NotificationPreferences {
   private final String key = "NOTIFICATIONS";
   private final SharedPreferences preferences;

   public final boolean isEnabled() {
      // The default of true means notifications count as enabled until disable has been called at
      // least once.
      return this.preferences.getBoolean(this.key, true);
   }

   public final void enable() {
      this.preferences.edit().putBoolean(this.key, true).apply();
   }

   public final void disable() {
      this.preferences.edit().putBoolean(this.key, false).apply();
   }

   public NotificationPreferences(SharedPreferences sharedPreferences) {
      Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
      this.preferences = sharedPreferences;
   }
}
