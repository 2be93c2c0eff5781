package com.sollaren.mobskin.items;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sollaren.skinbeast.R;

/**
 * Copies each view found by id onto the dialog's fields; every view is required, so a layout
 * lacking any of these ids fails at bind time.
 */
public class ItemExchangeDialog$$ViewBinder<T extends com.sollaren.mobskin.items.ItemExchangeDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    // Each lookup passes the field name so a missing or mistyped view reports which field it was
    // meant for.
    target.mItemTitle = finder.castView((View) finder.findRequiredView(source, R.id.itemTitle, "field 'mItemTitle'"), R.id.itemTitle, "field 'mItemTitle'");
    target.mItemImageView = finder.castView((View) finder.findRequiredView(source, R.id.itemImageView, "field 'mItemImageView'"), R.id.itemImageView, "field 'mItemImageView'");
    target.mItemGetButton = finder.castView((View) finder.findRequiredView(source, R.id.itemGetButton, "field 'mItemGetButton'"), R.id.itemGetButton, "field 'mItemGetButton'");
    target.mItemApply = finder.castView((View) finder.findRequiredView(source, R.id.itemApply, "field 'mItemApply'"), R.id.itemApply, "field 'mItemApply'");
    target.mFirstStepLayout = finder.castView((View) finder.findRequiredView(source, R.id.first_step, "field 'mFirstStepLayout'"), R.id.first_step, "field 'mFirstStepLayout'");
    target.mSecondStepLayout = finder.castView((View) finder.findRequiredView(source, R.id.second_step, "field 'mSecondStepLayout'"), R.id.second_step, "field 'mSecondStepLayout'");
    target.thirdStepLayout = finder.castView((View) finder.findRequiredView(source, R.id.third_step, "field 'thirdStepLayout'"), R.id.third_step, "field 'thirdStepLayout'");
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.thirdStepText = finder.castView((View) finder.findRequiredView(source, R.id.thirdStepText, "field 'thirdStepText'"), R.id.thirdStepText, "field 'thirdStepText'");
    target.itemTradeLinkInfo = finder.castView((View) finder.findRequiredView(source, R.id.itemTradeLinkInfo, "field 'itemTradeLinkInfo'"), R.id.itemTradeLinkInfo, "field 'itemTradeLinkInfo'");
    target.itemTradeUrl = finder.castView((View) finder.findRequiredView(source, R.id.itemTradeUrl, "field 'itemTradeUrl'"), R.id.itemTradeUrl, "field 'itemTradeUrl'");
    target.thirdStepExchangeState = finder.castView((View) finder.findRequiredView(source, R.id.thirdStepExchangeState, "field 'thirdStepExchangeState'"), R.id.thirdStepExchangeState, "field 'thirdStepExchangeState'");
  }

  /**
   * Clears every bound field so the dialog holds no view references after unbinding; any later
   * access to them gets null.
   */
  @Override public void unbind(T target) {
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
