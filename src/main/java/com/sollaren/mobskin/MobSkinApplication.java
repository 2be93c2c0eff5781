package com.sollaren.mobskin;

import android.net.Uri;

import com.sollaren.mobskin.module.NetworkModule;
import com.sollaren.skinbeast.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MobSkinApplication extends android.support.c.b_2 {
	private AppComponent component;

	/**
	 * Returns null until onCreate has finished, so nothing may call this earlier in the process's
	 * startup.
	 */
	public AppComponent getComponent() {
		return component;
	}

	@Override
	public void onCreate() {
		// Every setup step below runs once per process, before any activity or service is created.
		super.onCreate();
		c.a.a.a.c_2.a(this, new com.a.a.a_2());

		com.google.firebase.b_2.a(getApplicationContext());
		com.facebook.j.a(getApplicationContext());

		CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
					.setDefaultFontPath(getString(R.string.font))
					.setFontAttrId(R.attr.fontPath).build()
		);

		i.a.a_2.a(new i.a.a_2.a_3());

		com.c.a.t.a_2 builder = new com.c.a.t.a_2(getApplicationContext());
		builder.a(new com.b.a.a_2(getApplicationContext()))
					.a(new com.c.a.t.c_2() {
						@Override
						public void a(com.c.a.t picasso, Uri uri, Exception exception) {
							i.a.a_2.b("Uri: "+uri+" exception: "+exception);
							exception.printStackTrace();
						}
					});
		com.c.a.t.a(builder.a());

		// The component is built last, after the libraries above are set up, so injected objects
		// never see them unconfigured.
		component = DaggerAppComponent.builder()
					.appModule(new AppModule(this))
					.networkModule(new NetworkModule())
					.build();
	}

}
