/*
 * Binds one participant row. It sets the name text and picks a bold or regular font depending on
 * whether the row belongs to the current user. It then has Picasso load the photo with a one-dp
 * border in the accent color.
 */
package com.sollaren.mobskin.roulette;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.mobskin.utils.BorderTransformation;
import com.sollaren.mobskin.utils.DimensionUtils;
import com.sollaren.skinbeast.R;
import com.squareup.picasso.Picasso;

public class ParticipantHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_participant_name)
    TextView name;

    @BindView(R.id.item_participant_photo)
    ImageView photo;

    public ParticipantHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds the matching ParticipantHolder_ViewBinding, which sets name and
        // photo; bind would hit null views if this had not run.
        ButterKnife.bind(this, itemView);
    }

    /**
     * userInviteCode must be non-null because equals is called on it, while a null invitation code
     * on the item simply gives the regular font.
     */
    public void bind(Participant item, String userInviteCode) {
        name.setText(item.getName());
        // The current user's own entry is shown in bold
        if(userInviteCode.equals(item.getInvitationCode())) {
            // Both fonts are read from asset paths held in string resources, and a new Typeface is
            // created on every bind.
            name.setTypeface(Typeface.createFromAsset(name.getContext().getAssets(), name.getContext().getString(R.string.font_bold)));
        } else {
            name.setTypeface(Typeface.createFromAsset(name.getContext().getAssets(), name.getContext().getString(R.string.font)));
        }

        try {
            // A null or empty photo falls back to a fixed default avatar, loaded with the same
            // border so every row looks alike.
            if (item.getPhoto() != null && !item.getPhoto().isEmpty()) {
                Picasso.with(itemView.getContext())
                        .load(item.getPhoto())
                        .transform(new BorderTransformation(DimensionUtils.dpToPx(1.0F, itemView.getContext()), itemView.getResources().getColor(R.color.colorAccent)))
                        .into(photo);
            } else {
                Picasso.with(itemView.getContext())
                        .load("http://avatars.example:4567/smile.png")
                        .transform(new BorderTransformation(DimensionUtils.dpToPx(1.0F, itemView.getContext()), itemView.getResources().getColor(R.color.colorAccent)))
                        .into(photo);
            }
        } catch (Exception e) {
            // Any exception while starting the load is only printed, and the name set above still
            // shows.
            e.printStackTrace();
        }
    }

    public void unbind() {

    }
}
