/*
 * Each test starts a fresh BackendServer and sets the auth and URL properties before
 * ApiServiceModule builds the client. The client's Observables are read synchronously with
 * toBlocking().first(). registerAndLogin creates a signed-in session that later calls rely on, and
 * errorCode turns a failed call into the app's error code through ApiErrors.
 */
package com.sollaren.mobskin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sollaren.mobskin.api.model.ApiErrors;
import com.sollaren.mobskin.api.model.Roulette;
import com.sollaren.mobskin.user.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.BackendServer;

/** The app's API client as ApiServiceModule builds it, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private BackendServer server;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        System.setProperty("mobskin.auth", "test-auth");
        server = BackendServer.start();
        System.setProperty("mobskin.api.url", server.baseUrl());
        // The URL belongs to the server that was just started, so the client is built only after
        // the server is up.
        api = new ApiServiceModule().createService(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private UserProfile registerAndLogin(String email) {
        // A new account is registered with the value 4, and the same token and e-mail are then
        // used to log in.
        assertEquals(4, (int) api.register("token-" + email, email, "Ada", null, "push", "device-1").toBlocking().first());
        return api.login("token-" + email, email, "push", 320, "Ada", null, "device-1").toBlocking().first();
    }

    private int errorCode(rx.Observable<?> call) {
        try {
            // A failed call surfaces here as a RuntimeException, often wrapping the client's
            // error, so the cause is used when there is one.
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return ApiErrors.getErrorCode(e.getCause() != null ? e.getCause() : e, RuntimeEnvironment.getApplication());
        }
        // Reached only when the call succeeds. fail throws, so the return below exists only to
        // satisfy the compiler.
        fail("the call succeeded");
        return 0;
    }

    @Test
    public void registeredUserLogsInAndGetsOwnInfoThroughTheSessionCookie() {
        // Logging in to an account that was never registered fails with error code 0.
        assertEquals(0, errorCode(api.login("t", "nobody@example.org", "push", 320, "N", null, "d")));

        UserProfile login = registerAndLogin("ada@example.org");
        UserProfile info = api.getUserInfo().toBlocking().first();
        assertEquals("ada@example.org", info.getEmail());
        // The invite code from login and from getUserInfo must match, which shows that getUserInfo
        // reached the same account.
        assertEquals(login.getInviteCode(), info.getInviteCode());
    }

    /** A server that cannot be reached fails the call with the connection error, not a null response. */
    @Test
    public void unreachableServerFailsTheCallWithTheConnectionError() {
        // Stopping the server before the call leaves the client nothing to connect to.
        server.stop();
        try {
            api.getUserInfo().toBlocking().first();
            fail("the call succeeded");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof IOException);
        }
    }

    @Test
    public void dailyCheckInAddsPointsOnceAndIsRefusedUntilTheNextDay() {
        registerAndLogin("bob@example.org");
        int credited = api.dailyCheckIn().toBlocking().first();
        assertTrue(credited > 0);
        UserProfile info = api.getUserInfo().toBlocking().first();
        assertEquals(credited, info.getPoints());
        assertTrue(!info.isDailyCheckInAvailable());

        // A second check-in on the same day fails with code 27, and the points stay at the amount
        // first credited.
        assertEquals(27, errorCode(api.dailyCheckIn()));
        assertEquals(credited, api.getUserInfo().toBlocking().first().getPoints());
    }

    @Test
    public void rouletteJoinWithTooFewPointsGivesTheCodeTheAppShows() {
        registerAndLogin("cy@example.org");
        // Credits 10 points directly in the server state, which is fewer than the first roulette's
        // entry bet, as asserted below.
        server.state().credit("cy@example.org", "fyber", 10);
        Roulette roulette = api.getAvailableRoulettes().toBlocking().first().get(0);
        assertTrue(roulette.getEntryBet() > 10);

        // The join returns code 29 as a normal value rather than an error, and no points are
        // taken.
        assertEquals(29, (int) api.joinRoulette(roulette.getId()).toBlocking().first());
        assertEquals(10, api.getUserInfo().toBlocking().first().getPoints());
    }
}
