package com.sollaren.mobskin.transactions;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;

/**
 * Fills the four public dependency fields of TransactionsActivity, each from its own provider.
 */
public final class TransactionsActivity_MembersInjector implements a.a_2<TransactionsActivity> {
    private final javax.a.a_2<AdLoader> appPreferences;
    private final javax.a.a_2<ApiService> apiService;
    private final javax.a.a_2<ThrottledEvents> userRepository;
    private final javax.a.a_2<RemoteConfig> userSession;
    public TransactionsActivity_MembersInjector(javax.a.a_2<AdLoader> appPreferencesProvider, javax.a.a_2<ApiService> apiServiceProvider,
                                               javax.a.a_2<ThrottledEvents> userRepositoryProvider, javax.a.a_2<RemoteConfig> userSessionProvider) {
        // These asserts fire only when assertions are enabled; otherwise a null provider fails
        // later, during injection.
        assert appPreferencesProvider != null;
        this.appPreferences = appPreferencesProvider;
        assert apiServiceProvider != null;
        this.apiService = apiServiceProvider;
        assert userRepositoryProvider != null;
        this.userRepository = userRepositoryProvider;
        assert userSessionProvider != null;
        this.userSession = userSessionProvider;
    }

    @Override
    public void injectMembers(TransactionsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned in declaration order; none depends on another.
        instance.appPreferences = appPreferences.b();
        instance.apiService = apiService.b();
        instance.userRepository = userRepository.b();
        instance.userSession = userSession.b();
    }

    public static a.a_2<TransactionsActivity> create(javax.a.a_2<AdLoader> appPreferencesProvider,
                                                     javax.a.a_2<ApiService> apiServiceProvider, javax.a.a_2<ThrottledEvents> userRepositoryProvider, javax.a.a_2<RemoteConfig> userSessionProvider) {
        return new TransactionsActivity_MembersInjector(
                appPreferencesProvider, apiServiceProvider, userRepositoryProvider, userSessionProvider);
    }
}
