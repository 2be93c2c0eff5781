/*
 * Fills the four injected fields of a LoginActivity from Dagger providers. The constructor or the
 * static create factory stores one provider per dependency, and injectMembers later takes a value
 * from each provider and writes it straight into the activity's package-visible fields. The
 * injector keeps no state beyond the providers, so one instance can inject any number of
 * activities.
 */
package com.sollaren.mobskin.login;

import com.google.android.gms.common.api.GoogleApiClient;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.user.LoginPreferences;
import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<GoogleApiClient> googleApiClientProvider;
  private final Provider<RemoteConfig> userManagerProvider;
  private final Provider<LoginPreferences> loginPreferenceProvider;
  private final Provider<ApiService> apiServiceProvider;

  public LoginActivity_MembersInjector(
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<RemoteConfig> userManagerProvider,
      Provider<LoginPreferences> loginPreferenceProvider,
      Provider<ApiService> apiServiceProvider) {
    // The asserts check for null providers only when assertions are enabled. Without them a null
    // provider is stored anyway and fails later inside injectMembers with a NullPointerException
    // on get.
    assert googleApiClientProvider != null;
    this.googleApiClientProvider = googleApiClientProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert loginPreferenceProvider != null;
    this.loginPreferenceProvider = loginPreferenceProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<GoogleApiClient> googleApiClientProvider,
      Provider<RemoteConfig> userManagerProvider,
      Provider<LoginPreferences> loginPreferenceProvider,
      Provider<ApiService> apiServiceProvider) {
    return new LoginActivity_MembersInjector(
        googleApiClientProvider, userManagerProvider, loginPreferenceProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails at once with a NullPointerException, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.googleApiClient = googleApiClientProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.loginPreference = loginPreferenceProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
