/*
 * Dialog for editing the trade URL. The constructor sets the layout, fills the field from the
 * stored preference and wires the apply button; the last two steps look up views and so depend on
 * the layout being set first. Apply saves and dismisses only when validateUrl accepts the text. A
 * rejected value leaves the dialog open with an error on the field. Callers learn of a save
 * through the dialog's dismiss listener and the shared preference object.
 */
package com.sollaren.mobskin.settings;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sollaren.mobskin.ResourceIds.Id;
import com.sollaren.mobskin.utils.TradeUrlPrefs;
import com.sollaren.skinbeast.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TradeUrlDialog extends Dialog {
   private final TradeUrlPrefs tradeUrlPreference;

   public TradeUrlDialog(Context context, TradeUrlPrefs tradeUrlPreference) {
      super(context);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(tradeUrlPreference, "tradeUrlPreference");
      this.tradeUrlPreference = tradeUrlPreference;
      // Must precede fillTradeUrl and setupApplyButton, because their findViewById calls need this
      // layout.
      this.setContentView(R.layout.dialog_trade_url_settings);
      this.fillTradeUrl();
      this.setupApplyButton();
   }

   private final void fillTradeUrl() {
      // With no stored URL, the field keeps the text the layout gives it.
      if(this.tradeUrlPreference.hasTradeUrl()) {
         ((EditText)this.findViewById(Id.itemTradeUrl)).setText((CharSequence)this.tradeUrlPreference.getTradeUrl());
      }

   }

   private final void setupApplyButton() {
      ((Button)this.findViewById(Id.itemApply)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // On failure the dialog stays open, and validateUrl has already put the error on the
            // field.
            if(TradeUrlDialog.this.validateUrl()) {
               TradeUrlPrefs preference = TradeUrlDialog.this.getTradeUrlPreference();
               EditText urlField = (EditText)TradeUrlDialog.this.findViewById(Id.itemTradeUrl);
               Intrinsics.checkExpressionValueIsNotNull(urlField, "itemTradeUrl");
               // Stores the text exactly as typed, with no trimming, and dismisses only after the
               // save.
               preference.setTradeUrl(urlField.getText().toString());
               TradeUrlDialog.this.dismiss();
            }

         }
      }));
   }

   // A valid Steam trade offer link carries the offer path, partner and token and uses http or https
   private final boolean validateUrl() {
      EditText urlField = (EditText)this.findViewById(Id.itemTradeUrl);
      Intrinsics.checkExpressionValueIsNotNull(urlField, "itemTradeUrl");
      // All checks are case-sensitive substring tests on text re-read from the field each time.
      // Example: a link whose query is partner=1&token=ab passes, while token=ab&partner=1 fails
      // because it never contains &token=.
      if(StringsKt.contains((CharSequence)urlField.getText().toString(), (CharSequence)"://steamcommunity.com/tradeoffer/new/?", false)) {
         urlField = (EditText)this.findViewById(Id.itemTradeUrl);
         Intrinsics.checkExpressionValueIsNotNull(urlField, "itemTradeUrl");
         if(StringsKt.contains((CharSequence)urlField.getText().toString(), (CharSequence)"&token=", false)) {
            urlField = (EditText)this.findViewById(Id.itemTradeUrl);
            Intrinsics.checkExpressionValueIsNotNull(urlField, "itemTradeUrl");
            if(StringsKt.contains((CharSequence)urlField.getText().toString(), (CharSequence)"partner=", false)) {
               urlField = (EditText)this.findViewById(Id.itemTradeUrl);
               Intrinsics.checkExpressionValueIsNotNull(urlField, "itemTradeUrl");
               if(StringsKt.contains((CharSequence)urlField.getText().toString(), (CharSequence)"http://", false)) {
                  return true;
               }

               urlField = (EditText)this.findViewById(Id.itemTradeUrl);
               Intrinsics.checkExpressionValueIsNotNull(urlField, "itemTradeUrl");
               if(StringsKt.contains((CharSequence)urlField.getText().toString(), (CharSequence)"https://", false)) {
                  return true;
               }
            }
         }
      }

      // Reached for every failing case, so any missing piece shows the same error message on the
      // field.
      urlField = (EditText)this.findViewById(Id.itemTradeUrl);
      Intrinsics.checkExpressionValueIsNotNull(urlField, "itemTradeUrl");
      urlField.setError((CharSequence)this.getContext().getString(R.string.exchange_item_trade_url_not_correct));
      return false;
   }

   /**
    * The click listener reads the preference through this. It is the same instance the activity
    * passed in, so a save here is seen by the activity's dismiss listener.
    */
   public final TradeUrlPrefs getTradeUrlPreference() {
      return this.tradeUrlPreference;
   }
}
