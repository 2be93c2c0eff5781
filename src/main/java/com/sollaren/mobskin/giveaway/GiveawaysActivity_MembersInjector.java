package com.sollaren.mobskin.giveaway;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.user.RemoteConfig;

/**
 * Fills the three injected fields of GiveawaysActivity from providers, which are read again on
 * each call.
 */
public final class GiveawaysActivity_MembersInjector implements a.a_2<GiveawaysActivity> {
  private final javax.a.a_2<ApiService> apiServiceProvider;

  private final javax.a.a_2<RemoteConfig> userManagerProvider;

  private final javax.a.a_2<AdLoader> settingsProvider;

  public GiveawaysActivity_MembersInjector(
      javax.a.a_2<ApiService> apiServiceProvider, 
      javax.a.a_2<RemoteConfig> userManagerProvider, 
      javax.a.a_2<AdLoader> settingsProvider) {  
    // Checked only when assertions are enabled, so a null provider may instead fail later in
    // injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static a.a_2<GiveawaysActivity> create(
      javax.a.a_2<ApiService> apiServiceProvider, 
      javax.a.a_2<RemoteConfig> userManagerProvider, 
      javax.a.a_2<AdLoader> settingsProvider) {  
    return new GiveawaysActivity_MembersInjector(apiServiceProvider, userManagerProvider, settingsProvider);
  }

  @Override
  public void injectMembers(GiveawaysActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.b();
    instance.userManager = userManagerProvider.b();
    // The AdLoader value is stored in the field named settings.
    instance.settings = settingsProvider.b();
  }
}
