/*
 * Opens the PeanutLabs survey page for the signed-in user inside a WebView. onCreate binds the
 * view, enables JavaScript, keeps link navigation in the view and loads the page with the user's
 * email as the userId query value. The back key steps through the view's history before it leaves
 * the screen.
 */
package com.sollaren.mobskin.earn.peanutlabs;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.user.UserProfile;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.skinbeast.R;

/**
 * PeanutLabs surveys: the survey wall of the signed-in user in a WebView (mWebView, bound by
 * PeanutLabsActivity_ViewBinding); links stay inside it and back steps back through its pages.
 */
public class PeanutLabsActivity extends BaseActivity {

    static final String SURVEYS_URL = "https://www.peanutlabs.com/userGreeting.php";

    RemoteConfig remoteConfig;

    WebView mWebView;

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peanut_labs);
        // Binding must come before the settings below, or mWebView is still null.
        ButterKnife.bind(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        UserProfile profile = remoteConfig.getProfile();
        String userId = profile != null ? profile.getEmail() : null;
        // With no profile or no email the userId is empty; Uri.encode escapes characters such as @
        // to %40, so the email stays one query value.
        mWebView.loadUrl(SURVEYS_URL + "?userId=" + Uri.encode(userId != null ? userId : ""));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
