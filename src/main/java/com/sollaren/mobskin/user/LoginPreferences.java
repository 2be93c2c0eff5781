/*
 * Stores a login flag in SharedPreferences under "LOGIN" and reads it back as false when unset.
 * isLoggedIn and getLoggedIn return the same value; the second boxes it.
 */
package com.sollaren.mobskin.user;

import android.content.SharedPreferences;

public class LoginPreferences {
    private SharedPreferences preferences;

    public LoginPreferences(SharedPreferences preferences) {
        super();
        this.preferences = preferences;
    }

    public void setLoggedIn(boolean value){
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putBoolean("LOGIN", value).apply();
    }

    public boolean isLoggedIn(){
        return preferences.getBoolean("LOGIN", false);
    }

    public Boolean getLoggedIn(){
        return preferences.getBoolean("LOGIN", false);
    }
}
