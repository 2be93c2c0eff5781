/*
 * Fills the twelve view fields of a BuyItemDialog from a view hierarchy and clears them again. The
 * constructor looks up each field by id in the given source view and stores it on the dialog.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.sollaren.mobskin.items;

import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.mobskin.view.MaterialProgressBar;

import com.sollaren.skinbeast.R;

public class BuyItemDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a second unbind is detected.
   */
  private BuyItemDialog target;

  public BuyItemDialog_ViewBinding(BuyItemDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name appears in the error.
    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'mItemTitle'", TextView.class);
    target.mItemImageView = Utils.findRequiredViewAsType(source, R.id.itemImageView, "field 'mItemImageView'", ImageView.class);
    target.mItemGetButton = Utils.findRequiredViewAsType(source, R.id.itemGetButton, "field 'mItemGetButton'", Button.class);
    target.mItemApply = Utils.findRequiredViewAsType(source, R.id.itemApply, "field 'mItemApply'", Button.class);
    // The first step is a RelativeLayout while the second and third are LinearLayouts, so the
    // layout must keep these exact types.
    target.mFirstStepLayout = Utils.findRequiredViewAsType(source, R.id.first_step, "field 'mFirstStepLayout'", RelativeLayout.class);
    target.mSecondStepLayout = Utils.findRequiredViewAsType(source, R.id.second_step, "field 'mSecondStepLayout'", LinearLayout.class);
    target.thirdStepLayout = Utils.findRequiredViewAsType(source, R.id.third_step, "field 'thirdStepLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MaterialProgressBar.class);
    target.thirdStepText = Utils.findRequiredViewAsType(source, R.id.thirdStepText, "field 'thirdStepText'", TextView.class);
    target.itemTradeLinkInfo = Utils.findRequiredViewAsType(source, R.id.itemTradeLinkInfo, "field 'itemTradeLinkInfo'", TextView.class);
    target.itemTradeUrl = Utils.findRequiredViewAsType(source, R.id.itemTradeUrl, "field 'itemTradeUrl'", EditText.class);
    target.thirdStepExchangeState = Utils.findRequiredViewAsType(source, R.id.thirdStepExchangeState, "field 'thirdStepExchangeState'", TextView.class);
  }

  @Override public void unbind() {
    BuyItemDialog target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer keeps the
    // dialog reachable.
    this.target = null;

    // Nulling each view lets the dialog stop holding the view hierarchy once it is unbound.
    target.mItemTitle = null;
    target.mItemImageView = null;
    target.mItemGetButton = null;
    target.mItemApply = null;
    target.mFirstStepLayout = null;
    target.mSecondStepLayout = null;
    target.thirdStepLayout = null;
    target.progressBar = null;
    target.thirdStepText = null;
    target.itemTradeLinkInfo = null;
    target.itemTradeUrl = null;
    target.thirdStepExchangeState = null;
  }
}
