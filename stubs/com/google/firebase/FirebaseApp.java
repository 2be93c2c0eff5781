// Stand-in for FirebaseApp (com.google.firebase.FirebaseApp, not served): initializeApp keeps the
// application context, which the FirebaseInstanceId stand-in uses to store its token.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context);
        return instance;
    }

    /** The app initialized through initializeApp(Context); IllegalStateException before that, as FirebaseApp.getInstance. */
    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
