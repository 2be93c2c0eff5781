package com.sollaren.mobskin;

import android.content.Context;

import com.sollaren.mobskin.billing.BillingClient;

/**
 * Creates a BillingClient with the key that AppModule puts together.
 */
public final class BillingClientFactory implements a.a.b_2 {
	private final AppModule module;
	private final javax.a.a_2<Context> contextProvider;

	public BillingClientFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static a.a.b_2<BillingClient> create(AppModule module, javax.a.a_2<Context> contextProvider) {
		return new BillingClientFactory(module, contextProvider);
	}

	/**
	 * The context is taken from its provider on each call. A null client is rejected with the
	 * message shown.
	 */
	public BillingClient get() {
		return a.a.d_2.a(
					module.provideBillingClient(contextProvider.b()),
					"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object b() {
		return get();
	}
}
