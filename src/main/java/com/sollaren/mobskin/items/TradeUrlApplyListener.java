package com.sollaren.mobskin.items;

import android.view.View;

import com.sollaren.mobskin.utils.TradeUrlPrefs;

/**
 * "Apply" on the trade-URL step of BuyItemDialog: a valid URL is stored for next time and the
 * exchange is submitted with it; an invalid one leaves the error on the field.
 */
final class TradeUrlApplyListener implements View.OnClickListener {
    private final BuyItemDialog dialog;
    private final TradeUrlPrefs tradeUrlPrefs;

    TradeUrlApplyListener(BuyItemDialog dialog, TradeUrlPrefs tradeUrlPrefs) {
        this.dialog = dialog;
        this.tradeUrlPrefs = tradeUrlPrefs;
    }

    @Override
    public void onClick(View view) {
        // When the URL is invalid, the click does nothing and the stored URL stays as it was.
        if (dialog.isTradeUrlValid()) {
            String tradeUrl = dialog.itemTradeUrl.getText().toString();
            // Saved before submitting, so the URL is kept even if the trade does not go through.
            tradeUrlPrefs.setTradeUrl(tradeUrl);
            dialog.submitTrade(tradeUrl, dialog.item);
        }
    }
}
