// Stand-in for the Google Play services API (com.google.android.gms.common.api.PendingResult):
// the stand-in's calls finish at once, so the result is ready and a callback set on it runs
// right away on the caller's thread.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    R result() {
        return result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
