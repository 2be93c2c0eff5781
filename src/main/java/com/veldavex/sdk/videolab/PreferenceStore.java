package com.veldavex.sdk.videolab;

/**
 * Key/value storage the video session keeps its state in between runs.
 */
public interface PreferenceStore {
    /**
     * What get returns for a key that was never put is left to the implementation.
     */
    String get(String key);

    void put(String key, String value);
}
