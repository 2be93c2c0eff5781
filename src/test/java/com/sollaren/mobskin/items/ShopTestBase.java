package com.sollaren.mobskin.items;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.mobskin.AppLauncher;

import com.sollaren.mobskin.earn.EarnFragment;
import com.sollaren.mobskin.user.UserFragment;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared set-up of the shop tests (items, giveaways, roulettes): an account on the stand-in
 * backend, credited by one earning provider, signed in through the app's own start (AppLauncher's
 * package-private steps, reached by name).
 */
public abstract class ShopTestBase {
    protected static final String EMAIL = "bea@example.org";
    protected static final String TRADE_URL = "https://steamcommunity.com/tradeoffer/new/?partner=42&token=abc";
    protected BackendServer server;

    /**
     * MainActivity's tabs are process-wide singletons; a device destroys the previous MainActivity
     * with them, a test JVM keeps the previous test's: they are dropped before and after.
     */
    @Before
    @After
    public void dropTabSingletons() throws ReflectiveOperationException {
        for (Class<?> tab : new Class<?>[]{ItemsFragment.class, UserFragment.class, EarnFragment.class}) {
            for (Field field : tab.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == tab) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    @After
    public void stopBackend() {
        GoogleSignInStandIn.clear();
        if (server != null) server.stop();
    }

    /** Registers the account, credits it (an offerwall provider also meets the earning condition), signs in: MainActivity. */
    protected Activity signIn(String provider, long points) throws Exception {
        server = (BackendServer) launcher("startBackend");
        Map<String, String> account = new HashMap<>();
        account.put("email", EMAIL);
        account.put("name", "Bea");
        account.put("deviceId", "device-2");
        server.state().register("bea-token", account, "127.0.0.1");
        server.state().credit(EMAIL, provider, points);
        GoogleSignInStandIn.signInAs(EMAIL, "Bea", "bea-token", null, "1");
        Activity login = (Activity) launcher("launch");
        launcher("signIn", login);
        follow();
        return follow();
    }

    /** Starts the activity the app asked for last. */
    protected static Activity follow() throws Exception {
        return (Activity) launcher("follow");
    }

    protected static void runUntil(BooleanSupplier condition) throws Exception {
        launcher("runUntil", condition);
    }

    private static Object launcher(String name, Object... args) throws Exception {
        for (Method m : AppLauncher.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                try {
                    return m.invoke(null, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw (Exception) e.getCause();
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
