package com.sollaren.mobskin.earn.mobile;

import com.google.gson.Gson;

import e.ab;
import e.w;
import e.z;

import h.i_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AndroidOfferClient {
    private w httpClient;
    private String url;

    public AndroidOfferClient(String offerUrl) {
        this.httpClient = new w();
        this.url = offerUrl;
    }

    /**
     * Cold stream: each subscription issues a new blocking request.
     */
    public h.c_2<List<MobileOffer>> fetchOffers() {
        return h.c_2.a(new h.c_2.a_2<List<MobileOffer>>() {
            @Override
            public void call(i_2<? super List<MobileOffer>> subscriber) {
            	// Uses a desktop browser User-Agent, unlike the offers client.
            	z httpRequest = new z.a_2()
                        .a(url)
                        .b("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:40.0) Gecko/20100101 Firefox/40.0")
                        .a();

                ab res = null;
                try {
                    // A failed call leaves res null and is reported as "Response is null!".
                    res = httpClient.a(httpRequest).a();
                } catch (IOException e) {
                    e.printStackTrace();

                }
                if (res != null && res.d()) {
                    try {
                        String responseData = res.h().g();

                        Gson gson = new Gson();

                        // Parsed strictly here, with no leading characters stripped.
                        MobileOfferList fetchedOffers = gson.fromJson(responseData, MobileOfferList.class);
                        
                        List<MobileOffer> filteredMobileOffers = new ArrayList<MobileOffer>();
                        
                        // A missing "offers" key makes getOffers() null and this loop throws
                        // NullPointerException, which the catch turns into an error.
                        for(MobileOffer mo : fetchedOffers.getOffers()){ 
                        	
                        	 // Keeps offers with no app type or with exactly "android"
                        	 // (case-sensitive); any other value, such as "ios", is dropped.
                        	 if(mo.getMobileAppType() == null ||  (mo.getMobileAppType() != null && mo.getMobileAppType().equals("android"))){
                        		 
                        		 filteredMobileOffers.add(mo); 
                        		 
                        	 }
                        	
                        }
                        
                        
                        // May emit an empty list when every offer was filtered out.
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
