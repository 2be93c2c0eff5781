// Stand-in for FirebaseApp (com.google.firebase.FirebaseApp) under its obfuscated name
// com.google.firebase.b_2 (not served): a(Context) = initializeApp; it keeps the application
// context, which the FirebaseInstanceId stand-in uses to store its token.
package com.google.firebase;

import android.content.Context;

public class b_2 {
    private static b_2 instance;
    private final Context context;

    private b_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static b_2 a(Context context) {
        instance = new b_2(context);
        return instance;
    }

    /** The app initialized through a(Context); IllegalStateException before that, as FirebaseApp.getInstance. */
    public static b_2 getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
