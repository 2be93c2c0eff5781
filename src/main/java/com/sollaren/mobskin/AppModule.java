/*
 * Supplies the app's shared objects, one method per type, each taking the inputs it needs as
 * parameters so a caller can chain them. The application Context feeds the preferences, ad, image,
 * billing and device-ID methods, and the SharedPreferences from provideSharedPreferences feeds the
 * three preference wrappers. Apart from provideContext and providePicasso, each method builds a
 * new object on every call, so any sharing depends on the caller caching the result.
 */
package com.sollaren.mobskin;

import android.content.Context;
import android.content.SharedPreferences;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.sollaren.mobskin.api.ApiHelper;
import com.sollaren.mobskin.billing.BillingClient;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.LaunchCounter;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.LoginPreferences;
import com.sollaren.mobskin.user.MessagePreferences;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.UserStorage;
import com.sollaren.mobskin.util.UuidStorage;
import com.squareup.picasso.Picasso;

public class AppModule {
	/**
	 * Held only so provideContext can reach the application-wide Context.
	 */
	private final MobSkinApplication application;

	public AppModule(MobSkinApplication application) {
		this.application = application;
	}

	Context provideContext() {
		return application.getApplicationContext();
	}

	AppnextAPI provideAppnextApi(Context context) {
		return new AppnextAPI(context, "YOUR_APPNEXT_PLACEMENT_ID");
	}

	AdLoader provideAppnextHelper(AppnextAPI api) {
		return new AdLoader(api);
	}

	Picasso providePicasso(Context context) {
		return Picasso.with(context);
	}

	LaunchCounter providePreferencesHelper(SharedPreferences sharedPreferences) {
		return new LaunchCounter(sharedPreferences);
	}

	RemoteConfig provideUserRepository(UserStorage userStorage) {
		return new RemoteConfig(userStorage);
	}

	// the billing key is assembled from the parts held by ApiHelper
	BillingClient provideBillingClient(Context context) {
		return new BillingClient(context, ApiHelper.a() + ApiHelper.ib() + ApiHelper.b());
	}

	ThrottledEvents provideSessionManager() {
		return new ThrottledEvents();
	}

	LoginPreferences provideUserStore(SharedPreferences sharedPreferences) {
		return new LoginPreferences(sharedPreferences);
	}

	MessagePreferences provideUserSettings(SharedPreferences sharedPreferences) {
		return new MessagePreferences(sharedPreferences);
	}

	UserStorage provideUserPreferences(Context context) {
		return new UserStorage(context, "USER_PREFERENCE");
	}

	SharedPreferences provideSharedPreferences(Context context) {
		// Every call uses the same private file name, MOBSKIN, so LaunchCounter, LoginPreferences
		// and MessagePreferences all read and write one store.
		return context.getSharedPreferences("MOBSKIN", Context.MODE_PRIVATE);
	}

	String provideDeviceId(Context context) {
		// Creates a fresh UuidStorage on each call and returns only its install ID.
		// DaggerAppComponent caches DeviceIdFactory with DoubleCheck, so this lookup runs once per
		// component.
		return new UuidStorage(context, "DEVICE_ID").getInstallId();
	}
}
