/*
 * Binds OfferwallInfoDialog's five view fields from a source view and clears them again on unbind.
 */
package com.sollaren.mobskin.earn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.easing.R;

/**
 * Binds OfferwallInfoDialog's views; the text id comes from the imported easing R class, the rest
 * from the app's R class.
 */
public class OfferwallInfoDialog_ViewBinding implements Unbinder {
  private OfferwallInfoDialog target;

  /**
   * Each lookup fails at once if the view is missing or has another type, and the error names the
   * field, so all five views must exist in source.
   */
  public OfferwallInfoDialog_ViewBinding(OfferwallInfoDialog target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.text, "field 'message'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, com.sollaren.skinbeast.R.id.info_icon, "field 'icon'", TextView.class);
    target.showAgainCheckBox = Utils.findRequiredViewAsType(source, com.sollaren.skinbeast.R.id.showAgain, "field 'showAgainCheckBox'", CheckBox.class);
    target.okButton = Utils.findRequiredViewAsType(source, com.sollaren.skinbeast.R.id.okButton, "field 'okButton'", Button.class);
    target.showAgainLayout = Utils.findRequiredViewAsType(source, com.sollaren.skinbeast.R.id.showAgainLayout, "field 'showAgainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfferwallInfoDialog target = this.target;
    // Because target is nulled on the first call, a second unbind throws. The fields are cleared
    // so the dialog no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.icon = null;
    target.showAgainCheckBox = null;
    target.okButton = null;
    target.showAgainLayout = null;
  }
}
