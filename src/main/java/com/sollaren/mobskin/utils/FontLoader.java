/*
 * Loads a Typeface from a path relative to the app's assets folder; this class keeps no cache.
 */
package com.sollaren.mobskin.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static Typeface loadFont(Context context, String font) {
        return Typeface.createFromAsset(context.getAssets(), font);
    }
}
