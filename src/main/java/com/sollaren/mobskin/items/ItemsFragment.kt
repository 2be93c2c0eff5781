/*
 * Shows the catalogue of items a user can obtain, with a strip of up to three giveaways above it
 * and a toggle between grid and list layouts. loadItems fetches items off the main thread, sorts
 * them, drops repeated names, puts tradable ones first, inserts ad placeholder rows and hands the
 * result to both adapters. The filter button derives a narrowed, re-sorted copy from the same
 * items list, and the two adapters are kept holding the same rows so a layout switch shows the
 * same content. A returned exchange result removes one row, and one shared fragment instance lives
 * in the companion until its onDestroy. onDestroyView empties items and giveaways, so the next
 * time the page becomes visible both are loaded again.
 */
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
import android.support.v4.content.ContextCompat
import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso
import com.takusemba.spotlight.OnSpotlightEndedListener
import com.takusemba.spotlight.OnSpotlightStartedListener
import com.takusemba.spotlight.SimpleTarget
import com.takusemba.spotlight.Spotlight
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ItemsFragment: BaseFragment() {

    companion object {

        /**
         * Holds the shared fragment; it is set by getOrCreateInstance and cleared only by
         * onDestroy of that same fragment.
         */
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
            // A new fragment is stored only when none is held, so the read below can use !!
            // without failing.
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

    /**
     * The adapter attached to the RecyclerView, either listAdapter or gridAdapter; it is null
     * until setupRecyclerView runs, and removeItem dereferences it with !!.
     */
    private var currentAdapter: ItemAdapter? = null

    /**
     * Collects the items and giveaways requests; onDestroyView clears it, which in RxJava 1
     * unsubscribes them while leaving the composite usable for the next view.
     */
    private var subscriptions: CompositeSubscription? = CompositeSubscription()

    /**
     * Each adapter is created once on first use and kept across view recreation; every data change
     * goes to the attached one and, through setItems, to the other one as well.
     */
    private val listAdapter by lazy { ListItemsAdapter(this) }

    private val gridAdapter by lazy { GridItemsAdapter(this) }

    private val themePreference by lazy { ThemePreference(sharedPreferences) }

    /**
     * Created on the first filter click, with the activity of that moment.
     */
    private val filterDialog by lazy { ItemsFilterDialog(activity) }

    /**
     * The full loaded list, tradable first and with placeholder rows, and the source every filter
     * starts from; filtering never changes it. Empty means not loaded, which makes
     * setUserVisibleHint fetch again.
     */
    private var items: MutableList<MobItem> = mutableListOf()

    private var giveaways: List<Giveaway> = emptyList()

    // Inserts an ad placeholder item after every 30 items when ads are enabled and available
    private fun insertPlaceholders(list: MutableList<MobItem>): MutableList<MobItem> {
        // The list is changed in place and returned. Positions are i * 30 for i from 1 up to size
        // / 30 minus one, counted after earlier inserts: 95 items give placeholders at 30 and 60,
        // 60 items give one at 30, and 59 or fewer give none. A placeholder is a blank item with
        // isPinned set, which is how the filter strips them again.
        if (appnextPreference.incrementAndCheck()) {
            val ad = appnext.randomAd()
            if (ad != null) {
                try {
                    val step = 30
                    val size = list.size
                    for (i in 1 until size / step) {
                        val placeHolderItem = MobItem()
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
        // Matching is by itemId, so the returned item need not be the same object as the one in
        // the list.
        val foundIndex = items.indexOfFirst { it.itemId == item.itemId }
        if (foundIndex != -1) {
            if (foundIndex < items.size) {
                // The shown list may be a filtered one: the row is found and removed there, and
                // the filter stays.
                val shownIndex = currentAdapter!!.items.indexOfFirst { it.itemId == item.itemId }
                // Rebuilds the shown list without the row at shownIndex, while items loses the row
                // at its own index; the two indexes can differ when a filter is active.
                val shownItems = currentAdapter!!.items.filterIndexed { index, _ -> index != shownIndex }
                items.removeAt(foundIndex)
                currentAdapter?.setItems(shownItems)
                // The removal is announced at the index it had in the shown list, so the
                // RecyclerView animates just that row.
                currentAdapter?.notifyItemRemoved(shownIndex)
                // Only the attached adapter gets the removal animation; the other one just takes
                // the same shortened list so a layout switch shows it too.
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

    /**
     * Spotlight steps through the targets in the order added: the giveaway strip, the available
     * items heading, then the filter button, with radii converted from dp. function runs from the
     * ended listener. The targets are synthetic views, so this is only usable after onViewCreated.
     */
    fun showTour(function: () -> Unit) {
        val showCases = mutableListOf<SimpleTarget>()
        showCases.add(
                SimpleTarget.Builder(activity)
                        .setPoint(giveawaysScrollView)
                        .setRadius(dpToPx(150))
                        .setTitle(getString(R.string.main_giveaways))
                        .setDescription(getString(R.string.app_tour_giveaways))
                        .build()
        )
        showCases.add(
                SimpleTarget.Builder(activity)
                        .setPoint(availableItemsText)
                        .setRadius(dpToPx(170))
                        .setTitle(getString(R.string.main_available_items))
                        .setDescription(getString(R.string.app_tour_available_items))
                        .build()
        )
        showCases.add(
                SimpleTarget.Builder(activity)
                        .setPoint(filterButton)
                        .setRadius(dpToPx(60))
                        .setTitle("Filter")
                        .setDescription(getString(R.string.app_tour_filter))
                        .build()
        )
        Spotlight.with(activity)
                .setOverlayColor(ContextCompat.getColor(activity, R.color.showcase_bg))
                .setDuration(300L)
                .setAnimation(DecelerateInterpolator(2f))
                .setTargets(*showCases.toTypedArray())
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStartedListener(object : OnSpotlightStartedListener {
                    // Nothing is done when the tour starts.
                    override fun onStarted() {
                    }

                })
                .setOnSpotlightEndedListener(object : OnSpotlightEndedListener {
                    override fun onEnded() {
                        function.invoke()
                    }

                })
                .start()
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * requestCode and resultCode are only logged; any result that carries data must hold an item
     * under "exchangedItem", since the extra is cast straight to the item type.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("onActivityResult", "requestCode: $requestCode data: $data")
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

    /**
     * Clearing subscriptions stops deliveries to views that are gone; resetting both lists makes
     * setUserVisibleHint reload everything for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions!!.clear()
        items = mutableListOf()
        giveaways = mutableListOf()
    }

    /**
     * Click handlers and the adapter are attached here because the synthetic view properties exist
     * only once the layout is inflated; data loading starts from setUserVisibleHint or a swipe
     * refresh.
     */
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

    /**
     * Each time the page becomes visible, whichever list is still empty is fetched; a server
     * answer with no items leaves items empty, so it is requested again on the next visit.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (items.isEmpty()) {
                loadItems()
            }
            if (giveaways.isEmpty()) {
                loadGiveaways()
            }
        }
    }

    /**
     * True while gridAdapter is attached; setupRecyclerView resets it to true for every new view.
     */
    private var gridMode = true

    /**
     * The button shows the layout it would switch to: the list icon in grid mode and the grid icon
     * in list mode, in white when the theme is enabled.
     */
    private fun setupListTypeToggle() {
        if (themePreference.isThemeEnabled()) {
            listTypeButton.setImageResource(R.drawable.ic_list_view_white)
        } else {
            listTypeButton.setImageResource(R.drawable.ic_list_view)
        }
        listTypeButton.setOnClickListener {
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
            // Both the adapter and the layout manager are swapped, since each adapter supplies the
            // layout manager that matches its rows.
            val iRView = itemsFragmentRecyclerView
            iRView.adapter = currentAdapter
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

    /**
     * Pull to refresh reloads both sections whether or not they already hold data.
     */
    private fun setupSwipeRefresh() {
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
        // Each click sets the apply listener again on the one lazily created dialog; any exception
        // thrown here is reported to Crashlytics instead of crashing.
        filterButton.setOnClickListener {
            try {
                if (!activity.isFinishing && activity != null) {
                    // The filter runs in fixed steps: split by isTradable, keep one game's appId
                    // when CSGO or PUBG is chosen (any other choice keeps all games), keep names
                    // containing the keyword ignoring case when it is not blank, then sort each
                    // group on its own. Example: 40 tradable CSGO items and 20 non-tradable PUBG
                    // items filtered to CSGO leave 40 rows, and 40 / 30 = 1 means no placeholder
                    // goes back in.
                    filterDialog.setOnApplyListener { filterValues ->
                        var tradableItems = items.filter { it.isTradable }.toMutableList()
                        var nonTradableItems = items.filter { !it.isTradable }.toMutableList()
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
                            // Date order is ascending by dateAdded, oldest first.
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
                                // Any sorting choice other than date added or name falls back to
                                // ascending price.
                                if (tradableItems.size > 1) {
                                    tradableItems.sortWith(compareBy { it.price })
                                }
                                if (nonTradableItems.size > 1) {
                                    nonTradableItems.sortWith(compareBy { it.price })
                                }
                            }
                        }
                        // Tradable rows stay ahead of non-tradable ones, matching loadItems.
                        // Placeholders copied from items are dropped after the merge and fresh
                        // ones inserted for the new length, so they land at multiples of 30 in the
                        // filtered list.
                        tradableItems.addAll(nonTradableItems)
                        tradableItems.removeAll { it.isPinned }
                        val theItems = insertPlaceholders(tradableItems)
                        // The filtered list goes to both adapters, while items keeps the
                        // unfiltered list.
                        currentAdapter?.replaceItems(theItems)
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
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * The chain order matters: sorting and de-duplication run on the io scheduler, results arrive
     * on the main thread, and the progress bar is shown on subscribe and hidden on completion or
     * error, both through delay.
     */
    private fun loadItems() {
        val itemsMap = apiService.getItems()
        val sortedResults = itemsMap.flatMap(Func1<List<MobItem>, Observable<List<MobItem>>> { mobItems ->
            java.util.Collections.sort(mobItems)
            Observable.just(mobItems)
        })
        val uniqueResults = sortedResults.map(Func1<List<MobItem>, List<MobItem>> {
            // distinctBy keeps the first item of each name in sorted order, so rows sharing a name
            // collapse to whichever sorts first.
            it.distinctBy { item -> item.name }
        })
        val begin = uniqueResults.subscribeOn(Schedulers.io())
        val end = begin.observeOn(AndroidSchedulers.mainThread())
        val didEnd = end.doOnTerminate(Action0 {
            delay {
                // The view may already be destroyed when this runs, so the synthetic progressBar
                // is checked for null.
                if (progressBar != null) {
                    progressBar.hide()
                }
            }
        })
        val didBegin = didEnd.doOnSubscribe(Action0 {
            delay {
                if (progressBar != null) {
                    progressBar.show()
                }
            }
        })

        val subscription = didBegin.subscribe(object : Subscriber<List<MobItem>>() {
            override fun onCompleted() {}

            override fun onNext(mobItems: List<MobItem>) {
                Timber.d("" + mobItems.size)
                // An empty answer leaves the earlier rows and items untouched.
                if (mobItems.isNotEmpty()) {
                    val trdItems = mobItems.filter { it.isTradable }
                    val nonTrdItems = mobItems.filter { !it.isTradable }
                    val theItems = mutableListOf<MobItem>()
                    // filter keeps the sorted order inside each group, so the result is sorted
                    // tradable items followed by sorted non-tradable ones.
                    theItems.addAll(trdItems)
                    theItems.addAll(nonTrdItems)
                    items = insertPlaceholders(theItems)
                    currentAdapter?.replaceItems(items)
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

            // Errors are only logged; the shown rows stay, and doOnTerminate still hides the
            // progress bar.
            override fun onError(e: Throwable) {
                Timber.e(e.toString())
            }

        })
        // Registered so onDestroyView can cancel a request still running.
        subscriptions!!.add(subscription)
    }

    /**
     * Giveaways are requested separately from items and fill the strip above the list.
     */
    private fun loadGiveaways() {
        apiService.getAvailableGiveaways()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<List<Giveaway>> {
                giveaways = it
                // With no giveaways the strip and the showAllGiveaways button are left as they
                // were, and giveaways stays empty so the next visit fetches again.
                if (it.size >= 1) {

                    // Old thumbnails are removed first so a refresh does not stack them.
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

                    // At most three thumbnails are built: five giveaways show the first three.
                    // take already stops at the list size, so minOf changes nothing here.
                    for (giveaway in it.take(minOf(it.size, 3))) {
                        val giveawayItem = giveaway.item
                        // Inflated with no parent and added to the container afterwards.
                        val view = activity.layoutInflater
                            .inflate(R.layout.thumbnail_giveaway, null)

                        view.itemName.text = giveawayItem.baseName
                        Picasso.with(context)
                            .load(giveawayItem.largeImageUrl)
                            .placeholder(R.drawable.elite_build)
                            .into(view.itemImage)

                        giveawaysContainer.addView(view)

                        view.setOnClickListener {
                            // The thumbnail's image view is handed to GiveawayActivity.launch
                            // along with the giveaway.
                            GiveawayActivity.launch(activity, view.itemImage, giveaway)
                        }
                        giveawaysContainer
                            .invalidate()

                        giveawaysContainer
                            .requestLayout()

                        view.requestLayout()
                    }
                }
            }, Action1<Throwable> {
                // Errors are only printed; the strip keeps whatever it showed before.
                it.printStackTrace()
            })
            .addTo(subscriptions)
    }

}
