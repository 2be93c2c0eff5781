package com.sollaren.mobskin.earn;

import com.c.a.t;
import com.sollaren.mobskin.user.RemoteConfig;

/**
 * A {@link a.a_2} for {@link EarnOfferwallAdapter}.
 */
public final class EarnOfferwallAdapter_MembersInjector implements a.a_2<EarnOfferwallAdapter> {

  /**
   * Provides the image loader and the RemoteConfig used for payout scaling.
   */
  private final javax.a.a_2<t> imageLoaderProvider;
  private final javax.a.a_2<RemoteConfig> userSessionProvider;

  /**
   * @param imageLoaderProvider a {@link javax.a.a_2} of {@link t}.
   * @param userSessionProvider a {@link javax.a.a_2} of {@link RemoteConfig}.
   */
  public EarnOfferwallAdapter_MembersInjector(
      javax.a.a_2<t> imageLoaderProvider, javax.a.a_2<RemoteConfig> userSessionProvider) {
    // Checked only when assertions are enabled.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * @param imageLoaderProvider a {@link javax.a.a_2} of {@link t}.
   * @param userSessionProvider a {@link javax.a.a_2} of {@link RemoteConfig}.
   */
  public static a.a_2<EarnOfferwallAdapter> create(
      javax.a.a_2<t> imageLoaderProvider, javax.a.a_2<RemoteConfig> userSessionProvider) {
    return new EarnOfferwallAdapter_MembersInjector(
        imageLoaderProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(EarnOfferwallAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The image loader must be set before binding starts, since bindOfferwallViewHolder uses it on
    // every row.
    instance.imageLoader = this.imageLoaderProvider.b();
    instance.userSession = this.userSessionProvider.b();
  }
}
