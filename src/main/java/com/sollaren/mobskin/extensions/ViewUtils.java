/*
 * Extension helpers for activities, contexts, text views and Rx subscriptions. They show toasts
 * with a custom layout, show icon messages through MessageDialog2, apply an icon font and add
 * subscriptions to a composite. Every helper first null-checks its arguments with Kotlin
 * Intrinsics, which throws before any work is done. The masked showIconMessage overloads only
 * settle the default icon, then delegate to the three-argument forms, which build a fresh
 * MessageDialog2 on each call.
 */
package com.sollaren.mobskin.extensions;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sollaren.mobskin.utils.MessageDialog2;
import com.sollaren.skinbeast.R;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class ViewUtils {

    /**
     * Shows a custom-layout toast. R.id.toastRoot is the toast layout's own root; a view of the
     * activity with that id only lends its layout parameters, the toast is never attached to it.
     */
    public static final void showToast(Activity receiver, String message, int duration) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(message, "message");
        // If the activity has no R.id.toastRoot, findViewById returns null and the layout inflates
        // with no parent, so the layout_ attributes of its root are dropped.
        View toastLayout = receiver.getLayoutInflater().inflate(R.layout.toast_layout,
          (ViewGroup) receiver.findViewById(R.id.toastRoot), false);
        TextView text = (TextView) toastLayout.findViewById(R.id.toastText);
        // Throws IllegalStateException if the inflated layout has no R.id.toastText.
        Intrinsics.checkExpressionValueIsNotNull((Object)text, "text");
        text.setText((CharSequence)message);
        Toast toast = new Toast(receiver.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The duration goes straight to Toast, so it is expected to be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast.setDuration(duration);
        toast.setView(toastLayout);
        toast.show();
    }

    public static final void showIconMessage(Activity receiver, String message, String icon) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        (new MessageDialog2((Context)receiver)).showMessage(message, icon);
    }

    // Default-argument variant: bit 2 of the mask means the icon falls back to the info glyph.
    public static void showIconMessage(Activity activity, String message, String icon, int defaultsMask, Object marker) {
        // Example: mask 3 gives 3 & 2 = 2, so a non-null icon passed in is still replaced; mask 1
        // gives 0, so the given icon is kept. The marker argument is never read.
        if ((defaultsMask & 2) != 0) {
            icon = activity.getString(R.string.fa_info);
            Intrinsics.checkExpressionValueIsNotNull((Object)icon, "getString(R.string.fa_info)");
        }

        showIconMessage(activity, message, icon);
    }

    /**
     * Same as the Activity form, but any Context may host the dialog.
     */
    public static final void showIconMessage(Context receiver, String message, String icon) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        (new MessageDialog2(receiver)).showMessage(message, icon);
    }

    // Default-argument variant: bit 2 of the mask means the icon falls back to the info glyph.
    public static void showIconMessage(Context context, String message, String icon, int defaultsMask, Object marker) {
        if ((defaultsMask & 2) != 0) {
            icon = context.getString(R.string.fa_info);
            Intrinsics.checkExpressionValueIsNotNull((Object)icon, "getString(R.string.fa_info)");
        }

        showIconMessage(context, message, icon);
    }

    public static final void applyFontAwesome(TextView receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Context context = receiver.getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object)context, "context");
        // Reads the font asset and builds a new Typeface on every call, with no caching; if the
        // asset is missing, createFromAsset throws.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        receiver.setTypeface(font);
    }

    public static final void addTo(Subscription receiver, CompositeSubscription composite) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(composite, "composite");
        // Once the composite is unsubscribed, RxJava unsubscribes anything added later straight
        // away, so a late addition is ended at once.
        composite.add(receiver);
    }

}
