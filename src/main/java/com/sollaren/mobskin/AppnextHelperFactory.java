/*
 * Provider for AdLoader. Each get() fetches an AppnextAPI from appnextApiProvider and wraps it
 * through AppModule.provideAppnextHelper, rejecting a null result with NullPointerException.
 * DaggerAppComponent caches both this factory and the AppnextAPI provider, so one AdLoader around
 * one AppnextAPI exists per component.
 */
package com.sollaren.mobskin;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.sollaren.mobskin.utils.AdLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppnextHelperFactory implements Factory {
	private final AppModule module;
	private final Provider<AppnextAPI> appnextApiProvider;

	public AppnextHelperFactory(AppModule module, Provider<AppnextAPI> appnextApiProvider) {
		assert module != null;
		this.module = module;
		assert appnextApiProvider != null;
		this.appnextApiProvider = appnextApiProvider;
	}

	public static Factory<AdLoader> create(AppModule module, Provider<AppnextAPI> appnextApiProvider) {
		return new AppnextHelperFactory(module, appnextApiProvider);
	}

	public AdLoader get() {
		return Preconditions.checkNotNull(
					module.provideAppnextHelper(appnextApiProvider.get()),
					"Cannot return null from a non-@Nullable @Provides method");
	}
}
