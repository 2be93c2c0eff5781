/*
 * Keeps the cookie set in shared preferences under one key. AddCookiesInterceptor reads it and
 * SaveCookiesInterceptor writes it.
 */
package com.sollaren.mobskin.api;

import android.content.Context;

import com.sollaren.mobskin.utils.PreferenceHolder;

import java.util.HashSet;

public class CookieStore extends PreferenceHolder<HashSet<String>> {
    public CookieStore(Context context) {
        super(context, "COOKIES_KEY");
    }

    public HashSet<String> getCookies() {
        // Returns null until a set has been saved.
        return (HashSet<String>) prefs.getStringSet("COOKIES_KEY", null);
    }

    public void setCookies(HashSet<String> cookies) {
        prefs.edit().putStringSet("COOKIES_KEY", cookies).apply();
    }
}
