package com.sollaren.mobskin.earn.offers;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import e.ab;
import e.w;
import e.z;

import h.i_2;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

public class OfferClient {
    private w httpClient;
    private String url;

    public OfferClient(String offerUrl) {
        this.httpClient = new w();
        this.url = offerUrl;
    }

    /**
     * Nothing runs until subscribed; each subscription performs its own blocking request inside
     * call().
     */
    public h.c_2<List<Offer>> fetchOffers() {
        return h.c_2.a(new h.c_2.a_2<List<Offer>>() {
            @Override
            public void call(i_2<? super List<Offer>> subscriber) {
                // Sends a mobile browser User-Agent header with the request.
                z httpRequest = new z.a_2().a(url).b("User-Agent", "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 5 Build/LMY48B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.78 Mobile Safari/537.36").a();

                ab res = null;
                try {
                    // An IOException leaves res null, which then reaches the "Response is null!"
                    // error path rather than a separate one.
                    res = httpClient.a(httpRequest).a();
                } catch (IOException e) {
                    e.printStackTrace();

                }
                // A non-null but unsuccessful response takes the same error path as a failed
                // request.
                if (res != null && res.d()) {
                    try {
                        String responseData = res.h().g();

                        // the JSON starts after the first two characters of the body
                        responseData = responseData.substring(2, responseData.length());

                        JsonReader reader = new JsonReader(new StringReader(responseData));
                        // Lenient parsing tolerates JSON that strict mode would reject.
                        reader.setLenient(true);

                        Gson gson = new Gson();

                        OfferList fetchedOffers = gson.fromJson(reader, OfferList.class);
                        
                        
                        // If "offers" is absent this emits null rather than an empty list.
                        subscriber.a(fetchedOffers.getOffers());
                        subscriber.a();
                    } catch (Exception e) {
                        // Any parse or emit failure ends the stream with an error, so completion
                        // is never signalled after it.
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
