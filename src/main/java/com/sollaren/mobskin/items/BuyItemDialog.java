/*
 * Walks the user through getting one item in a dialog with three step layouts: the item with its
 * point price, a trade URL form, and a progress view while the exchange runs. showForItem stores
 * the item, fills the first step and shows the dialog; the get button gets an ItemGetClickListener
 * that holds this dialog. showTradeUrlStep swaps to the URL form and pre-fills any saved URL, and
 * submitTrade sends the exchange on an IO thread and hands the result to ExchangeSubscriber on the
 * main thread. Dependencies are injected in the constructor, before any step can run.
 */
package com.sollaren.mobskin.items;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.MobSkinApplication;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.api.model.Item;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.mobskin.utils.TradeUrlPrefs;
import com.sollaren.mobskin.extensions.ViewUtils2;
import com.sollaren.mobskin.view.MaterialProgressBar;
import com.sollaren.skinbeast.R;
import com.squareup.picasso.Picasso;

public class BuyItemDialog extends Dialog {

    @BindView(R.id.itemTitle)
    TextView mItemTitle;

    @BindView(R.id.itemImageView)
    ImageView mItemImageView;

    @BindView(R.id.itemGetButton)
    Button mItemGetButton;

    @BindView(R.id.itemApply)
    Button mItemApply;

    @BindView(R.id.first_step)
    RelativeLayout mFirstStepLayout;

    @BindView(R.id.second_step)
    LinearLayout mSecondStepLayout;


    @BindView(R.id.third_step)
    LinearLayout thirdStepLayout;

    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;

    @BindView(R.id.thirdStepText)
    TextView thirdStepText;

    @BindView(R.id.itemTradeLinkInfo)
    TextView itemTradeLinkInfo;

    @BindView(R.id.itemTradeUrl)
    EditText itemTradeUrl;

    @BindView(R.id.thirdStepExchangeState)
    TextView thirdStepExchangeState;

    /**
     * Set by showForItem; populateItem and the listeners read it, so it must be set before the
     * dialog is shown.
     */
    Item item;


    ThrottledEvents rxBus;
    SharedPreferences sharedPreferences;
    Picasso picasso;
    ApiService apiService;
    RemoteConfig currentUser;

    /**
     * Stays null until setSuccessCallback is called.
     */
    Runnable successCallback;


    public BuyItemDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_item);

        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        inject(((MobSkinApplication) context.getApplicationContext()).getComponent());

        // Runs after binding, since thirdStepExchangeState is null until ButterKnife.bind fills
        // it.
        thirdStepExchangeState.setTypeface(FontLoader.loadFont(getContext(), "fontawesome-webfont.ttf"));
    }

    private void populateItem() {
        ViewUtils2.show(mFirstStepLayout);
        mItemTitle.setText(item.getName());
        // A price of 150 gives the label "GET ITEM FOR 150 POINTS".
        mItemGetButton.setText("GET ITEM FOR " + item.getPrice() + " POINTS");
        picasso.load(item.getLargeImageUrl()).into(mItemImageView);
        mItemGetButton.setOnClickListener(new ItemGetClickListener(this));
    }

    public void showForItem(Item item) {
        // Stored first because populateItem reads this field, not its argument.
        this.item = item;
        populateItem();
        show();
    }

    final void submitTrade(String tradeUrl, Item item) {
        // Back press and outside taps can no longer dismiss the dialog while the exchange request
        // runs.
        setCancelable(false);
        ViewUtils2.hide(mSecondStepLayout);
        progressBar.setVisibility(View.VISIBLE);
        // The request runs on the IO scheduler and the result is observed on the main thread, so
        // ExchangeSubscriber can update views.
        apiService.exchangeItem(tradeUrl, String.valueOf(item.getItemId())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ExchangeSubscriber(this));
    }

    final void showTradeUrlStep() {
        ViewUtils2.hide(mFirstStepLayout);
        ViewUtils2.show(mSecondStepLayout);

        final TradeUrlPrefs tradeUrlPrefs = new TradeUrlPrefs(sharedPreferences);

        // The field keeps its current text when no URL has been saved.
        if (tradeUrlPrefs.hasTradeUrl()) {
            itemTradeUrl.setText(tradeUrlPrefs.getTradeUrl());
        }

        // The listener gets the same TradeUrlPrefs that filled the field.
        mItemApply.setOnClickListener(new TradeUrlApplyListener(this,tradeUrlPrefs));
    }

    // Checks that the entered text looks like a Steam trade offer URL
    final boolean isTradeUrlValid() {
        if (itemTradeUrl.getText().toString().contains("://steamcommunity.com/tradeoffer/new/?") &&
                itemTradeUrl.getText().toString().contains("&token=") &&
                itemTradeUrl.getText().toString().contains("partner=")&&
                (itemTradeUrl.getText().toString().contains("http://") || itemTradeUrl.getText().toString().contains("https://"))) {

            return true;
        } else {
            // The error shows on the input field itself, and the method returns false.
            itemTradeUrl.setError("Trade url is not correct!");
            return false;
        }
    }

    public void setSuccessCallback(Runnable successCallback) {
        this.successCallback = successCallback;
    }

    public void inject(AppComponent component) {
        component.inject(this);
    }
}
