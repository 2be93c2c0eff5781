package com.sollaren.mobskin.items

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.BaseFragment
import com.sollaren.mobskin.api.ApiService
import com.sollaren.mobskin.api.model.GameType
import com.sollaren.mobskin.api.model.Giveaway
import com.sollaren.mobskin.api.model.Item as MobItem
import com.sollaren.mobskin.extensions.addTo
import com.sollaren.mobskin.extensions.delay
import com.sollaren.mobskin.extensions.dpToPx
import com.sollaren.mobskin.extensions.hide
import com.sollaren.mobskin.extensions.onRefresh
import com.sollaren.mobskin.extensions.show
import com.sollaren.mobskin.giveaway.GiveawayActivity
import com.sollaren.mobskin.giveaway.GiveawaysActivity
import com.sollaren.mobskin.items.ItemAdapter2 as ListItemsAdapter
import com.sollaren.mobskin.items.ItemListAdapter as GridItemsAdapter
import com.sollaren.mobskin.user.RemoteConfig
import com.sollaren.mobskin.utils.AdLoader
import com.sollaren.mobskin.utils.LaunchCounter
import com.sollaren.mobskin.utils.ThemePrefs as ThemePreference
import com.sollaren.mobskin.utils.ThrottledEvents
import com.sollaren.skinbeast.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_items.*
import kotlinx.android.synthetic.main.thumbnail_giveaway.view.*

class ItemsFragment: BaseFragment() {

    companion object {

        private var instance: ItemsFragment? = null

        private fun storeInstance(fragment: ItemsFragment) {
            instance = fragment
        }

        private fun getInstance(): ItemsFragment? {
            return instance
        }

        /**
         * Every caller gets one shared fragment. It is created on first use and returned again on
         * every later call until it is destroyed.
         */
        fun getOrCreateInstance(): ItemsFragment {
            if (getInstance() == null) {
                storeInstance(ItemsFragment())
            }
            return getInstance()!!
        }

    }

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var preferenceHelper: ThrottledEvents

    @Inject
    lateinit var appnext: AdLoader

    @Inject
    lateinit var appnextPreference: LaunchCounter

    @Inject
    lateinit var userSession: RemoteConfig

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var currentAdapter: ItemAdapter? = null

    private var subscriptions: h.j.b_2? = h.j.b_2()

    private val listAdapter by lazy { ListItemsAdapter(this) }

    private val gridAdapter by lazy { GridItemsAdapter(this) }

    private val themePreference by lazy { ThemePreference(sharedPreferences) }

    private val filterDialog by lazy { ItemsFilterDialog(activity) }

    private var items: MutableList<MobItem> = mutableListOf()

    private var giveaways: List<Giveaway> = emptyList()

    // Inserts an ad placeholder item after every 30 items when ads are enabled and available
    private fun insertPlaceholders(list: MutableList<MobItem>): MutableList<MobItem> {
        // Placeholders are added only when the launch counter allows it and an ad is actually
        // available. Otherwise the list comes back unchanged.
        if (appnextPreference.incrementAndCheck()) {
            val ad = appnext.randomAd()
            if (ad != null) {
                try {
                    val step = 30
                    val size = list.size
                    // A placeholder goes in at each index i * 30, counted in the list as it grows.
                    // For example, 95 items give 95 / 30 = 3, so i runs over 1 and 2 and
                    // placeholders land at indices 30 and 60. Any list shorter than 60 items gets
                    // none.
                    for (i in 1 until size / step) {
                        val placeHolderItem = MobItem()
                        // The isPinned flag is how placeholders are recognised later. The filter
                        // path strips every pinned item before calling this again, so placeholders
                        // never pile up.
                        placeHolderItem.isPinned = true
                        list.add(i * step, placeHolderItem)
                    }
                } catch (e: Exception) {

                }
            }
        }
        return list
    }

