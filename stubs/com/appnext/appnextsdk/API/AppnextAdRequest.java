// Stand-in for the Appnext ad SDK (com.appnext.appnextsdk.API.AppnextAdRequest, not served): how
// many ads a load asks for.
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {
    private int count = 1;

    public AppnextAdRequest setCount(int count) {
        this.count = count;
        return this;
    }

    int getCount() {
        return count;
    }
}
