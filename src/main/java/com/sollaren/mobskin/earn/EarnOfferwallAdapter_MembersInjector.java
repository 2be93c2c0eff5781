package com.sollaren.mobskin.earn;

import com.sollaren.mobskin.user.RemoteConfig;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link EarnOfferwallAdapter}.
 */
public final class EarnOfferwallAdapter_MembersInjector implements MembersInjector<EarnOfferwallAdapter> {

  /**
   * Provides the image loader and the RemoteConfig used for payout scaling.
   */
  private final Provider<Picasso> imageLoaderProvider;
  /**
   * userSessionProvider fills the adapter's userSession field.
   */
  private final Provider<RemoteConfig> userSessionProvider;

  /**
   * @param imageLoaderProvider a {@link Provider} of {@link Picasso}.
   * @param userSessionProvider a {@link Provider} of {@link RemoteConfig}.
   */
  public EarnOfferwallAdapter_MembersInjector(
      Provider<Picasso> imageLoaderProvider, Provider<RemoteConfig> userSessionProvider) {
    // Checked only when assertions are enabled.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * @param imageLoaderProvider a {@link Provider} of {@link Picasso}.
   * @param userSessionProvider a {@link Provider} of {@link RemoteConfig}.
   */
  public static MembersInjector<EarnOfferwallAdapter> create(
      Provider<Picasso> imageLoaderProvider, Provider<RemoteConfig> userSessionProvider) {
    // This only wraps the constructor, so the same null rules apply.
    return new EarnOfferwallAdapter_MembersInjector(
        imageLoaderProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(EarnOfferwallAdapter instance) {
    // A null adapter throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The image loader must be set before binding starts, since bindOfferwallViewHolder uses it on
    // every row.
    instance.imageLoader = this.imageLoaderProvider.get();
    // Both adapter fields must stay non-private because this class assigns them directly.
    instance.userSession = this.userSessionProvider.get();
  }
}
