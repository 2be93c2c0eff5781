/*
 * Lists Earning items in a RecyclerView with a single row type. onCreateViewHolder inflates
 * item_earning into an EarningViewHolder, and onBindViewHolder hands the item at that position to
 * the holder. Rows appear only after setItems supplies a list, which the adapter keeps by
 * reference and then redraws in full.
 */
package com.sollaren.mobskin.earnings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.MobSkinApplication;
import com.sollaren.mobskin.api.model.Earning;
import com.sollaren.skinbeast.R;

import java.util.List;

public class EarningsAdapter extends RecyclerView.Adapter {
    private List<Earning> items;

    public EarningsAdapter(Context context) {
        // Registers through the application's component, so the context's application object must
        // be a MobSkinApplication or this cast throws.
        register(((MobSkinApplication) context.getApplicationContext()).getComponent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEarningViewHolder(parent, viewType);
    }

    public EarningViewHolder createEarningViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earning, parent, false);
        return new EarningViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createEarningViewHolder is the only place this adapter creates
        // holders.
        bindEarningViewHolder((EarningViewHolder) holder, position);
    }

    public void bindEarningViewHolder(EarningViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void register(AppComponent component) {
        component.inject(this);
    }

    public void setItems(List<Earning> items) {
        // The caller's list is kept as is, so later changes to it show only after another notify
        // call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no list set yet the count is 0, so binding never reads the null list.
        return items != null ? items.size() : 0;
    }
}
