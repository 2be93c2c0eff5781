package com.sollaren.mobskin.utils

import android.content.Context
import android.widget.ImageView

// Kotlin top-level helpers that the .kt screens import from this package; each hands on to the
// Java statics in DimensionUtils / AnimationHelper.

fun Float.dpToPx(context: Context): Int = DimensionUtils.dpToPx(this, context)

/**
 * Only starts the small pulse animation; no other styling is applied.
 */
fun ImageView.styleImage() {
    AnimationHelper.pulseSmall(this)
}
