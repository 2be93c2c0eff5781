/*
 * Dagger members injector for RefundTransactionDialog. It keeps providers for ThrottledEvents,
 * Picasso and ApiService. On each injectMembers call it takes one value from each provider and
 * writes them into the dialog's package-private fields userRepository, picasso and apiService.
 */
package com.sollaren.mobskin.user;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefundTransactionDialog_MembersInjector implements MembersInjector<RefundTransactionDialog> {
    private final Provider<ThrottledEvents> userRepository;
    private final Provider<Picasso> picasso;
    private final Provider<ApiService> apiService;

    /**
     * The asserts are checked only when assertions are enabled; otherwise a null provider is kept
     * and fails when injectMembers calls its get.
     */
    public RefundTransactionDialog_MembersInjector(Provider<ThrottledEvents> userRepositoryProvider,
                                                  Provider<Picasso> picassoProvider, Provider<ApiService> apiServiceProvider) {
        assert userRepositoryProvider != null;
        this.userRepository = userRepositoryProvider;
        assert picassoProvider != null;
        this.picasso = picassoProvider;
        assert apiServiceProvider != null;
        this.apiService = apiServiceProvider;
    }

    @Override
    public void injectMembers(RefundTransactionDialog instance) {
        // Throws before any provider is called, so a null target never triggers provider work.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are asked in field order, userRepository then picasso then apiService;
        // each call may return a shared instance if its binding is scoped.
        instance.userRepository = userRepository.get();
        instance.picasso = picasso.get();
        instance.apiService = apiService.get();
    }

    /**
     * Static factory equal to the constructor; the providers must come in the order
     * userRepository, picasso, apiService.
     */
    public static MembersInjector<RefundTransactionDialog> create(Provider<ThrottledEvents> userRepositoryProvider,
                                                        Provider<Picasso> picassoProvider, Provider<ApiService> apiServiceProvider) {
        return new RefundTransactionDialog_MembersInjector(
                userRepositoryProvider, picassoProvider, apiServiceProvider);
    }
}
