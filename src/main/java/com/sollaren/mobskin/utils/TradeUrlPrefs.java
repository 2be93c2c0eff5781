/*
 * Keeps one trade URL string under TRADE_URL; getTradeUrl returns null and hasTradeUrl false until
 * one is saved.
 */
package com.sollaren.mobskin.utils;

import android.content.SharedPreferences;

public class TradeUrlPrefs {
    private SharedPreferences prefs;
    public TradeUrlPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void setTradeUrl(String tradeUrl) {
        // Saving null removes the key, so hasTradeUrl turns false again.
        prefs.edit()
                .putString("TRADE_URL", tradeUrl)
                .apply();
    }

    public boolean hasTradeUrl() {
        return prefs.getString("TRADE_URL", null) != null;
    }

    public String getTradeUrl() {
        return prefs.getString("TRADE_URL", null);
    }
}
