/*
 * Dagger members injector that fills the activity's apiService and appnext fields from two
 * providers.
 */
package com.sollaren.mobskin.roulette;


import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import dagger.MembersInjector;
import javax.inject.Provider;


public final class RandomWinnerGamesActivity_MembersInjector implements MembersInjector<RandomWinnerGamesActivity> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AdLoader> appnextProvider;
  
  public RandomWinnerGamesActivity_MembersInjector (Provider<ApiService> apiServiceProvider, Provider<AdLoader> appnextProvider) {
    // These assert statements only take effect when the JVM runs with assertions enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert appnextProvider != null;
    this.appnextProvider = appnextProvider;
  }
  
  public static MembersInjector<RandomWinnerGamesActivity> create (Provider<ApiService> apiServiceProvider, Provider<AdLoader> appnextProvider) {

    return new RandomWinnerGamesActivity_MembersInjector (
        apiServiceProvider, appnextProvider);
  }
  
  @Override
public void injectMembers (RandomWinnerGamesActivity instance) {
    if (instance == null)   {
      throw new NullPointerException ("Cannot inject members into a null reference");
    }
    // The providers are asked again on each call; whether a fresh object comes back depends on the
    // provider's scope.
    instance.apiService = apiServiceProvider.get ();
    instance.appnext = appnextProvider.get ();
  }
  
 }
