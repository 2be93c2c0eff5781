/*
 * Success callback that OfferWall.load calls once the wall reports it is ready.
 */
package com.ixtevel.sdk.network;

public interface CompletionCallback {
    void onComplete();
}
