/*
 * Shows one item passed in by the launching intent and lets the user spend points on it through a
 * BuyItemDialog. A fragment opens it with startWithTransition, which puts the item under the
 * "item" extra and starts the activity for a result with a shared-element image transition.
 * onCreate reads the item back before anything else, because every bind step reads the lateinit
 * item. It then fills the text fields, loads the image, starts its pulse, sets up the buy button
 * and tags the image with the transition name. After a successful exchange it returns RESULT_OK
 * with the item under "exchangedItem", and it finishes when the dialog closes.
 */
package com.sollaren.mobskin.items

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.ActivityOptionsCompat
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.BaseActivity
import com.sollaren.mobskin.BaseFragment
import com.sollaren.mobskin.extensions.ViewUtils
import com.sollaren.mobskin.api.model.GameType
import com.sollaren.mobskin.api.model.Item as MobItem
import com.sollaren.mobskin.utils.AdLoader
import com.sollaren.mobskin.utils.AnimationHelper
import com.sollaren.mobskin.utils.TimeFormatter
import com.sollaren.mobskin.user.RemoteConfig
import com.sollaren.skinbeast.R
import javax.inject.Inject
import com.squareup.picasso.Picasso
import rx.subscriptions.CompositeSubscription

class ItemActivity : BaseActivity() {

