/*
 * Fills one leaderboard row from an EarningUser: icon fonts, rank label, name, profile image,
 * points and a trophy icon. The row position passed in by the adapter drives both the rank label
 * and the trophy, which is visible only at positions 0, 1 and 2. Views are looked up on every
 * bind.
 */
package com.sollaren.mobskin.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.utils.BorderTransformation;
import com.sollaren.mobskin.utils.DimensionUtils;
import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.skinbeast.R;
import com.squareup.picasso.Picasso;

public final class EarningUserViewHolder extends RecyclerView.ViewHolder {
    public EarningUserViewHolder(View view) {
        super(view);
    }

    public final void bind(EarningUser earningUser, int position) {
        // The rank is position + 1, so position 0 shows "#1" followed by the localized place
        // string.
        Context context = itemView.getContext();
        ((TextView) itemView.findViewById(ResourceIds.id.trophyIcon)).setTypeface(FontLoader.loadFont(context, "fontawesome-webfont.ttf"));
        ((TextView) itemView.findViewById(ResourceIds.id.randomWinnerPointsIcon)).setTypeface(FontLoader.loadFont(context, "fontawesome-webfont.ttf"));
        ((TextView) itemView.findViewById(ResourceIds.id.userPlace)).setText("#" + (position + 1) + " " + context.getString(R.string.place));
        ((TextView) itemView.findViewById(ResourceIds.id.userName)).setText(earningUser.getName());
        try {
            // A null or empty photo falls back to a fixed default image. Either way Picasso loads
            // it asynchronously with a 1 dp border in the accent color.
            if (earningUser.getPhoto() != null && (!earningUser.getPhoto().isEmpty())) {
                Picasso.with(itemView.getContext()).load(earningUser.getPhoto()).transform(new BorderTransformation(DimensionUtils.dpToPx(1.0F, itemView.getContext()), itemView.getResources().getColor(R.color.colorAccent))).into((ImageView) itemView.findViewById(ResourceIds.id.userImage));
            } else {
                Picasso.with(itemView.getContext()).load("http://app.example:4567/smile.png").transform(new BorderTransformation(DimensionUtils.dpToPx(1.0F, itemView.getContext()), itemView.getResources().getColor(R.color.colorAccent))).into((ImageView) itemView.findViewById(ResourceIds.id.userImage));
            }
        }catch (Exception e) {
            // Any exception from building the image request is printed and not rethrown, so the
            // points value and trophy below are still set.
            e.printStackTrace();
        }
        ((TextView) itemView.findViewById(ResourceIds.id.earningValue)).setText(String.valueOf(earningUser.getPoints()));
        ((TextView) itemView.findViewById(ResourceIds.id.trophyIcon)).setVisibility(position < 3 ? View.VISIBLE : View.GONE);
    }
}
