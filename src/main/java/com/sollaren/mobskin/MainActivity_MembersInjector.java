/*
 * Fills six fields of a MainActivity from providers given at construction. The providers are
 * stored, not called, so nothing is created until injectMainActivity runs; it then calls get()
 * once per field. With the DoubleCheck providers DaggerAppComponent passes in, every MainActivity
 * receives the same six shared instances.
 */
package com.sollaren.mobskin;

import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.billing.BillingClient;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.MessagePreferences;
import com.sollaren.mobskin.user.RemoteConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector {
	private final Provider<RemoteConfig> userRepositoryProvider;
	private final Provider<ApiService> apiServiceProvider;
	private final Provider<ThrottledEvents> sessionProvider;
	private final Provider<AdLoader> appnextHelperProvider;
	private final Provider<BillingClient> billingClientProvider;
	private final Provider<MessagePreferences> userSettingsProvider;

	public MainActivity_MembersInjector(Provider<RemoteConfig> userRepositoryProvider, Provider<ApiService> apiServiceProvider, Provider<ThrottledEvents> sessionProvider, Provider<AdLoader> appnextHelperProvider, Provider<BillingClient> billingClientProvider, Provider<MessagePreferences> userSettingsProvider) {
		// These asserts fire only when JVM assertions are enabled; otherwise a null provider is
		// accepted here and fails with NullPointerException on the first injection.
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

	public static MembersInjector<MainActivity> create(Provider<RemoteConfig> userRepositoryProvider, Provider<ApiService> apiServiceProvider, Provider<ThrottledEvents> sessionProvider, Provider<AdLoader> appnextHelperProvider, Provider<BillingClient> billingClientProvider, Provider<MessagePreferences> userSettingsProvider) {
		return new MainActivity_MembersInjector(userRepositoryProvider, apiServiceProvider, sessionProvider, appnextHelperProvider, billingClientProvider, userSettingsProvider);
	}

	public void injectMainActivity(MainActivity instance) {
		// Rejects null before any get(), so no provider is triggered for a missing target.
		if(instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Field names differ from the provided types: userManager receives a RemoteConfig, rxBus a
		// ThrottledEvents and messagePreference a MessagePreferences. Match by type when adding a
		// field.
		instance.userManager = userRepositoryProvider.get();
		instance.apiService = apiServiceProvider.get();
		instance.rxBus = sessionProvider.get();
		instance.adLoader = appnextHelperProvider.get();
		instance.billingClient = billingClientProvider.get();
		instance.messagePreference = userSettingsProvider.get();
	}

	@Override
	public void injectMembers(Object instance) {
		// The raw signature takes Object, so anything but a MainActivity throws ClassCastException
		// here; DaggerAppComponent calls it only from inject(MainActivity).
		injectMainActivity((MainActivity) instance);
	}
}
