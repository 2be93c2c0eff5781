/*
 * Fills four package-visible fields of a RandomWinnerActivity, each from its own Provider:
 * RemoteConfig, ThrottledEvents, AdLoader and ApiService. The constructor and create only store
 * the providers. Nothing is fetched until injectMembers runs, so the activity's fields stay null
 * before then.
 */
package com.sollaren.mobskin.roulette;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;

public final class RandomWinnerActivity_MembersInjector implements MembersInjector<RandomWinnerActivity> {
  private final Provider<RemoteConfig> mUserManagerProvider;

  private final Provider<ThrottledEvents> rxBusProvider;

  private final Provider<AdLoader> appnextProvider;

  private final Provider<ApiService> apiServiceProvider;

  public RandomWinnerActivity_MembersInjector(
      Provider<RemoteConfig> mUserManagerProvider,
      Provider<ThrottledEvents> rxBusProvider,
      Provider<AdLoader> appnextProvider,
      Provider<ApiService> apiServiceProvider) {
    // These asserts run only with Java assertions enabled; without them a null provider shows up
    // as a NullPointerException during injection.
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert appnextProvider != null;
    this.appnextProvider = appnextProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<RandomWinnerActivity> create(
      Provider<RemoteConfig> mUserManagerProvider,
      Provider<ThrottledEvents> rxBusProvider,
      Provider<AdLoader> appnextProvider,
      Provider<ApiService> apiServiceProvider) {
    return new RandomWinnerActivity_MembersInjector(
        mUserManagerProvider, rxBusProvider, appnextProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(RandomWinnerActivity instance) {
    // A null activity is rejected before any provider is asked, so no field is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in this fixed order, and each get() is a new request, so instance sharing
    // depends on each provider.
    instance.mUserManager = mUserManagerProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.appnext = appnextProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
