package com.sollaren.mobskin;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The application for tests. Robolectric makes a new application for every test in one JVM, where
 * a device makes one per process: Picasso's process-wide singleton, which MobSkinApplication sets
 * once, is cleared first.
 */
public class TestMobSkinApplication extends MobSkinApplication {
    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
