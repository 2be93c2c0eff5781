/*
 * Fills one recent-transaction row from a TransactionUser: user name and icon, item name without
 * exterior, elapsed time and a smaller item image. For the image, any "/330x192" segment is
 * removed from the item image path and "/220x128" is appended, so "…/abc/330x192" becomes
 * "…/abc/220x128", and a path without that segment just gains the suffix.
 */
package com.sollaren.mobskin.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.mobskin.utils.TimeFormatter;
import com.sollaren.skinbeast.R;
import com.squareup.picasso.Picasso;

public final class TransactionUserViewHolder extends RecyclerView.ViewHolder {
    public TransactionUserViewHolder(View view) {
        super(view);
    }

    public final void bind(TransactionUser transactionUser) {
        Context context = itemView.getContext();
        ((TextView) itemView.findViewById(ResourceIds.id.userIcon)).setTypeface(FontLoader.loadFont(context, "fontawesome-webfont.ttf"));
        ((TextView) itemView.findViewById(ResourceIds.id.userName)).setText(transactionUser.getName());
        ((TextView) itemView.findViewById(ResourceIds.id.itemName)).setText(transactionUser.getItemNameWithoutExterior());

        // The date text below is the difference between System.currentTimeMillis() and getTime(),
        // passed to TimeFormatter.formatMinutes and followed by the min_ago string.
        ViewUtils.applyFontAwesome((TextView) itemView.findViewById(ResourceIds.id.calendarIcon));

        ((TextView) itemView.findViewById(ResourceIds.id.date)).setText(TimeFormatter.formatMinutes(System.currentTimeMillis() - transactionUser.getTime()) + context.getString(R.string.min_ago));
        // Load the smaller variant of the item image
        Picasso.with(itemView.getContext()).load(transactionUser.getItemImage().replace("/330x192", "") + "/220x128").into((ImageView) itemView.findViewById(ResourceIds.id.itemImage));
    }
}
