/*
 * Dagger members injector that fills seven fields of a UserFragment from providers. The
 * constructor stores each provider, create is a static factory for it, and injectMembers calls get
 * on every provider once per injection, so provider scoping decides whether fragments share
 * instances. The field names don't follow the types they hold; the constructor sets the pairing,
 * for example rxBus into resources and appPreferences into executor.
 */
package com.sollaren.mobskin.user;

import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<ThrottledEvents> resources;
  private final Provider<AdLoader> executor;
  private final Provider<RemoteConfig> remoteConfig;
  private final Provider<LoginPreferences> userCache;
  private final Provider<ApiService> apiService;
  private final Provider<SharedPreferences> preferences;
  private final Provider<GoogleApiClient> googleClient;

  public UserFragment_MembersInjector(
      Provider<ThrottledEvents> rxBus,
      Provider<AdLoader> appPreferences,
      Provider<RemoteConfig> userManager,
      Provider<LoginPreferences> loginPreference,
      Provider<ApiService> apiService,
      Provider<SharedPreferences> sharedPreferences,
      Provider<GoogleApiClient> googleApiClient) {
    // These asserts only run when assertions are enabled; otherwise a null provider is accepted
    // and only fails when injectMembers calls get on it.
    assert rxBus != null;
    this.resources = rxBus;
    assert appPreferences != null;
    this.executor = appPreferences;
    assert userManager != null;
    this.remoteConfig = userManager;
    assert loginPreference != null;
    this.userCache = loginPreference;
    assert apiService != null;
    this.apiService = apiService;
    assert sharedPreferences != null;
    this.preferences = sharedPreferences;
    assert googleApiClient != null;
    this.googleClient = googleApiClient;
  }

  public static MembersInjector<UserFragment> create(
      Provider<ThrottledEvents> rxBus,
      Provider<AdLoader> appPreferences,
      Provider<RemoteConfig> userManager,
      Provider<LoginPreferences> loginPreference,
      Provider<ApiService> apiService,
      Provider<SharedPreferences> sharedPreferences,
      Provider<GoogleApiClient> googleApiClient) {
    return new UserFragment_MembersInjector(
        rxBus, appPreferences, userManager, loginPreference, apiService, sharedPreferences, googleApiClient);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // The explicit check gives a clear message instead of a bare NullPointerException at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in constructor parameter order, each from a fresh get call.
    instance.rxBus = resources.get();
    instance.appPreferences = executor.get();
    instance.mUserManager = remoteConfig.get();
    instance.loginPreference = userCache.get();
    instance.apiService = apiService.get();
    instance.sharedPreferences = preferences.get();
    instance.mGoogleApiClient = googleClient.get();
  }
}
