/*
 * Butter Knife binding that looks up the activity's WebView in the given source view and clears it
 * again on unbind.
 */
package com.sollaren.mobskin.earn.peanutlabs;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class PeanutLabsActivity_ViewBinding implements Unbinder {
    private PeanutLabsActivity target;

    public PeanutLabsActivity_ViewBinding(PeanutLabsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no R.id.webView or that view is not a
        // WebView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PeanutLabsActivity target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
