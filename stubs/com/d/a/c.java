// Stand-in for the Spotlight tour overlay (not served) under its obfuscated name com.d.a.c:
// OnSpotlightEndedListener, told when a tour ends.
package com.d.a;

public interface c {
    void onEnded();
}
