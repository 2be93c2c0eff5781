/*
 * Fetches the general offer feed and emits it unfiltered as one list of Offer. Each subscription
 * makes one blocking OkHttp call on the subscribing thread with a fixed User-Agent header. It then
 * strips a two-character prefix from the body, parses the rest leniently with Gson into OfferList,
 * emits the list and completes. Any failure goes to onError instead.
 */
package com.sollaren.mobskin.earn.offers;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;



import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

public class OfferClient {
    private OkHttpClient httpClient;
    private String url;

    public OfferClient(String offerUrl) {
        this.httpClient = new OkHttpClient();
        this.url = offerUrl;
    }

    public Observable<List<Offer>> fetchOffers() {
        return Observable.create(new Observable.OnSubscribe<List<Offer>>() {
            @Override
            public void call(Subscriber<? super List<Offer>> subscriber) {
                Request httpRequest = new Request.Builder().url(url).addHeader("User-Agent", "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 5 Build/LMY48B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.78 Mobile Safari/537.36").build();

                Response res = null;
                try {
                    // An IOException is only printed. res stays null, so the else branch signals
                    // the error.
                    res = httpClient.newCall(httpRequest).execute();
                } catch (IOException e) {
                    e.printStackTrace();

                }
                if (res != null && res.isSuccessful()) {
                    try {
                        // substring(2, ...) below throws on a body shorter than two characters,
                        // and the catch turns that into onError.
                        String responseData = res.body().string();

                        // the JSON starts after the first two characters of the body
                        responseData = responseData.substring(2, responseData.length());

                        JsonReader reader = new JsonReader(new StringReader(responseData));
                        // Lenient mode lets the reader accept input outside strict JSON syntax,
                        // which strict parsing would reject.
                        reader.setLenient(true);

                        Gson gson = new Gson();

                        OfferList fetchedOffers = gson.fromJson(reader, OfferList.class);
                        
                        
                        // The list is passed on exactly as parsed, so it is null if the JSON has
                        // no offers key.
                        subscriber.onNext(fetchedOffers.getOffers());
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
