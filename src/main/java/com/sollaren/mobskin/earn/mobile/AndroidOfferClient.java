/*
 * Fetches a JSON offer list over HTTP and emits only the offers meant for Android. Each
 * subscription to the Observable from fetchOffers makes one blocking request on the subscribing
 * thread with a fixed User-Agent header. It parses the body with Gson into MobileOfferList,
 * filters the offers, then emits one list and completes, or reports an error. Nothing is cached,
 * so every new subscribe repeats the network call.
 */
package com.sollaren.mobskin.earn.mobile;

import com.google.gson.Gson;



import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

public class AndroidOfferClient {
    private OkHttpClient httpClient;
    private String url;

    public AndroidOfferClient(String offerUrl) {
        this.httpClient = new OkHttpClient();
        this.url = offerUrl;
    }

    public Observable<List<MobileOffer>> fetchOffers() {
        return Observable.create(new Observable.OnSubscribe<List<MobileOffer>>() {
            @Override
            public void call(Subscriber<? super List<MobileOffer>> subscriber) {
            	Request httpRequest = new Request.Builder()
                        .url(url)
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:40.0) Gecko/20100101 Firefox/40.0")
                        .build();

                Response res = null;
                try {
                    // execute() blocks the calling thread. An IOException is only printed and
                    // leaves res null, so the else branch below reports the failure through
                    // onError.
                    res = httpClient.newCall(httpRequest).execute();
                } catch (IOException e) {
                    e.printStackTrace();

                }
                // A missing response and a non-2xx status both end in the same
                // IllegalStateException.
                if (res != null && res.isSuccessful()) {
                    try {
                        String responseData = res.body().string();

                        Gson gson = new Gson();

                        MobileOfferList fetchedOffers = gson.fromJson(responseData, MobileOfferList.class);
                        
                        List<MobileOffer> filteredMobileOffers = new ArrayList<MobileOffer>();
                        
                        for(MobileOffer mo : fetchedOffers.getOffers()){ 
                        	
                        	 // Offers with no mobile_app_type are kept, and so are offers whose
                        	 // type equals "android" exactly. The match is case-sensitive, so
                        	 // "Android" is dropped.
                        	 if(mo.getMobileAppType() == null ||  (mo.getMobileAppType() != null && mo.getMobileAppType().equals("android"))){
                        		 
                        		 filteredMobileOffers.add(mo); 
                        		 
                        	 }
                        	
                        }
                        
                        
                        subscriber.onNext(filteredMobileOffers);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                        e.printStackTrace();
                    }
                } else {
                    subscriber.onError(new IllegalStateException("Response is null!"));
                }
            }
        });
    }
}
