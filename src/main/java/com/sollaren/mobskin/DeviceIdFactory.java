package com.sollaren.mobskin;

import android.content.Context;

/**
 * Supplies the device id string by way of the module.
 */
public final class DeviceIdFactory implements a.a.b_2 {
	private final AppModule module;
	private final javax.a.a_2<Context> contextProvider;

	public DeviceIdFactory(AppModule module, javax.a.a_2<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	public static a.a.b_2<String> create(AppModule module, javax.a.a_2<Context> contextProvider) {
		return new DeviceIdFactory(module, contextProvider);
	}

	/**
	 * Each call reads the id again through a new UuidStorage. A null id is rejected with the
	 * message shown.
	 */
	public String get() {
		return a.a.d_2.a(
					module.provideDeviceId(contextProvider.b()),
					"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object b() {
		return get();
	}
}
