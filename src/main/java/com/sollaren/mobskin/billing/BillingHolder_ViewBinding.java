/*
 * Connects a BillingHolder to its row views. The constructor looks up each required view by id in
 * the source view and assigns it to the matching field, and unbind clears those fields once.
 */
package com.sollaren.mobskin.billing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class BillingHolder_ViewBinding implements Unbinder {
  private BillingHolder target;

  public BillingHolder_ViewBinding(BillingHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.itemPointsValue = Utils.findRequiredViewAsType(source, R.id.itemBillingPointsValue, "field 'itemPointsValue'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.itemBillingPrice, "field 'itemPrice'", Button.class);
    target.itemPointsIcon = Utils.findRequiredViewAsType(source, R.id.itemBillingPointsIcon, "field 'itemPointsIcon'", TextView.class);
    target.itemBillingBonus = Utils.findRequiredViewAsType(source, R.id.itemBillingBonus, "field 'itemBillingBonus'", LinearLayout.class);
    target.itemBillingBonusValue = Utils.findRequiredViewAsType(source, R.id.itemBillingBonusValue, "field 'itemBillingBonusValue'", TextView.class);
  }

  @Override
  public void unbind() {
    BillingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.itemPointsValue = null;
    target.itemPrice = null;
    target.itemPointsIcon = null;
    target.itemBillingBonus = null;
    target.itemBillingBonusValue = null;
  }
}
