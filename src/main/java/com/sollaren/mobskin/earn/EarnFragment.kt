package com.sollaren.mobskin.earn

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import com.adscendmedia.sdk.ui.OffersActivity
import com.anjlab.android.iab.v3.SkuDetails
import com.appnext.appnextsdk.API.AppnextAd
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.BaseFragment
import com.sollaren.mobskin.MainActivity
import com.sollaren.mobskin.ResourceIds.Id
import com.sollaren.mobskin.ads.AppnextAdDialog
import com.sollaren.mobskin.ads.AppnextNativeAdView
import com.sollaren.mobskin.api.ApiService
import com.sollaren.mobskin.billing.BillingAdapter
import com.sollaren.mobskin.billing.BillingProduct
import com.sollaren.mobskin.device.EmulatorDetector
import com.sollaren.mobskin.extensions.bind
import com.sollaren.mobskin.extensions.dp
import com.sollaren.mobskin.extensions.hide
import com.sollaren.mobskin.extensions.post
import com.sollaren.mobskin.extensions.setupInfoButton
import com.sollaren.mobskin.extensions.show
import com.sollaren.mobskin.extensions.showMessage
import com.sollaren.mobskin.help.SupportActivity
import com.sollaren.mobskin.login.MessageDialog
import com.sollaren.mobskin.roulette.RandomWinnerGamesActivity
import com.sollaren.mobskin.user.RemoteConfig
import com.sollaren.mobskin.utils.AdLoader
import com.sollaren.mobskin.utils.ThrottledEvents
import com.sollaren.mobskin.utils.TimeFormatter
import com.sollaren.skinbeast.R
import java.util.ArrayList
import java.util.Comparator
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EarnFragment : BaseFragment() {
    private var inAppEnabled: Boolean = false
    private val billingAdapter: BillingAdapter by lazy { BillingAdapter(context) }
    @Inject
    lateinit var rxBus: ThrottledEvents
    @Inject
    lateinit var userManager: RemoteConfig
    @Inject
    lateinit var preferences: SharedPreferences
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var appnext: AdLoader
    private val subscriptions = h.j.b_2()
    private var videoInProgress: Boolean = false
    private var videoRequested: Boolean = false
    private val adGateManager = com.ixtevel.sdk.offerwall.OfferWall.getInstance()

    private fun getBillingProcessor(): com.anjlab.android.iab.v3.c_2 {
        return (activity as MainActivity).getBillingManager().getProcessor()
    }

    /**
     * The server VPN lookup runs only when the remote config asks for it for this offerwall;
     * otherwise the result is a plain "no VPN". The whole check has a 6 second timeout.
     */
    private fun checkFyberOfferwall() {
        val subs = h.c_2.a(Callable { userManager.isVpnCheckFyber() })
                .b(h.c.f_2<Boolean, h.c_2<Boolean>> {
                    if (it) apiService.isVpnEnabled() else h.c_2.b(false)
                })
                .d(6L, TimeUnit.SECONDS)
                .b(h.h.a_2.b())
                .a(h.a.b.a_2.a())
                .a(h.c.a_2 {
                    // The progress bar is shown through post when the chain is subscribed, so it
                    // appears before the result arrives.
                    post { show(view.findViewById<View>(Id.progressBar)) }
                })
                .a(h.c.b_2<Boolean> {
                    // A running emulator always wins over the VPN result: it shows the emulator
                    // error even when a VPN was also reported.
                    if (!it && !EmulatorDetector.isEmulator()) {
                        launchFyberOfferwall()
                    } else if (EmulatorDetector.isEmulator()) {
                        showNoEmulatorsError()
                    } else {
                        showOfferwallUnavailable()
                    }
                },
                        h.c.b_2 {
                            if (!EmulatorDetector.isEmulator()) {
                                launchFyberOfferwall()
                            } else {
                                showNoEmulatorsError()
                            }
                        },
                        h.c.a_2 { })
        bind(subs, subscriptions)
    }

    /**
     * All three callbacks run after an async request. The progress bar is hidden only on success;
     * the failure paths hide it through showOfferwallUnavailable.
     */
    private fun launchFyberOfferwall() {
        com.fyber.h.c_2.a(object : com.fyber.h.d_2 {
            override fun a(intent: Intent) {
                // The answer can come after the fragment has left its activity.
                if (activity == null || activity.isFinishing) {
                    return
                }
                hide(view.findViewById<View>(Id.progressBar))
                startActivity(intent)
            }

            override fun a(adFormat: com.fyber.ads.b_2) {
                showOfferwallUnavailable()
            }

            override fun a(requestError: com.fyber.h.e_2) {
                showOfferwallUnavailable()
            }
        }).a(context)
    }

    private fun showOfferwallUnavailable() {
        val activity = activity
        // When the activity is gone or closing, no message is shown and the progress bar is left
        // as it is.
        if (activity == null || activity.isFinishing) {
            return
        }
        val message = getString(R.string.earn_offerwall_not_available)
        showMessage(activity, message)
        hide(view.findViewById(Id.progressBar))
    }

    private fun showVideoUnavailable() {
        // The flags are reset before the finishing check, so a later tap can start a new video
        // request even if this message is skipped.
        videoInProgress = false
        videoRequested = false
        val activity = activity
        if (activity.isFinishing) {
            return
        }
        val message = getString(R.string.earn_video_not_available)
        showMessage(activity, message)
        hide(view.findViewById(Id.progressBar))
    }

    private fun showNoEmulatorsError() {
        val activity = activity
        if (activity.isFinishing) {
            return
        }
        val message = getString(R.string.earn_no_emulators)
        showMessage(activity, message)
        hide(view.findViewById(Id.progressBar))
    }

    private fun setupAdscendClick() {
        view.findViewById<View>(Id.earnAdscend).setOnClickListener {
            try {
                val dialog = AdscendDialog(context, preferences)
                // The info dialog is shown only when it asks to be. The offerwall check then runs
                // on dismiss rather than right away, so the two never overlap.
                if (dialog.shouldShowInfo()) {
                    dialog.show()
                    dialog.setOnDismissListener { checkAdscendOfferwall() }
                } else {
                    checkAdscendOfferwall()
                }
            } catch (e: Exception) {
                com.a.a.a_2.a(e)
                showOfferwallUnavailable()
            }
        }
    }

    private fun checkAdscendOfferwall() {
        val subs = h.c_2.a(Callable { userManager.isVpnCheckAdscend() })
                .b(h.c.f_2<Boolean, h.c_2<Boolean>> {
                    if (it) apiService.isVpnEnabled() else h.c_2.b(false)
                })
                .d(6L, TimeUnit.SECONDS)
                .b(h.h.a_2.b())
                .a(h.a.b.a_2.a())
                .a(h.c.a_2 {
                    post { show(view.findViewById<View>(Id.progressBar)) }
                })
                .a(h.c.b_2<Boolean> {
                    // Unlike the Fyber path, there is no emulator check here. Only a reported VPN
                    // blocks the offers, and an error or timeout opens them anyway.
                    if (!it) {
                        openAdscendOffers()
                    } else {
                        showOfferwallUnavailable()
                    }
                },
                        h.c.b_2 { openAdscendOffers() },
                        h.c.a_2 { })
        bind(subs, subscriptions)
    }

    private fun openAdscendOffers() {
        hide(view.findViewById<View>(Id.progressBar))
        val context = context
        val user = userManager.user
        // This requires a logged-in user with an email; a null user throws here.
        startActivity(OffersActivity.a(context, "PUBLISHER_ID", "ADWALL_ID", user!!.email))
    }

    private fun setupAppnextAds() {
        val subs = appnext.randomAdObservable()
                .subscribeOn(h.h.a_2.b())
                .observeOn(h.a.b.a_2.a())
                .subscribe(h.c.b_2<AppnextAd> { ad ->
                    val user = userManager.user
                    // The random ad is shown only to users with more than 1000 points, and only
                    // when the ad view says it is enabled.
                    if (user!!.points > 1000) {
                        val willBeShown = view.findViewById<AppnextNativeAdView>(Id.randomAd).isAdEnabled()
                        if (willBeShown) {
                            view.findViewById<View>(Id.earningRandomAd).visibility = View.VISIBLE
                            view.findViewById<AppnextNativeAdView>(Id.randomAd).bindAd(ad)
                        }
                    }
                })
        // This adds to the same container that onDestroyView clears, so the ad stream stops with
        // the view.
        subscriptions.a(subs)
    }

    private fun setupToroClick() {
        view.findViewById<View>(Id.earnVeldaVex).setOnClickListener { com.veldavex.sdk.sdk.SdkManager.getInstance().b(activity) }
    }

    private fun setupSupportButton() {
        val infoButton = view.findViewById<View>(Id.infoButton) as TextView
        setupInfoButton(infoButton)
        view.findViewById<View>(Id.supportContent).setOnClickListener {
            val context = this.context
            val context1 = this.context
            context.startActivity(Intent(context1, SupportActivity::class.java))
        }
    }

    private fun setupBillingList() {
        val recyclerView = view.findViewById<RecyclerView>(Id.earnBillingRecyclerView)
        // Products are laid out two per row. Nested scrolling is turned off so the grid scrolls
        // together with the outer scroll view.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        view.findViewById<RecyclerView>(Id.earnBillingRecyclerView).adapter = billingAdapter
        view.findViewById<RecyclerView>(Id.earnBillingRecyclerView).setNestedScrollingEnabled(false)
        billingAdapter.setOnPurchaseClick { skuDetails ->
            getBillingProcessor().a(activity, skuDetails.productId)
        }


        // The billing processor call runs first. Products are loaded only after the login state
        // emits true; false values are filtered out.
        val skuDetailsSub = h.c_2.a(Callable<Unit> { getBillingProcessor().c() })
                .b(h.c.f_2<Unit, h.c_2<Boolean>> { loginState })
                .a(h.c.f_2<Boolean, Boolean> { aBoolean -> aBoolean })
                .a(h.h.a_2.b())
                .b(h.c.f_2<Boolean, h.c_2<List<BillingProduct>>> { apiService.getProducts() })
                .c(h.c.f_2<List<BillingProduct>, List<SkuDetails>> { products ->
                    if (products.isEmpty()) {
                        return@f_2 emptyList()
                    }
                    // Only active products are asked for store details.
                    val activeIds = products.filter { it.isEnabled }
                            .map { it.id }
                    val addedSkus = ArrayList(activeIds)
                    val skus = getBillingProcessor().a(addedSkus)
                    // Only products whose allowed currencies contain the store price currency are offered
                    return@f_2 skus.filter { details ->
                        products.first { it.productKey == details.productId }.supportedCountries?.contains(details.currency) ?: false
                    }
                            .sortedWith(Comparator { o1, o2 -> compareValues(o1.n, o2.n) })
                })
                .a(h.a.b.a_2.a())
                .a(h.c.b_2<List<SkuDetails>> {
                    // The section appears only when at least one product remains and the check on
                    // the context passes. An empty result leaves it hidden and inAppEnabled false.
                    if (it.isNotEmpty() && com.anjlab.android.iab.v3.c_2.a(context)) {
                        view.findViewById<View>(Id.earnBillingContent).visibility = View.VISIBLE
                        billingAdapter.setItems(it)
                        view.findViewById<View>(Id.earnBillingContent).requestLayout()
                        view.findViewById<View>(Id.earnBillingContent).invalidate()
                        // This flag decides whether the in-app purchases step is included in
                        // showTour.
                        inAppEnabled = true
                    }
                },
                        h.c.b_2 { ignoreError(it) },
                        h.c.a_2 { })
        subscriptions.a(skuDetailsSub)
    }

    // Errors while loading products are ignored.
    private fun ignoreError(t: Throwable?) {
    }

    private fun setupRxBus() {
        val bus = rxBus.throttledObservable()
                .subscribeOn(h.h.a_2.b())
                .observeOn(h.a.b.a_2.a())
                .subscribe(object : h.i_2<Any>() {
                    override fun a() {

                    }

                    override fun a(o: Any) {
                        if (o is ThrottledEvents.EmptyValue) {
                            if (userVisibleHint) {

                            }
                        }

                    }

                    override fun a(e: Throwable) {

                    }
                })
        subscriptions.a(bus)
    }

    private fun setupRandomWinner() {
        view.findViewById<View>(Id.randomWinnerButton).setOnClickListener {
            val activity1 = activity
            activity1.startActivity(Intent(activity1, RandomWinnerGamesActivity::class.java))
        }
    }

    private fun setupVideoButtons() {

        val requestVideoIfAvailable = View.OnClickListener {
            // Both video buttons share this flag, so a second tap on either one is ignored while a
            // request is pending. It is cleared in the video callbacks and in
            // showVideoUnavailable.
            if (videoInProgress) {
                return@OnClickListener
            }
            videoInProgress = true
            val subs = h.c_2.a(Callable { userManager.isVpnCheckFyber() })
                    .b(h.c.f_2<Boolean, h.c_2<Boolean>> {
                        if (it) apiService.isVpnEnabled() else h.c_2.b(false)
                    })
                    .d(6L, TimeUnit.SECONDS)
                    .b(h.h.a_2.b())
                    .a(h.a.b.a_2.a())
                    .a(h.c.a_2 {
                        post {
                            // post may run after the view is gone, so a missing view or progress
                            // bar skips the show.
                            if (view?.findViewById<View>(Id.progressBar) == null) {
                                return@post
                            }
                            show(view.findViewById<View>(Id.progressBar))
                        }
                    })
                    .a(h.c.b_2<Boolean> {
                        // For videos, a VPN, an emulator or an emulator on error all lead to the
                        // same "video unavailable" message.
                        if (!it && !EmulatorDetector.isEmulator()) {
                            requestFyberVideo()
                        } else {
                            showVideoUnavailable()
                        }
                    },
                            h.c.b_2 {
                                if (!EmulatorDetector.isEmulator()) {
                                    requestFyberVideo()
                                } else {
                                    showVideoUnavailable()
                                }
                            },
                            h.c.a_2 { })
            bind(subs, subscriptions)
        }
        view.findViewById<View>(Id.earn_video).setOnClickListener(requestVideoIfAvailable)
        view.findViewById<View>(Id.earn_video_2).setOnClickListener(requestVideoIfAvailable)
    }

    private fun requestFyberVideo() {
        com.fyber.h.g_2.a(object : com.fyber.h.d_2 {
            override fun a(intent: Intent) {
                // These callbacks can arrive after the fragment has left its activity. Returning
                // early avoids touching a null or finishing activity. In that case videoInProgress
                // stays set.
                if (activity == null) {
                    return
                }

                val activity = activity
                if (activity.isFinishing) {
                    return
                }
                videoInProgress = false
                hide(view.findViewById<View>(Id.progressBar))
                startActivity(intent)
            }

            override fun a(adFormat: com.fyber.ads.b_2) {
                if (activity == null) {
                    return
                }

                val activity = activity
                if (activity.isFinishing) {
                    return
                }
                videoInProgress = false
                hide(view.findViewById<View>(Id.progressBar))
                // showVideoUnavailable resets the flags again and hides the progress bar; the
                // lines before it only matter when it returns early.
                showVideoUnavailable()
            }

            override fun a(requestError: com.fyber.h.e_2) {
                if (activity == null) {
                    return
                }

                val activity = activity
                if (activity.isFinishing) {
                    return
                }
                videoInProgress = false
                hide(view.findViewById<View>(Id.progressBar))
                showVideoUnavailable()
            }
        }).a(activity)
    }

    private fun setupVideoCallbacks() {
        setupVideoButtons()


    }

    private fun updateCheckInState() {
        val user = userManager.user
        if (user!!.isDailyCheckInAvailable) {
            enableCheckInButton()
        } else {
            disableCheckIn()
        }
    }

    private fun enableCheckInButton() {
        view.findViewById<View>(Id.earn_check_in).isClickable = true
        view.findViewById<View>(Id.earn_check_in).isEnabled = true
        view.findViewById<View>(Id.earn_check_in).alpha = 1f
        // The button is disabled and its listener removed before the request, so repeated taps
        // cannot send more than one check-in.
        view.findViewById<View>(Id.earn_check_in).setOnClickListener {
            view.findViewById<View>(Id.earn_check_in).isClickable = false
            view.findViewById<View>(Id.earn_check_in).isEnabled = false
            view.findViewById<View>(Id.earn_check_in).setOnClickListener(null)
            // Bound to the view's subscriptions, so an answer after the view is gone is dropped.
            bind(apiService.dailyCheckIn().b(h.h.a_2.b()).a(h.a.b.a_2.a()).b(object : h.i_2<Int>() {
                override fun a() {

                }

                override fun a(integer: Int?) {
                    b_()
                    try {
                        val user = userManager.user
                        // The check-in time is stored on the local user so its state changes
                        // without reloading it from the server.
                        user!!.lastCheckIn = System.currentTimeMillis()
                        val dialog = MessageDialog(activity)
                        dialog.setIconState(0)
                        dialog.setMessage(getString(R.string.earn_check_in_ok))
                        // The cached Appnext ad is offered only after the success dialog is
                        // dismissed.
                        dialog.setOnDismissListener { showAppnextAd() }
                        dialog.show()
                        // This dims the button and starts the countdown to the next check-in.
                        disableCheckIn()
                    } catch (e: Exception) {
                        // Ignored
                    }
                }

                override fun a(e: Throwable) {
                    i.a.a_2.b("Error", e)
                    b_()
                    // A failed check-in also dims the button and starts the countdown, so it
                    // becomes clickable again only when the timer runs out.
                    disableCheckIn()
                    Toast.makeText(activity, R.string.earn_check_in_error, Toast.LENGTH_SHORT).show()
                }
            }), subscriptions)
        }
    }

    private fun disableCheckIn() {
        view.findViewById<View>(Id.earn_check_in).isClickable = false
        view.findViewById<View>(Id.earn_check_in).isEnabled = false
        view.findViewById<View>(Id.earn_check_in).setOnClickListener(null)
        view.findViewById<View>(Id.earn_check_in).alpha = 0.25f
        val user = userManager.user
        // The value is computed once, when the countdown starts.
        val nextCheckInTime = user!!.millisUntilCheckIn
        val sub = h.c_2.a(1L, TimeUnit.SECONDS).b(h.h.a_2.b()).a(h.a.b.a_2.a()).b(object : h.i_2<Long>() {
            override fun a() {

            }

            override fun a(l: Long?) {
                // l counts one-second ticks from subscription, so the value is used as a remaining
                // duration. For example, 5000 at tick 2 leaves 3000 ms.
                val millisLeft = nextCheckInTime - l!! * 1000
                if (millisLeft > 0) {
                    val time = TimeFormatter.formatHms(millisLeft)
                    // The view can already be gone when a tick arrives, so the lookups are
                    // null-safe.
                    val textView = view?.findViewById<TextView>(Id.earn_daily_reward_text)
                    textView?.text = time
                } else {
                    // At zero the timer unsubscribes itself, restores the label and enables the
                    // button again.
                    b_()
                    val textView = view?.findViewById<TextView>(Id.earn_daily_reward_text)
                    textView?.setText(R.string.earn_daily_reward)
                    enableCheckInButton()
                }
            }

            override fun a(e: Throwable) {

            }
        })
        subscriptions.a(sub)
    }

    private fun setupAdGateClick() {
        view.findViewById<View>(Id.earn_adgate).setOnClickListener(View.OnClickListener {
            val dialog = AdGateDialog(context, preferences)
            if (dialog.shouldShowInfo()) {
                dialog.show()
                dialog.setOnDismissListener { checkVideoAvailability() }
            } else {
                checkVideoAvailability()

            }
        })
    }

    private fun checkVideoAvailability() {
        val subs = h.c_2.a(Callable { userManager.isVpnCheckAdgate() })
                .b(h.c.f_2<Boolean, h.c_2<Boolean>> {
                    if (it) apiService.isVpnEnabled() else h.c_2.b(false)
                })
                .d(6L, TimeUnit.SECONDS)
                .b(h.h.a_2.b())
                .a(h.a.b.a_2.a())
                .a(h.c.a_2 {
                    post { show(view.findViewById<View>(Id.progressBar)) }
                })
                .a(h.c.b_2<Boolean> {
                    // The AdGate offers open when no VPN is reported or the check fails. Only a
                    // positive VPN result blocks them.
                    if (!it) {
                        showAdGateOffers()
                    } else {
                        showOfferwallUnavailable()
                    }
                },
                        h.c.b_2 { showAdGateOffers() },
                        h.c.a_2 { })
        bind(subs, subscriptions)
    }

    private fun showAdGateOffers() {
        adGateManager.load(activity, "WALL_CODE", userManager.user!!.email, null, object : com.ixtevel.sdk.network.CompletionCallback {
            override fun onComplete() {
                // The load callback can fire after the fragment is detached, so a null or
                // finishing activity ends it before any view is touched.
                if (activity == null) {
                    return
                }

                val activity = activity
                if (activity.isFinishing) {
                    return
                }
                hide(view.findViewById<View>(Id.progressBar))
                adGateManager.show(activity, com.ixtevel.sdk.offerwall.OfferWall.CloseListener { })

            }
        }, object : com.ixtevel.sdk.network.ErrorCallback {
            override fun onError(s: String?) {
                if (activity == null) {
                    return
                }

                val activity = activity
                if (activity.isFinishing) {
                    return
                }
                showOfferwallUnavailable()
            }
        })
    }

    private fun setupFyberClick() {
        view.findViewById<View>(Id.earnFyber).setOnClickListener {
            val dialog = FyberDialog(context, preferences)
            // The info dialog is never shown on a finishing activity; in that case the check runs
            // directly.
            if (dialog.shouldShowInfo() && !activity.isFinishing) {
                dialog.show()
                dialog.setOnDismissListener { checkFyberOfferwall() }
            } else {
                checkFyberOfferwall()
            }
        }
    }

    private fun showAppnextAd() {
        // When no ad is cached, nothing is shown.
        val ad = appnext.randomAd() ?: return
        val dialog = AppnextAdDialog(activity)
        dialog.showAd(ad)
        dialog.setListener { clickedAd -> appnext.api.adClicked(clickedAd) }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_earn, container, false)
    }

    /** The shared instance goes with its activity, so the next main screen makes a new one. */
    override fun onDestroy() {
        super.onDestroy()
        if (sharedInstance === this) sharedInstance = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops every subscription made in onViewCreated, so timers and pending checks stop
        // touching a destroyed view.
        subscriptions.c()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // Every setup step looks up views, so they must all run after the view exists.
        // setupBillingList runs after the check-in setup, and its result feeds showTour.
        super.onViewCreated(view, savedInstanceState)
        setupSupportButton()
        setupFyberClick()
        setupAdscendClick()
        setupAdGateClick()
        setupToroClick()
        updateCheckInState()

        setupVideoCallbacks()

        setupRandomWinner()

        setupRxBus()

        setupBillingList()

        setupAppnextAds()
    }

    fun showTour(function: () -> Unit) {
        val showcases = ArrayList<com.d.a.g_2>()
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        // width is half the screen width. For a 1080 px screen it is 540. t3 then points at x 270,
        // a quarter of the width, and t4 at 810, three quarters.
        val width = size.x / 2f
        val height = size.y
        val t1 = com.d.a.g_2.a_2(activity)
                .a(view.findViewById<CardView>(Id.offerwallsContent))
                .a(dp(190))
                .a("Offerwalls")
                .a(object : com.d.a.e_2<com.d.a.g_2> {
                    override fun a(showcaseView: com.d.a.g_2) {

                    }

                    override fun b(showcaseView: com.d.a.g_2) {
                        val scrollView = view.findViewById<NestedScrollView>(Id.scrollView)
                        scrollView.smoothScrollTo(0, view.findViewById<CardView>(Id.earnBillingContent).top)

                    }
                })
                .b(getString(R.string.app_tour_offerwalls_desc))
                .d()
        val t2 = com.d.a.g_2.a_2(activity)
                .a(width, (height / 3).toFloat())
                .a(dp(190))
                .a("In-app purchases")
                .a(object : com.d.a.e_2<com.d.a.g_2> {
                    override fun a(showcaseView: com.d.a.g_2) {

                    }

                    override fun b(showcaseView: com.d.a.g_2) {
                        val scrollView = view.findViewById<NestedScrollView>(Id.scrollView)
                        scrollView.smoothScrollTo(0, view.findViewById<CardView>(Id.otherEarningContent).top)
                    }
                })
                .b(getString(R.string.app_tour_in_app_purchases))
                .d()
        val t3 = com.d.a.g_2.a_2(activity)
                .a(width / 2, (height / 2).toFloat())
                .a(dp(130))
                .a(EmptyShowcaseListener())
                .a(getString(R.string.earn_daily_reward))
                .b(getString(R.string.app_tour_daily_free_points))
                .d()
        val t4 = com.d.a.g_2.a_2(activity)
                .a(width / 2 * 3, (height / 2).toFloat())
                .a(dp(130))
                .a(object : com.d.a.e_2<com.d.a.g_2> {
                    override fun a(showcaseView: com.d.a.g_2) {


                    }

                    override fun b(showcaseView: com.d.a.g_2) {
                        val scrollView = view.findViewById<NestedScrollView>(Id.scrollView)
                        scrollView.smoothScrollTo(0, view.findViewById<CardView>(Id.otherVideoContent).top)
                    }
                })
                .a("Random Winner")
                .b(getString(R.string.app_tour_random_winner_desc))
                .d()
        val t5 = com.d.a.g_2.a_2(activity)
                .a(width, (height / 4 * 3).toFloat())
                .a(dp(170))
                .a(getString(R.string.earn_watch_video))
                .b(getString(R.string.app_tour_watch_videos_desc))
                .d()
        showcases.add(t1)
        // The in-app purchases step is added only after products were loaded and shown; otherwise
        // the tour skips it.
        if (inAppEnabled) {
            showcases.add(t2)
        }

        showcases.add(t3)
        showcases.add(t4)

        showcases.add(t5)
        // The steps run in the order they were added. The function passed in is called when the
        // tour ends.
        com.d.a.h_2
                .a(activity)
                .a(android.support.v4.a.b_2.c(activity, R.color.showcase_bg))
                .a(300L)
                .a(DecelerateInterpolator(2f))
                .a(*showcases.toTypedArray()).a(true)
                .a(NoOpShowcaseStart)
                .a(ShowcaseEndListener(function))
                .a()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("Earn", "OnActivityResult: $requestCode $resultCode")
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * This forwards the end of the tour to the caller's callback.
     */
    private class ShowcaseEndListener internal constructor(private val function: () -> Unit) : com.d.a.c_2 {
        override fun onEnded() {
            function()
        }
    }

    private class EmptyShowcaseListener : com.d.a.e_2<com.d.a.g_2> {
        override fun a(showcaseView: com.d.a.g_2) {

        }

        override fun b(showcaseView: com.d.a.g_2) {

        }
    }

    private object NoOpShowcaseStart : com.d.a.d_2 {
        override fun onStarted() {}
    }

    private val loginState: h.i.a_2<Boolean>
        get() = (activity as MainActivity).getSpotlightSubject()

    companion object {

        private var sharedInstance: EarnFragment? = null

        // Every call returns the same fragment, created on first use, until it is destroyed.
        fun getInstance(): EarnFragment {
            if (sharedInstance == null) {
                sharedInstance = EarnFragment()
            }
            return sharedInstance!!
        }
    }
}
