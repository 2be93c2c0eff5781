// Stand-in for the kotlinx.android.synthetic accessors of layout thumbnail_giveaway on a View (the compiler
// plugin that generated them no longer exists): one property per view id the .kt files use, found by its R.id.
package kotlinx.android.synthetic.main.thumbnail_giveaway.view

import android.view.View
import com.sollaren.skinbeast.R

val View.itemName: android.widget.TextView get() = findViewById<View>(R.id.itemName) as android.widget.TextView
val View.itemImage: android.widget.ImageView get() = findViewById<View>(R.id.itemImage) as android.widget.ImageView