    companion object {

        /**
         * Both makeSceneTransitionAnimation on the sending side and applyTransitionName here use
         * this name, and they must match for the shared image to animate between screens.
         */
        private var sharedElementName = "shared_element"
        /**
         * The fragment gets this code back in onActivityResult and uses it to tell this activity's
         * result apart from others.
         */
        private var requestCode = 105

        fun getTransitionName(): String {
            return sharedElementName
        }

        fun getRequestCode(): Int {
            return requestCode
        }

        /**
         * The "item" key must match the key that onCreate reads back with getSerializableExtra.
         */
        private fun createIntent(context: Context, item: MobItem): Intent {
            val intent = Intent(context, ItemActivity::class.java)
            intent.putExtra("item", item)
            return intent
        }

        /**
         * Starting from the fragment sends the result to the fragment's onActivityResult, while
         * fragment.activity supplies the window for the transition from sharedElement to
         * itemImage.
         */
        fun startWithTransition(fragment: BaseFragment, sharedElement: View, item: MobItem) {
            val intent = createIntent(fragment.context, item)

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.activity, sharedElement, getTransitionName())

            fragment.startActivityForResult(intent, getRequestCode(), options.toBundle())
        }
    }

    private lateinit var item: MobItem

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var userManager: RemoteConfig

    @Inject
    lateinit var preferences: AdLoader

    /**
     * Set in loadItemImage during onCreate, and cancelled in both the success callback and
     * onDestroy, so those calls depend on onCreate having run first.
     */
    private lateinit var pulseAnimation: ObjectAnimator

    /**
     * Stays null until an exchange succeeds, which is why onDestroy stops it with a safe call.
     */
    private var tada: YoYo.YoYoString? = null

    private val disposables = CompositeSubscription()
    private val gson = Gson()
    private val exchangeDialog: BuyItemDialog by lazy { BuyItemDialog(this) }

    private val handler = Handler()

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item)

        // If the extra is missing, the null cannot be cast to the non-null MobItem type and
        // onCreate throws.
        item = intent.getSerializableExtra("item") as MobItem

        bindItemDetails()

        loadItemImage()

        bindBuyButton()

        applyTransitionName()

        findViewById<LinearLayout>(R.id.backButton).setOnClickListener { _ ->
            onBackPressed()
        }
    }

    private fun bindBuyButton() {
        val infoButton = findViewById<TextView>(R.id.infoButton)

        ViewUtils.applyFontAwesome(infoButton)

        // The button ends up in one of three states. For example, 300 points against a price of
        // 500 disables it and shows the not-enough-points text. With enough points but no
        // offerwall earning, a tap shows a message with userManager.offerwallEarningDays and does
        // not open the dialog. Otherwise a tap opens the dialog.
        if (userManager.user.points < item.price) {
            findViewById<Button>(R.id.buyItemButton).isEnabled = false
            findViewById<Button>(R.id.buyItemButton).alpha = 0.5f
            findViewById<Button>(R.id.buyItemButton).text = getString(R.string.no_enough_points)
        }
        else if(!userManager.user.hasOfferwallEarningForRoulette()) {
            findViewById<Button>(R.id.buyItemButton).setOnClickListener { _ ->
                ViewUtils.showIconMessage(this, getString(R.string.item_missing_earning, userManager.offerwallEarningDays), getString(R.string.fa_info))
            }
            findViewById<Button>(R.id.buyItemButton).isEnabled = true
        }
        else {
            findViewById<Button>(R.id.buyItemButton).alpha = 1f
            findViewById<Button>(R.id.buyItemButton).isEnabled = true
            findViewById<Button>(R.id.buyItemButton).setOnClickListener { _ ->
                exchangeDialog.showForItem(item)
            }
        }

        // After a successful exchange the button is locked and the item is returned to the caller
        exchangeDialog.setSuccessCallback {
            // The pulse stops and Tada replays without end (repeat -1) on the image until
            // onDestroy stops it.
            pulseAnimation.cancel()
            tada = YoYo.with(Techniques.Tada)
                    .duration(2000)
                    .repeat(-1)
                    .playOn(findViewById(R.id.itemImage))

            findViewById<Button>(R.id.buyItemButton).setOnClickListener(null)
            findViewById<Button>(R.id.buyItemButton).isClickable = false
            findViewById<Button>(R.id.buyItemButton).alpha = 0.5f

            // Because the launching intent is reused, the result carries the original "item" extra
            // as well as "exchangedItem".
            val resultIntent = intent
            resultIntent.putExtra("exchangedItem", item)
            setResult(Activity.RESULT_OK, resultIntent)
        }

        exchangeDialog.setOnDismissListener {
            // isClickable is set to false only in the success callback, so it works as the
            // exchanged flag: closing the dialog after a purchase finishes the activity, and
            // otherwise the user stays.
            if (!findViewById<Button>(R.id.buyItemButton).isClickable) {
                finish()
            }
        }
    }

    /**
     * Subscriptions held in disposables and the endless animations are released with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        pulseAnimation.cancel()
        tada?.stop()
    }

    private fun applyTransitionName() {
        // View.transitionName exists only from Lollipop on, so older versions get no
        // shared-element link.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ImageView>(R.id.itemImage).transitionName = getTransitionName()
        }
    }

    private fun bindItemDetails() {
        ViewUtils.applyFontAwesome(findViewById<TextView>(R.id.itemPointsIcon))

        findViewById<TextView>(R.id.itemName).text = item.baseName
        // Any appId other than the CSGO one is labelled "PUBG".
        findViewById<TextView>(R.id.itemGame).text = if (item.appId == GameType.CSGO.appId) "CS:GO" else "PUBG"

        // The grade row becomes visible only for a non-null, non-empty grade; in every other case
        // it keeps its layout visibility.
        item.grade?.let {
            if (it.isNotEmpty()) {
                findViewById<LinearLayout>(R.id.itemGradeContainer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.itemGrade).text = item.grade
            }
        }

        // The TypeToken keeps the generic List<ItemDescription> type for Gson, and
        // item.descriptions holds the JSON text. The result may be null, which is why later calls
        // are null-safe.
        val type = object : TypeToken<List<ItemDescription>>() {}.type
        val descriptions = gson.fromJson<List<ItemDescription>>(item.descriptions, type)
        // Prefer the collection entry, otherwise fall back to the container entry
        val collection = descriptions?.firstOrNull { it.value.contains("Collection") }
        val collectionItem = collection ?: descriptions?.firstOrNull { it.value.contains("Container") }

        if (descriptions != null && descriptions.isNotEmpty()) {
            // The name checks run in order and the first match wins, so a name containing both
            // "Graffiti" and "Sticker" is treated as graffiti.
            if(item.name.contains("Graffiti")) {
                findViewById<TextView>(R.id.itemDescription).text = Html.fromHtml(descriptions.first().value)
            } else if (item.name.contains("Capsule")) {
                val sb = StringBuilder()
                // Capsule descriptions skip entry 0 and join the rest with HTML line breaks; a
                // lone entry is shown instead, as for stickers.
                sb.append(descriptions[minOf(1, descriptions.lastIndex)].value)
                if (item.name.contains("Capsule")) {
                    for (i in 2 until descriptions.size) {
                        sb.append("<br> " + descriptions[i].value)
                    }
                }
                findViewById<TextView>(R.id.itemDescription).text = Html.fromHtml(sb.toString())
            } else if (item.name.contains("Gift Package")) {
                findViewById<TextView>(R.id.itemDescription).text = Html.fromHtml(descriptions.first().value)
            } else if (item.name.contains("Sticker")) {
                if (descriptions.size == 1) {
                    findViewById<TextView>(R.id.itemDescription).text = Html.fromHtml(descriptions.first().value)
                }else {
                    findViewById<TextView>(R.id.itemDescription).text = Html.fromHtml(descriptions[1].value)
                }
            }else {
                // Any other item shows the second entry when there are at least two, and the first
                // otherwise.
                if (descriptions.size > 1) {
                    findViewById<TextView>(R.id.itemDescription).text = Html.fromHtml(descriptions[1].value)
                } else {
                    findViewById<TextView>(R.id.itemDescription).text = Html.fromHtml(descriptions[0].value)
                }
            }
        }

        findViewById<TextView>(R.id.itemPoints).text = item.price.toString()

        // An exception anywhere in this block skips the rest of it and is only printed, so the
        // views not yet reached keep their layout state and onCreate carries on.
        try {
            findViewById<TextView>(R.id.itemExterior).text = item.exterior

            // A collection or container entry from the descriptions takes priority. After that
            // come fixed labels chosen by name in the order Sticker, Graffiti, Key, and with no
            // match the row stays as the layout defines it.
            if (collectionItem != null) {
                val collString = collectionItem.value
                findViewById<LinearLayout>(R.id.itemCollectionContainer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.itemCollection).text = collString
            } else if(item.name.contains("Sticker")) {
                findViewById<LinearLayout>(R.id.itemCollectionContainer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.itemCollection).text = "STICKER"
            } else if(item.name.contains("Graffiti")) {
                findViewById<LinearLayout>(R.id.itemCollectionContainer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.itemCollection).text = "GRAFFITI"
            } else if(item.name.contains("Key")) {
                findViewById<LinearLayout>(R.id.itemCollectionContainer).visibility = View.VISIBLE
                findViewById<TextView>(R.id.itemCollection).text = "KEY"
            }

            if (!item.isTradable) {
                ViewUtils.applyFontAwesome(findViewById<TextView>(R.id.itemCalendarIcon))
                // bindBuyButton runs after this and still sets up the button, but for an
                // untradable item the button stays hidden behind the trade-lock row.
                findViewById<Button>(R.id.buyItemButton).visibility = View.GONE
                findViewById<LinearLayout>(R.id.tradeLockButton).visibility = View.VISIBLE

                // The formatter gets the milliseconds left until tradeLockExpiration; an
                // expiration two hours from now passes 7,200,000.
                findViewById<TextView>(R.id.itemLockDate).text = TimeFormatter.formatAvailableIn(this, item.tradeLockExpiration - System.currentTimeMillis())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun loadItemImage() {
        // Picasso loads the image asynchronously, and the pulse starts on the view at once without
        // waiting for the load.
        Picasso.with(this).load(item.largeImageUrl)
                .into(findViewById(R.id.itemImage) as ImageView)

        pulseAnimation = AnimationHelper.pulseSmall(findViewById(R.id.itemImage))
    }

    override fun onStop() {
        super.onStop()
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
