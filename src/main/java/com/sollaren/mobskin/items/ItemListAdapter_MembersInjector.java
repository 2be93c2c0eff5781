/*
 * Injects a Picasso, a RemoteConfig and an AdLoader into an ItemListAdapter, filling its mPicasso,
 * mUserManager and appnext fields.
 */
package com.sollaren.mobskin.items;

import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.squareup.picasso.Picasso;

public final class ItemListAdapter_MembersInjector implements MembersInjector<ItemListAdapter> {
  private final Provider<Picasso> optionsProvider;
  private final Provider<RemoteConfig> userManagerProvider;
  private final Provider<AdLoader> preferencesProvider;

  public ItemListAdapter_MembersInjector(Provider<Picasso> optionsProvider,
      Provider<RemoteConfig> userManagerProvider, Provider<AdLoader> preferencesProvider) {
    // These null checks hold only under enabled assertions.
    assert optionsProvider != null;
    this.optionsProvider = optionsProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ItemListAdapter> create(
      Provider<Picasso> optionsProvider, Provider<RemoteConfig> userManagerProvider, Provider<AdLoader> preferencesProvider) {
    return new ItemListAdapter_MembersInjector(optionsProvider, userManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ItemListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection fetches new values from all three providers, in this order.
    instance.mPicasso = optionsProvider.get();
    instance.mUserManager = userManagerProvider.get();
    instance.appnext = preferencesProvider.get();
  }
}
