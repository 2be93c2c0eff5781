/*
 * Fills six injectable fields of an ItemsFragment from providers kept since construction. Callers
 * get an injector through create and pass the fragment to injectMembers, which casts it and
 * delegates to injectFields. Every injection calls get() on each provider again, so a fragment
 * injected twice may receive new objects, depending on how each provider is scoped. The
 * constructor's argument order must match the field order, since all six parameters are plain
 * providers and a swap would only be caught where the types differ.
 */
package com.sollaren.mobskin.items;

import android.content.SharedPreferences;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.LaunchCounter;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemsFragment_MembersInjector implements MembersInjector {
    private final Provider<AdLoader> appnext;
    private final Provider<LaunchCounter> appnextPreference;
    private final Provider<ApiService> apiService;
    private final Provider<ThrottledEvents> preferenceHelper;
    private final Provider<RemoteConfig> userSession;
    private final Provider<SharedPreferences> sharedPreferences;

    public ItemsFragment_MembersInjector(Provider<AdLoader> appnext, Provider<LaunchCounter> appnextPreference, Provider<ApiService> apiService, Provider<ThrottledEvents> preferenceHelper, Provider<RemoteConfig> userSession, Provider<SharedPreferences> sharedPreferences) {
        // The asserts only run with assertions enabled; otherwise a null provider is accepted here
        // and fails at get() during injection.
        assert appnext != null;
        this.appnext = appnext;
        assert appnextPreference != null;
        this.appnextPreference = appnextPreference;
        assert apiService != null;
        this.apiService = apiService;
        assert preferenceHelper != null;
        this.preferenceHelper = preferenceHelper;
        assert userSession != null;
        this.userSession = userSession;
        assert sharedPreferences != null;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * A static factory that just forwards its six providers, in the same order, to the
     * constructor.
     */
    public static MembersInjector<ItemsFragment> create(
            Provider<AdLoader> appnext,
            Provider<LaunchCounter> appnextPreference,
            Provider<ApiService> apiService,
            Provider<ThrottledEvents> preferenceHelper,
            Provider<RemoteConfig> userSession,
            Provider<SharedPreferences> sharedPreferences) {
        return new ItemsFragment_MembersInjector(appnext,
                appnextPreference,
                apiService,
                preferenceHelper,
                userSession,
                sharedPreferences);
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not an ItemsFragment.
        this.injectFields((ItemsFragment) o);
    }

    public void injectFields(ItemsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are assigned one by one. If a provider's get() throws, the fields assigned
            // before it keep their new values and the fields after it stay as they were.
            instance.appnext = appnext.get();
            instance.appnextPreference = appnextPreference.get();
            instance.apiService = apiService.get();
            instance.preferenceHelper = preferenceHelper.get();
            instance.userSession = userSession.get();
            instance.sharedPreferences = sharedPreferences.get();
        }
    }
}
