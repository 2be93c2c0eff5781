/*
 * Shows recent TransactionUser rows, starting with five placeholder rows until update supplies
 * real data. getItemViewType maps each item's mock flag to MOCK (1) or REAL (0).
 * onCreateViewHolder inflates the placeholder or the real transaction layout to match.
 * onBindViewHolder sets only the icon fonts on a placeholder, and hands a real item to
 * TransactionUserViewHolder.bind.
 */
package com.sollaren.mobskin.feed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.skinbeast.R;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TransactionUserAdapter extends RecyclerView.Adapter<TransactionUserViewHolder> {
    private List<TransactionUser> items;
    private int REAL = 0;
    private final int MOCK = 1;

    public TransactionUserAdapter() {
        // Placeholder rows shown until real data is set through update()
        this.items = CollectionsKt.listOf(new TransactionUser[]{new TransactionUser(), new TransactionUser(),
                new TransactionUser(), new TransactionUser(),
                new TransactionUser()});
        // Every placeholder is flagged mock, so all five rows take type MOCK and the placeholder
        // layout.
        for (TransactionUser i : items) i.setMock(true);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Recomputed from the current list on each call, so rows switch to the real layout once
        // update replaces the placeholders.
        return items.get(position).getMock() ? MOCK : REAL;
    }

    public final int getMOCK() {
        return MOCK;
    }

    public final int getREAL() {
        return REAL;
    }

    @Override
    public TransactionUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // The layout must agree with getItemViewType. For example, an item with mock false yields
        // type 0 and gets item_user_transaction.
        if (viewType == MOCK) {
            layout = R.layout.item_user_transaction_placeholder;
        } else {
            layout = R.layout.item_user_transaction;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new TransactionUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionUserViewHolder holder, int position) {
        TransactionUser transactionUser = items.get(position);
        if (transactionUser.getMock()) {
            // Placeholder rows have no data, so only the calendar and user icon fonts are set.
            ViewUtils.applyFontAwesome((TextView) holder.itemView.findViewById(ResourceIds.id.calendarIcon));
            ViewUtils.applyFontAwesome((TextView) holder.itemView.findViewById(ResourceIds.id.userIcon));
        } else {
            holder.bind(transactionUser);
        }
    }

    public final void update(List<TransactionUser> items) {
        // The given list replaces the placeholders entirely. A null list gives a count of 0.
        this.items = items;
        notifyDataSetChanged();
    }

}
