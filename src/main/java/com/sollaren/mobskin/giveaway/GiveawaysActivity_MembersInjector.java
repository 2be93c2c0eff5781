/*
 * Fills GiveawaysActivity's apiService, userManager and settings fields from three providers kept
 * since construction; create just forwards to the constructor. injectMembers must run before the
 * activity's load or its my-giveaways adapter read apiService or userManager, or their getters
 * throw.
 */
package com.sollaren.mobskin.giveaway;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GiveawaysActivity_MembersInjector implements MembersInjector<GiveawaysActivity> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RemoteConfig> userManagerProvider;

  private final Provider<AdLoader> settingsProvider;

  public GiveawaysActivity_MembersInjector(
      Provider<ApiService> apiServiceProvider, 
      Provider<RemoteConfig> userManagerProvider, 
      Provider<AdLoader> settingsProvider) {  
    // These asserts only run when assertions are enabled, so a null provider can otherwise pass
    // and fail later at get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<GiveawaysActivity> create(
      Provider<ApiService> apiServiceProvider, 
      Provider<RemoteConfig> userManagerProvider, 
      Provider<AdLoader> settingsProvider) {  
    return new GiveawaysActivity_MembersInjector(apiServiceProvider, userManagerProvider, settingsProvider);
  }

  @Override
  public void injectMembers(GiveawaysActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, in declaration order.
    instance.apiService = apiServiceProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.settings = settingsProvider.get();
  }
}
