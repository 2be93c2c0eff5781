// Stand-in for the Spotlight tour overlay (not served) under its obfuscated name com.d.a.c_2:
// OnSpotlightEndedListener, told when a tour ends.
package com.d.a;

public interface c_2 {
    void onEnded();
}
