/*
 * Binds every view field of ItemViewHolder by resource id and clears them on unbind. Ten views are
 * required, while the cost container is optional.
 */
package com.sollaren.mobskin.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view is not the expected class. The
    // quoted field name goes into that error.
    target.mItemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'mItemImage'", ImageView.class);
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'mItemName'", TextView.class);
    target.mItemPointsIcon = Utils.findRequiredViewAsType(source, R.id.itemPointsIcon, "field 'mItemPointsIcon'", TextView.class);
    target.mItemPointsValue = Utils.findRequiredViewAsType(source, R.id.itemPoints, "field 'mItemPointsValue'", TextView.class);
    target.mItemExterior = Utils.findRequiredViewAsType(source, R.id.itemExterior, "field 'mItemExterior'", TextView.class);
    target.mItemGame = Utils.findRequiredViewAsType(source, R.id.itemGame, "field 'mItemGame'", TextView.class);
    target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.itemCalendarIcon, "field 'calendarIcon'", TextView.class);
    target.itemLockDate = Utils.findRequiredViewAsType(source, R.id.itemLockDate, "field 'itemLockDate'", TextView.class);
    target.tradableLockContent = Utils.findRequiredViewAsType(source, R.id.itemTradableLockContent, "field 'tradableLockContent'", LinearLayout.class);
    target.mItemGetButton = Utils.findRequiredViewAsType(source, R.id.itemGetButton, "field 'mItemGetButton'", TextView.class);
    // This lookup returns null instead of failing when the layout lacks this id, so callers of
    // itemCostContent must allow for null.
    target.itemCostContent = Utils.findOptionalViewAsType(source, R.id.itemCostContent, "field 'itemCostContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImage = null;
    target.mItemName = null;
    target.mItemPointsIcon = null;
    target.mItemPointsValue = null;
    target.mItemExterior = null;
    target.mItemGame = null;
    target.calendarIcon = null;
    target.itemLockDate = null;
    target.tradableLockContent = null;
    target.mItemGetButton = null;
    target.itemCostContent = null;
  }
}
