// Adapter for the support library's API level: from support 26 on, Dialog.findViewById is generic
// (findViewById<T>(id)), as BuyGiveawayDialog.kt calls it; the served 25.3.1 AppCompatDialog declares it
// as returning View. This hands the typed call on to that method.
package com.sollaren.mobskin.giveaway

import android.app.Dialog
import android.view.View

@Suppress("UNCHECKED_CAST")
fun <T : View> Dialog.findViewById(id: Int): T = (this as Dialog).findViewById<View>(id) as T
