package com.sollaren.mobskin.update;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

/**
 * Assigns the dialog's three view fields from the source view and clears them again in unbind.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type; the
        // string names the field in that exception's message.
        target.icon = Utils.findRequiredViewAsType(source, R.id.download_icon, "field 'icon'", TextView.class);
        target.updateButton = Utils.findRequiredViewAsType(source, R.id.updateButton, "field 'updateButton'", Button.class);
        target.laterButton = Utils.findRequiredViewAsType(source, R.id.laterButton, "field 'laterButton'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        // The target is set to null on the first unbind, so a second call throws here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.updateButton = null;
        target.laterButton = null;
    }
}
