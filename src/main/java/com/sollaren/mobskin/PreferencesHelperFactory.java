/*
 * Provider for LaunchCounter. get() fetches SharedPreferences from sharedPreferencesProvider and
 * wraps them in a new LaunchCounter through AppModule.providePreferencesHelper, failing with
 * NullPointerException on a null result. In DaggerAppComponent the preferences come from the
 * cached MOBSKIN file, so this counter shares its store with LoginPreferences and
 * MessagePreferences.
 */
package com.sollaren.mobskin;

import android.content.SharedPreferences;

import com.sollaren.mobskin.utils.LaunchCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesHelperFactory implements Factory {
	private final AppModule module;
	private final Provider<SharedPreferences> sharedPreferencesProvider;

	public PreferencesHelperFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
		assert module != null;
		this.module = module;
		assert sharedPreferencesProvider != null;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
	}

	public static Factory<LaunchCounter> create(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
		return new PreferencesHelperFactory(module, sharedPreferencesProvider);
	}

	public LaunchCounter get() {
		return Preconditions.checkNotNull(
					module.providePreferencesHelper(sharedPreferencesProvider.get()),
					"Cannot return null from a non-@Nullable @Provides method");
	}
}
