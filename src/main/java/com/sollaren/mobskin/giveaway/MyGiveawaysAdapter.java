/*
 * Feeds a RecyclerView with giveaway rows, showing three placeholder rows until real giveaways
 * arrive through setGiveaways. Each row's view type comes from its Giveaway's placeholder flag:
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either styles the placeholder's calendar icon or hands the giveaway to the
 * holder. Every holder gets the invite code given to the constructor.
 */
package com.sollaren.mobskin.giveaway;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.mobskin.api.model.Giveaway;
import com.sollaren.skinbeast.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyGiveawaysAdapter extends RecyclerView.Adapter {
    /**
     * A viewType equal to placeholderType (1) inflates the placeholder layout, and any other value
     * inflates the normal giveaway layout. Inflating with attachToRoot false leaves attaching the
     * view to the RecyclerView.
     */
    public GiveawayViewHolder2 createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == this.placeholderType ? R.layout.item_my_giveaway_placeholder : R.layout.item_my_giveaway, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new GiveawayViewHolder2(view, this.inviteCode);
    }

    /**
     * Placeholder rows carry no giveaway data, so only their calendar icon is styled. Real rows
     * are filled by the holder.
     */
    public void bindHolder(GiveawayViewHolder2 holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Giveaway giveaway = this.items.get(position);
        if (giveaway.placeholder) {
            TextView calendarIcon = (TextView) holder.itemView.findViewById(ResourceIds.Id.calendarIcon);
            Intrinsics.checkExpressionValueIsNotNull(calendarIcon, "holder.itemView.calendarIcon");
            ViewUtils.applyFontAwesome(calendarIcon);
        } else {
            holder.bindGiveaway(giveaway);
        }

    }

    /**
     * Replaces the whole list, including the starting placeholders, and redraws every row. An
     * empty list shows no rows.
     */
    public final void setGiveaways(List<? extends Giveaway> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type returned here is the viewType that createHolder later gets, so both must use
        // the same two values.
        return ((Giveaway)this.items.get(position)).placeholder ? this.placeholderType : this.defaultType;
    }

    private final String inviteCode;
    private List<? extends Giveaway> items;
    /**
     * Never assigned in this class, so it stays 0. That keeps it distinct from placeholderType.
     */
    private int defaultType;
    private final int placeholderType = 1;

    /**
     * The list starts as three placeholder giveaways, so the screen shows three skeleton rows
     * before any data arrives.
     */
    public MyGiveawaysAdapter(String userInviteCode) {
        Intrinsics.checkParameterIsNotNull(userInviteCode, "userInviteCode");
        this.inviteCode = userInviteCode;
        this.items = CollectionsKt.listOf(new Giveaway[]{placeholderItem(), placeholderItem(), placeholderItem()});
    }

    private Giveaway placeholderItem() {
        Giveaway item = new Giveaway();
        item.placeholder = true;
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((GiveawayViewHolder2)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder)this.createHolder(parent, viewType);
    }
}
