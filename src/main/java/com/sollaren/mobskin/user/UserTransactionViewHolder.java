/*
 * Holds one transaction row's views for a RecyclerView: the constructor binds the item image,
 * name, exterior, points, date, status and two icon text views from the row layout through
 * ButterKnife.
 */
package com.sollaren.mobskin.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.skinbeast.R;

public class UserTransactionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.itemImage)
    ImageView itemImage;
    @BindView(R.id.itemName)
    TextView itemName;
    @BindView(R.id.itemExterior)
    TextView itemExterior;
    /**
     * Named itemCost but bound to the itemPoints id.
     */
    @BindView(R.id.itemPoints)
    TextView itemCost;
    @BindView(R.id.itemDate)
    TextView itemDate;
    @BindView(R.id.itemStatus)
    TextView itemStatus;
    @BindView(R.id.itemCalendarIcon)
    TextView itemCalendarIcon;
    @BindView(R.id.itemPointsIcon)
    TextView itemPointsIcon;

    public UserTransactionViewHolder(View itemView) {
        super(itemView);
        // Binds against itemView, the row passed to the holder, so the lookups see only this row's
        // views.
        ButterKnife.bind(this, itemView);
    }
}