    private fun removeItem(item: MobItem) {
        // The exchanged item is matched by itemId, not by object identity, because it comes back
        // deserialized from the result Intent.
        val foundIndex = items.indexOfFirst { it.itemId == item.itemId }
        if (foundIndex != -1) {
            if (foundIndex < items.size) {
                // The shown list may be a filtered one: the row is found and removed there, and
                // the filter stays.
                val shownIndex = currentAdapter!!.items.indexOfFirst { it.itemId == item.itemId }
                val shownItems = currentAdapter!!.items.filterIndexed { index, _ -> index != shownIndex }
                items.removeAt(foundIndex)
                currentAdapter?.setItems(shownItems)
                // The removal is announced at the index it had in the shown list, so the
                // RecyclerView animates just that row.
                currentAdapter?.notifyItemRemoved(shownIndex)
                // The inactive adapter is updated too, so the removed item does not come back
                // after toggling views.
                when (currentAdapter) {
                    is ListItemsAdapter -> {
                        gridAdapter.setItems(shownItems)
                    }
                    is GridItemsAdapter -> {
                        listAdapter.setItems(shownItems)
                    }
                }
            }
        }
    }

    fun showTour(function: () -> Unit) {
        val showCases = mutableListOf<com.d.a.g_2>()
        showCases.add(
                com.d.a.g_2.a_2(activity)
                        .a(giveawaysScrollView)
                        .a(dpToPx(150))
                        .a(getString(R.string.main_giveaways))
                        .b(getString(R.string.app_tour_giveaways))
                        .d()
        )
        showCases.add(
                com.d.a.g_2.a_2(activity)
                        .a(availableItemsText)
                        .a(dpToPx(170))
                        .a(getString(R.string.main_available_items))
                        .b(getString(R.string.app_tour_available_items))
                        .d()
        )
        showCases.add(
                com.d.a.g_2.a_2(activity)
                        .a(filterButton)
                        .a(dpToPx(60))
                        .a("Filter")
                        .b(getString(R.string.app_tour_filter))
                        .d()
        )
        // The three showcase steps run in the order they were added: giveaways, available items,
        // then the filter button. The callback passed in runs only when the whole tour has ended.
        com.d.a.h_2.a(activity)
                .a(android.support.v4.a.b_2.c(activity, R.color.showcase_bg))
                .a(300L)
                .a(DecelerateInterpolator(2f))
                .a(*showCases.toTypedArray())
                .a(true)
                .a(object : com.d.a.d_2 {
                    override fun onStarted() {
                    }

                })
                .a(object : com.d.a.c_2 {
                    override fun onEnded() {
                        function.invoke()
                    }

                })
                .a()
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult", "requestCode: $requestCode data: $data")
        // Only a result that carries data triggers a removal. The item stored under
        // "exchangedItem" is removed from both adapters.
        if (data != null) {
            val item = data.getSerializableExtra("exchangedItem") as MobItem
            removeItem(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_items, container, false)
    }

    /** The shared instance goes with its activity, so the next main screen makes a new one. */
    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions!!.c()
        // The lists are emptied so that the next time the fragment becomes visible,
        // setUserVisibleHint reloads items and giveaways.
        items = mutableListOf()
        giveaways = mutableListOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated", "calling getItems")
        showAllGiveaways.setOnClickListener {
            val intent = Intent(context, GiveawaysActivity::class.java)
            context.startActivity(intent)
        }
        setupRecyclerView()
        setupFilterButton()
        setupSwipeRefresh()
        setupListTypeToggle()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each load runs only when its list is empty. Turning back to this page does not refetch
        // data that is already loaded.
        if (isVisibleToUser) {
            if (items.isEmpty()) {
                loadItems()
            }
            if (giveaways.isEmpty()) {
                loadGiveaways()
            }
        }
    }

    private var gridMode = true

    private fun setupListTypeToggle() {
        if (themePreference.isThemeEnabled()) {
            listTypeButton.setImageResource(R.drawable.ic_list_view_white)
        } else {
            listTypeButton.setImageResource(R.drawable.ic_list_view)
        }
        listTypeButton.setOnClickListener {
            // gridMode follows which adapter is attached. The icon always shows the mode the next
            // click switches to.
            if (gridMode) {
                currentAdapter = listAdapter
                gridMode = false
                if (themePreference.isThemeEnabled()) {
                    listTypeButton.setImageResource(R.drawable.ic_grid_view_white)
                } else {
                    listTypeButton.setImageResource(R.drawable.ic_grid_view)
                }
            } else {
                currentAdapter = gridAdapter
                gridMode = true
                if (themePreference.isThemeEnabled()) {
                    listTypeButton.setImageResource(R.drawable.ic_list_view_white)
                } else {
                    listTypeButton.setImageResource(R.drawable.ic_list_view)
                }
            }
            val iRView = itemsFragmentRecyclerView
            iRView.adapter = currentAdapter
            // Each adapter supplies its own layout manager, so it is replaced together with the
            // adapter.
            itemsFragmentRecyclerView.layoutManager =
                currentAdapter!!.createLayoutManager()
        }
    }

