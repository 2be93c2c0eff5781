/*
 * Fills the four dependency fields of an EarningsActivity from providers handed in at
 * construction. The create factory and the constructor only store the providers. Nothing is
 * fetched until injectMembers runs. That method calls each provider's get() once and writes the
 * result straight into the activity's fields, so those fields must stay assignable from this
 * package.
 */
package com.sollaren.mobskin.earnings;

import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EarningsActivity_MembersInjector implements MembersInjector<EarningsActivity> {
  private final Provider<AdLoader> appnextProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<ThrottledEvents> rxBusProvider;
  private final Provider<RemoteConfig> mUserManagerProvider;

  /**
   * The four providers are kept for the life of this injector and queried again on every
   * injectMembers call.
   */
  public EarningsActivity_MembersInjector(
      Provider<AdLoader> appnextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<ThrottledEvents> rxBusProvider,
      Provider<RemoteConfig> mUserManagerProvider) {
    // Each assert rejects a null provider only when Java assertions are enabled. Otherwise the
    // null is stored and only shows up as a NullPointerException in injectMembers.
    assert appnextProvider != null;
    this.appnextProvider = appnextProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<EarningsActivity> create(
      Provider<AdLoader> appnextProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<ThrottledEvents> rxBusProvider,
      Provider<RemoteConfig> mUserManagerProvider) {
    return new EarningsActivity_MembersInjector(
        appnextProvider, mApiServiceProvider, rxBusProvider, mUserManagerProvider);
  }

  @Override
  public void injectMembers(EarningsActivity instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider and field names differ here: appnextProvider fills adLoader, rxBusProvider fills
    // eventBus and mUserManagerProvider fills user.
    instance.adLoader = appnextProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.eventBus = rxBusProvider.get();
    instance.user = mUserManagerProvider.get();
  }
}
