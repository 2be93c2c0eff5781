/*
 * Shows a scrolling list of items in three row kinds: ordinary items, placeholder rows for
 * selected items, and ad rows for pinned items. getItemViewType picks the kind from each item's
 * flags, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it using the
 * same flag order. The constructor injects Picasso, the remote user config and the ad loader, so
 * they exist before any binding. replaceItems swaps the list and redraws every row.
 */
package com.sollaren.mobskin.items

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v7.widget.LinearLayoutManager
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
import com.sollaren.mobskin.extensions.ViewUtils
import com.sollaren.mobskin.api.model.Item
import com.sollaren.mobskin.utils.AdLoader
import com.sollaren.mobskin.utils.TimeFormatter
import com.sollaren.skinbeast.R
import javax.inject.Inject
import com.squareup.picasso.Picasso

class ItemAdapter2(private val mFragment: BaseFragment) : ItemAdapter() {

    /**
     * Filled by inject during construction, like the two fields below, so it is never read
     * uninitialized.
     */
    @Inject
    lateinit var mPicasso: Picasso

    @Inject
    lateinit var mUserManager: com.sollaren.mobskin.user.RemoteConfig

    @Inject
    lateinit var appnext: AdLoader

    /**
     * Row kind for ordinary items, and the value getItemViewType returns when neither flag is set.
     */
    private var mItemViewType = 0

    private val mPlaceholderViewType = 1
    private val mAdViewType = 2

    private val mGson = Gson()

    private val context: Context

    init {

        // Throws if the fragment is not attached when the adapter is built.
        this.context = mFragment.context!!

        val component = (context.applicationContext as MobSkinApplication).component
        inject(component)
    }

    val adLayoutId: Int
        @LayoutRes
        get() = R.layout.item_list_ad

    fun getItemLayoutId(): Int {
        return R.layout.item_list
    }

    val placeholderLayoutId: Int
        @LayoutRes
        get() = R.layout.item_list_placeholder

    /**
     * The view type comes from getItemViewType, so each layout here matches the branch
     * onBindViewHolder will take.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layout: Int
        if (viewType == mPlaceholderViewType) {
            layout = placeholderLayoutId
        } else if (viewType == mAdViewType) {
            layout = adLayoutId
        } else {
            layout = getItemLayoutId()
        }

        val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items!![position]
        if (item.isSelected) {
            val itemView = holder.itemView
            // Selected rows use the placeholder layout, so only the points icon is styled here.
            val view = itemView.findViewById<TextView>(ResourceIds.Id.itemPointsIcon)
            ViewUtils.applyFontAwesome(view)
        } else if (item.isPinned) {
            // Pinned rows show a random ad in place of the item's data, and a click reports the
            // ad.
            val itemCopy = appnext.randomAd()
            holder.name = itemCopy.getAdTitle()
            holder.exterior = itemCopy.adDescription
            mPicasso.load(itemCopy.imageURL).into(holder.mItemImage)
            holder.itemView.setOnClickListener { appnext.api.adClicked(itemCopy) }
        } else {

            // Item names look like "Name (Exterior)"; names without parentheses have no exterior
            var name = ""
            var exterior = ""
            // For "AK (Field)", "(" is at 3, giving name "AK " with its trailing space. The
            // exterior runs from 4 to the ")" at 9, giving "Field".
            var itemConditionLength = item.name.indexOf("(")
            try {
                name = item.getName().substring(0, itemConditionLength)
                itemConditionLength++
                val conditionLastIndex = item.name.indexOf(")")
                exterior = item.getName().substring(itemConditionLength, conditionLastIndex)
            } catch (ex: Exception) {
                name = item.name
                exterior = "No exterior"
            }

            holder.name = name
            holder.exterior = exterior
            holder.pointsValue = item.getPrice().toString()

            val itemDescriptionType = ItemListTypeToken().type
            val descriptions = mGson.fromJson<List<ItemDescription>>(item.descriptions, itemDescriptionType)

            holder.bindItem(item)

            val itemClickListener = View.OnClickListener { ItemActivity.startWithTransition(mFragment, holder.mItemImage, item) }
            holder.itemView.setOnClickListener(itemClickListener)

            mPicasso.load(item.largeImageUrl).into(holder.mItemImage)

            // Both branches set alpha and the listener because holders are reused; a row dimmed
            // once would otherwise stay dimmed or clickable.
            val profile = mUserManager.user
            if (profile.points < item.getPrice()) {
                holder.itemCostContent?.alpha = 0.3f
                holder.mItemGame.alpha = 0.3f
                holder.mItemGetButton.alpha = 0.3f
                holder.mItemGetButton.setOnClickListener(null)
            } else {
                holder.itemCostContent?.alpha = 1f
                holder.mItemGame.alpha = 1f
                holder.mItemGetButton.alpha = 1f
                holder.mItemGetButton.setOnClickListener(itemClickListener)
            }

            if (item.isTradable) {
                holder.tradableLockContent.visibility = View.GONE
            } else {
                holder.tradableLockContent.visibility = View.VISIBLE
                // Remaining lock time in milliseconds, from the expiry minus the current time.
                holder.itemLockDate.text = TimeFormatter.formatRemaining(item.tradeLockExpiration - System.currentTimeMillis())
            }
        }
    }

    fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return createLayoutManager3()
    }

    override fun replaceItems(items: List<Item>) {
        this.items = items
        notifyDataSetChanged()
    }

      fun createLayoutManager3(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no bind or view-type call reaches the items!! reads.
        return if (items != null) items!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        val item = items!![position]

        // Selected is checked before pinned, so an item with both flags gets the placeholder row.
        return if (item.isSelected) {
            mPlaceholderViewType

        } else if (item.isPinned) {
            mAdViewType
        } else {
            mItemViewType
        }
    }

    /**
     * Subclassing keeps the generic List<ItemDescription> type at runtime, so Gson can build the
     * list.
     */
    protected class ItemListTypeToken : TypeToken<List<ItemDescription>>()
}
