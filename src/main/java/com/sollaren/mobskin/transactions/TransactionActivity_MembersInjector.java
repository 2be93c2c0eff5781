package com.sollaren.mobskin.transactions;

import com.sollaren.mobskin.api.ApiService;

/**
 * Injects only the API service into TransactionActivity; the provider must be non-null.
 */
public final class TransactionActivity_MembersInjector implements a.a_2<TransactionActivity> {
    private final javax.a.a_2<ApiService> apiService;
    public TransactionActivity_MembersInjector(javax.a.a_2<ApiService> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiService = apiServiceProvider;
    }

    @Override
    public void injectMembers(TransactionActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked for a fresh value on every injection.
        instance.apiService = apiService.b();
    }

    public static a.a_2<TransactionActivity> create(javax.a.a_2<ApiService> apiServiceProvider) {
        return new TransactionActivity_MembersInjector(apiServiceProvider);
    }
}
