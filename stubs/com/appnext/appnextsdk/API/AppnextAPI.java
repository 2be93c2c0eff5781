// Stand-in for the Appnext ad SDK (com.appnext.appnextsdk.API.AppnextAPI, not served). It reaches
// no ad server: a run or a test sets the ads it serves with one static call,
//   AppnextAPI.serveAds(new AppnextAd(title, description, imageUrl), ...)
// (no ads by default). loadAds then delivers up to the request's count of them to the listener's
// onAdsLoaded on the main thread, or onError("No Ads") when none are set. adClicked opens nothing;
// it records the click (AppnextAPI.clickedAds()).
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppnextAPI {
    private static final List<AppnextAd> served = new ArrayList<>();
    private static final List<AppnextAd> clicked = new ArrayList<>();

    private AppnextAdListener listener;

    /**
     * Context and placement id are ignored; every instance serves the same static list.
     */
    public AppnextAPI(Context context, String placementId) {
    }

    public static synchronized void serveAds(AppnextAd... ads) {
        served.clear();
        served.addAll(Arrays.asList(ads));
    }

    public static synchronized List<AppnextAd> clickedAds() {
        return new ArrayList<>(clicked);
    }

    public void setAdListener(AppnextAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(AppnextAdRequest request) {
        final ArrayList<AppnextAd> ads;
        synchronized (AppnextAPI.class) {
            ads = new ArrayList<>(served.subList(0, Math.min(request.getCount(), served.size())));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (ads.isEmpty()) {
                    listener.onError("No Ads");
                } else {
                    listener.onAdsLoaded(ads);
                }
            }
        });
    }

    public void adClicked(AppnextAd ad) {
        synchronized (AppnextAPI.class) {
            clicked.add(ad);
        }
        Log.d("Appnext", "adClicked: " + ad.getAdTitle());
    }

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }
}
