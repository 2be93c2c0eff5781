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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.c.a.ak;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.MobSkinApplication;
import com.sollaren.mobskin.api.ApiClient;
import com.sollaren.mobskin.api.model.ExchangeItem;
import com.sollaren.mobskin.user.UserManager;
import com.sollaren.mobskin.util.AppSettings;
import com.sollaren.mobskin.util.IconFontLoader;
import com.sollaren.mobskin.util.TradeUrlPrefs;
import com.sollaren.mobskin.util.ViewVisibility;
import com.sollaren.mobskin.view.MaterialProgressBar;
import com.sollaren.skinbeast.R;

public class ItemExchangeDialog extends Dialog {

    @Bind(R.id.itemTitle)
    TextView mItemTitle;

    @Bind(R.id.itemImageView)
    ImageView mItemImageView;

    @Bind(R.id.itemGetButton)
    Button mItemGetButton;

    @Bind(R.id.itemApply)
    Button mItemApply;

    @Bind(R.id.first_step)
    RelativeLayout mFirstStepLayout;

    @Bind(R.id.second_step)
    LinearLayout mSecondStepLayout;


    @Bind(R.id.third_step)
    LinearLayout thirdStepLayout;

    @Bind(R.id.progressBar)
    MaterialProgressBar progressBar;

    @Bind(R.id.thirdStepText)
    TextView thirdStepText;

    @Bind(R.id.itemTradeLinkInfo)
    TextView itemTradeLinkInfo;

    @Bind(R.id.itemTradeUrl)
    EditText itemTradeUrl;

    @Bind(R.id.thirdStepExchangeState)
    TextView thirdStepExchangeState;

    ExchangeItem item;


    AppSettings settings;
    SharedPreferences prefs;
    ak imageLoader;
    ApiClient tradeApi;
    UserManager userRepository;


    /**
     * A dialog that walks through up to three steps: showing the item, collecting a trade URL,
     * then submitting the exchange.
     */
    public ItemExchangeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_item);

        // Views must be bound before anything below touches them, including the typeface call.
        ButterKnife.bind(this);
        inject(((MobSkinApplication) context.getApplicationContext()).getComponent());

        // The state view is given an icon font, so its text is expected to be glyph characters
        // rather than words.
        thirdStepExchangeState.setTypeface(IconFontLoader.load(getContext(), "fontawesome-webfont.ttf"));
    }

    /**
     * Requires item to be set first; open() assigns it before calling this.
     */
    private void populateItem() {
        ViewVisibility.show(mFirstStepLayout);
        mItemTitle.setText(item.getTitle());
        // For a price of 250 the button reads "GET ITEM FOR 250 POINTS".
        mItemGetButton.setText("GET ITEM FOR " + item.getPrice() + " POINTS");
        imageLoader.a(item.getImageUrl()).a(mItemImageView);
        mItemGetButton.setOnClickListener(new ItemGetClickListener(this));
    }

    public void open(ExchangeItem item) {
        this.item = item;
        populateItem();
        show();
    }

    /**
     * The dialog stops being cancelable once the request starts, so it cannot be dismissed
     * mid-exchange; nothing here turns it back on.
     */
    final void submitTrade(String tradeUrl, ExchangeItem item) {
        setCancelable(false);
        ViewVisibility.hide(mSecondStepLayout);
        progressBar.setVisibility(View.VISIBLE);
        tradeApi.exchangeItem(tradeUrl, String.valueOf(item.getId())).b(g.g.a_2.b()).a(g.a.b.a_2.a()).b(new ExchangeSubscriber(this));
    }

    /**
     * Prefills the field only when a trade URL was stored earlier; otherwise it keeps whatever
     * text it already had.
     */
    final void showTradeUrlStep() {
        ViewVisibility.hide(mFirstStepLayout);
        ViewVisibility.show(mSecondStepLayout);

        final TradeUrlPrefs tradeUrlPrefs = new TradeUrlPrefs(prefs);

        if (tradeUrlPrefs.hasTradeUrl()) {
            itemTradeUrl.setText(tradeUrlPrefs.getTradeUrl());
        }

        mItemApply.setOnClickListener(new TradeUrlApplyListener(this,tradeUrlPrefs));
    }

    // Checks that the entered text looks like a Steam trade offer URL
    final boolean isTradeUrlValid() {
        // Each check is a substring test in any order, so the parts need not appear in a fixed
        // position.
        if (itemTradeUrl.getText().toString().contains("://steamcommunity.com/tradeoffer/new/?") &&
                itemTradeUrl.getText().toString().contains("&token=") &&
                itemTradeUrl.getText().toString().contains("partner=")&&
                (itemTradeUrl.getText().toString().contains("http://") || itemTradeUrl.getText().toString().contains("https://"))) {

            return true;
        } else {
            // The field error is set only on failure; a later valid entry returns true without
            // clearing it.
            itemTradeUrl.setError("Trade url is not correct!");
            return false;
        }
    }

    public void inject(AppComponent component) {
        component.inject(this);
    }
}
