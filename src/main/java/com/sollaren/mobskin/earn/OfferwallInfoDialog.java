package com.sollaren.mobskin.earn;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.mobskin.extensions.ViewUtils;

import com.sollaren.skinbeast.R;

/**
 * Dialog holding the message, icon, checkbox, button and layout views bound by
 * OfferwallInfoDialog_ViewBinding: the info shown before an offerwall opens, until the user ticks
 * "don't show again" (FyberDialog, AdscendDialog, AdGateDialog).
 */
public class OfferwallInfoDialog extends Dialog {
  /**
   * The text id comes from the easing library's R class, not the app's, so the layout must use
   * that id.
   */
  @BindView(com.daimajia.easing.R.id.text) TextView message;
  @BindView(R.id.info_icon) TextView icon;
  @BindView(R.id.showAgain) CheckBox showAgainCheckBox;
  @BindView(R.id.okButton) Button okButton;
  @BindView(R.id.showAgainLayout) LinearLayout showAgainLayout;

  private final SharedPreferences preferences;
  private final String showInfoKey;

  protected OfferwallInfoDialog(Context context, SharedPreferences preferences, String showInfoKey, int messageRes) {
    super(context, R.style.DialogTheme);
    this.preferences = preferences;
    this.showInfoKey = showInfoKey;
    setContentView(R.layout.dialog_offerwall_info);
    // Binding must follow setContentView because the views have to exist first. Until then these
    // fields are null.
    ButterKnife.bind(this);
    message.setText(messageRes);
    ViewUtils.applyFontAwesome(icon);
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only a ticked box stores false. An unticked box leaves the key as it is, so the info
        // keeps showing.
        if (showAgainCheckBox.isChecked()) {
          OfferwallInfoDialog.this.preferences.edit().putBoolean(OfferwallInfoDialog.this.showInfoKey, false).apply();
        }
        dismiss();
      }
    });
  }

  /** False once the user has ticked "don't show again" for this offerwall. */
  public boolean shouldShowInfo() {
    // The default is true, so an offerwall whose key was never stored shows its info.
    return preferences.getBoolean(showInfoKey, true);
  }
}
