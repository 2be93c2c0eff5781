// Stand-in control for Google sign-in (no Play services here). A run or a test hands the account
// with one static call:
//   GoogleSignInStandIn.signInAs(email, displayName, idToken, photoUrl, id)
// which puts it on the "device" and signs it in (silentSignIn succeeds). signOut/revokeAccess sign
// it out (silentSignIn then reports SIGN_IN_REQUIRED); the sign-in picker result
// (getSignInResultFromIntent) signs the handed account in again. GoogleSignInStandIn.clear()
// removes the account: everything then reports "not signed in".
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInStandIn {
    private static GoogleSignInAccount account;
    private static boolean signedIn;

    private GoogleSignInStandIn() {
    }

    public static synchronized void signInAs(String email, String displayName, String idToken, String photoUrl, String id) {
        account = new GoogleSignInAccount(id, email, displayName, idToken, photoUrl != null ? Uri.parse(photoUrl) : null);
        signedIn = true;
    }

    public static synchronized void clear() {
        account = null;
        signedIn = false;
    }

    static synchronized GoogleSignInAccount account() {
        return account;
    }

    static synchronized GoogleSignInAccount signedInAccount() {
        return signedIn ? account : null;
    }

    static synchronized void setSignedIn(boolean value) {
        signedIn = value && account != null;
    }
}
