/*
 * Binds the six views of an earnings row into EarningViewHolder's fields and clears them on
 * unbind. The constructor looks up each view by id in the source view. unbind drops the target
 * reference first, so the binding can be used only once.
 */
package com.sollaren.mobskin.earnings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class EarningViewHolder_ViewBinding implements Unbinder {
    private EarningViewHolder target;

    public EarningViewHolder_ViewBinding(EarningViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name is used in the error message.
        target.earningImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'earningImage'", ImageView.class);
        target.earningName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'earningName'", TextView.class);
        target.earningDate = Utils.findRequiredViewAsType(source, R.id.itemDate, "field 'earningDate'", TextView.class);
        target.earningValue = Utils.findRequiredViewAsType(source, R.id.itemPoints, "field 'earningValue'", TextView.class);
        target.pointsIcon = Utils.findRequiredViewAsType(source, R.id.itemPointsIcon, "field 'pointsIcon'", TextView.class);
        target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.itemCalendarIcon, "field 'calendarIcon'", TextView.class);
    }

    @Override
    public void unbind() {
        EarningViewHolder target = this.target;
        // A null target means unbind already ran, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the holder no longer references the row's views after
        // unbinding.
        target.earningImage = null;
        target.earningName = null;
        target.earningDate = null;
        target.earningValue = null;
        target.pointsIcon = null;
        target.calendarIcon = null;
    }
}
