/*
 * Fills four fields of an existing GiveawayActivity: mUserManager from the RemoteConfig provider,
 * formatter from the ThrottledEvents provider, resourceHelper from the AdLoader provider and
 * apiService from the ApiService provider. The constructor keeps the providers, create only wraps
 * it, and injectMembers must be called on a non-null activity before those fields are read.
 */
package com.sollaren.mobskin.giveaway;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GiveawayActivity_MembersInjector implements MembersInjector<GiveawayActivity> {
  private final Provider<RemoteConfig> userManagerProvider;

  private final Provider<ThrottledEvents> appConfigProvider;

  private final Provider<AdLoader> settingsProvider;

  private final Provider<ApiService> apiServiceProvider;

  public GiveawayActivity_MembersInjector(
      Provider<RemoteConfig> userManagerProvider, 
      Provider<ThrottledEvents> appConfigProvider, 
      Provider<AdLoader> settingsProvider, 
      Provider<ApiService> apiServiceProvider) {  
    // These asserts only run when assertions are enabled, so in a normal run a null provider is
    // not caught here.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<GiveawayActivity> create(
      Provider<RemoteConfig> userManagerProvider, 
      Provider<ThrottledEvents> appConfigProvider, 
      Provider<AdLoader> settingsProvider, 
      Provider<ApiService> apiServiceProvider) {  
    return new GiveawayActivity_MembersInjector(userManagerProvider, appConfigProvider, settingsProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(GiveawayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another, so an exception from one provider's get() stops the
    // remaining fields from being filled.
    instance.mUserManager = userManagerProvider.get();
    instance.formatter = appConfigProvider.get();
    instance.resourceHelper = settingsProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
