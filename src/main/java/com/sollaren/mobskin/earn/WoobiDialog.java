/*
 * Declares a dialog with five ButterKnife-annotated view fields, which WoobiDialog_ViewBinding
 * fills and clears.
 */
package com.sollaren.mobskin.earn;

import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sollaren.skinbeast.R;

public class WoobiDialog extends Dialog {
  /**
   * The message view's id comes from the easing R class, while the other four use the app's R
   * class.
   */
  @BindView(com.daimajia.easing.R.id.text) TextView message;
  @BindView(R.id.info_icon) TextView icon;
  @BindView(R.id.showAgain) CheckBox showAgainCheckBox;
  @BindView(R.id.okButton) Button okButton;
  @BindView(R.id.showAgainLayout) LinearLayout showAgainLayout;

  protected WoobiDialog() {
    super(null);
  }
}
