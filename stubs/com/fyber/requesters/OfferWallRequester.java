// Stand-in for the Fyber SDK (not served): OfferWallRequester, create(callback) then request(context).
// It reaches no ad server and opens nothing: the answer comes on the main thread from what a run or
// a test set with the static call
//   OfferWallRequester.setOfferWallIntent(intent)
// a non-null intent makes the offer wall available (callback onAdAvailable(intent), which the app
// starts; the offer's completion is credited by the backend, as with the real SDK); null (the
// default) reports it not available (callback onAdNotAvailable(AdFormat.OFFER_WALL)).
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.ads.AdFormat;

public class OfferWallRequester {
    private static Intent available;
    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static synchronized void setOfferWallIntent(Intent intent) {
        available = intent;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public void request(Context context) {
        final Intent intent;
        synchronized (OfferWallRequester.class) {
            intent = available != null ? new Intent(available) : null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    callback.onAdAvailable(intent);
                } else {
                    callback.onAdNotAvailable(AdFormat.OFFER_WALL);
                }
            }
        });
    }
}
