package com.sollaren.mobskin;

import android.content.Context;

import com.appnext.appnextsdk.API.AppnextAPI;

/**
 * Builds an AppnextAPI from the module, using the context taken from its provider.
 */
public final class AppnextApiFactory implements a.a.b_2 {
	private final AppModule module;
	private final javax.a.a_2<Context> contextProvider;

	public AppnextApiFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static a.a.b_2<AppnextAPI> create(AppModule module, javax.a.a_2<Context> contextProvider) {
		return new AppnextApiFactory(module, contextProvider);
	}

	/**
	 * A null result from provideAppnextApi is rejected with the message shown, never returned.
	 */
	public AppnextAPI get() {
		return a.a.d_2.a(
					module.provideAppnextApi(contextProvider.b()),
					"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object b() {
		return get();
	}
}
