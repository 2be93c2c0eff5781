/*
 * Shows a list of Item objects in a three-column grid, where each position is drawn in one of
 * three ways: as a mock placeholder when isSelected is set, as an ad slot when isPinned is set,
 * and as a real item otherwise. getItemViewType and createItemViewHolder pick the layout from
 * these flags, and bindItemViewHolder fills the views using the same flags in the same order.
 * Picasso, RemoteConfig and AdLoader are injected from the application component when the adapter
 * is built. replaceItems swaps the list and redraws every row.
 */
package com.sollaren.mobskin.items

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.BaseFragment
import com.sollaren.mobskin.MobSkinApplication
import com.sollaren.mobskin.ResourceIds
import com.sollaren.mobskin.extensions.hide
import com.sollaren.mobskin.api.model.Item
import com.sollaren.mobskin.utils.AdLoader
import com.sollaren.mobskin.utils.TimeFormatter
import com.sollaren.mobskin.user.RemoteConfig
import com.sollaren.skinbeast.R
import com.squareup.picasso.Picasso

internal class ItemListAdapter(private val fragment: BaseFragment) : ItemAdapter() {

    lateinit var mPicasso: Picasso
    lateinit var mUserManager: RemoteConfig
    lateinit var appnext: AdLoader

    /**
     * The !! throws if the adapter is created while the fragment has no context.
     */
    private val context: Context = fragment.context!!

    init {
        // This runs after context is set, because it comes later in the class body. It fills the
        // lateinit fields, and binding a row before this would throw
        // UninitializedPropertyAccessException.
        inject((context.applicationContext as MobSkinApplication).component)
    }

    /**
     * These values are shared by getItemViewType and createItemViewHolder, so they must stay
     * distinct.
     */
    private val defaultViewType = 0
    private val mockViewType = 1
    private val adViewType = 2

    private val itemAnimator = android.support.v7.widget.DefaultItemAnimator()
    private val gson = Gson()

    internal val mockLayoutId: Int
        @LayoutRes
        get() = R.layout.item_grid_list_mock

    internal val adLayoutId: Int
        @LayoutRes
        get() = R.layout.item_grid_list_ad

    internal val itemLayoutId: Int
        @LayoutRes
        get() = R.layout.item_grid_list

    internal fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        // Mock is checked first, so an item flagged both selected and pinned gets the mock layout.
        // Any other type value falls through to the item layout.
        val layoutId: Int = if (viewType == mockViewType) {
            mockLayoutId
        } else {
            if (viewType == adViewType) {
                adLayoutId
            } else {
                itemLayoutId
            }
        }
        val itemView = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        return ItemViewHolder(itemView)
    }

    internal fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
        val currentItem = items!![position]
        // The checks run in the same order as getItemViewType, so the bound data matches the
        // inflated layout.
        if (currentItem.isSelected) {  //mock
            holder.itemView.findViewById<TextView>(ResourceIds.Id.itemPointsIcon).hide()
        } else if(currentItem.isPinned) {
            holder.apply {
                // A random ad is picked on every bind, so a row that scrolls back into view may
                // show a different ad.
                val ad = appnext.randomAd()

                holder.setName(ad.adTitle)
                holder.setExterior(ad.adDescription)
                mPicasso.load(ad.imageURL)
                        .into(holder.mItemImage)

                holder.itemView.setOnClickListener {
                    appnext.api.adClicked(ad)
                }
            }

        } else {
            //real item
            val indexOfOpeningBracket = currentItem.getName().indexOf("(")
            var name: String
            var exterior: String
            try {
                // For example, "Knife (Field-Tested)" gives name "Knife " with its trailing space
                // and exterior "Field-Tested". With no "(" the index is -1 and substring throws,
                // which sends the name to the catch block. A missing ")" or a ")" before "(" also
                // throws.
                name = currentItem.getName().substring(0, indexOfOpeningBracket)
                val indexOfClosingBracket = currentItem.getName().indexOf(")")
                exterior = currentItem.getName().substring(indexOfOpeningBracket  + 1, indexOfClosingBracket)
            } catch (e: Exception) {
                //for names without exterior
                name = currentItem.getName()
                exterior = "No exterior"
            }
            holder.setName(name)
            holder.setExterior(exterior)
            holder.setPointsValue(currentItem.getPrice().toString())

            val pods = gson.fromJson<List<ItemDescription>>(currentItem.getDescriptions(), ItemListTypeToken().type)
            // Tapping opens ItemActivity with a shared-element transition on the item image.
            holder.itemView.setOnClickListener{ ItemActivity.startWithTransition(fragment, holder.mItemImage, currentItem) }
            holder.bindItem(currentItem)
            mPicasso.load(currentItem.mediumImageUrl)
                    .into(holder.mItemImage)

            val profile = mUserManager.user
            val cost = currentItem.getPrice()
            val costContainer = holder.itemCostContent
            // For example, 400 points against a price of 500 gives the pending background at alpha
            // 0.5 and the game label at 0.2. Both branches set all three values because holders
            // are recycled and would otherwise keep the last row's styling.
            if (profile.points < cost) {
                costContainer?.setBackgroundResource(R.drawable.state_pending)
                costContainer?.alpha = 0.5f
                holder.mItemGame.alpha = 0.2f
            } else {
                costContainer?.setBackgroundResource(R.drawable.button_primary_dark)
                costContainer?.alpha = 1f
                holder.mItemGame.alpha = 1f
            }

            val tradeLockContainer = holder.tradableLockContent
            if (currentItem.isTradable) {
                tradeLockContainer.visibility = View.GONE
            } else {
                tradeLockContainer.visibility = View.VISIBLE
                // The remaining time is the expiration minus the current time. An expiration
                // already passed gives a negative value.
                holder.itemLockDate.text = (TimeFormatter.formatRemaining(currentItem.tradeLockExpiration - System.currentTimeMillis()))
            }
        }
    }

    internal fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        return createItemViewHolder(viewGroup,viewType)
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        bindItemViewHolder(viewHolder as ItemViewHolder, position)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return createGridLayoutManager()
    }

    override fun replaceItems(items: List<Item>) {
        setItems(items)
        notifyDataSetChanged()
    }

    internal fun createGridLayoutManager(): GridLayoutManager {
        // Three spans per row, one item per span.
        return GridLayoutManager(context, 3)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is bound.
        return if (items != null) items!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only called for positions below getItemCount, so the list is non-null here.
        return if (items!![position].isSelected) mockViewType
        else if (items!![position].isPinned) adViewType
        else defaultViewType
    }

    /**
     * The subclass keeps the generic List<ItemDescription> type for Gson at runtime.
     */
    private class ItemListTypeToken : TypeToken<List<ItemDescription>>()
}
