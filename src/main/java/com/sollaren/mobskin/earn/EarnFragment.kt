/*
 * A fragment screen where a signed-in user earns points through offerwalls, rewarded videos, a
 * daily check-in with a countdown, in-app purchases and a random-winner screen, and which can also
 * run a spotlight tour of those sections. onViewCreated wires each section in turn. Offerwall and
 * video clicks run an Rx chain that asks RemoteConfig whether a VPN check applies, may ask
 * ApiService, and then, back on the main thread, either opens the provider or shows a message; the
 * shared progress bar is shown when the chain is subscribed and hidden by each outcome. All Rx
 * work is kept in one CompositeSubscription that is cleared with the view, and a companion object
 * hands out one shared instance until it is destroyed.
 */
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
import android.support.v4.content.ContextCompat
import com.anjlab.android.iab.v3.BillingProcessor
import com.crashlytics.android.Crashlytics
import com.fyber.ads.AdFormat
import com.fyber.requesters.OfferWallRequester
import com.fyber.requesters.RequestCallback
import com.fyber.requesters.RequestError
import com.fyber.requesters.RewardedVideoRequester
import com.takusemba.spotlight.OnSpotlightEndedListener
import com.takusemba.spotlight.OnSpotlightStartedListener
import com.takusemba.spotlight.OnTargetStateChangedListener
import com.takusemba.spotlight.SimpleTarget
import com.takusemba.spotlight.Spotlight
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class EarnFragment : BaseFragment() {
    /**
     * Set to true only when the billing list receives at least one product and the billing service
     * is available, and never reset. showTour reads it to decide whether to include the purchases
     * target.
     */
    private var inAppEnabled: Boolean = false
    /**
     * Lazy, so context is first read in setupBillingList, after the fragment is attached, rather
     * than at construction when there is no context yet.
     */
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
    /**
     * Holds the subscriptions for the current view. onDestroyView calls clear, which unsubscribes
     * them all but leaves the container usable, so the shared instance can add new subscriptions
     * when it builds another view.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Set when a video click starts its check and cleared when a video opens, is unavailable or
     * fails. While it is true, clicks on either video button are ignored.
     */
    private var videoInProgress: Boolean = false
    private var videoRequested: Boolean = false
    /**
     * Obtained once when the fragment is constructed. showAdGateOffers uses the same object to
     * load the wall and then show it.
     */
    private val adGateManager = com.ixtevel.sdk.offerwall.OfferWall.getInstance()

    /**
     * The cast needs the fragment to be attached to a MainActivity; with no activity or a
     * different host it throws.
     */
    private fun getBillingProcessor(): BillingProcessor {
        return (activity as MainActivity).getBillingManager().getProcessor()
    }

    /**
     * Reads the Fyber VPN flag on an io thread. If the flag is on, the answer comes from
     * apiService.isVpnEnabled(); otherwise it is false. The whole chain must finish within 6
     * seconds, or a TimeoutException goes to the error handler.
     */
    private fun checkFyberOfferwall() {
        val subs = Observable.fromCallable(Callable { userManager.isVpnCheckFyber() })
                .flatMap(Func1<Boolean, Observable<Boolean>> {
                    if (it) apiService.isVpnEnabled() else Observable.just(false)
                })
                .timeout(6L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Action0 {
                    post { show(view.findViewById<View>(Id.progressBar)) }
                })
                .subscribe(Action1<Boolean> {
                    // The emulator check comes first in effect. False on a real device opens the
                    // wall, any emulator gets the emulator message whatever the VPN result, and
                    // true on a real device gets the unavailable message.
                    if (!it && !EmulatorDetector.isEmulator()) {
                        launchFyberOfferwall()
                    } else if (EmulatorDetector.isEmulator()) {
                        showNoEmulatorsError()
                    } else {
                        showOfferwallUnavailable()
                    }
                },
                        Action1 {
                            // Any failure, including the timeout or a network error, still opens
                            // the wall on a real device, so a failed VPN check never blocks the
                            // user there.
                            if (!EmulatorDetector.isEmulator()) {
                                launchFyberOfferwall()
                            } else {
                                showNoEmulatorsError()
                            }
                        },
                        Action0 { })
        bind(subs, subscriptions)
    }

    /**
     * Asks Fyber for an offerwall intent. Only a successful answer starts the activity, and both
     * other outcomes end in the unavailable message, which also hides the progress bar.
     */
    private fun launchFyberOfferwall() {
        OfferWallRequester.create(object : RequestCallback {
            override fun onAdAvailable(intent: Intent) {
                // The answer can come after the fragment has left its activity.
                if (activity == null || activity.isFinishing) {
                    return
                }
                // On success this is the only place the progress bar shown by checkFyberOfferwall
                // is hidden.
                hide(view.findViewById<View>(Id.progressBar))
                startActivity(intent)
            }

            override fun onAdNotAvailable(adFormat: AdFormat) {
                showOfferwallUnavailable()
            }

            override fun onRequestError(requestError: RequestError) {
                showOfferwallUnavailable()
            }
        }).request(context)
    }

    /**
     * Shared failure path for every offerwall provider. It shows a message and hides the progress
     * bar.
     */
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

    /**
     * The flags are reset before the activity check, so a later click can retry even when no
     * message can be shown.
     */
    private fun showVideoUnavailable() {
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

    /**
     * Reached only when EmulatorDetector reports an emulator. Like the other failure paths it
     * hides the progress bar.
     */
    private fun showNoEmulatorsError() {
        val activity = activity
        if (activity.isFinishing) {
            return
        }
        val message = getString(R.string.earn_no_emulators)
        showMessage(activity, message)
        hide(view.findViewById(Id.progressBar))
    }

    /**
     * The first click may show an info dialog, as decided by shouldShowInfo from preferences; the
     * check then runs when the dialog is dismissed, or at once when no dialog is needed. An
     * exception thrown while doing this is logged to Crashlytics and reported as the wall being
     * unavailable.
     */
    private fun setupAdscendClick() {
        view.findViewById<View>(Id.earnAdscend).setOnClickListener {
            try {
                val dialog = AdscendDialog(context, preferences)
                if (dialog.shouldShowInfo()) {
                    dialog.show()
                    // The listener is attached after show, and any dismissal starts the check.
                    dialog.setOnDismissListener { checkAdscendOfferwall() }
                } else {
                    checkAdscendOfferwall()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                showOfferwallUnavailable()
            }
        }
    }

    /**
     * Follows the same VPN check as the Fyber flow but uses the Adscend flag and has no emulator
     * branch. False opens the offers, true shows the unavailable message, and an error or timeout
     * opens the offers anyway.
     */
    private fun checkAdscendOfferwall() {
        val subs = Observable.fromCallable(Callable { userManager.isVpnCheckAdscend() })
                .flatMap(Func1<Boolean, Observable<Boolean>> {
                    if (it) apiService.isVpnEnabled() else Observable.just(false)
                })
                .timeout(6L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Action0 {
                    post { show(view.findViewById<View>(Id.progressBar)) }
                })
                .subscribe(Action1<Boolean> {
                    if (!it) {
                        openAdscendOffers()
                    } else {
                        showOfferwallUnavailable()
                    }
                },
                        Action1 { openAdscendOffers() },
                        Action0 { })
        bind(subs, subscriptions)
    }

    /**
     * Hides the bar and starts Adscend's OffersActivity with the user's email as the last
     * argument. userManager.user must not be null here, or the !! throws.
     */
    private fun openAdscendOffers() {
        hide(view.findViewById<View>(Id.progressBar))
        val context = context
        val user = userManager.user
        startActivity(OffersActivity.getIntent(context, "PUBLISHER_ID", "ADWALL_ID", user!!.email))
    }

    /**
     * Subscribes to random Appnext ads for the life of the view. Each ad is bound only when the
     * user has more than 1000 points and the ad view reports itself enabled. For example, 1000
     * points shows nothing and 1001 shows the ad.
     */
    private fun setupAppnextAds() {
        val subs = appnext.randomAdObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<AppnextAd> { ad ->
                    val user = userManager.user
                    if (user!!.points > 1000) {
                        val willBeShown = view.findViewById<AppnextNativeAdView>(Id.randomAd).isAdEnabled()
                        if (willBeShown) {
                            // The container is made visible before the ad is bound, and only on
                            // this path.
                            view.findViewById<View>(Id.earningRandomAd).visibility = View.VISIBLE
                            view.findViewById<AppnextNativeAdView>(Id.randomAd).bindAd(ad)
                        }
                    }
                })
        subscriptions.add(subs)
    }

    private fun setupToroClick() {
        // Opens the SdkManager video screen from com.veldavex with the host activity; no VPN or
        // emulator check runs first.
        view.findViewById<View>(Id.earnVeldaVex).setOnClickListener { com.veldavex.sdk.sdk.SdkManager.getInstance().openVideolab(activity) }
    }

    /**
     * The info button is set up by the shared extension, and tapping the whole support area opens
     * SupportActivity.
     */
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
        // A two-column grid. Nested scrolling is turned off below, so the list scrolls with the
        // page instead of on its own.
        recyclerView.layoutManager = GridLayoutManager(activity, 2)
        view.findViewById<RecyclerView>(Id.earnBillingRecyclerView).adapter = billingAdapter
        view.findViewById<RecyclerView>(Id.earnBillingRecyclerView).setNestedScrollingEnabled(false)
        // Buying uses the store productId taken from the tapped SkuDetails, with the host activity
        // as the purchase screen.
        billingAdapter.setOnPurchaseClick { skuDetails ->
            getBillingProcessor().purchase(activity, skuDetails.productId)
        }


        // The billing processor is initialized on the subscribing thread, because no subscribeOn
        // is set. The chain then waits for loginState, switches to io, fetches products from the
        // API, looks up their store details, and delivers the result on the main thread.
        val skuDetailsSub = Observable.fromCallable(Callable<Unit> { getBillingProcessor().initialize() })
                .flatMap(Func1<Unit, Observable<Boolean>> { loginState })
                .filter(Func1<Boolean, Boolean> { aBoolean -> aBoolean })
                .observeOn(Schedulers.io())
                .flatMap(Func1<Boolean, Observable<List<BillingProduct>>> { apiService.getProducts() })
                .map(Func1<List<BillingProduct>, List<SkuDetails>> { products ->
                    if (products.isEmpty()) {
                        // An empty product list skips the store query, and the subscriber then
                        // leaves the section unchanged.
                        return@Func1 emptyList()
                    }
                    // Only enabled products are looked up, by their id. The currency filter below
                    // matches each store result to the product whose productKey equals the store
                    // productId, and first throws when none matches, which sends the error to
                    // ignoreError.
                    val activeIds = products.filter { it.isEnabled }
                            .map { it.id }
                    val addedSkus = ArrayList(activeIds)
                    val skus = getBillingProcessor().getPurchaseListingDetails(addedSkus)
                    // Only products whose allowed currencies contain the store price currency are offered
                    return@Func1 skus.filter { details ->
                        products.first { it.productKey == details.productId }.supportedCountries?.contains(details.currency) ?: false
                    }
                            .sortedWith(Comparator { o1, o2 -> compareValues(o1.priceLong, o2.priceLong) })
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<SkuDetails>> {
                    // The section is shown only when there is something to sell and the billing
                    // service is available; otherwise its visibility is not changed.
                    if (it.isNotEmpty() && BillingProcessor.isIabServiceAvailable(context)) {
                        view.findViewById<View>(Id.earnBillingContent).visibility = View.VISIBLE
                        billingAdapter.setItems(it)
                        view.findViewById<View>(Id.earnBillingContent).requestLayout()
                        view.findViewById<View>(Id.earnBillingContent).invalidate()
                        inAppEnabled = true
                    }
                },
                        Action1 { ignoreError(it) },
                        Action0 { })
        subscriptions.add(skuDetailsSub)
    }

    // Errors while loading products are ignored.
    private fun ignoreError(t: Throwable?) {
    }

    private fun setupRxBus() {
        val bus = rxBus.throttledObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {

                    }

                    override fun onNext(o: Any) {
                        if (o is ThrottledEvents.EmptyValue) {
                            if (userVisibleHint) {

                            }
                        }

                    }

                    override fun onError(e: Throwable) {

                    }
                })
        subscriptions.add(bus)
    }

    private fun setupRandomWinner() {
        // Opens RandomWinnerGamesActivity from the host activity each time the button is tapped.
        view.findViewById<View>(Id.randomWinnerButton).setOnClickListener {
            val activity1 = activity
            activity1.startActivity(Intent(activity1, RandomWinnerGamesActivity::class.java))
        }
    }

    /**
     * Both video buttons share one listener, so a single videoInProgress guard covers both of
     * them.
     */
    private fun setupVideoButtons() {

        val requestVideoIfAvailable = View.OnClickListener {
            if (videoInProgress) {
                return@OnClickListener
            }
            videoInProgress = true
            // Uses the Fyber VPN flag, because the video also comes from Fyber.
            val subs = Observable.fromCallable(Callable { userManager.isVpnCheckFyber() })
                    .flatMap(Func1<Boolean, Observable<Boolean>> {
                        if (it) apiService.isVpnEnabled() else Observable.just(false)
                    })
                    .timeout(6L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(Action0 {
                        post {
                            // By the time the posted block runs, the view may already be
                            // destroyed, so the bar is shown only when it can still be found.
                            if (view?.findViewById<View>(Id.progressBar) == null) {
                                return@post
                            }
                            show(view.findViewById<View>(Id.progressBar))
                        }
                    })
                    .subscribe(Action1<Boolean> {
                        // Unlike the offerwall, a VPN and an emulator both lead to the same
                        // video-unavailable message.
                        if (!it && !EmulatorDetector.isEmulator()) {
                            requestFyberVideo()
                        } else {
                            showVideoUnavailable()
                        }
                    },
                            Action1 {
                                // A failed or timed-out check still requests the video on a real
                                // device.
                                if (!EmulatorDetector.isEmulator()) {
                                    requestFyberVideo()
                                } else {
                                    showVideoUnavailable()
                                }
                            },
                            Action0 { })
            bind(subs, subscriptions)
        }
        view.findViewById<View>(Id.earn_video).setOnClickListener(requestVideoIfAvailable)
        view.findViewById<View>(Id.earn_video_2).setOnClickListener(requestVideoIfAvailable)
    }

    /**
     * Asks Fyber for a rewarded video. Each callback does nothing when the activity is null or
     * finishing; otherwise it clears videoInProgress and hides the bar before opening the video or
     * showing the message.
     */
    private fun requestFyberVideo() {
        RewardedVideoRequester.create(object : RequestCallback {
            override fun onAdAvailable(intent: Intent) {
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

            override fun onAdNotAvailable(adFormat: AdFormat) {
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

            override fun onRequestError(requestError: RequestError) {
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
        }).request(activity)
    }

    private fun setupVideoCallbacks() {
        setupVideoButtons()


    }

    /**
     * Picks between the live button and the countdown from the current user's
     * isDailyCheckInAvailable. The user must not be null.
     */
    private fun updateCheckInState() {
        val user = userManager.user
        if (user!!.isDailyCheckInAvailable) {
            enableCheckInButton()
        } else {
            disableCheckIn()
        }
    }

    /**
     * Gives the button full opacity and a click handler. The handler first turns the button off,
     * so a second tap cannot send a second check-in while the request is pending.
     */
    private fun enableCheckInButton() {
        view.findViewById<View>(Id.earn_check_in).isClickable = true
        view.findViewById<View>(Id.earn_check_in).isEnabled = true
        view.findViewById<View>(Id.earn_check_in).alpha = 1f
        view.findViewById<View>(Id.earn_check_in).setOnClickListener {
            view.findViewById<View>(Id.earn_check_in).isClickable = false
            view.findViewById<View>(Id.earn_check_in).isEnabled = false
            view.findViewById<View>(Id.earn_check_in).setOnClickListener(null)
            // Bound to the view's subscriptions, so an answer after the view is gone is dropped.
            bind(apiService.dailyCheckIn().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Int>() {
                override fun onCompleted() {

                }

                override fun onNext(integer: Int?) {
                    // Unsubscribes after the first value, so onCompleted and any later values are
                    // not handled.
                    unsubscribe()
                    try {
                        val user = userManager.user
                        // Stamped with the device clock before disableCheckIn runs, because that
                        // method reads the user's millisUntilCheckIn to start the countdown.
                        user!!.lastCheckIn = System.currentTimeMillis()
                        val dialog = MessageDialog(activity)
                        dialog.setIconState(0)
                        dialog.setMessage(getString(R.string.earn_check_in_ok))
                        // After the success dialog is dismissed, showAppnextAd may show one ad, or
                        // nothing if none is loaded.
                        dialog.setOnDismissListener { showAppnextAd() }
                        dialog.show()
                        disableCheckIn()
                    } catch (e: Exception) {
                        // Ignored
                    }
                }

                // On failure the button stays off and the countdown starts from whatever
                // millisUntilCheckIn the user already has.
                override fun onError(e: Throwable) {
                    Timber.e("Error", e)
                    unsubscribe()
                    disableCheckIn()
                    Toast.makeText(activity, R.string.earn_check_in_error, Toast.LENGTH_SHORT).show()
                }
            }), subscriptions)
        }
    }

    /**
     * Dims the button to a quarter of its opacity and reads the remaining time once. A one-second
     * interval then counts it down, and the button is enabled again when the time runs out.
     */
    private fun disableCheckIn() {
        view.findViewById<View>(Id.earn_check_in).isClickable = false
        view.findViewById<View>(Id.earn_check_in).isEnabled = false
        view.findViewById<View>(Id.earn_check_in).setOnClickListener(null)
        view.findViewById<View>(Id.earn_check_in).alpha = 0.25f
        val user = userManager.user
        val nextCheckInTime = user!!.millisUntilCheckIn
        val sub = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Long>() {
            override fun onCompleted() {

            }

            override fun onNext(l: Long?) {
                // Time left comes from the tick count, not the clock. The first tick (l = 0)
                // arrives after one second, so with 5500 ms the text shows 5500 ms, then 4500 ms
                // and so on; at l = 6 the result is -500 and the button comes back.
                val millisLeft = nextCheckInTime - l!! * 1000
                if (millisLeft > 0) {
                    val time = TimeFormatter.formatHms(millisLeft)
                    // These are null-safe lookups, so a tick that arrives without a view changes
                    // nothing.
                    val textView = view?.findViewById<TextView>(Id.earn_daily_reward_text)
                    textView?.text = time
                } else {
                    // The timer is stopped before the button is enabled, so this branch runs once
                    // for each countdown.
                    unsubscribe()
                    val textView = view?.findViewById<TextView>(Id.earn_daily_reward_text)
                    textView?.setText(R.string.earn_daily_reward)
                    enableCheckInButton()
                }
            }

            override fun onError(e: Throwable) {

            }
        })
        subscriptions.add(sub)
    }

    /**
     * As with the other walls, the info dialog comes first when needed, and then
     * checkVideoAvailability runs the AdGate check.
     */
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

    /**
     * Follows the same VPN check pattern with the AdGate flag and no emulator branch. False loads
     * the wall, true shows the unavailable message, and an error or timeout loads the wall anyway.
     */
    private fun checkVideoAvailability() {
        val subs = Observable.fromCallable(Callable { userManager.isVpnCheckAdgate() })
                .flatMap(Func1<Boolean, Observable<Boolean>> {
                    if (it) apiService.isVpnEnabled() else Observable.just(false)
                })
                .timeout(6L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Action0 {
                    post { show(view.findViewById<View>(Id.progressBar)) }
                })
                .subscribe(Action1<Boolean> {
                    if (!it) {
                        showAdGateOffers()
                    } else {
                        showOfferwallUnavailable()
                    }
                },
                        Action1 { showAdGateOffers() },
                        Action0 { })
        bind(subs, subscriptions)
    }

    private fun showAdGateOffers() {
        // Loads the wall for the user's email, which must not be null. On completion it hides the
        // bar and shows the wall with a close listener that does nothing; on error it shows the
        // unavailable message.
        adGateManager.load(activity, "WALL_CODE", userManager.user!!.email, null, object : com.ixtevel.sdk.network.CompletionCallback {
            override fun onComplete() {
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
            // The info dialog is skipped when the activity is finishing, and the check then runs
            // straight away.
            if (dialog.shouldShowInfo() && !activity.isFinishing) {
                dialog.show()
                dialog.setOnDismissListener { checkFyberOfferwall() }
            } else {
                checkFyberOfferwall()
            }
        }
    }

    /**
     * Does nothing when the loader has no random ad. Otherwise it shows the ad in a dialog and
     * reports any click to the Appnext API.
     */
    private fun showAppnextAd() {
        val ad = appnext.randomAd() ?: return
        val dialog = AppnextAdDialog(activity)
        dialog.showAd(ad)
        dialog.setListener { clickedAd -> appnext.api.adClicked(clickedAd) }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // view itself.
        return inflater!!.inflate(R.layout.fragment_earn, container, false)
    }

    /** The shared instance goes with its activity, so the next main screen makes a new one. */
    override fun onDestroy() {
        super.onDestroy()
        if (sharedInstance === this) sharedInstance = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops every pending check, countdown and ad stream tied to the old view, so none of
        // their callbacks run against a destroyed view.
        subscriptions.clear()
    }

    /**
     * Every setup step looks up views under getView(), so they can only run from here onward.
     * updateCheckInState also starts the countdown when a check-in is not yet available.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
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

    /**
     * Builds up to five spotlight targets and runs them in order, then calls function when the
     * tour ends. Points come from the screen size, with width being half the screen width; on a
     * 1080x1920 screen the in-app target sits at (540, 640), daily reward at (270, 960), random
     * winner at (810, 960) and videos at (540, 1440).
     */
    fun showTour(function: () -> Unit) {
        val showcases = ArrayList<SimpleTarget>()
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x / 2f
        val height = size.y
        val t1 = SimpleTarget.Builder(activity)
                .setPoint(view.findViewById<CardView>(Id.offerwallsContent))
                .setRadius(dp(190))
                .setTitle("Offerwalls")
                .setOnSpotlightStartedListener(object : OnTargetStateChangedListener<SimpleTarget> {
                    override fun onStarted(showcaseView: SimpleTarget) {

                    }

                    // When the offerwall target ends, the page scrolls so the billing section's
                    // top is in view before the next target appears.
                    override fun onEnded(showcaseView: SimpleTarget) {
                        val scrollView = view.findViewById<NestedScrollView>(Id.scrollView)
                        scrollView.smoothScrollTo(0, view.findViewById<CardView>(Id.earnBillingContent).top)

                    }
                })
                .setDescription(getString(R.string.app_tour_offerwalls_desc))
                .build()
        val t2 = SimpleTarget.Builder(activity)
                .setPoint(width, (height / 3).toFloat())
                .setRadius(dp(190))
                .setTitle("In-app purchases")
                .setOnSpotlightStartedListener(object : OnTargetStateChangedListener<SimpleTarget> {
                    override fun onStarted(showcaseView: SimpleTarget) {

                    }

                    // Scrolls to the other-earning section before the daily reward target appears.
                    override fun onEnded(showcaseView: SimpleTarget) {
                        val scrollView = view.findViewById<NestedScrollView>(Id.scrollView)
                        scrollView.smoothScrollTo(0, view.findViewById<CardView>(Id.otherEarningContent).top)
                    }
                })
                .setDescription(getString(R.string.app_tour_in_app_purchases))
                .build()
        val t3 = SimpleTarget.Builder(activity)
                .setPoint(width / 2, (height / 2).toFloat())
                .setRadius(dp(130))
                .setOnSpotlightStartedListener(EmptyShowcaseListener())
                .setTitle(getString(R.string.earn_daily_reward))
                .setDescription(getString(R.string.app_tour_daily_free_points))
                .build()
        val t4 = SimpleTarget.Builder(activity)
                .setPoint(width / 2 * 3, (height / 2).toFloat())
                .setRadius(dp(130))
                .setOnSpotlightStartedListener(object : OnTargetStateChangedListener<SimpleTarget> {
                    override fun onStarted(showcaseView: SimpleTarget) {


                    }

                    // Scrolls to the video section before the last target, which marks the lower
                    // part of the screen.
                    override fun onEnded(showcaseView: SimpleTarget) {
                        val scrollView = view.findViewById<NestedScrollView>(Id.scrollView)
                        scrollView.smoothScrollTo(0, view.findViewById<CardView>(Id.otherVideoContent).top)
                    }
                })
                .setTitle("Random Winner")
                .setDescription(getString(R.string.app_tour_random_winner_desc))
                .build()
        val t5 = SimpleTarget.Builder(activity)
                .setPoint(width, (height / 4 * 3).toFloat())
                .setRadius(dp(170))
                .setTitle(getString(R.string.earn_watch_video))
                .setDescription(getString(R.string.app_tour_watch_videos_desc))
                .build()
        showcases.add(t1)
        // The purchase target is shown only when the billing section was actually filled.
        if (inAppEnabled) {
            showcases.add(t2)
        }

        showcases.add(t3)
        showcases.add(t4)

        showcases.add(t5)
        // Draws the overlay with a 300 ms decelerating animation. Touching outside a target closes
        // it, and ending the tour runs the callback given to showTour.
        Spotlight
                .with(activity)
                .setOverlayColor(ContextCompat.getColor(activity, R.color.showcase_bg))
                .setDuration(300L)
                .setAnimation(DecelerateInterpolator(2f))
                .setTargets(*showcases.toTypedArray()).setClosedOnTouchedOutside(true)
                .setOnSpotlightStartedListener(NoOpShowcaseStart)
                .setOnSpotlightEndedListener(ShowcaseEndListener(function))
                .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are only logged; no result is handled here.
        Log.d("Earn", "OnActivityResult: $requestCode $resultCode")
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Adapts the Kotlin callback given to showTour to the spotlight end listener.
     */
    private class ShowcaseEndListener internal constructor(private val function: () -> Unit) : OnSpotlightEndedListener {
        override fun onEnded() {
            function()
        }
    }

    private class EmptyShowcaseListener : OnTargetStateChangedListener<SimpleTarget> {
        override fun onStarted(showcaseView: SimpleTarget) {

        }

        override fun onEnded(showcaseView: SimpleTarget) {

        }
    }

    private object NoOpShowcaseStart : OnSpotlightStartedListener {
        override fun onStarted() {}
    }

    private val loginState: BehaviorSubject<Boolean>
        get() = (activity as MainActivity).getSpotlightSubject()

    companion object {

        // Cleared only by onDestroy, and only when it still points at the instance being
        // destroyed.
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
