// Stand-in for the Fyber SDK (not served) under its obfuscated name com.fyber.h.c_2: OfferWallRequester,
// c_2.a(callback) = create, a(context) = request. It reaches no ad server and opens nothing: the
// answer comes on the main thread from what a run or a test set with the static call
//   com.fyber.h.c_2.setOfferWallIntent(intent)
// a non-null intent makes the offer wall available (callback a(intent), which the app starts; the
// offer's completion is credited by the backend, as with the real SDK); null (the default) reports
// it not available (callback a(AdFormat.OFFER_WALL)).
package com.fyber.h;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private static Intent available;
    private final d_2 callback;

    private c_2(d_2 callback) {
        this.callback = callback;
    }

    public static synchronized void setOfferWallIntent(Intent intent) {
        available = intent;
    }

    public static c_2 a(d_2 callback) {
        return new c_2(callback);
    }

    public void a(Context context) {
        final Intent intent;
        synchronized (c_2.class) {
            intent = available != null ? new Intent(available) : null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    callback.a(intent);
                } else {
                    callback.a(com.fyber.ads.b_2.OFFER_WALL);
                }
            }
        });
    }
}
