// Stand-in for the Fyber SDK (not served) under its obfuscated name com.fyber.h.g_2: RewardedVideoRequester,
// g_2.a(callback) = create, a(context) = request. It reaches no ad server and opens nothing: the
// answer comes on the main thread from what a run or a test set with the static call
//   com.fyber.h.g_2.setRewardedVideoIntent(intent)
// a non-null intent makes the rewarded video available (callback a(intent), which the app starts; the
// offer's completion is credited by the backend, as with the real SDK); null (the default) reports
// it not available (callback a(AdFormat.REWARDED_VIDEO)).
package com.fyber.h;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class g_2 {
    private static Intent available;
    private final d_2 callback;

    private g_2(d_2 callback) {
        this.callback = callback;
    }

    public static synchronized void setRewardedVideoIntent(Intent intent) {
        available = intent;
    }

    public static g_2 a(d_2 callback) {
        return new g_2(callback);
    }

    public void a(Context context) {
        final Intent intent;
        synchronized (g_2.class) {
            intent = available != null ? new Intent(available) : null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    callback.a(intent);
                } else {
                    callback.a(com.fyber.ads.b_2.REWARDED_VIDEO);
                }
            }
        });
    }
}
