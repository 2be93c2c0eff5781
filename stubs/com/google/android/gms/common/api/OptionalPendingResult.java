// Stand-in for the Google Play services API (com.google.android.gms.common.api.OptionalPendingResult):
// a PendingResult whose result is already there (isDone() is true, get() returns it).
package com.google.android.gms.common.api;

public class OptionalPendingResult<R extends Result> extends PendingResult<R> {
    public OptionalPendingResult(R result) {
        super(result);
    }

    public boolean isDone() {
        return true;
    }

    public R get() {
        return result();
    }
}
