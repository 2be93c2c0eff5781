package com.sollaren.mobskin.gcm;

import android.content.SharedPreferences;

/**
 * Fills the injected fields of a MessageListenerService from a provider, which is read again on
 * every injectMembers call.
 */
public final class MessageListenerService_MembersInjector implements a.a_2<MessageListenerService> {
  private final javax.a.a_2<SharedPreferences> sharedPreferencesProvider;

  public MessageListenerService_MembersInjector(javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static a.a_2<MessageListenerService> create(javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
    return new MessageListenerService_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MessageListenerService instance) {
    // A null target fails fast with an explicit message rather than a bare field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = sharedPreferencesProvider.b();
  }
}
