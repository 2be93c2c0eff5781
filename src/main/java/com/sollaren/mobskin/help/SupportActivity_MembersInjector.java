/*
 * Fills SupportActivity's userManager field from a RemoteConfig provider. It takes a fresh get()
 * each time injectMembers runs.
 */
package com.sollaren.mobskin.help;

import com.sollaren.mobskin.user.RemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<RemoteConfig> userManagerProvider;

  public SupportActivity_MembersInjector(Provider<RemoteConfig> userManagerProvider) {  
    // The assert runs only when the JVM has assertions enabled, so a null provider is not always
    // rejected here.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SupportActivity> create(Provider<RemoteConfig> userManagerProvider) {  
      return new SupportActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private in SupportActivity, which lets this same-package class set it
    // directly.
    instance.userManager = userManagerProvider.get();
  }
}
