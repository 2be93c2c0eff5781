// Stand-in for the Spotlight tour overlay (not served) under its obfuscated name com.d.a.d:
// OnSpotlightStartedListener, told when a tour starts.
package com.d.a;

public interface d {
    void onStarted();
}
