/*
 * Copies the Set-Cookie headers of a response into CookieStore, replacing the whole stored set,
 * and returns the response unchanged.
 */
package com.sollaren.mobskin.api;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;
import java.util.HashSet;

public class SaveCookiesInterceptor implements Interceptor {
    private Context context;

    public SaveCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        // A response with no Set-Cookie leaves the stored cookies alone. A response with even one
        // Set-Cookie replaces them all, so cookies from earlier responses are dropped.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();

            for (String header : originalResponse.headers("Set-Cookie")) {
                cookies.add(header);
            }

            new CookieStore(context).setCookies(cookies);
        }

        return originalResponse;
    }
}
