/*
 * Base adapter for item lists. It holds the list that subclasses show and starts with eight
 * placeholder items. Subclasses decide how items are replaced and which layout manager is used.
 */
package com.sollaren.mobskin.items;

import android.support.v7.widget.RecyclerView;

import com.sollaren.mobskin.api.model.Item;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private List<Item> items;

    public abstract void replaceItems(List<Item> items);

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public final List<Item> getItems() {
        return this.items;
    }

    public final void setItems(List<Item> items) {
        Intrinsics.checkParameterIsNotNull(items, "<set-?>");
        this.items = items;
    }

    public ItemAdapter() {
        // Eight placeholder items fill the list before real items are loaded.
        this.items = CollectionsKt.listOf(new Item[]{placeholderItem(), placeholderItem(), placeholderItem(), placeholderItem(), placeholderItem(), placeholderItem(), placeholderItem(), placeholderItem()});
    }

    /**
     * Placeholders are marked only by having their selected flag set to true, on an otherwise
     * empty Item.
     */
    private Item placeholderItem() {
        Item item = new Item();
        item.setSelected(true);
        return item;
    }
}