    private fun setupRecyclerView() {
        // The grid adapter is the initial view of each new page view, so gridMode is set to match.
        currentAdapter = gridAdapter
        gridMode = true
        itemsFragmentRecyclerView.layoutManager =
                currentAdapter!!.createLayoutManager()
        itemsFragmentRecyclerView.adapter = currentAdapter
        itemsFragmentRecyclerView.setNestedScrollView(nestedScrollView)
    }

    private fun setupSwipeRefresh() {
        // A pull-to-refresh reloads both the items and the giveaways.
        swipeToRefresh.onRefresh {
            loadItems()
            loadGiveaways()
        }
    }

    private fun setupFilterButton() {
        if (themePreference.isThemeEnabled()) {
            filterButton.setImageResource(R.drawable.filter_icon_white)
        } else {
            filterButton.setImageResource(R.drawable.filter_icon)
        }
        filterButton.setOnClickListener {
            try {
                // A click while the activity is finishing does nothing. Anything thrown inside is
                // reported rather than allowed to crash the click handler.
                if (!activity.isFinishing && activity != null) {
                    filterDialog.setOnApplyListener { filterValues ->
                        var tradableItems = items.filter { it.isTradable }.toMutableList()
                        var nonTradableItems = items.filter { !it.isTradable }.toMutableList()
                        // Only CSGO and PUBG narrow by appId. Any other game value keeps items
                        // from every game.
                        if (filterValues.game == ItemsFilterDialog.FilterValues.Game.CSGO) {
                            tradableItems = tradableItems.filter { it.appId == GameType.CSGO.appId }.toMutableList()
                            nonTradableItems = nonTradableItems.filter { it.appId == GameType.CSGO.appId }.toMutableList()
                        } else if (filterValues.game == ItemsFilterDialog.FilterValues.Game.PUBG) {
                            tradableItems = tradableItems.filter { it.appId == GameType.PUBG.appId }.toMutableList()
                            nonTradableItems = nonTradableItems.filter { it.appId == GameType.PUBG.appId }.toMutableList()
                        }
                        if (!filterValues.keyword.isBlank()) {
                            tradableItems =
                                tradableItems.filter { it.name.contains(filterValues.keyword, true) }.toMutableList()
                            nonTradableItems =
                                nonTradableItems.filter { it.name.contains(filterValues.keyword, true) }.toMutableList()
                        }
                        when {
                            // Date sorting is ascending, so the oldest item comes first. Name and
                            // price sorting below are ascending too.
                            filterValues.sorting == ItemsFilterDialog.FilterValues.Sorting.DATE_ADDED -> {
                                if (tradableItems.size > 1) {
                                    tradableItems.sortWith(Comparator { first, second ->
                                        compareValues(
                                            first.dateAdded,
                                            second.dateAdded
                                        )
                                    })
                                }
                                if (nonTradableItems.size > 1) {
                                    nonTradableItems.sortWith(Comparator { first, second ->
                                        compareValues(
                                            first.dateAdded,
                                            second.dateAdded
                                        )
                                    })
                                }
                            }
                            filterValues.sorting == ItemsFilterDialog.FilterValues.Sorting.NAME -> {
                                if (tradableItems.size > 1) {
                                    tradableItems.sortWith(compareBy { it.name })
                                }
                                if (nonTradableItems.size > 1) {
                                    nonTradableItems.sortWith(compareBy { it.name })
                                }
                            }
                            else -> {
                                if (tradableItems.size > 1) {
                                    tradableItems.sortWith(compareBy { it.price })
                                }
                                if (nonTradableItems.size > 1) {
                                    nonTradableItems.sortWith(compareBy { it.price })
                                }
                            }
                        }
                        // Tradable items always come before non-tradable ones. Each group is
                        // filtered and sorted on its own, so sorting never mixes the two groups.
                        tradableItems.addAll(nonTradableItems)
                        // Pinned entries are the ad placeholders from an earlier pass. They are
                        // dropped here so the filtered list only gets a fresh set from
                        // insertPlaceholders.
                        tradableItems.removeAll { it.isPinned }
                        val theItems = insertPlaceholders(tradableItems)
                        currentAdapter?.replaceItems(theItems)
                        // Only the visible adapter gets replaceItems. The hidden one is given the
                        // same list so that switching views shows the filtered result.
                        when (currentAdapter) {
                            is ListItemsAdapter -> {
                                gridAdapter.setItems(theItems)
                            }
                            is GridItemsAdapter -> {
                                listAdapter.setItems(theItems)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                com.a.a.a_2.a(e)
            }
        }
    }

    private fun loadItems() {
        val itemsMap = apiService.getItems()
        val sortedResults = itemsMap.b(h.c.f_2<List<MobItem>, h.c_2<List<MobItem>>> { mobItems ->
            java.util.Collections.sort(mobItems)
            h.c_2.b(mobItems)
        })
        val uniqueResults = sortedResults.c(h.c.f_2<List<MobItem>, List<MobItem>> {
            // Items are made unique by name after sorting. The first item with a given name is
            // kept and later ones are dropped.
            it.distinctBy { item -> item.name }
        })
        val begin = uniqueResults.b(h.h.a_2.b())
        val end = begin.a(h.a.b.a_2.a())
        val didEnd = end.b(h.c.a_2 {
            delay {
                // The progress bar can be null by the time the delayed block runs, because the
                // view may already be gone.
                if (progressBar != null) {
                    progressBar.hide()
                }
            }
        })
        val didBegin = didEnd.a(h.c.a_2 {
            delay {
                if (progressBar != null) {
                    progressBar.show()
                }
            }
        })

        val subscription = didBegin.b(object : h.i_2<List<MobItem>>() {
            override fun a() {}

            override fun a(mobItems: List<MobItem>) {
                i.a.a_2.a("" + mobItems.size)
                // An empty response leaves the current items and adapters untouched, so a refresh
                // that returns nothing never blanks the screen.
                if (mobItems.isNotEmpty()) {
                    val trdItems = mobItems.filter { it.isTradable }
                    val nonTrdItems = mobItems.filter { !it.isTradable }
                    val theItems = mutableListOf<MobItem>()
                    // Tradable items go first here too, matching the order the filter dialog
                    // produces.
                    theItems.addAll(trdItems)
                    theItems.addAll(nonTrdItems)
                    items = insertPlaceholders(theItems)
                    currentAdapter?.replaceItems(items)
                    // Both adapters hold the same list. The list-type toggle only swaps which one
                    // is attached to the RecyclerView and never reloads data.
                    when (currentAdapter) {
                        is ListItemsAdapter -> {
                            gridAdapter.setItems(items)
                        }
                        is GridItemsAdapter -> {
                            listAdapter.setItems(items)
                        }
                    }
                }
            }

            override fun a(e: Throwable) {
                i.a.a_2.b("" + e.toString())
            }

        })
        subscriptions!!.a(subscription)
    }

    private fun loadGiveaways() {
        apiService.getAvailableGiveaways()
            .b(h.h.a_2.b())
            .a(h.a.b.a_2.a())
            .a(h.c.b_2<List<Giveaway>> {
                giveaways = it
                // An empty giveaway list leaves the container and the "show all" button as they
                // were.
                if (it.size >= 1) {

                    // Old thumbnails are cleared first so a refresh does not add duplicates.
                    giveawaysContainer
                        .removeAllViews()

                    showAllGiveaways
                        .isClickable = true

                    showAllGiveaways
                        .alpha = 1f

                    showAllGiveaways
                        .setOnClickListener {
                            val intent = Intent(context, GiveawaysActivity::class.java)
                            context.startActivity(intent)
                        }

                    // At most three giveaways are shown as thumbnails. The full list opens from
                    // "show all".
                    for (giveaway in it.take(minOf(it.size, 3))) {
                        val giveawayItem = giveaway.item
                        val view = activity.layoutInflater
                            .inflate(R.layout.thumbnail_giveaway, null)

                        view.itemName.text = giveawayItem.baseName
                        com.c.a.t.a(context)
                            .a(giveawayItem.largeImageUrl)
                            .a(R.drawable.elite_build)
                            .a(view.itemImage)

                        giveawaysContainer.addView(view)

                        view.setOnClickListener {
                            GiveawayActivity.launch(activity, view.itemImage, giveaway)
                        }
                        giveawaysContainer
                            .invalidate()

                        giveawaysContainer
                            .requestLayout()

                        view.requestLayout()
                    }
                }
            }, h.c.b_2<Throwable> {
                it.printStackTrace()
            })
            .addTo(subscriptions)
    }

}
