/*
 * Lists roulettes in a RecyclerView with RandomWinnerHolder rows inflated from item_roulette. Each
 * row is bound with its roulette and the injected RemoteConfig. A tap on the row opens
 * RandomWinnerActivity for that roulette's id. update replaces the list and redraws every row.
 */
package com.sollaren.mobskin.roulette;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.MobSkinApplication;
import com.sollaren.mobskin.api.model.Roulette;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.skinbeast.R;

import java.util.List;

public class RandomWinnerAdapter extends RecyclerView.Adapter<RandomWinnerHolder> {

    private List<Roulette> items;
    private Gson gson = new Gson();
    private Context context;

    RemoteConfig mUserManager;

    public RandomWinnerAdapter(Context context) {
        this.context = context;

        // The cast requires the application to be a MobSkinApplication. Injection must happen here
        // because onBindViewHolder hands mUserManager to the holder.
        inject(((MobSkinApplication) context.getApplicationContext()).getComponent());
    }

    @Override
    public int getItemCount() {
        // A null list before the first update counts as zero rows.
        return items != null ? items.size() : 0;
    }

    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onBindViewHolder(RandomWinnerHolder holder, final int position) {
        final Roulette item = items.get(position);
        holder.bind(item, mUserManager);
        // The listener is replaced on every bind and captures the final item, so a recycled view
        // always opens the roulette it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRandomWinnerActivity(item.getId());
            }
        });
    }

    @Override
    public RandomWinnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roulette, parent, false);
        return new RandomWinnerHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(RandomWinnerHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    public void update(List<Roulette> items) {
        // The caller's list is kept by reference, not copied, so later changes to it appear only
        // after another notify.
        this.items = items;
        notifyDataSetChanged();
    }

    private void startRandomWinnerActivity(Long rouletteId) {
        Intent intent = new Intent(context, RandomWinnerActivity.class);

        // The id is passed under the key "rouletteId", and a null id is passed through as is.
        intent.putExtra("rouletteId", rouletteId);

        context.startActivity(intent);
    }
}
