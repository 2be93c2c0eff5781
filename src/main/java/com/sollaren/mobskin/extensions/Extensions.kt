package com.sollaren.mobskin.extensions

import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import rx.Subscription

// Kotlin top-level helpers the screens import; each hands on to the Java statics in this package.

fun Subscription.addTo(subscriptions: h.j.b_2?) = subscriptions!!.a(this)

fun delay(action: () -> Unit) = Delayer.runOnMainThread(action)

fun dpToPx(dp: Int): Int = ViewUtils2.dpToPx(dp)

fun View.hide() = ViewUtils2.hide(this)

fun View.show() = ViewUtils2.show(this)

fun SwipeRefreshLayout.onRefresh(listener: () -> Unit) = ViewUtils2.setDebouncedRefreshListener(this, listener)
