package com.sollaren.mobskin.items;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.mobskin.AppLauncher;

import org.junit.After;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared set-up of the shop tests (items, giveaways, roulettes): an account on the stand-in
 * backend, credited by one earning provider, signed in through the app's own start (AppLauncher's
 * steps).
 */
public abstract class ShopTestBase {
    protected static final String EMAIL = "bea@example.org";
    /**
     * A tradeoffer URL. The profile URL in ItemExchangeTest is rejected where this one is
     * accepted.
     */
    protected static final String TRADE_URL = "https://steamcommunity.com/tradeoffer/new/?partner=42&token=abc";
    protected BackendServer server;

    @After
    public void stopBackend() {
        GoogleSignInStandIn.clear();
        // server is null when signIn was never called.
        if (server != null) server.stop();
    }

    /** Registers the account, credits it (an offerwall provider also meets the earning condition), signs in: MainActivity. */
    protected Activity signIn(String provider, long points) throws Exception {
        // Every call starts a new backend and replaces server.
        server = AppLauncher.startBackend();
        Map<String, String> account = new HashMap<>();
        account.put("email", EMAIL);
        account.put("name", "Bea");
        account.put("deviceId", "device-2");
        server.state().register("bea-token", account, "127.0.0.1");
        server.state().credit(EMAIL, provider, points);
        GoogleSignInStandIn.signInAs(EMAIL, "Bea", "bea-token", null, "1");
        Activity login = AppLauncher.launch();
        AppLauncher.signIn(login);
        // The first followed activity is passed over. The second is MainActivity.
        follow();
        return follow();
    }

    /** Starts the activity the app asked for last. */
    protected static Activity follow() throws Exception {
        return AppLauncher.follow();
    }

    protected static void runUntil(BooleanSupplier condition) throws Exception {
        AppLauncher.runUntil(condition);
    }

}
