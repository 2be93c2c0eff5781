package com.sollaren.mobskin.extensions

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.sollaren.skinbeast.R

// Kotlin names the sources import from this package; each hands on to the Java statics in
// ViewUtils, ViewUtils2 and Delayer that hold the logic.

/** Adds the subscription to the container that the screen clears when its view goes. */
fun bind(subscription: rx.Subscription, subscriptions: h.j.b_2) = subscriptions.a(subscription)

fun dp(value: Int): Float = ViewUtils2.dpToPx(value).toFloat()

@JvmName("hideView")
fun hide(view: View) = ViewUtils2.hide(view)

@JvmName("showView")
fun show(view: View) = ViewUtils2.show(view)

fun post(action: () -> Unit) = Delayer.runOnMainThread(action)

fun setupInfoButton(button: TextView) = ViewUtils.applyFontAwesome(button)

fun showMessage(activity: Activity, message: String, icon: String = activity.getString(R.string.fa_info)) =
        ViewUtils.showIconMessage(activity, message, icon)
