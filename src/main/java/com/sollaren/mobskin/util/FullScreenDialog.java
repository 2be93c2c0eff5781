/*
 * Dialog using the FullScreenDialog style that shows the given view with no title bar, with
 * requestWindowFeature running before setContentView as it must.
 */
package com.sollaren.mobskin.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.sollaren.skinbeast.R;

public final class FullScreenDialog extends Dialog {
  public FullScreenDialog(Context ctx, View customView) {
    super(ctx, R.style.FullScreenDialog);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(customView);
  }
}
