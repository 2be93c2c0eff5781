// Stand-in for the Spotlight tour overlay (not served) under its obfuscated name com.d.a.d_2:
// OnSpotlightStartedListener, told when a tour starts.
package com.d.a;

public interface d_2 {
    void onStarted();
}
