// Stand-in for FirebaseInstanceId (firebase-iid, not served): getInstance() and getToken().
// The token is a random UUID made once and kept in the app's SharedPreferences
// ("firebase_iid_standin"), so it stays the same across runs.
// Needs FirebaseApp.initializeApp(context) first, as the real one.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS = "firebase_iid_standin";
    private static final String KEY = "token";
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    /**
     * Never null, unlike the real getToken before a token exists.
     */
    public String getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, token).commit();
        }
        return token;
    }
}
