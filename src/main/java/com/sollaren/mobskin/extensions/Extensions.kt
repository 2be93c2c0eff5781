package com.sollaren.mobskin.extensions

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.sollaren.skinbeast.R
import rx.Subscription
import rx.subscriptions.CompositeSubscription

// Kotlin top-level helpers that the .kt screens import from this package; each hands on to the
// Java statics in ViewUtils / ViewUtils2 / Delayer that already hold the logic.

fun Subscription.addTo(subscriptions: CompositeSubscription?) = subscriptions!!.add(this)

fun delay(action: () -> Unit) = Delayer.runOnMainThread(action)

fun dpToPx(dp: Int): Int = ViewUtils2.dpToPx(dp)

fun View.show() = ViewUtils2.show(this)

fun View.hide() = ViewUtils2.hide(this)

/**
 * Unlike show and hide, this sets visibility directly instead of going through ViewUtils2.
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Same call as setupRefresh below. Both hand the listener to the debounced setter.
 */
fun SwipeRefreshLayout.onRefresh(listener: () -> Unit) = ViewUtils2.setDebouncedRefreshListener(this, listener)

fun SwipeRefreshLayout.setupRefresh(listener: () -> Unit) = ViewUtils2.setDebouncedRefreshListener(this, listener)

fun showToast(activity: Activity, message: String, duration: Int = Toast.LENGTH_SHORT) = ViewUtils.showToast(activity, message, duration)

fun styleIcon(textView: TextView) = ViewUtils.applyFontAwesome(textView)

fun TextView.applyIconFont() = ViewUtils.applyFontAwesome(this)

/** Adds the subscription to the container that the screen clears when its view goes. */
fun bind(subscription: rx.Subscription, subscriptions: CompositeSubscription) = subscriptions.add(subscription)

/**
 * Widens the whole pixel count from dpToPx to Float, so the result never has a fractional part.
 */
fun dp(value: Int): Float = ViewUtils2.dpToPx(value).toFloat()

/**
 * Without these JvmNames, hide(View) and show(View) would clash on the JVM with the View.hide()
 * and View.show() extensions above, which compile to the same static signatures.
 */
@JvmName("hideView")
fun hide(view: View) = ViewUtils2.hide(view)

@JvmName("showView")
fun show(view: View) = ViewUtils2.show(view)

fun post(action: () -> Unit) = Delayer.runOnMainThread(action)

fun setupInfoButton(button: TextView) = ViewUtils.applyFontAwesome(button)

/**
 * The default icon is read from the activity's resources on every call that omits it.
 */
fun showMessage(activity: Activity, message: String, icon: String = activity.getString(R.string.fa_info)) =
        ViewUtils.showIconMessage(activity, message, icon)
