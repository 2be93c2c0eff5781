/*
 * Remembers the id of the latest message under "MESSAGE" and checks ids against it. With nothing
 * stored, the value reads as 0, so an id of 0 matches.
 */
package com.sollaren.mobskin.user;

import android.content.SharedPreferences;

public class MessagePreferences {
    private SharedPreferences preferences;

    public MessagePreferences(SharedPreferences preferences) {
        super();
        this.preferences = preferences;
    }

    public Boolean isLatestMessage(long id){
        return preferences.getLong("MESSAGE", 0) == id;
    }

    public void setLatestMessage(long id){
        preferences.edit().putLong("MESSAGE", id).apply();
    }
}
