/*
 * Shows roulette participants in a RecyclerView, one ParticipantHolder per row inflated from
 * item_participant. The constructor takes the app component from the application context and
 * injects mUserManager. Each bind passes that user's profile invite code so the holder can spot
 * the current user's own row. update swaps in a new list and redraws every row, and holders are
 * unbound when their view leaves the window.
 */
package com.sollaren.mobskin.roulette;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.MobSkinApplication;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.skinbeast.R;

import java.util.List;

public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantHolder> {

    private List<Participant> items;
    private Gson gson = new Gson();
    private Context context;

    RemoteConfig mUserManager;

    public ParticipantAdapter(Context context) {
        this.context = context;

        // The cast requires the application to be a MobSkinApplication. Injection must happen here
        // because onBindViewHolder reads mUserManager.
        inject(((MobSkinApplication) context.getApplicationContext()).getComponent());
    }

    @Override
    public int getItemCount() {
        // Before the first update the list is null and counts as empty, so no row is ever bound
        // against it.
        return items != null ? items.size() : 0;
    }

    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onBindViewHolder(ParticipantHolder holder, int position) {
        Participant item = items.get(position);
        holder.bind(item, mUserManager.getProfile().getInviteCode());
    }

    @Override
    public ParticipantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_participant, parent, false);
        return new ParticipantHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(ParticipantHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.unbind();
    }

    public void update(List<Participant> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
