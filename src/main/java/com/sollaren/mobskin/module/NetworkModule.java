package com.sollaren.mobskin.module;

import android.content.Context;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Supplies the Google sign-in options and the one API client that LoginActivity, ValidateActivity
 * and UserFragment share.
 */
public class NetworkModule {

    /**
     * Each call builds a new options object; nothing is shared between callers.
     */
    GoogleSignInOptions provideGoogleSignInOptions() {
        // The id token is what login5 and register4 send as Google-OAuth.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID")
                .requestEmail()
                .build();
    }

    /**
     * Builds a new, unconnected client on each call; connecting and disconnecting are left to
     * whoever receives it.
     */
    GoogleApiClient provideGoogleApiClient(Context context, GoogleSignInOptions options) {
        return new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }
}
