// Stand-in for the kotlinx.android.synthetic views of layout activity_transaction (the compiler
// plugin that generated them no longer exists): each property finds its view by R.id.
package kotlinx.android.synthetic.main.activity_transaction

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollaren.skinbeast.R

/**
 * Each access searches the activity's views again, with no per-activity cache as the plugin keeps.
 */
val Activity.transactionItemImage: ImageView get() = findViewById(R.id.transactionItemImage)
val Activity.transactionItemName: TextView get() = findViewById(R.id.transactionItemName)
val Activity.transactionItemExterior: TextView get() = findViewById(R.id.transactionItemExterior)
val Activity.transactionDescription: TextView get() = findViewById(R.id.transactionDescription)
val Activity.transactionState: TextView get() = findViewById(R.id.transactionState)
val Activity.transactionPointsIcon: TextView get() = findViewById(R.id.transactionPointsIcon)
val Activity.transactionCalendarIcon: TextView get() = findViewById(R.id.transactionCalendarIcon)
val Activity.transactionValue: TextView get() = findViewById(R.id.transactionValue)
val Activity.transactionDate: TextView get() = findViewById(R.id.transactionDate)
val Activity.transactionTradeUrl: TextView get() = findViewById(R.id.transactionTradeUrl)
val Activity.transactionId: TextView get() = findViewById(R.id.transactionId)
val Activity.transactionRefundButton: Button get() = findViewById(R.id.transactionRefundButton)
val Activity.transactionRefundDescription: TextView get() = findViewById(R.id.transactionRefundDescription)
val Activity.backButton: LinearLayout get() = findViewById(R.id.backButton)
