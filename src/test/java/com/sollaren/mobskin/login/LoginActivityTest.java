/*
 * Covers how the login screen starts: the version check against the server's configured version,
 * the three-hour spacing of that check kept in shared preferences, silent sign-in for a returning
 * user, and the bundled privacy policy page. Each test starts its own backend into server, which
 * tearDown stops after clearing the signed-in Google account, so every test must assign it.
 * launchCheckedHoursAgo stores the last check time and then waits until the sign-in content is
 * visible before a test asserts anything.
 */
package com.sollaren.mobskin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.mobskin.AppLauncher;
import com.sollaren.mobskin.update.UpdateDialog;
import com.sollaren.skinbeast.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Milliseconds in one hour, used to turn hoursAgo into a stored timestamp.
     */
    private static final long HOURS = 3_600_000L;
    private BackendServer server;

    @After
    public void tearDown() {
        GoogleSignInStandIn.clear();
        server.stop();
    }

    /** Launches the login screen with the last update check {@code hoursAgo} ago (null: never) and waits for its sign-in content. */
    private Activity launchCheckedHoursAgo(Long hoursAgo) throws Exception {
        if (hoursAgo != null) {
            // commit() writes at once, so the stored time is in place before the launch reads it.
            // For hoursAgo 4 the stored value is now minus 14,400,000 ms.
            RuntimeEnvironment.getApplication().getSharedPreferences("MOBSKIN", Context.MODE_PRIVATE).edit()
                    .putLong("UPDATE_KEY", System.currentTimeMillis() - hoursAgo * HOURS).commit();
        }
        Activity login = AppLauncher.launch();
        AppLauncher.runUntil(() -> login.findViewById(R.id.signInContent).getVisibility() == View.VISIBLE);
        return login;
    }

    @Test
    public void olderAppThanTheServersVersionOffersTheUpdateInTheStore() throws Exception {
        // The config "version" is set to 321, which this test treats as newer than the app.
        server = SignInSteps.backend("version", 321);
        // Four hours since the last check is past the three-hour spacing, so the check runs.
        launchCheckedHoursAgo(4L);
        UpdateDialog dialog = SignInSteps.shown(UpdateDialog.class);
        dialog.findViewById(R.id.updateButton).performClick();
        Intent store = SignInSteps.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
                store.getDataString());
        // The update click both opens the store page and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateCheckRunsAtMostEveryThreeHoursAndNotOnTheFirstStart() throws Exception {
        server = SignInSteps.backend("version", 321);
        // With no stored time the launch counts as a first start, and two hours is inside the
        // spacing. Neither launch may show a dialog, even though the server's version is newer.
        launchCheckedHoursAgo(null);
        launchCheckedHoursAgo(2L);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void sameVersionAsTheServerOrAnUnreachableServerGoesOnToSignIn() throws Exception {
        server = AppLauncher.startBackend();
        launchCheckedHoursAgo(4L);
        // The first launch meets the default backend's version. After stop(), the same launch
        // meets an unreachable server, and in neither case may a dialog appear.
        server.stop();
        launchCheckedHoursAgo(4L);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void userWhoSignedInBeforeIsSignedInSilentlyOnTheNextStart() throws Exception {
        server = AppLauncher.startBackend();
        SignInSteps.toMain(server, "eve@example.org");
        // Drains every start the first sign-in queued, so the start read below can only come from
        // the new launch.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the first start left: this is a new start of the app
        }
        AppLauncher.launch();
        // A returning user goes straight to ValidateActivity without pressing the sign-in button.
        assertEquals(ValidateActivity.class.getName(), SignInSteps.nextStarted().getComponent().getClassName());
    }

    /** The app still counts the user as signed in, but the account is gone from the device: the sign-in button shows. */
    @Test
    public void failedSilentSignInShowsTheSignInContent() throws Exception {
        server = AppLauncher.startBackend();
        SignInSteps.toMain(server, "eve@example.org");
        // Clearing the Google account keeps the app's own signed-in state. This test has no
        // assert: it passes only if launchCheckedHoursAgo sees the sign-in content become visible.
        GoogleSignInStandIn.clear();
        launchCheckedHoursAgo(null);
    }

    @Test
    public void privacyPolicyLinkOpensTheBundledPolicyPage() throws Exception {
        server = AppLauncher.startBackend();
        Activity login = launchCheckedHoursAgo(null);
        login.findViewById(R.id.privacyPolicy).performClick();
        Activity policy = AppLauncher.follow();
        assertTrue(policy instanceof PrivacyPolicyActivity);
        WebView page = (WebView) policy.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset shows that the bundled file exists, not just that its URL was
        // requested; a missing file throws here.
        policy.getAssets().open("privacy_policy.html").close();
    }
}
