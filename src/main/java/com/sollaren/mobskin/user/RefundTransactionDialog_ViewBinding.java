/*
 * ButterKnife binding for RefundTransactionDialog. The constructor finds nine required views in
 * the source view and assigns them, cast, to the dialog's package-private fields. unbind sets all
 * nine back to null, and it may run only once for each binding.
 */
package com.sollaren.mobskin.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.mobskin.view.MaterialProgressBar;
import com.sollaren.skinbeast.R;

public class RefundTransactionDialog_ViewBinding implements Unbinder {
    private RefundTransactionDialog target;

    public RefundTransactionDialog_ViewBinding(RefundTransactionDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source or the view there has another type;
        // the quoted string names the field in that exception's message.
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
        target.itemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'itemImageView'", ImageView.class);
        target.refundButton = Utils.findRequiredViewAsType(source, R.id.refundButton, "field 'refundButton'", Button.class);
        target.okIcon = Utils.findRequiredViewAsType(source, R.id.fa_ok, "field 'okIcon'", TextView.class);
        target.errorIcon = Utils.findRequiredViewAsType(source, R.id.fa_error, "field 'errorIcon'", TextView.class);
        // The view with the progressBar id must be a MaterialProgressBar; a plain ProgressBar
        // there fails this cast check.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
        target.firstLayout = Utils.findRequiredViewAsType(source, R.id.firstLayout, "field 'firstLayout'", RelativeLayout.class);
        // The ids are snake case and the fields camel case; each pairing comes only from these
        // explicit lines, not from the names.
        target.successfulLayout = Utils.findRequiredViewAsType(source, R.id.successful_layout, "field 'successfulLayout'", LinearLayout.class);
        target.unsuccessfulLayout = Utils.findRequiredViewAsType(source, R.id.unsuccessful_layout, "field 'unsuccessfulLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RefundTransactionDialog target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding drops its reference even though the
        // dialog object itself stays alive.
        this.target = null;

        // Nulling the view fields lets the dialog stop holding the inflated views; any later use
        // of them in the dialog gets a NullPointerException.
        target.itemTitle = null;
        target.itemImageView = null;
        target.refundButton = null;
        target.okIcon = null;
        target.errorIcon = null;
        target.progressBar = null;
        target.firstLayout = null;
        target.successfulLayout = null;
        target.unsuccessfulLayout = null;
    }
}
