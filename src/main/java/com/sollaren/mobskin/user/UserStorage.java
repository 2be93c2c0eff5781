/*
 * Persists one UserProfile as a Gson JSON string under the holder's key; loadProfile returns null
 * when nothing is stored, and saveProfile overwrites the string with apply, which writes
 * asynchronously.
 */
package com.sollaren.mobskin.user;

import android.content.Context;

import com.google.gson.Gson;
import com.sollaren.mobskin.utils.PreferenceHolder;

public class UserStorage extends PreferenceHolder<UserProfile> {
  private Gson gson;

  public UserStorage(final Context context, final String key) {
    super(context, key);
    gson = new Gson();
  }

  public UserProfile loadProfile() {
    String json = prefs.getString(key, null);
    return json != null ? gson.fromJson(json, UserProfile.class) : null;
  }

  public void saveProfile(UserProfile profile) {
    final String json = gson.toJson(profile);
    prefs.edit().putString(key, json).apply();
  }
}
