/*
 * Dagger members injector for TransactionActivity: create builds it around one ApiService
 * provider, and each injectMembers call asks that provider for a value and assigns it to the
 * instance's apiService field.
 */
package com.sollaren.mobskin.transactions;

import com.sollaren.mobskin.api.ApiService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionActivity_MembersInjector implements MembersInjector<TransactionActivity> {
    private final Provider<ApiService> apiService;
    public TransactionActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
        // The assert is checked only when assertions are enabled; otherwise a null provider is
        // stored and fails at the first injectMembers call.
        assert apiServiceProvider != null;
        this.apiService = apiServiceProvider;
    }

    @Override
    public void injectMembers(TransactionActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiService.get();
    }

    public static MembersInjector<TransactionActivity> create(Provider<ApiService> apiServiceProvider) {
        return new TransactionActivity_MembersInjector(apiServiceProvider);
    }
}
