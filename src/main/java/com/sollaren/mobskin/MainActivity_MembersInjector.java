package com.sollaren.mobskin;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.billing.BillingClient;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.MessagePreferences;
import com.sollaren.mobskin.user.RemoteConfig;

/**
 * Writes six dependencies straight into MainActivity's fields. Every field is set on every call,
 * and each value comes from its provider at that moment.
 */
public final class MainActivity_MembersInjector implements a.a_2 {
	private final javax.a.a_2<RemoteConfig> userRepositoryProvider;
	private final javax.a.a_2<ApiService> apiServiceProvider;
	private final javax.a.a_2<ThrottledEvents> sessionProvider;
	private final javax.a.a_2<AdLoader> appnextHelperProvider;
	private final javax.a.a_2<BillingClient> billingClientProvider;
	private final javax.a.a_2<MessagePreferences> userSettingsProvider;

	/**
	 * All six providers must be non-null. This is checked only by asserts, so a null gets through
	 * when assertions are off.
	 */
	public MainActivity_MembersInjector(javax.a.a_2<RemoteConfig> userRepositoryProvider, javax.a.a_2<ApiService> apiServiceProvider, javax.a.a_2<ThrottledEvents> sessionProvider, javax.a.a_2<AdLoader> appnextHelperProvider, javax.a.a_2<BillingClient> billingClientProvider, javax.a.a_2<MessagePreferences> userSettingsProvider) {
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
		assert sessionProvider != null;
		this.sessionProvider = sessionProvider;
		assert appnextHelperProvider != null;
		this.appnextHelperProvider = appnextHelperProvider;
		assert billingClientProvider != null;
		this.billingClientProvider = billingClientProvider;
		assert userSettingsProvider != null;
		this.userSettingsProvider = userSettingsProvider;
	}

	public static a.a_2<MainActivity> create(javax.a.a_2<RemoteConfig> userRepositoryProvider, javax.a.a_2<ApiService> apiServiceProvider, javax.a.a_2<ThrottledEvents> sessionProvider, javax.a.a_2<AdLoader> appnextHelperProvider, javax.a.a_2<BillingClient> billingClientProvider, javax.a.a_2<MessagePreferences> userSettingsProvider) {
		return new MainActivity_MembersInjector(userRepositoryProvider, apiServiceProvider, sessionProvider, appnextHelperProvider, billingClientProvider, userSettingsProvider);
	}

	/**
	 * A null activity throws NullPointerException before any field is written, so an instance is
	 * never left half-injected.
	 */
	public void injectMainActivity(MainActivity instance) {
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The field names differ from the provider names: userManager gets the RemoteConfig, and
		// rxBus gets the ThrottledEvents.
		instance.userManager = userRepositoryProvider.b();
		instance.apiService = apiServiceProvider.b();
		instance.rxBus = sessionProvider.b();
		instance.appnextManager = appnextHelperProvider.b();
		instance.billingProcessorProvider = billingClientProvider.b();
		instance.messagePreference = userSettingsProvider.b();
	}

	/**
	 * Any object other than a MainActivity causes a ClassCastException here.
	 */
	@Override
	public void injectMembers(Object instance) {
		injectMainActivity((MainActivity) instance);
	}
}
