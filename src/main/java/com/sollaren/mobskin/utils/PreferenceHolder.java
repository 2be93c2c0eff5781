/*
 * Base class that opens the app's private "MOBSKIN" preferences file and keeps the key given at
 * construction for subclasses to use.
 */
package com.sollaren.mobskin.utils;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferenceHolder<T> {
    protected String key;
    protected SharedPreferences prefs;

    public PreferenceHolder(Context context, String key) {
        prefs = context.getSharedPreferences("MOBSKIN", Context.MODE_PRIVATE);
        this.key = key;
    }
}
