/*
 * Dagger members injector for TransactionsActivity. It keeps one provider for each of the four
 * injected types. On each injectMembers call it takes one value from each provider and assigns it
 * to the matching public field of the activity: AdLoader into appPreferences, ApiService into
 * apiService, ThrottledEvents into userRepository and RemoteConfig into userSession.
 */
package com.sollaren.mobskin.transactions;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionsActivity_MembersInjector implements MembersInjector<TransactionsActivity> {
    private final Provider<AdLoader> appPreferences;
    private final Provider<ApiService> apiService;
    private final Provider<ThrottledEvents> userRepository;
    private final Provider<RemoteConfig> userSession;
    /**
     * The asserts run only with assertions enabled; without them a null provider is kept and fails
     * at its first get inside injectMembers.
     */
    public TransactionsActivity_MembersInjector(Provider<AdLoader> appPreferencesProvider, Provider<ApiService> apiServiceProvider,
                                               Provider<ThrottledEvents> userRepositoryProvider, Provider<RemoteConfig> userSessionProvider) {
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
        // The null check comes first, so no provider is asked for a value when the target is null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so each activity receives whatever its provider yields
        // at that moment: a new object, or a shared one if the binding is scoped.
        instance.appPreferences = appPreferences.get();
        instance.apiService = apiService.get();
        instance.userRepository = userRepository.get();
        instance.userSession = userSession.get();
    }

    /**
     * Static factory equal to the constructor; the four providers must be passed in the same order
     * as the fields they fill.
     */
    public static MembersInjector<TransactionsActivity> create(Provider<AdLoader> appPreferencesProvider,
                                                     Provider<ApiService> apiServiceProvider, Provider<ThrottledEvents> userRepositoryProvider, Provider<RemoteConfig> userSessionProvider) {
        return new TransactionsActivity_MembersInjector(
                appPreferencesProvider, apiServiceProvider, userRepositoryProvider, userSessionProvider);
    }
}
