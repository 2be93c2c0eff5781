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
        builder.a(45, TimeUnit.SECONDS);
        builder.b(45, TimeUnit.SECONDS);
        builder.c(45, TimeUnit.SECONDS);
        builder.a(new AuthInterceptor());
        builder.a(new SaveCookiesInterceptor(context));
        builder.a(new AddCookiesInterceptor(context));
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl("http://mobile-api.example:4567")
                .client(builder.a())
                .a()
                .create(ApiService.class);
    }
}
