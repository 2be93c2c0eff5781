/*
 * Stores one boolean under THEME; isThemeEnabled reports true until setThemeEnabled(false) has
 * been saved.
 */
package com.sollaren.mobskin.utils;

import android.content.SharedPreferences;

public class ThemePrefs {
    private SharedPreferences prefs;

    public ThemePrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setThemeEnabled(boolean enabled) {
        prefs.edit().putBoolean("THEME", enabled).apply();
    }

    public boolean isThemeEnabled() {
        return prefs.getBoolean("THEME", true);
    }
}
