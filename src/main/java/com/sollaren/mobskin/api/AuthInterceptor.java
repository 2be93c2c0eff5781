package com.sollaren.mobskin.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.a();

        Request request = original.e()
                .a("MobSkin-Auth", ApiHelper.get())
                .a(original.b(), original.d())
                .a();

        return chain.proceed(request);
    }
}
