package com.sollaren.mobskin.earn;

import android.content.SharedPreferences;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link EarnFragment}.
 */
public final class EarnFragment_MembersInjector implements MembersInjector<EarnFragment> {

  /**
   * Field names follow the injected members of EarnFragment, not the provided types, for example
   * userManager receives a RemoteConfig.
   */
  private final Provider<ThrottledEvents> rxBusProvider;
  private final Provider<RemoteConfig> userManagerProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ApiService> apiServiceProvider;
  /**
   * appnextProvider supplies the AdLoader that is assigned to the fragment's appnext field.
   */
  private final Provider<AdLoader> appnextProvider;

  /**
   * @param rxBusProvider a {@link Provider} of {@link ThrottledEvents}.
   * @param userManagerProvider a {@link Provider} of {@link RemoteConfig}.
   * @param preferencesProvider a {@link Provider} of {@link SharedPreferences}.
   * @param apiServiceProvider a {@link Provider} of {@link ApiService}.
   * @param appnextProvider a {@link Provider} of {@link AdLoader}.
   */
  public EarnFragment_MembersInjector(
      Provider<ThrottledEvents> rxBusProvider, Provider<RemoteConfig> userManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> apiServiceProvider, Provider<AdLoader> appnextProvider) {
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
   * @param rxBusProvider a {@link Provider} of {@link ThrottledEvents}.
   * @param userManagerProvider a {@link Provider} of {@link RemoteConfig}.
   * @param preferencesProvider a {@link Provider} of {@link SharedPreferences}.
   * @param apiServiceProvider a {@link Provider} of {@link ApiService}.
   * @param appnextProvider a {@link Provider} of {@link AdLoader}.
   */
  public static MembersInjector<EarnFragment> create(
      Provider<ThrottledEvents> rxBusProvider, Provider<RemoteConfig> userManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> apiServiceProvider, Provider<AdLoader> appnextProvider) {
    // This only wraps the constructor, so the same null rules apply.
    return new EarnFragment_MembersInjector(
        rxBusProvider, userManagerProvider, preferencesProvider, apiServiceProvider, appnextProvider);
  }

  /**
   * EarnFragment's injected fields must be non-private because this class assigns them directly.
   */
  @Override
  public void injectMembers(EarnFragment instance) {
    // A null fragment is rejected explicitly before any provider is queried.
    if (instance == null) {
      // A null instance throws before any provider is read.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at injection time, in declaration order;
    // calling this again assigns the fields again.
    instance.rxBus = this.rxBusProvider.get();
    instance.userManager = this.userManagerProvider.get();
    instance.preferences = this.preferencesProvider.get();
    instance.apiService = this.apiServiceProvider.get();
    instance.appnext = this.appnextProvider.get();
  }
}
