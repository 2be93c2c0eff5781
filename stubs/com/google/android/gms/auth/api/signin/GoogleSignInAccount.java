// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignInAccount, a
// sign-in service not put on the classpath): the signed-in account as GoogleSignInStandIn was
// handed it.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String email, String displayName, String idToken, Uri photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIdToken() {
        return idToken;
    }

    /** No server auth code is requested by the stand-in options, so this is null, as in the real API then. */
    public String getServerAuthCode() {
        return null;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
