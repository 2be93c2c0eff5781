// Stand-in for the Google Play services API (com.google.android.gms.common.api.Result, a sign-in
// service not put on the classpath): the outcome of a call, with its Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
