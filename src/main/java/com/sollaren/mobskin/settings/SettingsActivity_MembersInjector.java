/*
 * Fills SettingsActivity's two injected fields. It is built with one provider per field, and each
 * injectMembers call stores whatever the providers return into apiService and userManager. The
 * untyped overload casts and delegates. A null activity raises NullPointerException before either
 * provider is asked.
 */
package com.sollaren.mobskin.settings;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector {
   private final Provider<ApiService> apiServiceProvider;
   private final Provider<RemoteConfig> userManagerProvider;

   public SettingsActivity_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<RemoteConfig> userManagerProvider) {
      // These checks run only when assertions are enabled. Otherwise a null provider is stored and
      // only fails when get() is called.
      assert apiServiceProvider != null;
      this.apiServiceProvider = apiServiceProvider;
      assert userManagerProvider != null;
      this.userManagerProvider = userManagerProvider;
   }

   public static MembersInjector<SettingsActivity> create(Provider<ApiService> apiServiceProvider, Provider<RemoteConfig> userManagerProvider) {
      return new SettingsActivity_MembersInjector(apiServiceProvider, userManagerProvider);
   }

   public void injectMembers(SettingsActivity activity) {
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // Writes the public fields directly, which is why they are not private in the activity.
         activity.apiService = this.apiServiceProvider.get();
         activity.userManager = this.userManagerProvider.get();
      }
   }

   @Override
   public void injectMembers(Object instance) {
      this.injectMembers((SettingsActivity)instance);
   }
}
