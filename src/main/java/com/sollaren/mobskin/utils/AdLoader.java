/*
 * Fetches a batch of ads through the ad SDK and hands them out at random in two ways. randomAd
 * reads the most recently stored list directly, while randomAdObservable pushes a pick to
 * subscribers whenever a list arrives. Nothing is available until load has been called and the SDK
 * has answered, and each answer replaces the stored list and feeds the subject together.
 */
package com.sollaren.mobskin.utils;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.appnext.appnextsdk.API.AppnextAdRequest;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;
import timber.log.Timber;

public class AdLoader {
    public final AppnextAPI api;
    private List<AppnextAd> ads = new ArrayList<>();

    /**
     * A BehaviorSubject replays the latest list to each new subscriber, so subscribing after ads
     * have loaded still yields a pick at once.
     */
    private Subject<ArrayList<AppnextAd>, ArrayList<AppnextAd>> adsSubject;

    public AdLoader(AppnextAPI api) {
        this.api = api;
        adsSubject = BehaviorSubject.create();
    }

    public void load() {
        try {
            api.setAdListener(new AppnextAPI.AppnextAdListener() {
                @Override
                public void onAdsLoaded(ArrayList<AppnextAd> arrayList) {
                    ads = arrayList;
                    adsSubject.onNext(arrayList);

                    Timber.d("OnAdsLoaded!");
                }

                @Override
                public void onError(String s) {
                    // Errors are only logged; the stored list and the subject stay as they were,
                    // so earlier ads remain available.
                    Timber.e(s);
                }
            });

            // Asks for ten ads per load; any exception while setting up or requesting goes to
            // Crashlytics and is swallowed, so the caller gets no failure signal.
            api.loadAds(new AppnextAdRequest().setCount(10));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Emits a random ad each time a non-empty ad list is loaded
    public Observable<AppnextAd> randomAdObservable() {
        return adsSubject
                .filter(new Func1<ArrayList<AppnextAd>, Boolean>() {
                    @Override
                    public Boolean call(ArrayList<AppnextAd> ads) {
                        return ads.size() > 0;
                    }
                })
                .flatMap(new Func1<ArrayList<AppnextAd>, Observable<AppnextAd>>() {
                    @Override
                    public Observable<AppnextAd> call(ArrayList<AppnextAd> ads) {
                        // nextInt(size) yields 0 to size-1, so a list of 10 gives index 0 to 9,
                        // drawn afresh for every emitted list.
                        return Observable.just(ads.get(new Random().nextInt(ads.size())));
                    }
                });
    }

    public AppnextAd randomAd() {
        // Returns null before the first successful load or when the loaded list was empty, so
        // callers must check.
        if (ads.size() == 0) {
            return null;
        } else {
            int index = new Random().nextInt(ads.size());
            return ads.get(index);
        }
    }
}
