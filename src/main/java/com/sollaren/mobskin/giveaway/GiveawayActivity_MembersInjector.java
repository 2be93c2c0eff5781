package com.sollaren.mobskin.giveaway;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;

/**
 * Fills four fields of GiveawayActivity, and each field name differs from the name of its
 * provider.
 */
public final class GiveawayActivity_MembersInjector implements a.a_2<GiveawayActivity> {
  private final javax.a.a_2<RemoteConfig> userManagerProvider;

  private final javax.a.a_2<ThrottledEvents> appConfigProvider;

  private final javax.a.a_2<AdLoader> settingsProvider;

  private final javax.a.a_2<ApiService> apiServiceProvider;

  public GiveawayActivity_MembersInjector(
      javax.a.a_2<RemoteConfig> userManagerProvider, 
      javax.a.a_2<ThrottledEvents> appConfigProvider, 
      javax.a.a_2<AdLoader> settingsProvider, 
      javax.a.a_2<ApiService> apiServiceProvider) {  
    // These null checks only run when assertions are enabled, which they usually are not on
    // Android.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static a.a_2<GiveawayActivity> create(
      javax.a.a_2<RemoteConfig> userManagerProvider, 
      javax.a.a_2<ThrottledEvents> appConfigProvider, 
      javax.a.a_2<AdLoader> settingsProvider, 
      javax.a.a_2<ApiService> apiServiceProvider) {  
    return new GiveawayActivity_MembersInjector(userManagerProvider, appConfigProvider, settingsProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(GiveawayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserManager = userManagerProvider.b();
    // The ThrottledEvents value goes into formatter and the AdLoader value into resourceHelper, so
    // a mix-up here would not show by name.
    instance.formatter = appConfigProvider.b();
    instance.resourceHelper = settingsProvider.b();
    instance.apiService = apiServiceProvider.b();
  }
}
