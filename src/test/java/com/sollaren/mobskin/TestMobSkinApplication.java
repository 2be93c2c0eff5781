package com.sollaren.mobskin;

import com.sollaren.mobskin.earn.EarnFragment;
import com.sollaren.mobskin.feed.ActivityFeedFragment;
import com.sollaren.mobskin.items.ItemsFragment;
import com.sollaren.mobskin.user.UserFragment;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The application for tests. Robolectric makes a new application for every test in one JVM, where
 * a device makes one per process: Picasso's process-wide singleton, which MobSkinApplication sets
 * once, and the tab fragments' singletons are cleared first.
 */
public class TestMobSkinApplication extends MobSkinApplication {
    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            // So are the four tabs that MainPagerAdapter takes (an earlier test's MainActivity still holds them).
            for (Class<?> tab : new Class<?>[]{ItemsFragment.class, UserFragment.class, EarnFragment.class, ActivityFeedFragment.class}) {
                for (Field field : tab.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == tab) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
