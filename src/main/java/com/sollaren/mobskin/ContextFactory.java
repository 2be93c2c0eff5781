/*
 * Exposes AppModule.provideContext as a Provider. get() returns the application Context and throws
 * NullPointerException with the shown message if the module yields null.
 */
package com.sollaren.mobskin;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
	private final AppModule module;

	public ContextFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<Context> create(AppModule module) {
		return new ContextFactory(module);
	}

	public Context get() {
		return Preconditions.checkNotNull(
					module.provideContext(),
					"Cannot return null from a non-@Nullable @Provides method");
	}
}
