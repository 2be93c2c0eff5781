/*
 * Provider for the device ID string. get() hands a Context to AppModule.provideDeviceId, which
 * reads the install ID through a UuidStorage named DEVICE_ID, and throws NullPointerException if
 * that ID is null. DaggerAppComponent wraps this factory in DoubleCheck, so the lookup runs once.
 */
package com.sollaren.mobskin;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceIdFactory implements Factory {
	private final AppModule module;
	private final Provider<Context> contextProvider;

	public DeviceIdFactory(AppModule module, Provider<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static Factory<String> create(AppModule module, Provider<Context> contextProvider) {
		return new DeviceIdFactory(module, contextProvider);
	}

	public String get() {
		return Preconditions.checkNotNull(
					module.provideDeviceId(contextProvider.get()),
					"Cannot return null from a non-@Nullable @Provides method");
	}
}
