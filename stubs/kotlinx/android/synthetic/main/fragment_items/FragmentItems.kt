// Stand-in for the kotlinx.android.synthetic compiler plugin (no longer exists): the views of layout fragment_items that ItemsFragment.kt uses.
package kotlinx.android.synthetic.main.fragment_items

import android.support.v4.app.Fragment
import android.support.v4.widget.NestedScrollView
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollaren.mobskin.view.MaterialProgressBar
import com.sollaren.mobskin.view.NestedScrollRecyclerView
import com.sollaren.skinbeast.R

/**
 * Each access searches the fragment's view again, where the plugin caches found views. Before the
 * view exists, or after it is gone, the result is null.
 */
val Fragment.swipeToRefresh get() = FragmentItemsViews.find<SwipeRefreshLayout>(this, R.id.swipeToRefresh)
val Fragment.nestedScrollView get() = FragmentItemsViews.find<NestedScrollView>(this, R.id.nestedScrollView)
val Fragment.showAllGiveaways get() = FragmentItemsViews.find<TextView>(this, R.id.showAllGiveaways)
val Fragment.giveawaysScrollView get() = FragmentItemsViews.find<HorizontalScrollView>(this, R.id.giveawaysScrollView)
val Fragment.giveawaysContainer get() = FragmentItemsViews.find<LinearLayout>(this, R.id.giveawaysContainer)
val Fragment.availableItemsText get() = FragmentItemsViews.find<TextView>(this, R.id.availableItemsText)
val Fragment.listTypeButton get() = FragmentItemsViews.find<ImageView>(this, R.id.listTypeButton)
val Fragment.filterButton get() = FragmentItemsViews.find<ImageView>(this, R.id.filterButton)
val Fragment.itemsFragmentRecyclerView get() = FragmentItemsViews.find<NestedScrollRecyclerView>(this, R.id.itemsFragmentRecyclerView)
val Fragment.progressBar get() = FragmentItemsViews.find<MaterialProgressBar>(this, R.id.progressBar)
