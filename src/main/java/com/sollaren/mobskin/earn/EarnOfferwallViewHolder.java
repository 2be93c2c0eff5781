/*
 * Holds the views of one offer row. They are looked up once when the holder is made, so the
 * adapter can fill them on each bind without searching the layout again.
 */
package com.sollaren.mobskin.earn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollaren.skinbeast.R;

/**
 * One offer row of EarnOfferwallAdapter (layout item_earn_offerwall_list).
 */
public class EarnOfferwallViewHolder extends RecyclerView.ViewHolder {

    TextView itemName;
    TextView itemCategory;
    TextView itemDescription;
    Button itemGetButton;
    ImageView itemImage;

    /**
     * Any field is null if the row layout lacks that id, since findViewById returns null rather
     * than throwing.
     */
    public EarnOfferwallViewHolder(View itemView) {
        super(itemView);
        itemName = (TextView) itemView.findViewById(R.id.itemName);
        itemCategory = (TextView) itemView.findViewById(R.id.itemCategory);
        itemDescription = (TextView) itemView.findViewById(R.id.itemDescription);
        itemGetButton = (Button) itemView.findViewById(R.id.itemGetButton);
        itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
    }
}
