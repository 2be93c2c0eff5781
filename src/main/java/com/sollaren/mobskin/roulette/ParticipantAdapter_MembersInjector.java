/*
 * Fills the package-visible mUserManager field of a ParticipantAdapter from a RemoteConfig
 * provider; the adapter triggers this through the app component in its constructor.
 */
package com.sollaren.mobskin.roulette;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.sollaren.mobskin.user.RemoteConfig;

public final class ParticipantAdapter_MembersInjector implements MembersInjector<ParticipantAdapter> {
  private final Provider<RemoteConfig> mUserManagerProvider;

  public ParticipantAdapter_MembersInjector(Provider<RemoteConfig> mUserManagerProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider surfaces as
    // a NullPointerException on the first injection.
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<ParticipantAdapter> create(Provider<RemoteConfig> mUserManagerProvider) {
    return new ParticipantAdapter_MembersInjector(mUserManagerProvider);
  }

  @Override
  public void injectMembers(ParticipantAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether adapters share one RemoteConfig depends on
    // the provider.
    instance.mUserManager = mUserManagerProvider.get();
  }

  public static void injectMUserManager(
      ParticipantAdapter instance, Provider<RemoteConfig> mUserManagerProvider) {
    instance.mUserManager = mUserManagerProvider.get();
  }
}
