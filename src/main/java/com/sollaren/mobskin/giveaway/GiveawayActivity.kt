/*
 * Shows one giveaway. The launcher builds an intent that carries a serialized Giveaway and starts
 * this screen with a shared-element transition on the item image. onCreate reads that extra, sets
 * up the participant list, transition name, pull-to-refresh and share buttons, then calls
 * loadGiveaway. loadGiveaway fetches fresh data from ApiService on an IO thread and hands it to
 * bindGiveaway on the main thread, which redraws the item, the parsed participants and the join
 * button state. Load subscriptions share one CompositeSubscription that onDestroy clears, and a
 * completed join dialog triggers another load.
 */
package com.sollaren.mobskin.giveaway

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.BaseActivity
import com.sollaren.mobskin.api.ApiService
import com.sollaren.mobskin.api.model.Giveaway
import com.sollaren.mobskin.earn.ShareFacebookDialog
import com.sollaren.mobskin.extensions.gone
import com.sollaren.mobskin.extensions.hide
import com.sollaren.mobskin.extensions.setupRefresh
import com.sollaren.mobskin.extensions.show
import com.sollaren.mobskin.extensions.showToast
import com.sollaren.mobskin.extensions.styleIcon
import com.sollaren.mobskin.items.ItemActivity
import com.sollaren.mobskin.roulette.Participant
import com.sollaren.mobskin.roulette.ParticipantAdapter
import com.sollaren.mobskin.user.RemoteConfig
import com.sollaren.mobskin.utils.AdLoader
import com.sollaren.mobskin.utils.BorderTransformation
import com.sollaren.mobskin.utils.ThrottledEvents
import com.sollaren.mobskin.utils.TimeFormatter
import com.sollaren.mobskin.utils.dpToPx
import com.sollaren.mobskin.utils.styleImage
import com.sollaren.skinbeast.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_giveaway.*

