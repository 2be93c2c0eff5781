package com.sollaren.mobskin.earn.payout;

import com.google.gson.Gson;

import e.ab;
import e.w;
import e.z;

import h.i_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PayoutOfferClient {
    private w httpClient;
    private String url;

    public PayoutOfferClient(String offerUrl) {
        this.httpClient = new w();
        this.url = offerUrl;
    }

    /**
     * Cold stream; the request carries no custom User-Agent header.
     */
    public h.c_2<List<PayoutOffer>> fetchOffers() {
        return h.c_2.a(new h.c_2.a_2<List<PayoutOffer>>() {
            @Override
            public void call(i_2<? super List<PayoutOffer>> subscriber) {
                z httpRequest = new z.a_2()
                        .a(url)
                        .a();

                ab res = null;
                try {
                    // An IOException leaves res null, which reaches the "Response is null!" error.
                    res = httpClient.a(httpRequest).a();
                } catch (IOException e) {
                    e.printStackTrace();

                }
                if (res != null && res.d()) {
                    try {
                        String responseData = res.h().g();

                        Gson gson = new Gson();

                        PayoutOfferList fetchedOffers = gson.fromJson(responseData, PayoutOfferList.class);
                        
                        List<PayoutOffer> filteredMobileOffers = new ArrayList<PayoutOffer>();
                        
                        // A null list here throws NullPointerException, which is reported through
                        // the catch.
                        for(PayoutOffer po : fetchedOffers.getOffers()){ 
                        	
                        	 // Drops entries without a payout, so callers can unbox getPayout()
                        	 // without a null check.
                        	 if(po.getPayout() != null){
                        		 
                        		 filteredMobileOffers.add(po); 
                        		 
                        	 }
                        	
                        }
                        
                        
                        subscriber.a(filteredMobileOffers);
                        subscriber.a();
                    } catch (Exception e) {
                        subscriber.a(e);
                        e.printStackTrace();
                    }
                } else {
                    subscriber.a(new IllegalStateException("Response is null!"));
                }
            }
        });
    }
}
