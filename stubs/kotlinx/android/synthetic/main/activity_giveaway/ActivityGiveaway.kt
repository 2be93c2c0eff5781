// Stand-in for the kotlinx.android.synthetic accessors of layout activity_giveaway (the compiler plugin
// that generated them no longer exists): one property per view id the .kt files use, found by its R.id.
package kotlinx.android.synthetic.main.activity_giveaway

import android.app.Activity
import com.sollaren.skinbeast.R

/**
 * Each property calls findViewById again on every access, where the plugin caches found views per
 * activity. If the id is missing from the current layout, the cast to the view type throws here.
 * The plugin would hand back null instead, and the failure would come only when the view is used.
 */
val Activity.facebookIcon: android.widget.TextView get() = findViewById<android.view.View>(R.id.facebookIcon) as android.widget.TextView
val Activity.clipboardIcon: android.widget.TextView get() = findViewById<android.view.View>(R.id.clipboardIcon) as android.widget.TextView
val Activity.facebookContent: android.widget.LinearLayout get() = findViewById<android.view.View>(R.id.facebookContent) as android.widget.LinearLayout
val Activity.copyToClipboardButton: android.widget.Button get() = findViewById<android.view.View>(R.id.copyToClipboardButton) as android.widget.Button
val Activity.shareOnFacebookButton: android.widget.Button get() = findViewById<android.view.View>(R.id.shareOnFacebookButton) as android.widget.Button
val Activity.scrollView: android.widget.ScrollView get() = findViewById<android.view.View>(R.id.scrollView) as android.widget.ScrollView
val Activity.content: android.widget.LinearLayout get() = findViewById<android.view.View>(R.id.content) as android.widget.LinearLayout
val Activity.itemImage: android.widget.ImageView get() = findViewById<android.view.View>(R.id.itemImage) as android.widget.ImageView
val Activity.swipeToRefresh: android.support.v4.widget.SwipeRefreshLayout get() = findViewById<android.view.View>(R.id.swipeToRefresh) as android.support.v4.widget.SwipeRefreshLayout
val Activity.participantsRecyclerview: android.support.v7.widget.RecyclerView get() = findViewById<android.view.View>(R.id.participantsRecyclerview) as android.support.v7.widget.RecyclerView
val Activity.backButton: android.widget.LinearLayout get() = findViewById<android.view.View>(R.id.backButton) as android.widget.LinearLayout
val Activity.calendarIcon: android.widget.TextView get() = findViewById<android.view.View>(R.id.calendarIcon) as android.widget.TextView
val Activity.entryPointsIcon: android.widget.TextView get() = findViewById<android.view.View>(R.id.entryPointsIcon) as android.widget.TextView
val Activity.itemName: android.widget.TextView get() = findViewById<android.view.View>(R.id.itemName) as android.widget.TextView
val Activity.endsOnText: android.widget.TextView get() = findViewById<android.view.View>(R.id.endsOnText) as android.widget.TextView
val Activity.itemExterior: android.widget.TextView get() = findViewById<android.view.View>(R.id.itemExterior) as android.widget.TextView
val Activity.participantsText: android.widget.TextView get() = findViewById<android.view.View>(R.id.participantsText) as android.widget.TextView
val Activity.entryValue: android.widget.TextView get() = findViewById<android.view.View>(R.id.entryValue) as android.widget.TextView
val Activity.winChance: android.widget.TextView get() = findViewById<android.view.View>(R.id.winChance) as android.widget.TextView
val Activity.takePartInButton: android.widget.Button get() = findViewById<android.view.View>(R.id.takePartInButton) as android.widget.Button
val Activity.winnerSection: android.widget.LinearLayout get() = findViewById<android.view.View>(R.id.winnerSection) as android.widget.LinearLayout
val Activity.winnerName: android.widget.TextView get() = findViewById<android.view.View>(R.id.winnerName) as android.widget.TextView
val Activity.winnerPhoto: android.widget.ImageView get() = findViewById<android.view.View>(R.id.winnerPhoto) as android.widget.ImageView
val Activity.infoButton: android.widget.TextView get() = findViewById<android.view.View>(R.id.infoButton) as android.widget.TextView
val Activity.limitationText: android.widget.TextView get() = findViewById<android.view.View>(R.id.limitationText) as android.widget.TextView
val Activity.progressBar: android.widget.ProgressBar get() = findViewById<android.view.View>(R.id.progressBar) as android.widget.ProgressBar
