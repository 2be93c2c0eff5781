/*
 * Shows the signed-in user's profile screen: cached profile details, avatar, the latest three
 * transactions and earnings, the online-user count, and buttons for settings, invites, sign-out
 * and an external page. When the view is created it first binds whatever profile the injected user
 * manager already holds, then wires the listeners and starts network loads. Each load subscribes
 * to an ApiService stream on the io scheduler and touches views on the main thread. Those
 * subscriptions are cleared when the view is destroyed, and the profile reload runs again on every
 * onStart and pull-to-refresh. A companion getter hands out one shared instance until onDestroy
 * releases it.
 */
package com.sollaren.mobskin.user

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.CardView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.BaseFragment
import com.sollaren.mobskin.api.ApiService
import com.sollaren.mobskin.api.UserValue
import com.sollaren.mobskin.earnings.EarningsActivity
import com.sollaren.mobskin.extensions.ViewUtils
import com.sollaren.mobskin.extensions.ViewUtils2
import com.sollaren.mobskin.login.LoginActivity
import com.sollaren.mobskin.settings.SettingsActivity
import com.sollaren.mobskin.transactions.TransactionActivity
import com.sollaren.mobskin.transactions.TransactionsActivity
import com.sollaren.mobskin.utils.AdLoader
import com.sollaren.mobskin.utils.AnimationHelper
import com.sollaren.mobskin.utils.BorderTransformation
import com.sollaren.mobskin.utils.DimensionUtils
import com.sollaren.mobskin.utils.ThemePrefs as ThemePreference
import com.sollaren.mobskin.utils.ThrottledEvents
import com.sollaren.skinbeast.R
import com.squareup.picasso.Picasso
import com.takusemba.spotlight.OnTargetStateChangedListener
import com.takusemba.spotlight.SimpleTarget
import com.takusemba.spotlight.Spotlight
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class UserFragment : BaseFragment() {

    companion object {

        /**
         * Filled on the first read of orCreate, so later reads return this same object until
         * onDestroy resets it.
         */
        private var instance: UserFragment? = null

        /**
         * Creates the fragment only when none is held, so the first read builds it and every later
         * read returns that same object.
         */
        val orCreate: UserFragment
            get() {
                if (null == instance) {
                    instance = UserFragment()
                }
                return instance!!
            }
    }

    /**
     * Lazy so the wrapper is built on first use in onCreateView; the injected sharedPreferences
     * must be set by then, or the lateinit read throws.
     */
    private val themePreference: ThemePreference by lazy { ThemePreference(sharedPreferences) }

    @Inject lateinit var rxBus: ThrottledEvents
    @Inject lateinit var appPreferences: AdLoader
    @Inject lateinit var mUserManager: RemoteConfig
    @Inject lateinit var loginPreference: LoginPreferences
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var sharedPreferences: SharedPreferences
    @Inject lateinit var mGoogleApiClient: GoogleApiClient

    /**
     * Held for the whole fragment life; onDestroyView calls clear, which in RxJava 1 unsubscribes
     * the members but leaves the composite usable for the next view's loads.
     */
    private var subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * Needs a live view, since every lookup uses view!!; it is only called from onViewCreated.
     */
    private fun setupListeners() {
        view!!.findViewById<AppCompatImageView>(R.id.settingsButton).setOnClickListener {
            val settingsIntent = Intent(context, SettingsActivity::class.java)
            context!!.startActivity(settingsIntent)
        }

        AnimationHelper.pulseLarge(view!!.findViewById(R.id.facebookButton))

        // getPackageInfo throws when the package is not installed, so the catch falls back to
        // opening the web address in a browser; the catch also covers a failed start of the first
        // intent.
        view!!.findViewById<AppCompatImageView>(R.id.facebookButton).setOnClickListener {
            var facebookIntent: Intent
            try {
                activity!!.packageManager.getPackageInfo("com.facebook.katana", 0)
                facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://web.facebook.com/examplepage"))
                startActivity(facebookIntent)
            } catch (e: Exception) {
                facebookIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://web.facebook.com/examplepage"))
                startActivity(facebookIntent)
            }
        }

        val usersIcon = view!!.findViewById<TextView>(R.id.usersIcon)
        ViewUtils.applyFontAwesome(usersIcon)

        val signOutIcon = view!!.findViewById<TextView>(R.id.signOutIcon)
        ViewUtils.applyFontAwesome(signOutIcon)

        // Any error from the Google sign-out is ignored so the local logged-in flag is still
        // cleared and the login screen still opens.
        view!!.findViewById<LinearLayout>(R.id.signOutButton).setOnClickListener {

            try {
                // Sign out from Google
                Auth.GoogleSignInApi.signOut(mGoogleApiClient)
            } catch (e: Exception) {
            }

            // Cleared before starting LoginActivity, so the next launch sees the user as logged
            // out even if the host activity is killed during the switch.
            loginPreference.setLoggedIn(false)

            val mainActivityIntent = Intent(context, LoginActivity::class.java)
            startActivity(mainActivityIntent)

            //Remove current activity from stack
            activity!!.finish()
        }

        view!!.findViewById<Button>(R.id.inviteButton).setOnClickListener {
            // Reads the cached user, so the invite code is whatever the last profile load stored.
            InviteDialog(activity!!).show(mUserManager.user.inviteCode, mUserManager.inviteBonus.toString())
        }

        view!!.findViewById<Button>(R.id.getMoreButton).setOnClickListener { rxBus.emit(ThrottledEvents.IntHolder(2)) }

        view!!.findViewById<Button>(R.id.getBonusButton).setOnClickListener { }

        val refreshLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)

        // A pull reloads all four data sets; each call adds a fresh subscription alongside any
        // still running.
        ViewUtils2.setDebouncedRefreshListener(refreshLayout) {
            loadTransactions()
            loadEarnings()
            loadOnlineUsers()
            loadUser()
        }
    }

    /**
     * Fills the recent-transactions card with up to three thumbnails and enables the show-all
     * button only when there is at least one transaction.
     */
    private fun loadTransactions() {
        val subscription = apiService.transactions
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ transactions ->

                    if (transactions.size >= 1) {
                        view!!.findViewById<LinearLayout>(R.id.lastTransactionsContainer).removeAllViews()

                        view!!.findViewById<Button>(R.id.showAllLastTransactions).isClickable = true
                        view!!.findViewById<Button>(R.id.showAllLastTransactions).alpha = 1f

                        view!!.findViewById<Button>(R.id.showAllLastTransactions).setOnClickListener {
                            val intent = Intent(context, TransactionsActivity::class.java)
                            context!!.startActivity(intent)
                        }

                        // Caps the thumbnails at three: five transactions give 3, two give 2.
                        val totalAllowed = Math.min(transactions.size, 3)

                        for (trans in transactions.take(totalAllowed)) {
                            // Inflated without a parent, so layout params declared on the
                            // thumbnail's root are not applied; the container's defaults are used
                            // when it is added.
                            val transactionView = LayoutInflater.from(context).inflate(R.layout.thumbnail_user_transaction, null)


                            // If the image URL does not contain the small size token, replace
                            // leaves it unchanged and the original image is loaded.
                            transactionView.findViewById<TextView>(R.id.itemName).text = trans.itemBaseName
                            // Load the larger image variant
                            Picasso.with(context).load(trans.getItemImage().replace("110x64", "330x192"))
                                    .placeholder(R.drawable.elite_build)
                                    .into(transactionView.findViewById<ImageView>(R.id.itemImage))
                            transactionView.findViewById<TextView>(R.id.itemState).setBackgroundResource(trans.statusIcon)

                            view!!.findViewById<LinearLayout>(R.id.lastTransactionsContainer).addView(transactionView)

                            // Passes the thumbnail's image view so the detail screen can animate
                            // from it.
                            transactionView.setOnClickListener {
                                TransactionActivity.startWithTransition(activity!!, transactionView.findViewById<ImageView>(R.id.itemImage),
                                        trans)
                            }

                            // Invalidate and requestLayout run after each added thumbnail so the
                            // container measures again with the new child.
                            view!!.findViewById<LinearLayout>(R.id.lastTransactionsContainer).invalidate()
                            view!!.findViewById<LinearLayout>(R.id.lastTransactionsContainer).requestLayout()

                            transactionView.requestLayout()
                        }
                    } else {
                        view!!.findViewById<Button>(R.id.showAllLastTransactions).isClickable = false
                        view!!.findViewById<Button>(R.id.showAllLastTransactions).alpha = .5f
                    }

                }) { throwable -> throwable.printStackTrace() }
        ViewUtils.addTo(subscription, subscriptions)
    }

    /**
     * Same pattern as loadTransactions for the earnings card, except the show-all button is
     * enabled before the container is emptied and each row shows provider, logo and amount.
     */
    private fun loadEarnings() {
        val subscription = apiService.earnings
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ earnings ->

                    if (earnings.size >= 1) {
                        view!!.findViewById<Button>(R.id.showAllLastEarnings).isClickable = true
                        view!!.findViewById<Button>(R.id.showAllLastEarnings).alpha = 1f

                        view!!.findViewById<Button>(R.id.showAllLastEarnings).setOnClickListener {
                            val intent = Intent(context, EarningsActivity::class.java)
                            context!!.startActivity(intent)
                        }

                        view!!.findViewById<LinearLayout>(R.id.lastEarningsContainer).removeAllViews()

                        val totalAllowed = Math.min(earnings.size, 3)

                        for (earning in earnings.take(totalAllowed)) {
                            val earningView = LayoutInflater.from(context).inflate(R.layout.thumbnail_user_earning, null)

                            earningView.findViewById<TextView>(R.id.earningProviderName).text = earning.displayName
                            earningView.findViewById<AppCompatImageView>(R.id.earningImage).setImageResource(earning.logoResId)

                            // Prefixed with a plus sign, so an amount of 50 shows as "+ 50".
                            earningView.findViewById<TextView>(R.id.earningValue).text = "+ " + earning.amount

                            view!!.findViewById<LinearLayout>(R.id.lastEarningsContainer).addView(earningView)
                        }
                    } else {
                        view!!.findViewById<Button>(R.id.showAllLastEarnings).isClickable = false
                        view!!.findViewById<Button>(R.id.showAllLastEarnings).alpha = .5f
                    }

                }) { throwable -> throwable.printStackTrace() }
        ViewUtils.addTo(subscription, subscriptions)
    }

    /**
     * Stores the fetched values on the user manager, then shows its currentlyOnline count; an
     * error leaves the count unchanged.
     */
    private fun loadOnlineUsers() {
        val subscription = apiService.userValues
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<UserValue>>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        Timber.e("Error when getting values", e)

                        e.printStackTrace()
                    }

                    override fun onNext(mobValues: List<UserValue>) {

                        // Written before the count is read, so the count shown comes from the
                        // entries just stored.
                        mUserManager.entries = mobValues
                        view!!.findViewById<TextView>(R.id.onlineUsersCount).text = mUserManager.currentlyOnline.toString()

                    }
                })
        subscriptions.add(subscription)
    }

    /**
     * Uses the cached profile only, so a later loadUser does not redraw the avatar; the photo gets
     * a white border one dp wide, converted to pixels for this activity.
     */
    private fun loadAvatar() {
        val profile = mUserManager.user

        Picasso.with(activity).load(profile.photoUrl)
                .transform(BorderTransformation(DimensionUtils.dpToPx(1f, activity!!), ContextCompat.getColor(context!!, R.color.white)))
                .into(view!!.findViewById<View>(R.id.userPhoto) as AppCompatImageView)
    }

    /**
     * Fetches the current profile, stores it on the user manager and rebinds the text fields;
     * called on every onStart and on pull-to-refresh.
     */
    private fun loadUser() {
        val subscription = apiService.userInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<UserProfile>() {
                    override fun onCompleted() {

                    }

                    override fun onNext(profile: UserProfile) {
                        mUserManager.updateProfile(profile)

                        bindUserInfo()
                    }

                    // Any failure is treated as a lost session: LoginActivity is started with the
                    // relogin extra set and the host activity is finished so back does not return
                    // here.
                    override fun onError(e: Throwable) {
                        val mainActivityIntent = Intent(context, LoginActivity::class.java)
                        mainActivityIntent.putExtra(LoginActivity.getReloginExtra(), true)
                        startActivity(mainActivityIntent)
                        //Remove current activity from stack
                        activity!!.finish()

                        Timber.e(e, "Error")
                    }
                })
        subscriptions.add(subscription)
    }

    /**
     * Reads only the cached profile, so it can run before any network load completes.
     */
    private fun bindUserInfo() {
        view!!.findViewById<TextView>(R.id.userName).text = mUserManager.user.displayName
        view!!.findViewById<TextView>(R.id.userEmail).text = mUserManager.user.email
        view!!.findViewById<TextView>(R.id.invitedUsers).text = mUserManager.user.totalInvited.toString()
        view!!.findViewById<TextView>(R.id.user_points).text = mUserManager.user.points.toString()
        view!!.findViewById<TextView>(R.id.user_total_earned).text = mUserManager.user.totalEarned.toString()

        val profile = mUserManager.user
        // With no profile or no email, login is started with CLEAR_TASK plus NEW_TASK, which
        // removes the current task's activities instead of calling finish.
        if (profile == null || profile.email == null) {
            val mainActivityIntent = Intent(context, LoginActivity::class.java)
            mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(mainActivityIntent)
        }
    }

    /**
     * Runs a three-step spotlight tour over user info, recent transactions and recent earnings, in
     * that order, and calls callback once the whole sequence ends, including when closed by a
     * touch outside.
     */
    fun showShowcase(callback: () -> Unit) {
        val userInfo = SimpleTarget.Builder(activity!!)
                .setPoint(view!!.findViewById<CardView>(R.id.userInfoContent))
                .setRadius(ViewUtils2.dpToPx(150))
                .setTitle(getString(R.string.main_user_info))
                .setDescription(getString(R.string.app_tour_user_details))
                .build()

        // The transactions target is the only one with a state listener, because the earnings card
        // may be below the visible area when its step begins.
        val lastTransactions = SimpleTarget.Builder(activity!!)
                .setPoint(view!!.findViewById<CardView>(R.id.userLastTransactions))
                .setRadius(ViewUtils2.dpToPx(150))
                .setTitle(getString(R.string.last_transactions))
                .setDescription(getString(R.string.app_tour_skins_received_desc))
                .setOnSpotlightStartedListener(object : OnTargetStateChangedListener<SimpleTarget> {
                    override fun onStarted(target: SimpleTarget) {

                    }

                    // Scrolls down by the full height of the scroll view's content so the earnings
                    // container is on screen for the next target; the local view here shadows the
                    // fragment's view.
                    override fun onEnded(target: SimpleTarget) {
                        val scrollView = view!!.findViewById<NestedScrollView>(R.id.scrollView)

                        val view = scrollView.getChildAt(0)
                        scrollView.smoothScrollBy(0, view.height)
                    }
                })
                .build()

        val lastEarnings = SimpleTarget.Builder(activity!!)
                .setPoint(view!!.findViewById<LinearLayout>(R.id.lastEarningsContainer))
                .setRadius(ViewUtils2.dpToPx(150))
                .setTitle(getString(R.string.main_last_earnings))
                .setDescription(getString(R.string.app_tour_earnings_desc))
                .build()

        // List order sets the tour order.
        val targets = ArrayList<SimpleTarget>()
        targets.add(userInfo)
        targets.add(lastTransactions)
        targets.add(lastEarnings)

        // Each target transition animates for 300 ms with a decelerate factor of 2 over the
        // showcase overlay colour.
        val sequence = Spotlight.with(activity!!)
                .setOverlayColor(ContextCompat.getColor(activity!!, R.color.showcase_bg))
                .setDuration(300L)
                .setAnimation(DecelerateInterpolator(2f))
                .setTargets(*targets.toTypedArray())
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStartedListener { }
                .setOnSpotlightEndedListener {
                    callback()
                }
        sequence.start()
    }

    override fun inject(component: AppComponent) {
        // The component fills the @Inject fields above, which every other method relies on.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Picks the dark layout when the theme preference is enabled; both layouts must define the
        // same view ids used throughout this class.
        return inflater.inflate(if (themePreference.isThemeEnabled) R.layout.fragment_user_dark else R.layout.fragment_user, container, false)
    }

    /** The shared instance goes with its activity, so the next main screen makes a new one. */
    override fun onDestroy() {
        super.onDestroy()
        // Compared by identity so that destroying an older fragment does not clear a newer shared
        // instance.
        if (instance === this) instance = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops pending loads so their callbacks, which dereference view!!, do not run after the
        // view is gone.
        subscriptions.clear()
    }

    override fun onStart() {
        super.onStart()

        // Runs on each start so returning to the screen refreshes the profile that onViewCreated
        // first bound from the cache.
        loadUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("UserFragment", "onViewCreated!")

        // Cached data is bound and listeners wired before the network loads start, so the screen
        // is filled immediately and later results overwrite it.
        bindUserInfo()
        setupListeners()
        loadAvatar()
        loadTransactions()
        loadEarnings()
        loadOnlineUsers()
    }
}
