package com.sollaren.mobskin;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.sollaren.mobskin.utils.AdLoader;

/**
 * Wraps the AppnextAPI from its provider in an AdLoader.
 */
public final class AppnextHelperFactory implements a.a.b_2 {
	private final AppModule module;
	private final javax.a.a_2<AppnextAPI> appnextApiProvider;

	public AppnextHelperFactory(AppModule module, javax.a.a_2<AppnextAPI> appnextApiProvider) {
		assert module != null;
		this.module = module;
		assert appnextApiProvider != null;
		this.appnextApiProvider = appnextApiProvider;
	}

	public static a.a.b_2<AdLoader> create(AppModule module, javax.a.a_2<AppnextAPI> appnextApiProvider) {
		return new AppnextHelperFactory(module, appnextApiProvider);
	}

	/**
	 * The module must not return null; if it does, the check raises the message shown.
	 */
	public AdLoader get() {
		return a.a.d_2.a(
					module.provideAppnextHelper(appnextApiProvider.b()),
					"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object b() {
		return get();
	}
}
