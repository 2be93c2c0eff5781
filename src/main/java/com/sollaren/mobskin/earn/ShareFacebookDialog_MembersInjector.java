package com.sollaren.mobskin.earn;

import com.sollaren.mobskin.api.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ShareFacebookDialog}.
 */
public final class ShareFacebookDialog_MembersInjector implements MembersInjector<ShareFacebookDialog> {

  /**
   * Provider for the ApiService assigned to the dialog's apiService field.
   */
  private final Provider<ApiService> apiServiceProvider;

  /**
   * @param apiServiceProvider a {@link Provider} of {@link ApiService}.
   */
  public ShareFacebookDialog_MembersInjector(Provider<ApiService> apiServiceProvider) {
    // Checked only when assertions are enabled.
    assert apiServiceProvider != null;
    // The dialog's apiService field must stay non-private because this class assigns it.
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * @param apiServiceProvider a {@link Provider} of {@link ApiService}.
   */
  public static MembersInjector<ShareFacebookDialog> create(
      Provider<ApiService> apiServiceProvider) {
    // This only wraps the constructor, so the same null rules apply.
    return new ShareFacebookDialog_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ShareFacebookDialog instance) {
    // A null dialog throws before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called from ShareFacebookDialog.onCreateDialog through the app component each time the
    // dialog is created.
    instance.apiService = this.apiServiceProvider.get();
  }
}
