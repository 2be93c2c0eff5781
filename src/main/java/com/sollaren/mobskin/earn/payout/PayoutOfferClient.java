/*
 * Fetches payout offers and emits only those that carry a payout value. Each subscription makes
 * one blocking OkHttp request on the subscribing thread with no extra headers. It parses the body
 * with Gson into PayoutOfferList, filters the offers, then emits one list and completes, or
 * reports an error through onError.
 */
package com.sollaren.mobskin.earn.payout;

import com.google.gson.Gson;



import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

public class PayoutOfferClient {
    private OkHttpClient httpClient;
    private String url;

    public PayoutOfferClient(String offerUrl) {
        this.httpClient = new OkHttpClient();
        this.url = offerUrl;
    }

    public Observable<List<PayoutOffer>> fetchOffers() {
        return Observable.create(new Observable.OnSubscribe<List<PayoutOffer>>() {
            @Override
            public void call(Subscriber<? super List<PayoutOffer>> subscriber) {
                Request httpRequest = new Request.Builder()
                        .url(url)
                        .build();

                Response res = null;
                try {
                    // execute() blocks the thread. An IOException is only printed, and the null
                    // res then leads to the else branch.
                    res = httpClient.newCall(httpRequest).execute();
                } catch (IOException e) {
                    e.printStackTrace();

                }
                if (res != null && res.isSuccessful()) {
                    try {
                        String responseData = res.body().string();

                        Gson gson = new Gson();

                        PayoutOfferList fetchedOffers = gson.fromJson(responseData, PayoutOfferList.class);
                        
                        List<PayoutOffer> filteredMobileOffers = new ArrayList<PayoutOffer>();
                        
                        // If the offers array is missing, this loop throws, and the catch below
                        // turns that into onError.
                        for(PayoutOffer po : fetchedOffers.getOffers()){ 
                        	
                        	 // Payout is a boxed Float, so an absent or JSON-null payout stays
                        	 // null and the offer is dropped. An explicit 0 is kept, so a list
                        	 // with payouts null, 0 and 5 yields two offers.
                        	 if(po.getPayout() != null){
                        		 
                        		 filteredMobileOffers.add(po); 
                        		 
                        	 }
                        	
                        }
                        
                        
                        subscriber.onNext(filteredMobileOffers);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                        e.printStackTrace();
                    }
                } else {
                    // Both a missing response and a non-2xx status end here with the same
                    // exception.
                    subscriber.onError(new IllegalStateException("Response is null!"));
                }
            }
        });
    }
}
