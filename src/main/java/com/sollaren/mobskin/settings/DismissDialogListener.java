/*
 * Button listener that only dismisses the dialog it was clicked in; one shared instance serves
 * every caller because it keeps no state.
 */
package com.sollaren.mobskin.settings;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
   public static final DismissDialogListener instance = new DismissDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
