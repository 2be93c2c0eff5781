/*
 * Fills five fields of an existing BuyGiveawayDialog from providers passed at construction:
 * sharedPreferences, rxBus from the ThrottledEvents provider, user from the RemoteConfig provider,
 * picasso and mApiService. create only forwards to the constructor, and injectMembers must run
 * before the dialog reads any of these fields.
 */
package com.sollaren.mobskin.giveaway;

import android.content.SharedPreferences;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BuyGiveawayDialog_MembersInjector implements MembersInjector<BuyGiveawayDialog> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ThrottledEvents> appConfigProvider;

  private final Provider<RemoteConfig> userProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public BuyGiveawayDialog_MembersInjector(
      Provider<SharedPreferences> preferencesProvider, 
      Provider<ThrottledEvents> appConfigProvider, 
      Provider<RemoteConfig> userProvider, 
      Provider<Picasso> picassoProvider, 
      Provider<ApiService> apiServiceProvider) {  
    // Java asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later, at its get() call in injectMembers.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<BuyGiveawayDialog> create(
      Provider<SharedPreferences> preferencesProvider, 
      Provider<ThrottledEvents> appConfigProvider, 
      Provider<RemoteConfig> userProvider, 
      Provider<Picasso> picassoProvider, 
      Provider<ApiService> apiServiceProvider) {  
    return new BuyGiveawayDialog_MembersInjector(preferencesProvider, appConfigProvider, userProvider, picassoProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(BuyGiveawayDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one by one in this fixed order, so a provider that throws leaves the
    // fields after it unset.
    instance.sharedPreferences = preferencesProvider.get();
    instance.rxBus = appConfigProvider.get();
    instance.user = userProvider.get();
    instance.picasso = picassoProvider.get();
    instance.mApiService = apiServiceProvider.get();
  }
}
