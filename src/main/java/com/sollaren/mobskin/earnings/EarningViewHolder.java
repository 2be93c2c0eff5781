/*
 * Row view holder for one Earning in a RecyclerView. Butter Knife binds the six views once, in the
 * constructor, and bind fills them for each item the adapter shows; a recycled holder gets bind
 * called again with a new item.
 */
package com.sollaren.mobskin.earnings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.mobskin.api.model.Earning;
import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.mobskin.utils.TimeFormatter;
import com.sollaren.skinbeast.R;

public class EarningViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.itemImage)
    ImageView earningImage;

    @BindView(R.id.itemName)
    TextView earningName;

    @BindView(R.id.itemDate)
    TextView earningDate;

    @BindView(R.id.itemPoints)
    TextView earningValue;

    @BindView(R.id.itemPointsIcon)
    TextView pointsIcon;

    @BindView(R.id.itemCalendarIcon)
    TextView calendarIcon;

    private Context context;

    public EarningViewHolder(View itemView) {
        super(itemView);

        // Binding must happen before bind is called, or the view fields are still null.
        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
    }

    public void bind(Earning earning) {
        // The icon font is set on every bind, so recycled rows keep it. FontLoader is asked twice
        // for the same asset.
        pointsIcon.setTypeface(FontLoader.loadFont(itemView.getContext(), "fontawesome-webfont.ttf"));
        calendarIcon.setTypeface(FontLoader.loadFont(itemView.getContext(), "fontawesome-webfont.ttf"));

        // getLogoResId must return a valid drawable resource id for setImageResource.
        earningImage.setImageResource(earning.getLogoResId());

        earningName.setText(earning.getDisplayName());

        // TimeFormatter turns the raw timestamp into display text.
        earningDate.setText(TimeFormatter.formatDateTime(earning.getTimestamp()));

        // Concatenating with an empty string makes the amount a String, so setText shows it as
        // text.
        earningValue.setText("" + earning.getAmount());


    }
}
