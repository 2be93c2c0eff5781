// Stand-in for the Spotlight tour overlay (com.takusemba.spotlight, not served): told when a tour starts.
package com.takusemba.spotlight;

public interface OnSpotlightStartedListener {
    void onStarted();
}
