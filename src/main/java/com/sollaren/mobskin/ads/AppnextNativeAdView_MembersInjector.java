/*
 * Fills the three injected fields of AppnextNativeAdView from Dagger providers. This is how the
 * view's inject call receives its image loader, Appnext API and preferences. The providers are
 * kept at construction and queried on every injectMembers call. Whether each call yields a shared
 * instance depends on each provider's scope.
 */
package com.sollaren.mobskin.ads;

import android.content.SharedPreferences;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppnextNativeAdView_MembersInjector
    implements MembersInjector<AppnextNativeAdView> {
  private final Provider<Picasso> imageLoaderProvider;

  private final Provider<AppnextAPI> appnextApiProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public AppnextNativeAdView_MembersInjector(
      Provider<Picasso> imageLoaderProvider,
      Provider<AppnextAPI> appnextApiProvider,
      Provider<SharedPreferences> prefsProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, at get.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appnextApiProvider != null;
    this.appnextApiProvider = appnextApiProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AppnextNativeAdView> create(
      Provider<Picasso> imageLoaderProvider,
      Provider<AppnextAPI> appnextApiProvider,
      Provider<SharedPreferences> prefsProvider) {
    return new AppnextNativeAdView_MembersInjector(
        imageLoaderProvider, appnextApiProvider, prefsProvider);
  }

  @Override
  public void injectMembers(AppnextNativeAdView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
    instance.appnextApi = appnextApiProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
