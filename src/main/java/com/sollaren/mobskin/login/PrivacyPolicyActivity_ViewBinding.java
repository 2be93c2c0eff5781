/*
 * Fills PrivacyPolicyActivity's webView field from the source view; a missing view or one of
 * another type throws. unbind clears the field and forgets the target.
 */
package com.sollaren.mobskin.login;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    private PrivacyPolicyActivity target;

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    /**
     * May run only once. A second call finds target null and throws IllegalStateException.
     */
    public void unbind() {
        PrivacyPolicyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.webView = null;
        }
    }
}
