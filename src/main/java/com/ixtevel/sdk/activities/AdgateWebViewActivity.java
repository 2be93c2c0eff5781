package com.ixtevel.sdk.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixtevel.sdk.offerwall.OfferWall;
import com.ixtevel.sdk.util.Logger;
import com.sollaren.skinbeast.R;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shows the offer wall that OfferWall.load prepared: the loaded WebView is moved into this screen,
 * so the wall is not loaded again. Closing the screen calls the listener OfferWall.show stored.
 */
public class AdgateWebViewActivity extends Activity {

    /** Set by OfferWall.show before the activity starts; taken and called once when it closes. */
    public static final AtomicReference<OfferWall.CloseListener> closeListener = new AtomicReference<>();

    /** The screen while it shows the wall; OfferWall.load refuses to replace the WebView then. */
    public static AdgateWebViewActivity activeInstance = null;

    private ViewGroup container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adgate_activity_web_view);
        activeInstance = this;
        container = (ViewGroup) findViewById(R.id.web_view_fragment_container);
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The WebView comes from OfferWall.load. Without it there is nothing to show, so the
        // screen logs the error and closes at once.
        WebView webView = OfferWall.webView;
        if (webView == null) {
            Logger.error("Offer wall has not been loaded");
            finish();
            return;
        }
        // A view can have only one parent, and addView throws IllegalStateException while the
        // WebView is still attached elsewhere.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        // Back walks the wall's own pages first, then leaves the screen.
        WebView webView = OfferWall.webView;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This detaches the shared WebView without destroying it, so a later screen can take it
        // again.
        container.removeAllViews();
        // A newer instance may already have registered itself, so this clears the entry only if it
        // still points here.
        if (activeInstance == this) {
            activeInstance = null;
        }
        // getAndSet(null) takes the listener out, so it is called at most once.
        OfferWall.CloseListener listener = closeListener.getAndSet(null);
        if (listener != null) {
            listener.onClose();
        }
        super.onDestroy();
    }
}
