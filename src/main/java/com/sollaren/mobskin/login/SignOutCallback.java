/*
 * A shared callback for the result of a Google sign-out. It only logs the status message; it
 * changes no state and triggers nothing further.
 */
package com.sollaren.mobskin.login;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class SignOutCallback implements ResultCallback {
    public static final SignOutCallback INSTANCE = new SignOutCallback();

    public final void onResult(Status status) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        String message = status.getStatusMessage();
        Timber.d("Signing out" + message);
    }

    /**
     * Untyped ResultCallback entry point that casts the result to Status.
     */
    @Override
    public void onResult(Result result) {
        this.onResult((Status) result);
    }
}
