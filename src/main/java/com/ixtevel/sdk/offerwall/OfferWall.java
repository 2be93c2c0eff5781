/*
 * Single shared offer wall that loads its page in an off-screen WebView kept in a static field and
 * shows it later on request. load builds the URL with UrlBuilder, replaces any older WebView and
 * waits for the page to report its state. From API 19, it reads that state from the URL fragment.
 * Below 19, a finished page counts as ready. The result goes to the CompletionCallback or the
 * ErrorCallback, and a five-minute Handler timeout ends a load that reports nothing. show only
 * opens AdgateWebViewActivity when a WebView exists, so the caller should call load, wait for
 * onComplete, and only then call show.
 */
package com.ixtevel.sdk.offerwall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtevel.sdk.activities.AdgateWebViewActivity;
import com.ixtevel.sdk.util.Logger;
import com.ixtevel.sdk.network.CompletionCallback;
import com.ixtevel.sdk.network.ErrorCallback;

import java.util.HashMap;

public class OfferWall {

    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static OfferWall instance = null;

    /**
     * Set to true just before onComplete is delivered; load does not clear it.
     */
    private boolean ready = false;
    /**
     * Becomes true once the page reports any state or error, and the pending timeout checks it.
     */
    private boolean pageDone = false;

    /**
     * Holds only the WebView from the latest load. A new load or the timeout destroys it and
     * replaces it or sets it to null.
     */
    public static WebView webView = null;

    private OfferWall() {
    }

    public static OfferWall getInstance() {
        if (instance == null) {
            instance = new OfferWall();
        }

        return instance;
    }

    /**
     * Does not check ready, only whether a WebView exists. The close listener is handed to the
     * activity through its static closeListener before the activity starts.
     */
    public void show(Context context, CloseListener closeListener) {
        if (webView == null) {
            Logger.error("Offer wall has not been loaded");
        } else {
            AdgateWebViewActivity.closeListener.set(closeListener);
            Intent intent = new Intent(context, AdgateWebViewActivity.class);
            context.startActivity(intent);
        }
    }

    public boolean isReady() {
        return ready;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public void load(Context context, String offerPath, String userIdentifier, HashMap<String, String> parameters, final CompletionCallback onCompletionListener, final ErrorCallback onErrorListener) {

        // Refuses to load while the activity is open, because the next step would destroy the
        // WebView that may be on screen.
        if (AdgateWebViewActivity.activeInstance != null) {
            onErrorListener.onError("Offerwall is already shown");
            return;
        }

        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        UrlBuilder urlBuilder = new UrlBuilder();

        String url = urlBuilder.buildUrl(offerPath,
                userIdentifier,
                parameters,
                context);

        Logger.debug("Offerwall url: " + url);

        // The JVM's "http.agent" property becomes the page's user agent; if it is null, WebView
        // uses its built-in default.
        String userAgent = System.getProperty("http.agent");
        Log.d("OfferSdk", "User agent: " + userAgent);

        webView = new WebView(context);

        // Clears cache and history so nothing left over from an earlier page can affect this load.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUserAgentString(userAgent);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Older API levels cannot report state through the fragment, so any finished page
                // counts as a successful load, without checking for offers.
                if (Build.VERSION.SDK_INT < 19) {
                    pageDone = true;
                    ready = true;
                    onCompletionListener.onComplete();
                }
            }

            // The wall reports its state in the URL fragment, e.g. "#loaded=true&hasOffers=true"
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

                // Example: "…/wall#loaded=true&hasOffers=true" splits into two parts and then into
                // two pairs, and both flags are true, so onComplete runs. With "hasOffers=false",
                // the result is onError("No offers"). A URL with two '#' marks, or one that ends
                // in '#', does not split into exactly two parts, so it is ignored, but pageDone
                // has already stopped the timeout.
                if (Build.VERSION.SDK_INT >= 19 && url.contains("#")) {

                    pageDone = true;

                    String[] split = url.split("#");

                    if (split.length == 2) {

                        String[] fragments = split[1].split("&");

                        boolean loaded = false;
                        boolean hasOffers = false;

                        for (String fragment : fragments) {
                            // Items such as "loaded" or "a=b=c" do not split into exactly two
                            // parts, so they are skipped.
                            String[] subFragment = fragment.split("=");

                            if (subFragment.length == 2) {
                                // "loaded" is matched ignoring case, while "hasOffers" must match
                                // exactly.
                                if ("loaded".equalsIgnoreCase(subFragment[0])) {
                                    loaded = "true".equalsIgnoreCase(subFragment[1]);
                                }
                                if ("hasOffers".equals(subFragment[0])) {
                                    hasOffers = "true".equalsIgnoreCase(subFragment[1]);
                                }
                            }
                        }

                        if (hasOffers && loaded) {
                            ready = true;
                            onCompletionListener.onComplete();
                        } else {

                            // A missing or false hasOffers is reported as "No offers" even when
                            // loaded is also false.
                            if (!hasOffers) {
                                onErrorListener.onError("No offers");
                            } else {
                                onErrorListener.onError("Loading error");
                            }
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                String message = "Webview error. Error code: " + errorCode
                        + "; description:" + description;

                Logger.error(message);

                onErrorListener.onError(message);
                pageDone = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Logger.error("Webview error");
                onErrorListener.onError("Webview error");

                pageDone = true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Logger.error("Http error");
                onErrorListener.onError("Http error");
                pageDone = true;
            }
        });

        webView.loadUrl(url);

        // Reset after loadUrl, which only starts loading; the client callbacks run later and can
        // set the flag again.
        pageDone = false;

        // Give up if the page has not reported any state within five minutes; a later load that
        // replaced this WebView has its own timeout.
        final WebView loadedWebView = webView;
        // new Handler() binds to the calling thread's Looper, so load must run on a thread that
        // has one, such as the main thread, or this constructor throws.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                if (!pageDone && webView == loadedWebView) {
                    onErrorListener.onError("Timeout");
                    if (webView != null) {
                        webView.destroy();
                        webView = null;
                    }
                }
            }
        }, 300000);
    }

    /**
     * Passed to show and handed to AdgateWebViewActivity.
     */
    public interface CloseListener {
        void onClose();
    }

    public interface CompleteListener {
        void onComplete();
    }

    public interface LoadListener {
        void onLoad();
    }
}
