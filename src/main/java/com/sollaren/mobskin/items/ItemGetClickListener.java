package com.sollaren.mobskin.items;

import android.view.View;

/**
 * "GET ITEM" on the first step of BuyItemDialog: moves on to the trade-URL step.
 */
final class ItemGetClickListener implements View.OnClickListener {
    private final BuyItemDialog dialog;

    ItemGetClickListener(BuyItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Repeated taps run the step again and replace its apply listener.
        dialog.showTradeUrlStep();
    }
}
