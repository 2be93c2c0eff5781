package com.sollaren.mobskin;

import android.content.Context;

/**
 * Has no inputs besides the module itself. It is the root that the other context-based factories
 * depend on.
 */
public final class ContextFactory implements a.a.b_2 {
	private final AppModule module;

	public ContextFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static a.a.b_2<Context> create(AppModule module) {
		return new ContextFactory(module);
	}

	/**
	 * A null context from the module is rejected rather than passed on.
	 */
	public Context get() {
		return a.a.d_2.a(
					module.provideContext(),
					"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object b() {
		return get();
	}
}
