package com.sollaren.mobskin;

import android.content.SharedPreferences;

import com.sollaren.mobskin.utils.LaunchCounter;

/**
 * Produces a LaunchCounter backed by the shared preferences from its provider.
 */
public final class PreferencesHelperFactory implements a.a.b_2 {
	private final AppModule module;
	private final javax.a.a_2<SharedPreferences> sharedPreferencesProvider;

	public PreferencesHelperFactory(AppModule module, javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
		assert module != null;
		this.module = module;
		assert sharedPreferencesProvider != null;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
	}

	public static a.a.b_2<LaunchCounter> create(AppModule module, javax.a.a_2<SharedPreferences> sharedPreferencesProvider) {
		return new PreferencesHelperFactory(module, sharedPreferencesProvider);
	}

	/**
	 * The preferences are fetched on each call. A null LaunchCounter is rejected with the message
	 * shown.
	 */
	public LaunchCounter get() {
		return a.a.d_2.a(
					module.providePreferencesHelper(sharedPreferencesProvider.b()),
					"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object b() {
		return get();
	}
}
