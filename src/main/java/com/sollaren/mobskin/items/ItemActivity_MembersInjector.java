/*
 * Injects a Picasso, a RemoteConfig and an AdLoader into an ItemActivity. The AdLoader provider,
 * named preferencesProvider, fills the preferences field.
 */
package com.sollaren.mobskin.items;

import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.squareup.picasso.Picasso;

public final class ItemActivity_MembersInjector implements MembersInjector<ItemActivity> {
  private final Provider<Picasso> optionsProvider;
  private final Provider<RemoteConfig> userManagerProvider;
  private final Provider<AdLoader> preferencesProvider;

  public ItemActivity_MembersInjector(Provider<Picasso> optionsProvider,
      Provider<RemoteConfig> userManagerProvider, Provider<AdLoader> preferencesProvider) {  
    // Null checks apply only with assertions enabled, so a missing provider otherwise surfaces
    // when injectMembers calls get().
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ItemActivity> create(
      Provider<Picasso> optionsProvider, Provider<RemoteConfig> userManagerProvider, Provider<AdLoader> preferencesProvider) {  
      return new ItemActivity_MembersInjector(optionsProvider, userManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ItemActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, and a fresh value is fetched from each provider on
    // every call.
    instance.picasso = optionsProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
