package com.sollaren.mobskin.giveaway;

import android.content.SharedPreferences;

import com.c.a.t;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;

/**
 * Despite its name, this injects into BuyGiveawayDialog.
 */
public final class BuyGiveawayDialog_MembersInjector implements a.a_2<BuyGiveawayDialog> {
  private final javax.a.a_2<SharedPreferences> preferencesProvider;

  private final javax.a.a_2<ThrottledEvents> appConfigProvider;

  private final javax.a.a_2<RemoteConfig> userProvider;

  private final javax.a.a_2<t> picassoProvider;

  private final javax.a.a_2<ApiService> apiServiceProvider;

  public BuyGiveawayDialog_MembersInjector(
      javax.a.a_2<SharedPreferences> preferencesProvider, 
      javax.a.a_2<ThrottledEvents> appConfigProvider, 
      javax.a.a_2<RemoteConfig> userProvider, 
      javax.a.a_2<t> picassoProvider, 
      javax.a.a_2<ApiService> apiServiceProvider) {  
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

  public static a.a_2<BuyGiveawayDialog> create(
      javax.a.a_2<SharedPreferences> preferencesProvider, 
      javax.a.a_2<ThrottledEvents> appConfigProvider, 
      javax.a.a_2<RemoteConfig> userProvider, 
      javax.a.a_2<t> picassoProvider, 
      javax.a.a_2<ApiService> apiServiceProvider) {  
    return new BuyGiveawayDialog_MembersInjector(preferencesProvider, appConfigProvider, userProvider, picassoProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(BuyGiveawayDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPreferences = preferencesProvider.b();
    // The ThrottledEvents value goes into rxBus and the RemoteConfig value into user; a mismatch
    // here would not show by name.
    instance.rxBus = appConfigProvider.b();
    instance.user = userProvider.b();
    instance.picasso = picassoProvider.b();
    instance.mApiService = apiServiceProvider.b();
  }
}
