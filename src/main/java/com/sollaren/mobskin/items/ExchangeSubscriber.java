package com.sollaren.mobskin.items;

import android.view.View;

import com.sollaren.mobskin.extensions.ViewUtils2;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.skinbeast.R;

import rx.Subscriber;

/**
 * Result of ApiService.exchangeItem for BuyItemDialog: hides the progress bar and shows the third
 * step. Code 0 is a done exchange (the success callback runs and listeners are told the points
 * changed); any other code or a failed request shows an error.
 */
final class ExchangeSubscriber extends Subscriber<Integer> {
    private final BuyItemDialog dialog;

    ExchangeSubscriber(BuyItemDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Nothing to do here. The outcome is handled fully in onNext or onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        showResult(false, dialog.getContext().getString(R.string.item_exchange_error));
    }

    @Override
    public void onNext(Integer code) {
        // A null code is treated as a failure, like any non-zero code.
        if (code != null && code == 0) {
            showResult(true, dialog.getContext().getString(R.string.exchange_dialog_item_info));
            if (dialog.successCallback != null) {
                dialog.successCallback.run();
            }
            // Sent only on success, and after the callback has run.
            dialog.rxBus.emit(new ThrottledEvents.EmptyValue());
        } else {
            // The code, possibly null, is formatted into the failure message.
            showResult(false, dialog.getContext().getString(R.string.item_exchange_failed, code));
        }
    }

    private void showResult(boolean success, String text) {
        // Undoes the setCancelable(false) from submitTrade on every outcome.
        dialog.setCancelable(true);
        dialog.progressBar.setVisibility(View.GONE);
        ViewUtils2.show(dialog.thirdStepLayout);
        // These are glyph strings for the icon font set on this view in the constructor.
        dialog.thirdStepExchangeState.setText(success ? R.string.fa_ok : R.string.fa_error);
        dialog.thirdStepExchangeState.setTextColor(dialog.getContext().getResources().getColor(success ? R.color.green : R.color.red));
        dialog.thirdStepText.setText(text);
    }
}
