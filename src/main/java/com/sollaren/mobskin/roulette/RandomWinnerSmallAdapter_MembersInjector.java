/*
 * Dagger members injector that assigns a RemoteConfig from its provider to the small adapter's
 * mUserManager field, once per injectMembers call.
 */
package com.sollaren.mobskin.roulette;


import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class RandomWinnerSmallAdapter_MembersInjector implements MembersInjector<RandomWinnerSmallAdapter> {
  private final Provider<RemoteConfig> mUserManagerProvider;
  
  public RandomWinnerSmallAdapter_MembersInjector (Provider<RemoteConfig> mUserManagerProvider) {
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }
  
  public static MembersInjector<RandomWinnerSmallAdapter> create (Provider<RemoteConfig> mUserManagerProvider) {

    return new RandomWinnerSmallAdapter_MembersInjector (mUserManagerProvider);
  }
  
  @Override
public void injectMembers (RandomWinnerSmallAdapter instance) {
    // Rejects a null adapter before the provider is asked for anything.
    if (instance == null)   {
      throw new NullPointerException ("Cannot inject members into a null reference");
    }
    instance.mUserManager = mUserManagerProvider.get ();
  }
  
 }
