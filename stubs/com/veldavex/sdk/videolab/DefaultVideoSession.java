// Stand-in for the Videolab ad-network session (an ad service; no network here): it reports
// "no video available" through the error callback unless a run or a test configures a video with
// serveVideo(url, seconds); a served video's URL goes to the video callback, the seconds count
// down while the video is visible, and the reward callback fires at the end.
package com.veldavex.sdk.videolab;

public class DefaultVideoSession implements VideoSession {

    public static final String NO_VIDEO_MESSAGE = "no video available";

    private static String servedUrl = null;
    private static int servedSeconds = 0;

    /** Configures the video the next sessions hand out; null serves none. */
    public static synchronized void serveVideo(String url, int seconds) {
        servedUrl = url;
        servedSeconds = seconds;
    }

    private final StringCallback timerCallback;
    private volatile boolean stopped = false;
    private volatile VisibilityState state = VisibilityState.unvisible;
    private volatile StringCallback errorCallback;
    private VideolabLogger logger = new VideolabLogger();

    public DefaultVideoSession(String secretKey, String appId, String publisherId,
                               StringCallback timerCallback, StringCallback userAgentCallback,
                               int retryLimit, int timeoutSeconds, int pollIntervalSeconds,
                               int sdkTimeoutMillis, String apiVersion, String sdkVersion) {
        this.timerCallback = timerCallback;
    }

    @Override
    public void start(StringCallback onTpUrl, StringCallback onVideoUrl, StringCallback onError,
                      StringCallback onConnectionLost, StringCallback onConnectionRestored,
                      StringCallback onReward, PreferenceStore store) {
        errorCallback = onError;
        stopped = false;
        String url;
        int seconds;
        synchronized (DefaultVideoSession.class) {
            url = servedUrl;
            seconds = servedSeconds;
        }
        if (url == null) {
            logger.log("session: " + NO_VIDEO_MESSAGE);
            onError.onResult(NO_VIDEO_MESSAGE);
            return;
        }
        onVideoUrl.onResult(url);
        int remaining = seconds;
        try {
            while (!stopped && remaining > 0) {
                if (state == VisibilityState.visible) {
                    timerCallback.onResult(String.valueOf(remaining));
                    remaining--;
                }
                Thread.sleep(1000);
            }
            if (stopped) {
                return;
            }
            onReward.onResult("rewarded");
            // The timer keeps ticking after the reward (nothing more to watch): the screen shows
            // its reward text on the next ticks.
            for (int tick = 0; tick < 3 && !stopped; tick++) {
                timerCallback.onResult("0");
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            // stopAndClose interrupts the session's thread.
        }
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void refresh() {
        logger.log("session: refresh, state " + state);
    }

    @Override
    public void setVisibilityState(VisibilityState state) {
        this.state = state;
    }

    @Override
    public void setLogger(VideolabLogger logger) {
        this.logger = logger;
    }

    @Override
    public void onEmptyPage() {
        reportNoVideo();
    }

    @Override
    public void onSorryPage() {
        reportNoVideo();
    }

    private void reportNoVideo() {
        StringCallback callback = errorCallback;
        if (callback != null && !stopped) {
            callback.onResult(NO_VIDEO_MESSAGE);
        }
    }
}
