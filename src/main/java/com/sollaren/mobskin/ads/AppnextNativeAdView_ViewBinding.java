/*
 * Binds AppnextNativeAdView's annotated fields to views in the inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and type, so a missing or wrongly
 * typed view fails at bind time rather than at first use. unbind nulls every field so the view no
 * longer holds its children.
 */
package com.sollaren.mobskin.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class AppnextNativeAdView_ViewBinding implements Unbinder {
  private AppnextNativeAdView target;

  public AppnextNativeAdView_ViewBinding(AppnextNativeAdView target, View source) {
    this.target = target;

    target.adImage = Utils.findRequiredViewAsType(source, R.id.adImage, "field 'adImage'", ImageView.class);
    target.adName = Utils.findRequiredViewAsType(source, R.id.adName, "field 'adName'", TextView.class);
    target.adDescription = Utils.findRequiredViewAsType(source, R.id.adDescription, "field 'adDescription'", TextView.class);
    target.adGetButton = Utils.findRequiredViewAsType(source, R.id.adGetButton, "field 'adGetButton'", Button.class);
    target.adDownloadIcon = Utils.findRequiredViewAsType(source, R.id.adDownloadIcon, "field 'adDownloadIcon'", TextView.class);
    target.adContent = Utils.findRequiredViewAsType(source, R.id.adContent, "field 'adContent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AppnextNativeAdView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
    target.adName = null;
    target.adDescription = null;
    target.adGetButton = null;
    target.adDownloadIcon = null;
    target.adContent = null;
  }
}
