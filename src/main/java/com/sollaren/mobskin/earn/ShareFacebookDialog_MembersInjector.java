package com.sollaren.mobskin.earn;

import com.sollaren.mobskin.api.ApiService;

/**
 * A {@link a.a_2} for {@link ShareFacebookDialog}.
 */
public final class ShareFacebookDialog_MembersInjector implements a.a_2<ShareFacebookDialog> {

  /**
   * Provider for the ApiService assigned to the dialog's apiService field.
   */
  private final javax.a.a_2<ApiService> apiServiceProvider;

  /**
   * @param apiServiceProvider a {@link javax.a.a_2} of {@link ApiService}.
   */
  public ShareFacebookDialog_MembersInjector(javax.a.a_2<ApiService> apiServiceProvider) {
    // Checked only when assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * @param apiServiceProvider a {@link javax.a.a_2} of {@link ApiService}.
   */
  public static a.a_2<ShareFacebookDialog> create(
      javax.a.a_2<ApiService> apiServiceProvider) {
    return new ShareFacebookDialog_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(ShareFacebookDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called from ShareFacebookDialog.onCreateDialog through the app component each time the
    // dialog is created.
    instance.apiService = this.apiServiceProvider.b();
  }
}
