package com.veldavex.sdk.videolab;

/**
 * Receives one text value from the video session (a URL, a message, the seconds left).
 */
public interface StringCallback {
    /**
     * Each call carries one value, and its meaning depends on which session step calls it.
     */
    void onResult(String result);
}
