/*
 * Shows the purchasable SKUs in a RecyclerView, one BillingHolder per row, with the points amount,
 * a price button and an optional bonus badge. setItems swaps in the list and redraws every row.
 * Tapping a price passes that row's SkuDetails to the listener set through setOnPurchaseClick,
 * which starts as a no-op. The SKU description doubles as the point count and must be a whole
 * number.
 */
package com.sollaren.mobskin.billing;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.anjlab.android.iab.v3.SkuDetails;
import com.google.gson.Gson;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.skinbeast.R;


import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Billing skus list adapter
 */
public final class BillingAdapter extends RecyclerView.Adapter<BillingHolder> {

    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called. setItems keeps the
     * caller's list itself, so later changes to that list appear only after another notify.
     */
    private List<? extends SkuDetails> items = new ArrayList<>();
    private final Gson gson = new Gson();
    /**
     * With the no-op default, a tap made before any listener is set does nothing instead of
     * failing on null.
     */
    private Function1<? super SkuDetails, kotlin.Unit> onItemClick = (Function1) NoOpSkuListener.INSTANCE;

    public BillingAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BillingHolder holder, int position) {
        // The click handler captures this item, so rebinding a recycled holder points it at the
        // current row. item.description must parse as an int below, or binding throws.
        final SkuDetails item = items.get(position);
        holder.itemPointsValue.setText(item.description);
        holder.itemPrice.setText(item.priceText);
        holder.itemPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemClick().invoke(item);
            }
        });
        ViewUtils.applyFontAwesome(holder.itemPointsIcon);
        // Packs of 5000 points or more show a 10% bonus badge
        if (Integer.parseInt(item.description) >= 5000) {
            holder.itemBillingBonus.setVisibility(View.VISIBLE);
            // The bonus is a tenth of the points, truncated: "6000" shows "600 BONUS" and "5015"
            // shows "501 BONUS".
            holder.itemBillingBonusValue.setText((int) (Integer.parseInt(item.description) * 0.1) + " BONUS");
        } else {
            // Must be hidden explicitly, because a recycled holder may still show the badge from
            // an earlier row of 5000 or more.
            holder.itemBillingBonus.setVisibility(View.GONE);
        }
    }

    @Override
    public BillingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billing, parent, false);
        return new BillingHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(BillingHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public final Function1<SkuDetails, kotlin.Unit> getOnItemClick() {
        // An unchecked cast from the wildcard-typed field; the stored listener takes any
        // SkuDetails, so it can be invoked with one.
        return (Function1<SkuDetails, kotlin.Unit>) onItemClick;
    }

    public final void setOnPurchaseClick(Function1<? super SkuDetails, kotlin.Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        onItemClick = listener;
    }

    public final void setItems(List<? extends SkuDetails> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = items;
        // Redraws every row, because no per-item change is worked out.
        notifyDataSetChanged();
    }

    static final class NoOpSkuListener extends Lambda implements Function1 {
        public static final NoOpSkuListener INSTANCE = new NoOpSkuListener();

        NoOpSkuListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // Casts the argument, so anything other than a SkuDetails throws ClassCastException; a
            // null passes the cast and is then rejected by the null check.
            onSkuSelected((SkuDetails) o);
            return Unit.INSTANCE;
        }

        public final void onSkuSelected(SkuDetails it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
        }
    }
}
