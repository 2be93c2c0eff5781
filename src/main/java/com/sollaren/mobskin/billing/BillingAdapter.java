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

import d.d.b.g_2;
import d.d.b.h_2;
import d.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Billing skus list adapter
 */
public final class BillingAdapter extends RecyclerView.Adapter<BillingHolder> {

    private final Context context;
    private List<? extends SkuDetails> items = new ArrayList<>();
    private final Gson gson = new Gson();
    /**
     * Defaults to a no-op, so clicks before setOnItemClick do nothing.
     */
    private d.d.a.b_2<? super SkuDetails, kotlin.Unit> onItemClick = (d.d.a.b_2) NoOpSkuListener.INSTANCE;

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
        // current row. item.c must parse as an int below, or binding throws.
        final SkuDetails item = items.get(position);
        holder.itemPointsValue.setText(item.c);
        holder.itemPrice.setText(item.o);
        holder.itemPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnItemClick().a(item);
            }
        });
        ViewUtils.applyFontAwesome(holder.itemPointsIcon);
        // Packs of 5000 points or more show a 10% bonus badge
        if (Integer.parseInt(item.c) >= 5000) {
            holder.itemBillingBonus.setVisibility(View.VISIBLE);
            // The bonus is truncated to an int, e.g. 5000 gives "500 BONUS" and 5005 also gives
            // "500 BONUS".
            holder.itemBillingBonusValue.setText((int) (Integer.parseInt(item.c) * 0.1) + " BONUS");
        } else {
            // GONE must be set explicitly, since a recycled holder may still show the badge from
            // an earlier row.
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

    public final d.d.a.b_2<SkuDetails, kotlin.Unit> getOnItemClick() {
        return (d.d.a.b_2<SkuDetails, kotlin.Unit>) onItemClick;
    }

    public final void setOnPurchaseClick(d.d.a.b_2<? super SkuDetails, kotlin.Unit> listener) {
        g_2.b(listener, "<set-?>");
        onItemClick = listener;
    }

    /**
     * The list is stored as given, not copied, and notifyDataSetChanged rebinds every row.
     */
    public final void setItems(List<? extends SkuDetails> items) {
        g_2.b(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Default click handler; it ignores the sku it receives.
     */
    static final class NoOpSkuListener extends h_2 implements d.d.a.b_2 {
        public static final NoOpSkuListener INSTANCE = new NoOpSkuListener();

        NoOpSkuListener() {
            super(1);
        }

        @Override
        public Object a(Object o) {
            onSkuSelected((SkuDetails) o);
            return j.a;
        }

        public final void onSkuSelected(SkuDetails it) {
            g_2.b(it, "it");
        }
    }
}
