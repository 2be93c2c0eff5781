/*
 * Holds the views of one billing row, which ButterKnife.bind looks up by id in the constructor;
 * BillingAdapter fills them in onBindViewHolder.
 */
package com.sollaren.mobskin.billing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sollaren.skinbeast.R;

/**
 * View holder for a single billing item
 */
public class BillingHolder extends RecyclerView.ViewHolder {

    private Gson gson = new Gson();

    /**
     * These fields are package-private because BillingHolder_ViewBinding assigns them and
     * BillingAdapter reads them directly.
     */
    @BindView(R.id.itemBillingPointsValue)
    TextView itemPointsValue;
    @BindView(R.id.itemBillingPrice)
    Button itemPrice;
    @BindView(R.id.itemBillingPointsIcon)
    TextView itemPointsIcon;
    @BindView(R.id.itemBillingBonus)
    LinearLayout itemBillingBonus;
    @BindView(R.id.itemBillingBonusValue)
    TextView itemBillingBonusValue;

    public BillingHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
