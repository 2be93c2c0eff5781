/*
 * Lists offers in a RecyclerView, filling each row with the offer's title, category, description
 * and reward figure, and loading its image with Picasso. The constructor gets RemoteConfig and
 * Picasso from the app component. Nothing is shown until setItems supplies a list. Tapping a row
 * or its button opens the offer link in a viewer.
 */
package com.sollaren.mobskin.earn;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.MobSkinApplication;
import com.sollaren.mobskin.earn.offers.Offer;
import com.sollaren.mobskin.utils.RoundedCornersTransformation;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.skinbeast.R;

import java.util.List;
import com.squareup.picasso.Picasso;

public class EarnOfferwallAdapter extends RecyclerView.Adapter<EarnOfferwallViewHolder> {

    RemoteConfig userSession;

    Picasso imageLoader;

    private List<? extends Offer> items;

    private Context context;

    /**
     * The context's application must be a MobSkinApplication, or the cast fails. Injecting here
     * sets imageLoader and userSession before any row is bound.
     */
    public EarnOfferwallAdapter(Context context) {
        this.context = context;
        inject(((MobSkinApplication) context.getApplicationContext()).getComponent());
    }

    @Override
    public EarnOfferwallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOfferwallViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EarnOfferwallViewHolder holder, int position) {
        bindOfferwallViewHolder(holder, position);
    }

    public EarnOfferwallViewHolder createOfferwallViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earn_offerwall_list, parent, false);
        return new EarnOfferwallViewHolder(view);
    }

    public void bindOfferwallViewHolder(EarnOfferwallViewHolder offerwallViewHolder, int position) {
        final Offer offer = items.get(position);

        offerwallViewHolder.itemName.setText(offer.getTitle());
        offerwallViewHolder.itemCategory.setText(offer.getCategory());
        offerwallViewHolder.itemDescription.setText(offer.getDescription() + " " + offer.getDisplayText());
        // The reward is payout times currency worth, truncated toward zero. For example, a payout
        // of 1.25 at a worth of 10 gives 12.5, which is shown as "+12".
        offerwallViewHolder.itemGetButton.setText("+" + String.valueOf((int) (offer.getPayout().floatValue() * userSession.getCurrencyWorth())));

        // The listener is set on every bind so that a recycled holder opens this row's offer, not
        // the one it showed before.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(offer.getOfferLink()));
                context.startActivity(intent);
            }
        };

        offerwallViewHolder.itemView.setOnClickListener(clickListener);
        offerwallViewHolder.itemGetButton.setOnClickListener(clickListener);

        // centerCrop needs a target size, which resize(300, 300) supplies, and the placeholder
        // stays until the image loads.
        imageLoader
                .load(offer.getOfferPhoto())
                .placeholder(R.drawable.apk_icon)
                .centerCrop()
                .resize(300, 300)
                .transform(new RoundedCornersTransformation(20, 0))
                .into(offerwallViewHolder.itemImage);
    }

    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void setItems(List<? extends Offer> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * A null list counts as empty, so no row is bound before setItems is called.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
