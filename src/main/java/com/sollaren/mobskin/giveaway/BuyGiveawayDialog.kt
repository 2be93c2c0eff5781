/*
 * Shows a bottom-sheet dialog where the user enters a trade URL to join one giveaway. showGiveaway
 * stores the giveaway and fills the views through populate before showing the dialog. The buy
 * button checks the URL with validateTradeUrl, saves it to preferences, and calls purchaseItem.
 * purchaseItem sends joinGiveaway on the IO scheduler and switches the form, spinner and result
 * panel on the main thread. The @Inject fields are filled in init from the application component,
 * so they are ready before any other method runs.
 */
package com.sollaren.mobskin.giveaway

import android.content.Context
import android.content.SharedPreferences
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.AppCompatImageView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.MobSkinApplication
import com.sollaren.mobskin.ResourceIds.Id
import com.sollaren.mobskin.api.ApiService
import com.sollaren.mobskin.api.model.Giveaway
import com.sollaren.mobskin.extensions.Delayer
import com.sollaren.mobskin.extensions.applyIconFont
import com.sollaren.mobskin.extensions.hide
import com.sollaren.mobskin.extensions.show
import com.sollaren.mobskin.user.RemoteConfig
import com.sollaren.mobskin.utils.ThrottledEvents
import com.sollaren.mobskin.utils.TradeUrlPrefs
import com.sollaren.skinbeast.R
import javax.inject.Inject
import android.support.transition.TransitionManager
import android.support.v4.content.ContextCompat
import com.squareup.picasso.Picasso
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class BuyGiveawayDialog(context: Context) : BottomSheetDialog(context) {

    @Inject
    lateinit var rxBus: ThrottledEvents

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var mApiService: ApiService

    @Inject
    lateinit var user: RemoteConfig

    /**
     * Set only by showGiveaway. populate reads it, so a call to populate before showGiveaway
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var giveaway: Giveaway
    /**
     * Cleared by the dismiss listener that populate installs.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * A shared no-op default, so onCompleteAction can be called on success without a null check
     * when no caller has set it.
     */
    private object EmptyAction : () -> Unit {
        override fun invoke() {}
    }
    var onCompleteAction: () -> Unit = EmptyAction
        set(function) {
            field = function
        }

    fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    private fun purchaseItem(giveaway: Giveaway, tradeLink: String) {
        // Stops the user from closing the dialog while the request is in flight. Both onError and
        // onNext turn cancelling back on.
        setCancelable(false)

        // performing network request
        mApiService.joinGiveaway(giveaway.id, tradeLink)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Action0 { Delayer.runOnMainThread {
                    // When the request starts, the form is swapped for the spinner. On
                    // termination, by completion or by error, the spinner is swapped for the
                    // result panel. That panel is where onError and the failing branch of onNext
                    // write their message.
                    findViewById<LinearLayout>(Id.buyContent).hide()
                    findViewById<View>(Id.progressBar).show()
                }})
                .doOnTerminate(Action0 { Delayer.runOnMainThread {
                    findViewById<View>(Id.progressBar).hide()
                    findViewById<LinearLayout>(Id.resultContent).show()
                }})
                .subscribe(object : Subscriber<Int>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        // The buy button stays non-clickable after an error. Only another call to
                        // showGiveaway re-enables it, through populate.
                        setCancelable(true)
                        e.printStackTrace()
                        findViewById<TextView>(Id.buyResultIcon).text = context.getString(R.string.fa_error)
                        findViewById<TextView>(Id.buyResultIcon).setTextColor(context.resources.getColor(R.color.red))
                        findViewById<TextView>(Id.buyResultText).text = "Unknown error occurred. Please contact Support."
                    }

                    // The parameter named error carries the server's result code, and it may be
                    // null.
                    override fun onNext(error: Int?) {
                        val progressBar = findViewById<View>(Id.progressBar)
                        // Animates the layout change inside the spinner's parent. Clearing
                        // FLAG_DIM_BEHIND removes the dimmed backdrop once a result arrives.
                        TransitionManager.beginDelayedTransition(progressBar.parent as ViewGroup)
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        setCancelable(true)
                        // server result codes; anything else counts as success
                        val errorText = when (error) {
                            40 -> context.getString(R.string.rw_snack_no_enough_points)
                            41 -> context.getString(R.string.rw_snack_already_joined_in)
                            38 -> context.getString(R.string.rw_snack_error)
                            39 -> context.getString(R.string.rw_snack_missing_earning)
                            else -> null
                        }

                        // Example: a code of 41 maps to the already-joined message, which is shown
                        // in red while the dialog stays open. A code of 0 or null gives no text,
                        // so onCompleteAction runs and then dismiss fires the dismiss listener.
                        if (errorText == null) {
                            onCompleteAction()
                            dismiss()
                        } else {
                            findViewById<TextView>(Id.buyResultIcon).text = context.getString(R.string.fa_error)
                            findViewById<TextView>(Id.buyResultIcon).setTextColor(context.resources.getColor(R.color.red))
                            findViewById<TextView>(Id.buyResultText).text = errorText
                        }
                        // Emitted after both success and mapped error codes, but not from onError.
                        rxBus.emit(ThrottledEvents.EmptyValue())
                    }
                })
    }

    private fun populate() {
        // Resets visibility to the form state on every call. A dialog shown again therefore starts
        // on the form even if its last showing ended on the result panel.
        findViewById<View>(Id.progressBar).visibility = View.GONE
        findViewById<LinearLayout>(Id.resultContent).visibility = View.GONE
        findViewById<LinearLayout>(Id.buyContent).visibility = View.VISIBLE
        val item = giveaway.item
        findViewById<TextView>(Id.itemValue).text = giveaway.entryBet.toString()
        findViewById<TextView>(Id.itemName).text = item.baseName
        findViewById<TextView>(Id.itemExterior).text = item.exterior
        Picasso.with(context)
                .load(item.smallImageUrl)
                .into(findViewById<ImageView>(Id.itemImage))

        val clearEditText = findViewById<AppCompatImageView>(Id.clearEditText)
        clearEditText.setOnClickListener {
            (findViewById<EditText>(Id.tradeUrlEditText)).setText("")
        }

        val cancelButton = findViewById<Button>(Id.cancelButton)
        cancelButton.setOnClickListener {
            this@BuyGiveawayDialog.dismiss()
        }

        // Any subscriptions held here are dropped whenever the dialog closes.
        this.setOnDismissListener {
            subscriptions.clear()
        }

        val tradeLinkEditText = findViewById<EditText>(Id.tradeUrlEditText)
        tradeLinkEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Any edit turns the text gray again, undoing the light red set by a failed
                // validateTradeUrl.
                tradeLinkEditText.setTextColor(ContextCompat.getColor(context, R.color.gray))
            }
        })

        val button = findViewById<Button>(Id.buyItemButton)
        // Re-enables the button that an earlier submit turned off.
        button.isClickable = true
        val tradeUrlPrefs = TradeUrlPrefs(sharedPreferences)
        // Prefills the field from the saved trade URL, if one exists.
        if (tradeUrlPrefs.hasTradeUrl()) {
            findViewById<EditText>(Id.tradeUrlEditText).setText(tradeUrlPrefs.tradeUrl)
        }

        findViewById<Button>(Id.buyItemButton).setOnClickListener {
            // The URL is saved only after it passes validation, so invalid input never overwrites
            // the stored one. The button is then made non-clickable so a second tap cannot send
            // another join request.
            if (validateTradeUrl()) {
                tradeUrlPrefs.tradeUrl = findViewById<EditText>(Id.tradeUrlEditText).text.toString()
                purchaseItem(giveaway, findViewById<EditText>(Id.tradeUrlEditText).text.toString())
                findViewById<Button>(Id.buyItemButton).isClickable = false
            }
        }
    }

    private fun validateTradeUrl(): Boolean {
        val tradeUrl = findViewById<EditText>(Id.tradeUrlEditText).text.toString()
        if (tradeUrl.contains("://steamcommunity.com/tradeoffer/new/?")
                && tradeUrl.contains("&token=")
                && tradeUrl.contains("partner=")
                && (tradeUrl.contains("http://") || tradeUrl.contains("https://"))) {
            return true
        } else {
            (YoYo.with(Techniques.Shake)
                    .duration(200)
                    .repeat(1)
                    .playOn(findViewById<EditText>(Id.tradeUrlEditText)))
            (findViewById<EditText>(Id.tradeUrlEditText)).setTextColor(ContextCompat.getColor(context, R.color.light_red))
            return false
        }
    }

    init {
        // The layout must be set before any findViewById call here or in later methods.
        setContentView(R.layout.dialog_join_giveaway)
        val application = context.applicationContext as MobSkinApplication
        injectComponent(application.component)
        findViewById<TextView>(Id.buyResultIcon).applyIconFont()
        // On each show, the sheet container's default background is made transparent so the
        // layout's own background shows through.
        setOnShowListener { dialog1 ->
            val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)

            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A hidden sheet dismisses the dialog and is reset to collapsed so the next
                    // show does not start hidden. Any drag is forced back to expanded, so the
                    // sheet cannot be dragged down by hand.
                    when (newState) {
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            dismiss()
                            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    /**
     * Entry point for showing the dialog. It must run before the dialog appears, because populate
     * needs the giveaway set.
     */
    fun showGiveaway(giveaway: Giveaway) {
        this.giveaway = giveaway
        populate()
        super.show()
    }
}
