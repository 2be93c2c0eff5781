// Stand-in for the kotlinx.android.synthetic compiler plugin (no longer exists): the views of layout thumbnail_giveaway that ItemsFragment.kt uses on an inflated thumbnail.
package kotlinx.android.synthetic.main.thumbnail_giveaway.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sollaren.skinbeast.R

val View.itemName get() = findViewById<TextView>(R.id.itemName)
val View.itemImage get() = findViewById<ImageView>(R.id.itemImage)
