/*
 * Provider for BillingClient. get() fetches a Context and calls AppModule.provideBillingClient,
 * which builds a new client from that Context and the concatenated key, so each call yields a
 * separate client unless the caller caches it, as DaggerAppComponent does. A null result raises
 * NullPointerException.
 */
package com.sollaren.mobskin;

import android.content.Context;

import com.sollaren.mobskin.billing.BillingClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingClientFactory implements Factory {
	private final AppModule module;
	private final Provider<Context> contextProvider;

	public BillingClientFactory(AppModule module, Provider<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static Factory<BillingClient> create(AppModule module, Provider<Context> contextProvider) {
		return new BillingClientFactory(module, contextProvider);
	}

	public BillingClient get() {
		return Preconditions.checkNotNull(
					module.provideBillingClient(contextProvider.get()),
					"Cannot return null from a non-@Nullable @Provides method");
	}
}
