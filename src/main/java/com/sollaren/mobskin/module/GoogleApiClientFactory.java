package com.sollaren.mobskin.module;

import a.a.d_2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleApiClientFactory implements a.a.b_2 {
    private final NetworkModule module;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<GoogleSignInOptions> optionsProvider;

    /**
     * The asserts run only when assertions are enabled; otherwise null arguments are stored
     * without any check.
     */
    public GoogleApiClientFactory(NetworkModule module, javax.a.a_2<Context> contextProvider,
                                 javax.a.a_2<GoogleSignInOptions> optionsProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert optionsProvider != null;
        this.optionsProvider = optionsProvider;
    }

    public static a.a.b_2<GoogleApiClient> create(NetworkModule module, javax.a.a_2<Context> contextProvider,
                                                  javax.a.a_2<GoogleSignInOptions> optionsProvider) {
        return new GoogleApiClientFactory(module, contextProvider, optionsProvider);
    }

    /**
     * Asks the module for a new value on every call and reads context and options from their
     * providers each time; nothing is cached here.
     */
    public GoogleApiClient provide() {
        return d_2.a(module.provideGoogleApiClient(contextProvider.b(), optionsProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * b() has no logic of its own and returns provide().
     */
    @Override
    public Object b() {
        return provide();
    }
}
