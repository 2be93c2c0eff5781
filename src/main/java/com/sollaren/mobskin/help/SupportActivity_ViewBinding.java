/*
 * Connects SupportActivity's four view fields to views in an inflated hierarchy by resource id,
 * and clears them again on unbind.
 */
package com.sollaren.mobskin.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    // The required lookup fails at bind time if the id is missing from the layout or the view is
    // not the given class. The quoted field name appears in that error message.
    target.helpText = Utils.findRequiredViewAsType(source, R.id.helpText, "field 'helpText'", TextView.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.facebook_button, "field 'facebookButton'", TextView.class);
    target.emailButton = Utils.findRequiredViewAsType(source, R.id.email_button, "field 'emailButton'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpText = null;
    target.facebookButton = null;
    target.emailButton = null;
    target.backButton = null;
  }
}
