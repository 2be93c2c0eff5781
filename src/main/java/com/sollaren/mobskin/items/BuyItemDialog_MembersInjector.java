/*
 * Injects five dependencies into a BuyItemDialog. Each provider fills one field: SharedPreferences
 * go to sharedPreferences, ThrottledEvents to rxBus, RemoteConfig to currentUser, Picasso to
 * picasso, and ApiService to apiService. create is a static shortcut for the constructor.
 */
package com.sollaren.mobskin.items;

import android.content.SharedPreferences;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.squareup.picasso.Picasso;

public final class BuyItemDialog_MembersInjector implements MembersInjector<BuyItemDialog> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ThrottledEvents> storeProvider;
  private final Provider<RemoteConfig> userManagerProvider;
  private final Provider<Picasso> libraryProvider;
  private final Provider<ApiService> apiProvider;

  public BuyItemDialog_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<ThrottledEvents> storeProvider, Provider<RemoteConfig> userManagerProvider,
      Provider<Picasso> libraryProvider, Provider<ApiService> apiProvider) {  
    // These asserts check the providers only when assertions are enabled. Otherwise a null
    // provider is stored and fails later, in injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert libraryProvider != null;
    this.libraryProvider = libraryProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BuyItemDialog> create(
      Provider<SharedPreferences> preferencesProvider, Provider<ThrottledEvents> storeProvider,
      Provider<RemoteConfig> userManagerProvider, Provider<Picasso> libraryProvider, Provider<ApiService> apiProvider) {  
      return new BuyItemDialog_MembersInjector(preferencesProvider, storeProvider, userManagerProvider, libraryProvider, apiProvider);
  }

  @Override
  public void injectMembers(BuyItemDialog instance) {  
    // A null dialog is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again. Whether the same object comes back depends on how the
    // provider is scoped.
    instance.sharedPreferences = preferencesProvider.get();
    instance.rxBus = storeProvider.get();
    instance.currentUser = userManagerProvider.get();
    instance.picasso = libraryProvider.get();
    instance.apiService = apiProvider.get();
  }
}
