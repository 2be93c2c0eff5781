/*
 * Initializes the app's libraries when the process starts, then builds the dependency graph that
 * screens reach through getComponent. The configured Picasso singleton is installed before the
 * component is built, so AppModule.providePicasso and the ad view's Picasso lambda both resolve to
 * it.
 */
package com.sollaren.mobskin;

import android.net.Uri;

import com.sollaren.mobskin.module.NetworkModule;
import com.sollaren.skinbeast.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import android.support.multidex.MultiDexApplication;
import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public class MobSkinApplication extends MultiDexApplication {
	private AppComponent component;

	public AppComponent getComponent() {
		// Returns null until onCreate has built the component.
		return component;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Fabric.with(this, new Crashlytics());

		FirebaseApp.initializeApp(getApplicationContext());
		FacebookSdk.sdkInitialize(getApplicationContext());

		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
					.setDefaultFontPath(getString(R.string.font))
					.setFontAttrId(R.attr.fontPath).build()
		);

		Timber.plant(new Timber.DebugTree());

		Picasso.Builder builder = new Picasso.Builder(getApplicationContext());
		builder.downloader(new OkHttp3Downloader(getApplicationContext()))
					.listener(new Picasso.Listener() {
						@Override
						public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
							// Timber output works here because the DebugTree is planted before
							// this Picasso instance is built.
							Timber.e("Uri: "+uri+" exception: "+exception);
							exception.printStackTrace();
						}
					});
		// Picasso.setSingletonInstance throws IllegalStateException if a singleton already exists,
		// so this must come before any Picasso.with call, including those made through the
		// component.
		Picasso.setSingletonInstance(builder.build());

		// Only the network module is passed explicitly; the Builder adds a default
		// ApiServiceModule and would also default the network module if it were omitted.
		component = DaggerAppComponent.builder()
					.appModule(new AppModule(this))
					.networkModule(new NetworkModule())
					.build();
	}

}
