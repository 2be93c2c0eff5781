/*
 * Turns AppModule.provideAppnextApi into a Provider. Each get() pulls a Context from
 * contextProvider and asks the module for a new AppnextAPI. If the module returns null, it throws
 * NullPointerException with the shown message.
 */
package com.sollaren.mobskin;

import android.content.Context;

import com.appnext.appnextsdk.API.AppnextAPI;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppnextApiFactory implements Factory {
	private final AppModule module;
	private final Provider<Context> contextProvider;

	public AppnextApiFactory(AppModule module, Provider<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static Factory<AppnextAPI> create(AppModule module, Provider<Context> contextProvider) {
		return new AppnextApiFactory(module, contextProvider);
	}

	public AppnextAPI get() {
		return Preconditions.checkNotNull(
					module.provideAppnextApi(contextProvider.get()),
					"Cannot return null from a non-@Nullable @Provides method");
	}
}
