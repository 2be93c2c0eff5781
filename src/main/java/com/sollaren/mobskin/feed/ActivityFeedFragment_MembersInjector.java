/*
 * Fills the four dependency fields of an ActivityFeedFragment from providers given at
 * construction. The create factory and the constructor just store the providers. injectMembers
 * later calls get() on each one once and assigns the results directly to the fragment's fields, so
 * those fields must remain assignable from this package for injection to work.
 */
package com.sollaren.mobskin.feed;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivityFeedFragment_MembersInjector
    implements MembersInjector<ActivityFeedFragment> {
  private final Provider<AdLoader> appnextProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<ThrottledEvents> rxBusProvider;
  private final Provider<RemoteConfig> mUserManagerProvider;

  /**
   * The providers are held for the injector's lifetime and queried again on every injectMembers
   * call.
   */
  public ActivityFeedFragment_MembersInjector(
      Provider<AdLoader> appnextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<ThrottledEvents> rxBusProvider,
      Provider<RemoteConfig> mUserManagerProvider) {
    // These asserts reject a null provider only when Java assertions are enabled. Otherwise the
    // null is stored and fails at get() during injectMembers.
    assert appnextProvider != null;
    this.appnextProvider = appnextProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<ActivityFeedFragment> create(
      Provider<AdLoader> appnextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<ThrottledEvents> rxBusProvider,
      Provider<RemoteConfig> mUserManagerProvider) {
    return new ActivityFeedFragment_MembersInjector(
        appnextProvider, mApiServiceProvider, rxBusProvider, mUserManagerProvider);
  }

  @Override
  public void injectMembers(ActivityFeedFragment instance) {
    // A null fragment throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider and field names differ: appnextProvider fills appnext, rxBusProvider fills rxBus
    // and mUserManagerProvider fills mUserManager.
    instance.appnext = appnextProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
  }
}
