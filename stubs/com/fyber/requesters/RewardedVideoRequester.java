// Stand-in for the Fyber SDK (not served): RewardedVideoRequester, create(callback) then request(context).
// It reaches no ad server and opens nothing: the answer comes on the main thread from what a run or
// a test set with the static call
//   RewardedVideoRequester.setRewardedVideoIntent(intent)
// a non-null intent makes the rewarded video available (callback onAdAvailable(intent), which the app
// starts; the offer's completion is credited by the backend, as with the real SDK); null (the
// default) reports it not available (callback onAdNotAvailable(AdFormat.REWARDED_VIDEO)).
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.AdFormat;

public class RewardedVideoRequester {
    private static Intent available;
    private final RequestCallback callback;

    private RewardedVideoRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static synchronized void setRewardedVideoIntent(Intent intent) {
        available = intent;
    }

    public static RewardedVideoRequester create(RequestCallback callback) {
        return new RewardedVideoRequester(callback);
    }

    public void request(Context context) {
        final Intent intent;
        synchronized (RewardedVideoRequester.class) {
            intent = available != null ? new Intent(available) : null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    callback.onAdAvailable(intent);
                } else {
                    callback.onAdNotAvailable(AdFormat.REWARDED_VIDEO);
                }
            }
        });
    }
}
