// Stand-in for the Google Play services API (com.google.android.gms.common.api.Api): names an API
// (such as Auth.GOOGLE_SIGN_IN_API) that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
