/*
 * Shows a ranked list of EarningUser rows, starting with ten placeholder rows until update
 * supplies real data. getItemViewType marks each row MOCK (1) or REAL (0) from the item's mock
 * flag. onCreateViewHolder inflates the placeholder or the real layout for that type.
 * onBindViewHolder either only sets the icon font on a placeholder, or passes a real item and its
 * position to EarningUserViewHolder.bind, which uses the position as the rank.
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

public final class EarningUserAdapter extends RecyclerView.Adapter<EarningUserViewHolder> {
    private List<EarningUser> items;
    private int REAL = 0;
    private final int MOCK = 1;

    public EarningUserAdapter() {
        // Placeholder rows shown until real data is set through update()
        this.items = CollectionsKt.listOf(new EarningUser[]{new EarningUser(), new EarningUser(),
                new EarningUser(), new EarningUser(),
                new EarningUser(), new EarningUser(),
                new EarningUser(), new EarningUser(),
                new EarningUser(), new EarningUser()});
        // Every placeholder is flagged mock, so all ten rows take view type MOCK and the
        // placeholder layout.
        for (EarningUser i : items) i.setMock(true);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public EarningUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layout;
        // The layout choice must agree with getItemViewType. For example, an item whose mock flag
        // is false yields type 0 and gets item_user_earning.
        if (viewType == MOCK) {
            layout = R.layout.item_user_earning_placeholder;
        } else {
            layout = R.layout.item_user_earning;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new EarningUserViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Recomputed from the current list on each call, so after update the same positions switch
        // from placeholder to real rows.
        return items.get(position).getMock() ? MOCK : REAL;
    }

    public final int getMOCK() {
        return MOCK;
    }

    public final int getREAL() {
        return REAL;
    }

    @Override
    public void onBindViewHolder(EarningUserViewHolder holder, int position) {
        EarningUser earningUser = items.get(position);
        if (earningUser.getMock()) {
            // Placeholder rows carry no data, so only the points icon font is set on them.
            ViewUtils.applyFontAwesome((TextView) holder.itemView.findViewById(ResourceIds.id.randomWinnerPointsIcon));
        } else {
            // The position is passed along because the holder turns it into the rank label and
            // trophy visibility.
            holder.bind(earningUser, position);
        }
    }

    public final void update(List<EarningUser> items) {
        // The new list replaces the placeholders entirely. A null list gives a count of 0.
        this.items = items;
        notifyDataSetChanged();
    }
}
