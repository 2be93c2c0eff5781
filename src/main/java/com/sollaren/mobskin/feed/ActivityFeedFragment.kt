/*
 * Shows three lists: today's top earners, this week's top earners and the latest user transactions
 * in a horizontal row. Data arrives in one chained request, started by pull-to-refresh or by the
 * pager making the page visible while any list is empty. Results are stored in fields, then pushed
 * into the adapters on the main thread, and the transaction row glides to its last item.
 * Destroying the view cancels pending requests and empties the lists, so the next view loads
 * again. A companion object hands out one shared instance.
 */
package com.sollaren.mobskin.feed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.BaseFragment
import com.sollaren.mobskin.api.ApiService
import com.sollaren.mobskin.utils.AdLoader
import com.sollaren.mobskin.utils.ThrottledEvents
import com.sollaren.mobskin.user.RemoteConfig
import com.sollaren.mobskin.extensions.Delayer
import com.sollaren.mobskin.extensions.ViewUtils2
import com.sollaren.skinbeast.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_activity_feed.*
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import com.takusemba.spotlight.OnSpotlightEndedListener
import com.takusemba.spotlight.OnSpotlightStartedListener
import com.takusemba.spotlight.SimpleTarget
import com.takusemba.spotlight.Spotlight

class ActivityFeedFragment : BaseFragment() {
    /**
     * Latest fetched data. getAllData fills these fields, and updateAdapters reads them; an empty
     * list here makes the next visible page refetch.
     */
    private var lastUsersTransactions: List<TransactionUser> = listOf()
    private var topEarnersToday: List<EarningUser> = listOf()
    private var topEarnersWeekly: List<EarningUser> = listOf()

    /**
     * Created in the init methods called from onViewCreated, so updateAdapters must not run before
     * the view exists, or it throws for an uninitialized property.
     */
    private lateinit var topEarnersTodayAdapter: EarningUserAdapter
    private lateinit var topEarnersWeeklyAdapter: EarningUserAdapter
    private lateinit var lastUsersTransactionsAdapter: TransactionUserAdapter

    /**
     * Cleared, not unsubscribed, in onDestroyView, so it still accepts requests added for a later
     * view.
     */
    private val compositeSubscription = CompositeSubscription()
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var appnext: AdLoader

    @Inject
    lateinit var mApiService: ApiService
    @Inject
    lateinit var rxBus: ThrottledEvents
    @Inject
    lateinit var mUserManager: RemoteConfig

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    private fun initTopToday() {
        topEarnersTodayAdapter = EarningUserAdapter()

        topEarnersTodayRecyclerView.adapter = topEarnersTodayAdapter
        topEarnersTodayRecyclerView.layoutManager = LinearLayoutManager(context)
        // The fixed size means adapter updates do not make the list re-measure itself, and nested
        // scrolling is off so the list stays out of nested scrolls.
        topEarnersTodayRecyclerView.setHasFixedSize(true)
        topEarnersTodayRecyclerView.isNestedScrollingEnabled = false
    }

    private fun initTopWeekly() {
        topEarnersWeeklyAdapter = EarningUserAdapter()

        topEarnersWeeklyRecyclerView.adapter = topEarnersWeeklyAdapter
        topEarnersWeeklyRecyclerView.layoutManager = LinearLayoutManager(context)
        topEarnersWeeklyRecyclerView.setHasFixedSize(true)
        topEarnersWeeklyRecyclerView.isNestedScrollingEnabled = false
    }

