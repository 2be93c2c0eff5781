/*
 * Fills the sharedPreferences field of an already constructed MessageListenerService from the
 * provider given at construction. create only wraps the constructor, and injectMembers must run on
 * a non-null service before that field is read.
 */
package com.sollaren.mobskin.gcm;

import android.content.SharedPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageListenerService_MembersInjector implements MembersInjector<MessageListenerService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MessageListenerService_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<MessageListenerService> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MessageListenerService_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(MessageListenerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called anew on every injection, so whether two services share one SharedPreferences
    // depends on how the provider is bound.
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
