// Stand-in for the Spotlight tour overlay (com.takusemba.spotlight, not served): told when one
// target of a tour starts and ends.
package com.takusemba.spotlight;

public interface OnTargetStateChangedListener<T> {
    void onStarted(T target);

    void onEnded(T target);
}
