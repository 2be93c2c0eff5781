/*
 * Failure callback from OfferWall.load; the argument is a readable reason string.
 */
package com.ixtevel.sdk.network;

public interface ErrorCallback {
    void onError(String error);
}