    private fun initLastUsersTransactions() {
        lastUsersTransactionsAdapter = TransactionUserAdapter()

        lastUsersTransactionsRecyclerView.adapter = lastUsersTransactionsAdapter

        // A horizontal manager whose only change is a slower smooth scroll.
        val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                // Slower scroller so the list glides to the newest transaction
                val smoothScroller = object : LinearSmoothScroller(
                    context
                ) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // Milliseconds per pixel. With density 2.0 each pixel takes 12.5 ms, so a
                        // 400 px glide lasts 5 s.
                        return 25f / displayMetrics.density
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }

        }

        lastUsersTransactionsRecyclerView.layoutManager = layoutManager
        lastUsersTransactionsRecyclerView.setHasFixedSize(true)
        lastUsersTransactionsRecyclerView.isNestedScrollingEnabled = false
    }

    private fun initPullToRefresh() {
        // A debounced listener, so one swipe leads to one getAllData.
        ViewUtils2.setDebouncedRefreshListener(swipeToRefresh) {
            getAllData()
        }
    }

    /**
     * Only sets up the views; loading starts from setUserVisibleHint or pull-to-refresh.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("Feed", " -> onViewCreated")
        initTopToday()
        initTopWeekly()
        initLastUsersTransactions()

        initPullToRefresh()
    }

    /**
     * Runs a two-step guided tour over the transactions block and the today heading, then calls
     * function when it ends, including when it is closed by a touch outside.
     */
    fun spotlight(function: () -> Unit) {
        val list = ArrayList<SimpleTarget>()

        val transactionsTarget = SimpleTarget.Builder(activity)
            .setPoint(activityFeedContentTransactions)
            .setRadius(ViewUtils2.dpToPx(150))
            .setTitle(getString(R.string.app_tour_last_withdrawn_items))
            .setDescription(getString(R.string.app_tour_last_withdrawn_items_desc))
            .build()

        val topEarnersTarget = SimpleTarget.Builder(activity)
            .setPoint(topEarnersTodayText)
            .setRadius(ViewUtils2.dpToPx(170))
            .setTitle("Top")
            .setDescription(getString(R.string.app_tour_top_points_earners))
            .build()

        list.add(transactionsTarget)
        list.add(topEarnersTarget)

        val showcase = Spotlight.with(activity)
            .setOverlayColor(ContextCompat.getColor(activity, R.color.showcase_bg))
            .setDuration(300L)
            .setAnimation(DecelerateInterpolator(2f))

        // Targets are shown in list order: transactions first, then top earners.
        showcase.setTargets(*list.toTypedArray()).setClosedOnTouchedOutside(true).setOnSpotlightStartedListener(object : OnSpotlightStartedListener {
            override fun onStarted() {

            }
        }).setOnSpotlightEndedListener(object : OnSpotlightEndedListener {
            override fun onEnded() {
                function()
            }
        }).start()
    }

    /**
     * Requests run one after another: today, then weekly, then history, each result stored before
     * the next starts. If any fails, the chain stops and the error is only printed. Earlier fields
     * keep their new values, but the adapters are not updated. Network work runs on the io
     * scheduler and results are delivered on the main thread. Clearing compositeSubscription
     * cancels the chain, so a destroyed view gets no update.
     */
    private fun getAllData() {
        compositeSubscription.add(
            mApiService.getTopEarnersToday()
                .doOnNext { topEarnersToday = it }
                .flatMap { mApiService.getTopEarnersWeek() }
                .doOnNext { topEarnersWeekly = it }
                .flatMap { mApiService.getTransactionHistory() }
                .doOnNext { lastUsersTransactions = it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { Delayer.runOnMainThread { if (progressBar != null) ViewUtils2.show(progressBar) } }
                .doOnTerminate { Delayer.runOnMainThread { ViewUtils2.hide(progressBar) } }
                .subscribe({ updateAdapters() },
                    { error -> error.printStackTrace() })
        )
    }


    /**
     * Must run on the main thread; getAllData delivers here after observeOn.
     */
    private fun updateAdapters() {
        topEarnersTodayAdapter.update(topEarnersToday)
        topEarnersWeeklyAdapter.update(topEarnersWeekly)
        lastUsersTransactionsAdapter.update(lastUsersTransactions)

        moveLastTransactionsSmoothly()
    }

    private fun moveLastTransactionsSmoothly() {
        // The guard prevents a scroll to position -1 when the list is empty, and post waits until
        // the updated items are laid out. For 8 items it scrolls to index 7.
        if (lastUsersTransactionsAdapter.itemCount > 0)
            lastUsersTransactionsRecyclerView.post {
                lastUsersTransactionsRecyclerView
                    .smoothScrollToPosition(lastUsersTransactionsAdapter.itemCount - 1)
            }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The pager may say so before the page's view exists or after it is gone: then there are
        // no lists to fill.
        if (isVisibleToUser && view != null) {
            // Refetches when any list is empty, so an empty server reply brings a new request each
            // time the page is shown.
            if (topEarnersWeekly.isEmpty() || topEarnersToday.isEmpty() || lastUsersTransactions.isEmpty()) {
                getAllData()
            }

            // Runs on every show, even without a fetch, so the row glides to the newest item
            // again.
            moveLastTransactionsSmoothly()
        }
    }


    /**
     * The lists are not saved, so a recreated fragment starts empty and fetches again.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the view to container itself.
        return inflater.inflate(R.layout.fragment_activity_feed, container, false)
    }

    /** The shared instance goes with its activity, so the next main screen makes a new one. */
    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any request in flight; emptying the lists makes the next visible page with a new
        // view reload.
        compositeSubscription.clear()
        topEarnersWeekly = emptyList()
        topEarnersToday = emptyList()
        lastUsersTransactions = emptyList()
    }

    companion object {
        /**
         * Held across views and dropped in onDestroy only when it still points to this fragment.
         */
        private var instance: ActivityFeedFragment? = null

        /**
         * Returns one shared fragment while its activity lives, creating it on first use.
         */
        fun instance(): ActivityFeedFragment {
            // The first call creates the fragment, and later calls return the same one until
            // onDestroy clears it.
            if (instance == null) {
                instance = ActivityFeedFragment()
            }
            return instance!!
        }
    }
}
