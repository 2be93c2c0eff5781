/*
 * Shows one Appnext ad in a themed dialog and passes a tap on its get button to a listener that
 * can be replaced. The constructor sets the content view, so showAd can then look up the views.
 * showAd fills in the title, description and icon from the ad, wires the button, and finally shows
 * the dialog. The listener starts as the shared do-nothing instance. The click handler reads it at
 * tap time, so a listener set after showAd still receives the tap.
 */
package com.sollaren.mobskin.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAd;
import com.sollaren.mobskin.ResourceIds;
import com.sollaren.skinbeast.R;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppnextAdDialog extends Dialog {
    public AppnextAdDialog(Context context) {
        super(context, R.style.DialogTheme);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setContentView(R.layout.dialog_ad);
    }

    private Function1<? super AppnextAd, Unit> listener = (Function1) NoOpAdListener.instance;

    public final void showAd(final AppnextAd appnextAd) {
        Intrinsics.checkParameterIsNotNull(appnextAd, "appnextAd");
        TextView textView = (TextView) findViewById(ResourceIds.Id.adName);
        Intrinsics.checkExpressionValueIsNotNull(textView, "adName");
        textView.setText((CharSequence) appnextAd.getAdTitle());
        TextView textView2 = (TextView) findViewById(ResourceIds.Id.adDescription);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "adDescription");
        textView2.setText((CharSequence) appnextAd.getAdDescription());
        // Picasso loads the icon asynchronously, so the dialog can appear before the image does.
        Picasso.with(getContext()).load(appnextAd.getImageURL()).into((ImageView) findViewById(ResourceIds.Id.adIcon));
        ((Button) findViewById(ResourceIds.Id.adGetButton)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                getListener().invoke(appnextAd);
            }
        });
        show();
    }

    public final Function1<AppnextAd, Unit> getListener() {
        return (Function1<AppnextAd, Unit>) this.listener;
    }

    public final void setListener(Function1<? super AppnextAd, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.listener = listener;
    }
}
