/*
 * Shows the details of one transaction handed over in the launching Intent, and lets the user ask
 * for a refund. Callers go through startWithTransition, which puts the transaction in the
 * "transaction" extra and adds a shared-element scene animation. onCreate casts that extra back
 * and then calls bindViews, so the extra must hold a Transaction. bindViews fills the views and
 * wires the refund button to an API call that runs on the IO scheduler and reports back on the
 * main thread. Each call's subscription is kept so onDestroy can cancel it.
 */
package com.sollaren.mobskin.transactions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import android.view.View
import com.sollaren.mobskin.BaseActivity
import com.sollaren.mobskin.AppComponent
import com.sollaren.mobskin.api.ApiService
import com.sollaren.mobskin.api.model.Transaction as MobTransaction
import com.sollaren.mobskin.extensions.ViewUtils
import com.sollaren.mobskin.utils.AnimationHelper
import com.sollaren.mobskin.utils.TimeFormatter
import com.sollaren.mobskin.items.ItemActivity
import com.sollaren.skinbeast.R
import kotlinx.android.synthetic.main.activity_transaction.*
import javax.inject.Inject
import com.squareup.picasso.Picasso
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class TransactionActivity : BaseActivity() {
    /**
     * Assigned in onCreate before bindViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var transaction: MobTransaction
    /**
     * Collects every refund request started from this screen, so onDestroy can unsubscribe them
     * all at once.
     */
    private val subscriptions = CompositeSubscription()

    @Inject
     lateinit var apiService: ApiService

    companion object {
        /**
         * Name that startWithTransition passes to the scene transition for the tapped view.
         */
        private var sharedElementName: String = "shared_element"

        fun getSharedElementName(): String = sharedElementName

        /**
         * The view passed as sharedElement is tied to the shared element name, so the system can
         * animate it into this screen.
         */
        fun startWithTransition(activity: Activity, sharedElement: View, transaction: MobTransaction) {
            val intent = createIntent(activity, transaction)

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, getSharedElementName())

            activity.startActivity(intent, options.toBundle())
        }

        /**
         * The "transaction" key must match the key that onCreate reads with getSerializableExtra.
         */
        private fun createIntent(activity: Context, transaction: MobTransaction): Intent {
            val intent = Intent(activity, TransactionActivity::class.java)

            intent.putExtra("transaction", transaction)

            return intent
        }
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    private fun configureTransition() {
        // View.transitionName exists only from API 21, so older devices open the screen without
        // the shared image animation.
        if (Build.VERSION.SDK_INT >= 21) {
            transactionItemImage
                    .transitionName = ItemActivity.getTransitionName()
        }
    }

    private fun bindViews() {
        transactionItemName
                .text = transaction.itemBaseName

        transactionItemExterior
                .text = transaction.itemExterior

        // Load the larger variant of the item image
        Picasso.with(this).load(transaction.getItemImage().replace("110x64", "330x192"))
                .into(transactionItemImage)

        AnimationHelper.pulseSmall(transactionItemImage)

        transactionDescription
                .text = transaction.getDialogText(this)

        transactionState
                .text = transaction.getStatusText(this)
        transactionState
                .setBackgroundResource(transaction.statusIcon)

        ViewUtils.applyFontAwesome(transactionPointsIcon)
        ViewUtils.applyFontAwesome(transactionCalendarIcon)

        transactionValue
                .text = transaction.getCost().toString()

        transactionDate
                .text = TimeFormatter.formatDateTime(transaction.getDate())

        transactionTradeUrl
                .text = transaction.cleanTradeUrl

        transactionId
                .text = "#${transaction.id}"

        // For a refundable transaction, the description is always shown, but the button appears
        // only when isRefundAvailable is also true. Otherwise both keep their layout visibility.
        if (transaction.isRefundable) {
            transactionRefundButton.visibility =
                if (transaction.isRefundAvailable()) View.VISIBLE else View.GONE

            transactionRefundDescription.visibility = View.VISIBLE
            transactionRefundDescription.text =
                transaction.getRefundText(this)
        }

        transactionRefundButton.setOnClickListener {
            // The button stops taking taps at once, so a fast second tap sends no second refund.
            transactionRefundButton.isClickable = false
            // The API takes the id as a string, so a numeric id of 42 is sent as "42".
            val refund = apiService.refundTransaction(transaction.id.toString())
                    .doOnSubscribe {
                        // doOnSubscribe sits before subscribeOn, so it runs on the IO thread. View
                        // changes must therefore be posted to the UI thread.
                        runOnUiThread {
                            transactionRefundButton.isClickable =
                                false
                            transactionRefundButton.alpha = 0.5f
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { refundStatus: Int? ->
                            // Status 26 means the refund went through
                            if (refundStatus != null && refundStatus == 26) {
                                transactionState
                                        .text =
                                getString(R.string.state_refund)
                                transactionState
                                        .setBackgroundResource(R.drawable.state_refund)

                                transactionDescription
                                        .text =
                                getString(R.string.transaction_item_refunded)

                                ViewUtils.showIconMessage(
                                    this, getString(R.string.transaction_item_refunded), getString(R.string.fa_info)
                                )
                            } else {
                                ViewUtils.showIconMessage(
                                    this, getString(R.string.transaction_refund_not_successful), getString(R.string.fa_info)
                                )
                            }
                        },
                        {
                            // A network or server error prints the stack trace and points the user
                            // to support. The button stays disabled.
                            it.printStackTrace()
                            ViewUtils.showIconMessage(
                                this, getString(R.string.refund_contact_support), getString(R.string.fa_info)
                            )
                        },
                        { })
            // Adding the subscription lets onDestroy unsubscribe it, so a late reply does not
            // update views of a destroyed screen.
            subscriptions.add(refund)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transaction)

        transaction = intent.getSerializableExtra("transaction") as MobTransaction

        configureTransition()

        bindViews()

        backButton.setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear() unsubscribes every pending refund request but keeps the composite usable.
        subscriptions.clear()
    }
}
