package com.sollaren.mobskin.earn;

import android.content.SharedPreferences;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;

/**
 * A {@link a.a_2} for {@link EarnFragment}.
 */
public final class EarnFragment_MembersInjector implements a.a_2<EarnFragment> {

  /**
   * Field names follow the injected members of EarnFragment, not the provided types, for example
   * userManager receives a RemoteConfig.
   */
  private final javax.a.a_2<ThrottledEvents> rxBusProvider;
  private final javax.a.a_2<RemoteConfig> userManagerProvider;
  private final javax.a.a_2<SharedPreferences> preferencesProvider;
  private final javax.a.a_2<ApiService> apiServiceProvider;
  private final javax.a.a_2<AdLoader> appnextProvider;

  /**
   * @param rxBusProvider a {@link javax.a.a_2} of {@link ThrottledEvents}.
   * @param userManagerProvider a {@link javax.a.a_2} of {@link RemoteConfig}.
   * @param preferencesProvider a {@link javax.a.a_2} of {@link SharedPreferences}.
   * @param apiServiceProvider a {@link javax.a.a_2} of {@link ApiService}.
   * @param appnextProvider a {@link javax.a.a_2} of {@link AdLoader}.
   */
  public EarnFragment_MembersInjector(
      javax.a.a_2<ThrottledEvents> rxBusProvider, javax.a.a_2<RemoteConfig> userManagerProvider,
      javax.a.a_2<SharedPreferences> preferencesProvider,
      javax.a.a_2<ApiService> apiServiceProvider, javax.a.a_2<AdLoader> appnextProvider) {
    // These asserts run only when assertions are enabled, so a null provider otherwise fails later
    // in injectMembers.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appnextProvider != null;
    this.appnextProvider = appnextProvider;
  }

  /**
   * @param rxBusProvider a {@link javax.a.a_2} of {@link ThrottledEvents}.
   * @param userManagerProvider a {@link javax.a.a_2} of {@link RemoteConfig}.
   * @param preferencesProvider a {@link javax.a.a_2} of {@link SharedPreferences}.
   * @param apiServiceProvider a {@link javax.a.a_2} of {@link ApiService}.
   * @param appnextProvider a {@link javax.a.a_2} of {@link AdLoader}.
   */
  public static a.a_2<EarnFragment> create(
      javax.a.a_2<ThrottledEvents> rxBusProvider, javax.a.a_2<RemoteConfig> userManagerProvider,
      javax.a.a_2<SharedPreferences> preferencesProvider,
      javax.a.a_2<ApiService> apiServiceProvider, javax.a.a_2<AdLoader> appnextProvider) {
    return new EarnFragment_MembersInjector(
        rxBusProvider, userManagerProvider, preferencesProvider, apiServiceProvider, appnextProvider);
  }

  @Override
  public void injectMembers(EarnFragment instance) {
    // A null fragment is rejected explicitly before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at injection time, in declaration order;
    // calling this again assigns the fields again.
    instance.rxBus = this.rxBusProvider.b();
    instance.userManager = this.userManagerProvider.b();
    instance.preferences = this.preferencesProvider.b();
    instance.apiService = this.apiServiceProvider.b();
    instance.appnext = this.appnextProvider.b();
  }
}
