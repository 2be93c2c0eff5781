/*
 * Dagger factory that yields a GoogleApiClient. Each get() pulls a Context and GoogleSignInOptions
 * from their providers, hands them to NetworkModule.provideGoogleApiClient and rejects a null
 * result.
 */
package com.sollaren.mobskin.module;


import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoogleApiClientFactory implements Factory {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<GoogleSignInOptions> optionsProvider;

    public GoogleApiClientFactory(NetworkModule module, Provider<Context> contextProvider,
                                 Provider<GoogleSignInOptions> optionsProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments are
        // stored and fail later in provide.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert optionsProvider != null;
        this.optionsProvider = optionsProvider;
    }

    public static Factory<GoogleApiClient> create(NetworkModule module, Provider<Context> contextProvider,
                                                  Provider<GoogleSignInOptions> optionsProvider) {
        return new GoogleApiClientFactory(module, contextProvider, optionsProvider);
    }

    /**
     * Nothing is cached here, so each call asks the module and both providers again; a null from
     * the module throws a NullPointerException with the message below.
     */
    public GoogleApiClient provide() {
        return Preconditions.checkNotNull(module.provideGoogleApiClient(contextProvider.get(), optionsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Factory is used as a raw type, so get returns Object and delegates to the typed provide.
        return provide();
    }
}
