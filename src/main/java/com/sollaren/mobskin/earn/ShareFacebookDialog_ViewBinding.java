/*
 * Sets ShareFacebookDialog's four bound views from a source view and nulls them again on the first
 * unbind.
 */
package com.sollaren.mobskin.earn;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollaren.skinbeast.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ShareFacebookDialog_ViewBinding implements Unbinder {
  private ShareFacebookDialog target;

  /**
   * Each required lookup throws if its view is absent or of another type. The text view's id comes
   * from the easing R class and the others from the app's R class.
   */
  public ShareFacebookDialog_ViewBinding(ShareFacebookDialog target, View source) {
    this.target = target;

    target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'shareButton'", Button.class);
    target.text = Utils.findRequiredViewAsType(source, com.daimajia.easing.R.id.text, "field 'text'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircularProgressBar.class);
  }

  @Override
  public void unbind() {
    ShareFacebookDialog target = this.target;
    // The target field doubles as the bound flag, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareButton = null;
    target.text = null;
    target.content = null;
    target.progressBar = null;
  }
}