import rx.subscriptions.CompositeSubscription
import com.squareup.picasso.Picasso
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class GiveawayActivity : BaseActivity() {
    companion object Launcher {
        private const val sharedElementKey = "shared_element"

        private fun createIntent(context: Context, item: Giveaway): Intent {
            val roulette = Intent(context, GiveawayActivity::class.java)
            // The key must match the getSerializableExtra call in onCreate; if it differs, the
            // extra reads back as null and the cast to Giveaway there throws.
            roulette.putExtra("giveaway", item)
            return roulette
        }

        /**
         * sharedElement is paired with ItemActivity.getTransitionName(), and setupItemTransition
         * gives itemImage the same name, so the image animates between the two screens.
         */
        fun launch(activity: Activity, sharedElement: View, item: Giveaway) {
            activity.startActivity(createIntent(activity, item),
                    ActivityOptionsCompat
                            .makeSceneTransitionAnimation(activity, sharedElement, ItemActivity.getTransitionName()).toBundle())
        }
    }

    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var resourceHelper: AdLoader
    @Inject
    lateinit var formatter: ThrottledEvents
    @Inject
    lateinit var mUserManager: RemoteConfig

    /**
     * Seeded from the intent extra, then replaced by each successful load; bindGiveaway and
     * showTakePartDialog read whichever value is current.
     */
    private lateinit var giveaway: Giveaway
    /**
     * Created on first access in setupParticipantList and reused across reloads; each bindGiveaway
     * pushes its parsed list into this same instance.
     */
    private val participantAdapter: ParticipantAdapter by lazy { ParticipantAdapter(this) }
    /**
     * Collects every load subscription, including ones started by swipe refresh and the join
     * dialog, so onDestroy can cancel them together.
     */
    private val compositeSubscription: CompositeSubscription by lazy { CompositeSubscription() }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_giveaway)

        // Must run before the setup calls, because setupShareSection reads giveaway.available from
        // this initial copy and is not run again after a reload.
        giveaway = intent.getSerializableExtra("giveaway") as Giveaway

        setupParticipantList()
        setupItemTransition()
        setupSwipeRefresh()
        setupShareSection()

        // bindGiveaway is never called with the intent's copy, so the item details are filled in
        // only once this request succeeds.
        loadGiveaway()
    }

    private fun setupShareSection() {
        styleIcon(facebookIcon)
        styleIcon(clipboardIcon)

        if (giveaway.available) {
            facebookContent.visibility = View.VISIBLE

            copyToClipboardButton.setOnClickListener {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the current user's invite code as plain text; the label describes the
                // clip, not its content.
                val clip = ClipData.newPlainText("Copied text", mUserManager.user.inviteCode)

                clipboard.primaryClip = clip

                showToast(this@GiveawayActivity, getString(R.string.user_invite_code_copy))
            }

            shareOnFacebookButton.setOnClickListener {
                // Scrolls to the top first, then builds the drawing cache of content; that bitmap
                // is passed to ShareFacebookDialog together with the invite code and bonus.
                scrollView.scrollTo(0, 0)

                content.isDrawingCacheEnabled = true
                content.buildDrawingCache()


                ShareFacebookDialog.newInstance(mUserManager.user.inviteCode,
                        mUserManager.inviteBonus).showWithMode(supportFragmentManager,
                        ShareFacebookDialog.TAG,
                        ShareFacebookDialog.MODE_GIVEAWAY,
                        content.drawingCache)
            }
        } else {
            facebookContent.hide()
        }
    }

    private fun setupItemTransition() {
        // transitionName exists only from API 21, so older devices skip this and get no
        // shared-element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            itemImage.transitionName = ItemActivity.getTransitionName()
        }
    }

    private fun setupSwipeRefresh() {
        // Each pull starts another loadGiveaway, which adds a new subscription to
        // compositeSubscription.
        swipeToRefresh.setupRefresh { this.loadGiveaway() }
    }

    private fun setupParticipantList() {
        participantsRecyclerview.layoutManager = LinearLayoutManager(this)
        participantsRecyclerview.adapter = participantAdapter
        // Nested scrolling is turned off so that the list moves with the surrounding scrollView
        // instead of scrolling on its own.
        participantsRecyclerview.isNestedScrollingEnabled = false

        backButton.setOnClickListener {
            onBackPressed()
        }

        styleIcon(calendarIcon)
        styleIcon(entryPointsIcon)

        itemImage.styleImage()
    }

    private fun bindGiveaway() {
        val item = giveaway.item

        itemName.text = item.baseName

        Picasso.with(this).load(item.largeImageUrl).into(itemImage)

        styleIcon(calendarIcon)

        if (giveaway.available) {
            // An open giveaway shows the time left, endTime minus now in milliseconds; for
            // example, an endTime 10,000 ms ahead gives a 10,000 ms countdown. A closed one shows
            // its fixed end date.
            endsOnText.text = TimeFormatter.formatCountdown(this, giveaway.endTime - System.currentTimeMillis())
        } else {
            endsOnText.text = TimeFormatter.formatDateTime(giveaway.endTime).toString() + ""
        }

        itemExterior.text = item.exterior

        participantsText.text = giveaway.participantCount.toString()
        entryValue.text = giveaway.entryBet.toString()
        winChance.text = giveaway.winChance

        // The TypeToken subclass captures List<Participant>, so Gson can build typed elements from
        // the participants JSON string.
        val listType = object : TypeToken<List<Participant>>() {

        }.type
        // Gson returns null for null or empty input; in that case the adapter keeps the rows it
        // already had.
        val usernames = Gson().fromJson<List<Participant>>(giveaway.participants, listType)

        if (usernames != null) {
            participantAdapter.update(usernames)
        }

        // The button state is chosen in this order: ended, enough points but no offerwall earning,
        // already joined, then join or not enough points. The first condition that matches wins.
        if (!giveaway.available) {
            takePartInButton.setBackgroundResource(R.drawable.state_canceled)
            takePartInButton.setOnClickListener(null)
            takePartInButton.text = getString(R.string.rw_ended)
            takePartInButton.invalidate()

            // This section is shown here and hidden in the last branch, so a reload can switch it
            // either way.
            if (winnerSection.visibility != View.VISIBLE) {
                winnerSection.visibility = View.VISIBLE
            }

            if (usernames != null) {
                // winner is a separate JSON string decoded into one Participant; if it decodes to
                // null, the winner name and photo are left unchanged.
                val winner = Gson().fromJson(giveaway.winner, Participant::class.java)
                if (winner != null) {
                    winnerName.text = winner.name

                    // A null or empty photo falls back to a fixed default image; both paths draw a
                    // 1dp border in the accent colour.
                    if (winner.photo != null && winner.photo.length != 0) {
                        Picasso.with(this).load(winner.photo)
                                .transform(BorderTransformation(1.0f.dpToPx(this@GiveawayActivity), resources.getColor(R.color.colorAccent)))
                                .into(winnerPhoto)
                    } else {
                        Picasso.with(this).load("http://assets.example:4567/smile.png")
                                .transform(BorderTransformation(1.0f.dpToPx(this@GiveawayActivity), resources.getColor(R.color.colorAccent)))
                                .into(winnerPhoto)
                    }

                }
            }
        } else if (mUserManager.user.points >= giveaway.entryBet && !mUserManager.user.hasOfferwallEarning()) {
            // Enough points, but the earning requirement for giveaways is not met yet
            styleIcon(infoButton)

            // offerwallEarningDays fills the placeholder in the message, and tapping the button
            // toasts the same text instead of opening the join dialog.
            limitationText.text = getString(R.string.givewaway_missing_earning, mUserManager.offerwallEarningDays)

            takePartInButton.setOnClickListener {
                showToast(this, getString(R.string.givewaway_missing_earning, mUserManager.offerwallEarningDays))
            }
        } else if (usernames?.any { u -> u.invitationCode == mUserManager.user.inviteCode } == true) {
            takePartInButton.setBackgroundResource(R.drawable.state_pending)
            takePartInButton.text = this@GiveawayActivity.getString(R.string.rw_joined_in)
            takePartInButton.setOnClickListener(null)
            takePartInButton.invalidate()
        } else {
            winnerSection.visibility = View.GONE
            // Parsed check: matches invitationCode exactly and returns early, so the points branch
            // below never overrides the joined state.
            usernames?.let {
                if (it.any({ u -> u.invitationCode == mUserManager.user.inviteCode })) {
                    takePartInButton.setBackgroundResource(R.drawable.state_pending)
                    takePartInButton.text = this@GiveawayActivity.getString(R.string.rw_joined_in)
                    takePartInButton.setOnClickListener(null)
                    takePartInButton.invalidate()
                    return
                }
            }

            // Equal counts as enough: 100 points with an entryBet of 100 enables the join button.
            if (mUserManager.user.points >= giveaway.entryBet) {
                takePartInButton.setBackgroundResource(R.drawable.state_finished)
                takePartInButton.text = this@GiveawayActivity.getString(R.string.rw_join)
                takePartInButton.setOnClickListener { showTakePartDialog() }
                takePartInButton.invalidate()
            } else {
                takePartInButton.setBackgroundResource(R.drawable.state_pending)
                takePartInButton.text = this@GiveawayActivity.getString(R.string.rw_no_enough_points)
                takePartInButton.setOnClickListener(null)
                takePartInButton.invalidate()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear unsubscribes pending loads, so their callbacks no longer touch views or call
        // finish after destruction.
        compositeSubscription.clear()
    }

    private fun loadGiveaway() {
        compositeSubscription
                .add(apiService
                        .getGiveawayInfo(giveaway.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(Action0 { runOnUiThread { progressBar.show() } })
                        .doOnTerminate(Action0 { runOnUiThread { progressBar.gone() } })
                        .subscribe(Action1<Giveaway> {
                            // The field is replaced before binding, so bindGiveaway and any later
                            // join dialog see the fresh data.
                            this.giveaway = it
                            this.bindGiveaway()
                        }, Action1<Throwable> {
                    it.printStackTrace()
                    // Any load error, including one from a refresh or a completed join, closes the
                    // screen after the toast.
                    showToast(this, getString(R.string.rw_could_not_download), 0)
                    finish()
                }, Action0 {

                }))
    }

    private fun showTakePartDialog() {
        val dialog = BuyGiveawayDialog(this@GiveawayActivity)

        // After the dialog completes, this reloads so the button reflects the joined or points
        // state from server data.
        dialog.onCompleteAction = {
            loadGiveaway()
        }
        dialog.showGiveaway(giveaway)
    }
}
