/*
 * Fills the four dependency fields of an EarningsFragment from providers handed in at
 * construction. The create factory and the constructor only store the providers. Each
 * injectMembers call then asks every provider once through get() and assigns the results directly
 * to the fragment's fields, so those fields must stay assignable from this package.
 */
package com.sollaren.mobskin.earnings;

import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EarningsFragment_MembersInjector implements MembersInjector<EarningsFragment> {
  private final Provider<AdLoader> appnextProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<ThrottledEvents> rxBusProvider;
  private final Provider<RemoteConfig> mUserManagerProvider;

  /**
   * The providers are kept for the life of this injector and reused on every injectMembers call.
   */
  public EarningsFragment_MembersInjector(
      Provider<AdLoader> appnextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<ThrottledEvents> rxBusProvider,
      Provider<RemoteConfig> mUserManagerProvider) {
    // These asserts catch a null provider only when Java assertions are enabled. Otherwise a null
    // is stored and fails later at get() inside injectMembers.
    assert appnextProvider != null;
    this.appnextProvider = appnextProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<EarningsFragment> create(
      Provider<AdLoader> appnextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<ThrottledEvents> rxBusProvider,
      Provider<RemoteConfig> mUserManagerProvider) {
    return new EarningsFragment_MembersInjector(
        appnextProvider, mApiServiceProvider, rxBusProvider, mUserManagerProvider);
  }

  @Override
  public void injectMembers(EarningsFragment instance) {
    // A null target throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider and field names differ: appnextProvider fills adLoader, mApiServiceProvider fills
    // apiService, rxBusProvider fills eventBus and mUserManagerProvider fills user.
    instance.adLoader = appnextProvider.get();
    instance.apiService = mApiServiceProvider.get();
    instance.eventBus = rxBusProvider.get();
    instance.user = mUserManagerProvider.get();
  }
}
