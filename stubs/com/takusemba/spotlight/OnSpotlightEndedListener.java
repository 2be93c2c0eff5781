// Stand-in for the Spotlight tour overlay (com.takusemba.spotlight, not served): told when a tour ends.
package com.takusemba.spotlight;

public interface OnSpotlightEndedListener {
    void onEnded();
}
