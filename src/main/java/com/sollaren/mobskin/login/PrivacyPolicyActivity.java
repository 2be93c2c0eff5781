package com.sollaren.mobskin.login;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.skinbeast.R;

/**
 * Shows the privacy policy, a page the app ships in its assets, so no network is needed.
 */
public class PrivacyPolicyActivity extends BaseActivity {
    private static final String PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html";

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void inject(AppComponent component) {
        // Nothing to inject: the screen only loads a page of the app's own assets.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding must follow setContentView; before it, webView would still be null at loadUrl.
        ButterKnife.bind(this);
        webView.loadUrl(PRIVACY_POLICY_URL);
    }
}
