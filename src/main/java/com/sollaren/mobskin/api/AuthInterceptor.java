/*
 * Sets a MobSkin-Auth header from ApiHelper.get on every request before passing it on.
 */
package com.sollaren.mobskin.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // header replaces any existing value instead of adding a second one. The method and body
        // are copied unchanged.
        Request request = original.newBuilder()
                .header("MobSkin-Auth", ApiHelper.get())
                .method(original.method(), original.body())
                .build();

        return chain.proceed(request);
    }
}
