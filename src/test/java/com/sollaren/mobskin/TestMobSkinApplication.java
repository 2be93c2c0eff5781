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
 * a device makes one per process: the process-wide singletons that the app sets once (Picasso's,
 * which MobSkinApplication sets, and MainActivity's four tab fragments) are cleared first.
 */
public class TestMobSkinApplication extends MobSkinApplication {
    @Override
    public void onCreate() {
        try {
            // Picasso keeps its instance in a static field of its own type. Nulling it lets
            // MobSkinApplication set one again.
            clear(Picasso.class, Picasso.class);
            for (Class<?> tab : new Class<?>[]{ItemsFragment.class, UserFragment.class, EarnFragment.class, ActivityFeedFragment.class}) {
                clear(tab, tab);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs after the clearing, so the app's own setup starts from empty singletons.
        super.onCreate();
    }

    private static void clear(Class<?> holder, Class<?> type) throws IllegalAccessException {
        for (Field field : holder.getDeclaredFields()) {
            // Only static fields of exactly that type are nulled. Fields of subtypes and other
            // statics are kept.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                // Needed because the fields may be private.
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }
}
