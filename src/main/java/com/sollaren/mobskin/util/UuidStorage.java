/*
 * Keeps an install id in shared preferences under the holder's key; getInstallId creates and saves
 * a random UUID the first time none is stored, so later calls return that same value.
 */
package com.sollaren.mobskin.util;

import android.content.Context;

import com.sollaren.mobskin.utils.PreferenceHolder;

import java.util.UUID;

public class UuidStorage extends PreferenceHolder<String> {

  public UuidStorage(final Context context, final String key) {
    super(context, key);
  }

  public String getInstallId() {
    String installId = prefs.getString(key, null);
    if (installId == null) {
      installId = UUID.randomUUID().toString();
      setInstallId(installId);
    }
    return installId;
  }

  public void setInstallId(String installId) {
    prefs.edit().putString(key, installId).apply();
  }
}
