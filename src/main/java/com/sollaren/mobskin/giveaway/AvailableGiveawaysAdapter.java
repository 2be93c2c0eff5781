/*
 * RecyclerView adapter for the available-giveaways carousel. It starts with three placeholder
 * Giveaway entries so the list has rows before data arrives, and setGiveaways swaps in a new list
 * and redraws everything. getItemViewType picks the view type from each Giveaway's placeholder
 * flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder either styles the
 * placeholder icons or hands the giveaway to GiveawayViewHolder.bind.
 */
package com.sollaren.mobskin.giveaway;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.api.model.Giveaway;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.skinbeast.R;


import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableGiveawaysAdapter extends RecyclerView.Adapter {
   private List<? extends Giveaway> giveaways;
   /**
    * Never assigned, so it keeps the int default 0, which stays distinct from the placeholder type
    * 1.
    */
   private int viewTypeItem;
   private final int viewTypePlaceholder;

   public GiveawayViewHolder createHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // Any view type other than 1 gets the real item layout.
      int layoutId = viewType == this.viewTypePlaceholder ? R.layout.item_available_giveaway_placeholder : R.layout.item_available_giveaway;
      // attachToRoot is false because RecyclerView attaches the inflated view itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new GiveawayViewHolder(view);
   }

   public void bindHolder(GiveawayViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      Giveaway giveaway = this.giveaways.get(position);
      // Placeholder rows carry no data to bind, so only the points and calendar icon TextViews get
      // the Font Awesome styling.
      if (giveaway.placeholder) {
         View itemView = holder.itemView;
         Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
         TextView icon = (TextView) itemView.findViewById(ResourceIds.Id.pointsIcon);
         Intrinsics.checkExpressionValueIsNotNull(icon, "holder.itemView.pointsIcon");
         ViewUtils.applyFontAwesome(icon);
         itemView = holder.itemView;
         Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
         icon = (TextView) itemView.findViewById(ResourceIds.Id.calendarIcon);
         Intrinsics.checkExpressionValueIsNotNull(icon, "holder.itemView.calendarIcon");
         ViewUtils.applyFontAwesome(icon);
      } else {
         holder.bind(giveaway);
      }

   }

   public final void setGiveaways(List<? extends Giveaway> items) {
      Intrinsics.checkParameterIsNotNull(items, "items");
      // The caller's list reference is stored as given, not copied, so changes the caller makes to
      // it later are not announced to the RecyclerView.
      this.giveaways = items;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      // Never zero before the first setGiveaways call, because the constructor seeds three
      // placeholders.
      return this.giveaways.size();
   }

   @Override
   public int getItemViewType(int position) {
      // With the initial list every position returns 1, so all three rows are created with the
      // placeholder layout.
      return this.giveaways.get(position).placeholder ? this.viewTypePlaceholder : this.viewTypeItem;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((GiveawayViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return (RecyclerView.ViewHolder) this.createHolder(parent, viewType);
   }

   public AvailableGiveawaysAdapter() {
      this.viewTypePlaceholder = 1;

      // Placeholder items shown until the real giveaways are loaded
      Giveaway[] placeholders = new Giveaway[3];
      Giveaway first = new Giveaway();
      first.placeholder = true;
      placeholders[0] = first;
      Giveaway second = new Giveaway();
      second.placeholder = true;
      placeholders[1] = second;
      Giveaway third = new Giveaway();
      third.placeholder = true;
      placeholders[2] = third;
      // listOf over the array gives a read-only list of the three placeholders.
      this.giveaways = CollectionsKt.listOf(placeholders);
   }
}
