package com.sollaren.mobskin.earn;

import com.sollaren.mobskin.user.RemoteConfig;

/**
 * A {@link a.a_2} for {@link EarnOfferwallActivity}.
 */
public final class EarnOfferwallActivity_MembersInjector implements a.a_2<EarnOfferwallActivity> {

  /**
   * Supplies the RemoteConfig that is assigned to the activity's userComponent field.
   */
  private final javax.a.a_2<RemoteConfig> userProvider;

  /**
   * @param userProvider a {@link javax.a.a_2} of {@link RemoteConfig}.
   */
  public EarnOfferwallActivity_MembersInjector(javax.a.a_2<RemoteConfig> userProvider) {
    // Checked only when assertions are enabled.
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  /**
   * @param userProvider a {@link javax.a.a_2} of {@link RemoteConfig}.
   */
  public static a.a_2<EarnOfferwallActivity> create(javax.a.a_2<RemoteConfig> userProvider) {
    return new EarnOfferwallActivity_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(EarnOfferwallActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on every injection call.
    instance.userComponent = this.userProvider.b();
  }
}
