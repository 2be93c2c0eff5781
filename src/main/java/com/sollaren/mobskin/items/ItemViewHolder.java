/*
 * Holds the views of one item row. ButterKnife binds them, the two icon views get the icon font,
 * and the bind and set methods copy item data into the text and background views.
 */
package com.sollaren.mobskin.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollaren.mobskin.api.model.Item;
import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.skinbeast.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.itemImage)
    ImageView mItemImage;

    @BindView(R.id.itemName)
    TextView mItemName;

    @BindView(R.id.itemPointsIcon)
    TextView mItemPointsIcon;

    @BindView(R.id.itemPoints)
    TextView mItemPointsValue;

    @BindView(R.id.itemExterior)
    TextView mItemExterior;

    @BindView(R.id.itemGame)
    TextView mItemGame;

    @BindView(R.id.itemCalendarIcon)
    TextView calendarIcon;

    @BindView(R.id.itemLockDate)
    TextView itemLockDate;

    @BindView(R.id.itemTradableLockContent)
    LinearLayout tradableLockContent;

    @BindView(R.id.itemGetButton)
    TextView mItemGetButton;

    @BindView(R.id.itemCostContent)
    LinearLayout itemCostContent;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Binding must come before the typeface calls below, which use the bound fields.
        ButterKnife.bind(this, itemView);
        
        // The same font asset is loaded twice, once for each icon view.
        mItemPointsIcon.setTypeface(FontLoader.loadFont(itemView.getContext(), "fontawesome-webfont.ttf"));
        calendarIcon.setTypeface(FontLoader.loadFont(itemView.getContext(), "fontawesome-webfont.ttf"));
    }

    /**
     * Only the game text and its background are set here. Name, points and exterior come through
     * the separate setters.
     */
    public void bindItem(Item item) {
        mItemGame.setText(item.getGameName());
        mItemGame.setBackgroundResource(item.getButtonIcon()); 
    }

    public void setName(String name) {
        mItemName.setText(name);
    }

    public void setPointsValue(String points) {
        mItemPointsValue.setText(points);
    }

    public void setExterior(String exterior) {
        mItemExterior.setText(exterior);
    }
}
