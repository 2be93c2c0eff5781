/*
 * Inline native-ad view that stays hidden until a launch counter built from injected preferences
 * allows an ad. The constructor hides the view, asks the application component to inject the image
 * loader, the Appnext API and the preferences, builds the counter from those preferences, and then
 * inflates and binds the layout. Injection must come before the counter because the counter needs
 * prefs. bindAd shrinks the text on narrow screens. When the counter allows it, bindAd fills in
 * the ad and reports taps on the whole view or on its button to the API as clicks.
 */
package com.sollaren.mobskin.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.MobSkinApplication;
import com.sollaren.mobskin.utils.DimensionUtils;
import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.mobskin.utils.LaunchCounter;
import com.sollaren.mobskin.utils.RoundedCornersTransformation;
import com.sollaren.skinbeast.R;
import com.squareup.picasso.Picasso;

public class AppnextNativeAdView extends LinearLayout {
    @BindView(R.id.adImage) ImageView adImage;
    @BindView(R.id.adName) TextView adName;
    @BindView(R.id.adDescription) TextView adDescription;
    @BindView(R.id.adGetButton) Button adGetButton;
    @BindView(R.id.adDownloadIcon) TextView adDownloadIcon;
    @BindView(R.id.adContent) ViewGroup adContent;
    Picasso imageLoader;
    AppnextAPI appnextApi;
    SharedPreferences prefs;

    LaunchCounter adSettings;

    public AppnextNativeAdView(Context context) {
        this(context, null);
    }

    public AppnextNativeAdView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppnextNativeAdView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Hidden by default, so nothing shows if bindAd is never called or the counter declines.
        setVisibility(GONE);

        inject(((MobSkinApplication) getContext().getApplicationContext()).getComponent());

        adSettings = new LaunchCounter(prefs);

        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.ad_native, this, true));
    }

    /**
     * Reports the counter's threshold check without going through incrementAndCheck.
     */
    public Boolean isAdEnabled() {
        return adSettings.isThresholdReached();
    }

    public void bindAd(final AppnextAd ad) {
        // Width is raw pixels, not dp. A 540-pixel-wide screen gets the smaller 14sp and 10sp
        // text, while a screen 600 pixels or wider keeps the layout's sizes.
        if (getResources().getDisplayMetrics().widthPixels < 600) {
            adImage.setBackgroundResource(R.drawable.background_item);
            adName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            adDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }

        // Each call consults incrementAndCheck. When it returns false, the view stays hidden and
        // no click listeners are attached.
        if (adSettings.incrementAndCheck()) {
            adDownloadIcon.setTypeface(FontLoader.loadFont(getContext(), "fontawesome-webfont.ttf"));

            setVisibility(VISIBLE);

            Log.d("Appnext", "App loaded. " + ad.getAdTitle() + " " + ad.getAdDescription());
            imageLoader.load(ad.getImageURL()).transform(new RoundedCornersTransformation(DimensionUtils.dpToPx(16.0F, getContext()), 0)).into(adImage);
            adName.setText(ad.getAdTitle());
            adDescription.setText(ad.getAdDescription());

            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    appnextApi.adClicked(ad);
                }
            });

            adGetButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    appnextApi.adClicked(ad);
                }
            });
        }
    }

    public void inject(AppComponent component) {
        component.inject(this);
    }
}
