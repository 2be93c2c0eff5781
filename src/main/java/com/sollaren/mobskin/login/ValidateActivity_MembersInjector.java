/*
 * Supplies a ValidateActivity with its five dependencies, including the device id string the
 * activity falls back on when the Android id cannot be read. The constructor and the static create
 * factory each store one Dagger provider per dependency. injectMembers then calls get on each
 * provider once and assigns the results to the activity's public fields, so the fields hold
 * whatever the providers return at injection time.
 */
package com.sollaren.mobskin.login;

import com.google.android.gms.common.api.GoogleApiClient;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.user.LoginPreferences;
import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidateActivity_MembersInjector implements MembersInjector<ValidateActivity> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<RemoteConfig> userManagerProvider;
  private final Provider<GoogleApiClient> googleApiClientProvider;
  private final Provider<LoginPreferences> loginPreferenceProvider;
  private final Provider<String> deviceIdProvider;

  public ValidateActivity_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<RemoteConfig> userManagerProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<LoginPreferences> loginPreferenceProvider,
      Provider<String> deviceIdProvider) {
    // Each assert runs only with assertions enabled. Without them a null provider is kept, and the
    // failure surfaces as a NullPointerException inside injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert googleApiClientProvider != null;
    this.googleApiClientProvider = googleApiClientProvider;
    assert loginPreferenceProvider != null;
    this.loginPreferenceProvider = loginPreferenceProvider;
    assert deviceIdProvider != null;
    this.deviceIdProvider = deviceIdProvider;
  }

  public static MembersInjector<ValidateActivity> create(
      Provider<ApiService> apiServiceProvider,
      Provider<RemoteConfig> userManagerProvider,
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<LoginPreferences> loginPreferenceProvider,
      Provider<String> deviceIdProvider) {
    return new ValidateActivity_MembersInjector(
        apiServiceProvider,
        userManagerProvider,
        googleApiClientProvider,
        loginPreferenceProvider,
        deviceIdProvider);
  }

  @Override
  public void injectMembers(ValidateActivity instance) {
    // A null instance is rejected before any provider is read, so on this path no provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = apiServiceProvider.get();
    instance.mUserManager = userManagerProvider.get();
    instance.mGoogleApiClient = googleApiClientProvider.get();
    instance.loginPreference = loginPreferenceProvider.get();
    instance.deviceId = deviceIdProvider.get();
  }
}
