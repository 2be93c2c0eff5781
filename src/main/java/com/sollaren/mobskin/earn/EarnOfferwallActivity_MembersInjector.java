package com.sollaren.mobskin.earn;

import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link EarnOfferwallActivity}.
 */
public final class EarnOfferwallActivity_MembersInjector implements MembersInjector<EarnOfferwallActivity> {

  /**
   * Supplies the RemoteConfig that is assigned to the activity's userComponent field.
   */
  private final Provider<RemoteConfig> userProvider;

  /**
   * @param userProvider a {@link Provider} of {@link RemoteConfig}.
   */
  public EarnOfferwallActivity_MembersInjector(Provider<RemoteConfig> userProvider) {
    // Checked only when assertions are enabled.
    assert userProvider != null;
    // userComponent must stay non-private in EarnOfferwallActivity because it is assigned from
    // here.
    this.userProvider = userProvider;
  }

  /**
   * @param userProvider a {@link Provider} of {@link RemoteConfig}.
   */
  public static MembersInjector<EarnOfferwallActivity> create(Provider<RemoteConfig> userProvider) {
    // This only wraps the constructor, so the same null rules apply.
    return new EarnOfferwallActivity_MembersInjector(userProvider);
  }

  @Override
  public void injectMembers(EarnOfferwallActivity instance) {
    // A null activity throws before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on every injection call.
    instance.userComponent = this.userProvider.get();
  }
}
