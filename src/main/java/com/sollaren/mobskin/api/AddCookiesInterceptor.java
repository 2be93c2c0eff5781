/*
 * Adds each cookie saved in CookieStore to the outgoing request as its own Cookie header, then
 * passes the request down the chain.
 */
package com.sollaren.mobskin.api;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashSet;

public class AddCookiesInterceptor implements Interceptor {
    private Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = null;

        try {
            Request.Builder builder = chain.request().newBuilder();

            // A new store is read on every request, so cookies saved from earlier responses are
            // picked up. A null set, which is what the store returns before any save, adds no
            // header.
            HashSet<String> cookies = new CookieStore(context).getCookies();
            if (cookies != null) {
                for (String cookie : cookies) {
                    builder.addHeader("Cookie", cookie);
                }
            }

            response = chain.proceed(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return response;
    }
}
