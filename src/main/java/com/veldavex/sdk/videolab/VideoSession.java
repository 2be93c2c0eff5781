package com.veldavex.sdk.videolab;

/**
 * A Videolab session with the ad network: it hands the screen the URLs to show, reports errors,
 * connection changes and rewards through callbacks, and is told how visible the video is.
 */
public interface VideoSession {

    /**
     * The three levels setVisibilityState takes. The lower-case constant names are their name()
     * strings, so renaming one changes that string.
     */
    enum VisibilityState {
        visible, unvisible, demi
    }

    /**
     * Callbacks in this order: tp URL, video URL, error, connection lost, connection restored,
     * reward.
     */
    void start(StringCallback onTpUrl, StringCallback onVideoUrl, StringCallback onError,
               StringCallback onConnectionLost, StringCallback onConnectionRestored,
               StringCallback onReward, PreferenceStore store);

    void stop();

    void refresh();

    void setVisibilityState(VisibilityState state);

    void setLogger(VideolabLogger logger);

    /** The video page came up empty or "Webpage not available". */
    void onEmptyPage();

    /** The network's "sorry" page was loaded: it has nothing to show. */
    void onSorryPage();
}
