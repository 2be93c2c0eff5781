/*
 * Fills MessageDialog's message and icon fields from a source view. The message id comes from the
 * easing library's R, the icon id from the app's R. unbind clears both fields and may run only
 * once.
 */
package com.sollaren.mobskin.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.easing.R;

public class MessageDialog_ViewBinding implements Unbinder {
    private MessageDialog target;

    public MessageDialog_ViewBinding(MessageDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or of another type. The quoted text
        // names the field in that error.
        target.message = Utils.findRequiredViewAsType(source, R.id.text, "field 'message'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, com.sollaren.skinbeast.R.id.fix_icon, "field 'icon'", TextView.class);
    }

    /**
     * A second call finds target null and throws. The first call nulls target before clearing the
     * fields.
     */
    public void unbind() {
        MessageDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.message = null;
            target.icon = null;
        }
    }
}
