/*
 * ButterKnife binding for UserTransactionViewHolder. The constructor finds eight required views in
 * the row view and assigns them, cast, to the holder's fields. unbind may be called once for each
 * binding, and it sets every field back to null.
 */
package com.sollaren.mobskin.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class UserTransactionViewHolder_ViewBinding implements Unbinder {
    private UserTransactionViewHolder target;

    /**
     * Each lookup throws if its id is absent from source or the view has another type; the quoted
     * text names the field in the message.
     */
    public UserTransactionViewHolder_ViewBinding(UserTransactionViewHolder target, View source) {
        this.target = target;

        target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
        target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
        target.itemExterior = Utils.findRequiredViewAsType(source, R.id.itemExterior, "field 'itemExterior'", TextView.class);
        // The itemPoints id fills the itemCost field; the pairing comes from this line, not from
        // the names.
        target.itemCost = Utils.findRequiredViewAsType(source, R.id.itemPoints, "field 'itemCost'", TextView.class);
        target.itemDate = Utils.findRequiredViewAsType(source, R.id.itemDate, "field 'itemDate'", TextView.class);
        target.itemStatus = Utils.findRequiredViewAsType(source, R.id.itemStatus, "field 'itemStatus'", TextView.class);
        target.itemCalendarIcon = Utils.findRequiredViewAsType(source, R.id.itemCalendarIcon, "field 'itemCalendarIcon'", TextView.class);
        target.itemPointsIcon = Utils.findRequiredViewAsType(source, R.id.itemPointsIcon, "field 'itemPointsIcon'", TextView.class);
    }

    @Override
    public void unbind() {
        UserTransactionViewHolder target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines any use of the holder's views throws a NullPointerException until the
        // holder is bound again.
        target.itemImage = null;
        target.itemName = null;
        target.itemExterior = null;
        target.itemCost = null;
        target.itemDate = null;
        target.itemStatus = null;
        target.itemCalendarIcon = null;
        target.itemPointsIcon = null;
    }
}
