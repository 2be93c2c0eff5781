// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignInApi, reached as
// Auth.GoogleSignInApi). It works against GoogleSignInStandIn (see there):
// - silentSignIn: success with the account while it is signed in, else SIGN_IN_REQUIRED (4);
// - getSignInIntent: the "account picker" intent (action GOOGLE_SIGN_IN); nothing outside is opened;
//   a run or test answers it, e.g. Robolectric shadowOf(activity).receiveResult(intent, RESULT_OK, intent);
// - getSignInResultFromIntent: with a result intent and an account handed in, the picker chose it:
//   it is signed in and returned; otherwise SIGN_IN_CANCELLED (12501);
// - signOut / revokeAccess: sign the account out (the handed account stays available to the
//   picker); their PendingResult reports success to its callback.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final int SIGN_IN_REQUIRED = 4;
    static final int SIGN_IN_CANCELLED = 12501;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Only whether data is null counts here; the real API reads the result from the intent's
     * extras.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInStandIn.account();
        if (data == null || account == null) {
            return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
        }
        GoogleSignInStandIn.setSignedIn(true);
        return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        GoogleSignInAccount account = GoogleSignInStandIn.signedInAccount();
        return new OptionalPendingResult<>(account != null
                ? new GoogleSignInResult(account, Status.RESULT_SUCCESS)
                : new GoogleSignInResult(null, new Status(SIGN_IN_REQUIRED)));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        GoogleSignInStandIn.setSignedIn(false);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient client) {
        GoogleSignInStandIn.setSignedIn(false);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }
}
