/*
 * Builds the Retrofit ApiService on an OkHttp client with 45-second connect, read and write
 * timeouts.
 */
package com.sollaren.mobskin.api;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiServiceModule {
    ApiService createService(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(45, TimeUnit.SECONDS);
        builder.readTimeout(45, TimeUnit.SECONDS);
        builder.writeTimeout(45, TimeUnit.SECONDS);
        // Interceptors run in the order added. The auth header is set first. The save step passes
        // the request on to the add step, which attaches stored cookies before sending. On the way
        // back, the save step stores any Set-Cookie headers.
        builder.addInterceptor(new AuthInterceptor());
        builder.addInterceptor(new SaveCookiesInterceptor(context));
        builder.addInterceptor(new AddCookiesInterceptor(context));
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(System.getProperty("mobskin.api.url", "http://mobile-api.example:4567"))
                .client(builder.build())
                .build()
                .create(ApiService.class);
    }
}
