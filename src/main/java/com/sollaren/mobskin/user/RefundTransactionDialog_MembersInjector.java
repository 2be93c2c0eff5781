package com.sollaren.mobskin.user;

import com.c.a.t;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.ThrottledEvents;

/**
 * Supplies the user repository, image loader and API service to the refund dialog.
 */
public final class RefundTransactionDialog_MembersInjector implements a.a_2<RefundTransactionDialog> {
    private final javax.a.a_2<ThrottledEvents> userRepository;
    private final javax.a.a_2<t> picasso;
    private final javax.a.a_2<ApiService> apiService;

    public RefundTransactionDialog_MembersInjector(javax.a.a_2<ThrottledEvents> userRepositoryProvider,
                                                  javax.a.a_2<t> picassoProvider, javax.a.a_2<ApiService> apiServiceProvider) {
        // Asserts run only when assertions are enabled, so a null provider may pass here
        // unnoticed.
        assert userRepositoryProvider != null;
        this.userRepository = userRepositoryProvider;
        assert picassoProvider != null;
        this.picasso = picassoProvider;
        assert apiServiceProvider != null;
        this.apiService = apiServiceProvider;
    }

    @Override
    public void injectMembers(RefundTransactionDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is read again on every injection.
        instance.userRepository = userRepository.b();
        instance.picasso = picasso.b();
        instance.apiService = apiService.b();
    }

    public static a.a_2<RefundTransactionDialog> create(javax.a.a_2<ThrottledEvents> userRepositoryProvider,
                                                        javax.a.a_2<t> picassoProvider, javax.a.a_2<ApiService> apiServiceProvider) {
        return new RefundTransactionDialog_MembersInjector(
                userRepositoryProvider, picassoProvider, apiServiceProvider);
    }
}
