/*
 * Sets the package-visible mUserManager field of a RandomWinnerAdapter from a RemoteConfig
 * provider; the adapter's constructor runs this before any row is bound.
 */
package com.sollaren.mobskin.roulette;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.sollaren.mobskin.user.RemoteConfig;

public final class RandomWinnerAdapter_MembersInjector implements MembersInjector<RandomWinnerAdapter> {
  private final Provider<RemoteConfig> mUserManagerProvider;

  public RandomWinnerAdapter_MembersInjector(Provider<RemoteConfig> mUserManagerProvider) {
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<RandomWinnerAdapter> create(Provider<RemoteConfig> mUserManagerProvider) {
    return new RandomWinnerAdapter_MembersInjector(mUserManagerProvider);
  }

  @Override
  public void injectMembers(RandomWinnerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserManager = mUserManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check on instance, so a null instance fails with a
   * plain NullPointerException.
   */
  public static void injectMUserManager(
      RandomWinnerAdapter instance, Provider<RemoteConfig> mUserManagerProvider) {
    instance.mUserManager = mUserManagerProvider.get();
  }
}
