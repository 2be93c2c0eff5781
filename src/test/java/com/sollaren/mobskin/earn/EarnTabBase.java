/*
 * Shared base for earn-tab tests. openEarnTab starts or reuses a backend, registers EMAIL once,
 * and signs in through AppLauncher's launch, sign-in and follow steps. It then moves the main
 * pager to the earn page and returns that page's view once the user's entries are loaded. The
 * helpers poll through AppLauncher.runUntil: nextStarted for launched intents, waitForDialogWith
 * for dialog text, and text for string resources. tearDownEarn resets static state in the sign-in,
 * Fyber, billing and video classes and stops the backend.
 */
package com.sollaren.mobskin.earn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.mobskin.AppLauncher;
import com.sollaren.mobskin.MainActivity;
import com.sollaren.skinbeast.R;
import com.veldavex.sdk.videolab.DefaultVideoSession;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.fyber.requesters.OfferWallRequester;

/** Signs a registered account in through the app (AppLauncher's steps) and opens the earn tab. */
public abstract class EarnTabBase {
    public static final String EMAIL = "earner@example.org";
    /**
     * Subclasses may assign this before openEarnTab to run against a backend with custom start
     * data.
     */
    protected BackendServer server;
    /**
     * Kept so tests and subclasses can reach the MainActivity reached by openEarnTab.
     */
    protected MainActivity main;


    protected static void runUntil(BooleanSupplier condition) throws Exception {
        AppLauncher.runUntil(condition);
    }

    /** Registers EMAIL on the backend (the caller may have started it), signs in and shows the earn tab. */
    protected View openEarnTab() throws Exception {
        // Only starts a backend when none was set, so one started by the test is not replaced.
        if (server == null) {
            server = AppLauncher.startBackend();
        }
        Map<String, String> account = new HashMap<>();
        account.put("email", EMAIL);
        account.put("name", "Earner");
        account.put("deviceId", "device-earn");
        // A missing invite code is taken to mean the account is not yet registered, so a repeated
        // call does not register EMAIL twice.
        if (server.state().inviteCode(EMAIL) == null) {
            server.state().register("earn-token", account, "127.0.0.1");
        }
        GoogleSignInStandIn.signInAs(EMAIL, "Earner", "earn-token", null, "1");
        // launch opens the app and signIn completes the sign-in with the account set by signInAs
        // just above.
        AppLauncher.signIn(AppLauncher.launch());
        AppLauncher.follow();
        // The first follow leaves the screen after sign-in; the second reaches MainActivity.
        main = (MainActivity) AppLauncher.follow();
        ((ViewPager) main.findViewById(R.id.mainViewPager)).setCurrentItem(2, false);
        // Both the earn fragment's view and the user's entries must be ready, or the earn rows
        // would react to a user not yet loaded.
        runUntil(() -> EarnFragment.Companion.getInstance().getView() != null && main.userManager.getEntries() != null);
        // Drains every intent started during sign-in, so nextStarted and null checks in tests only
        // see what their own taps start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the test's own taps start counts
        }
        return EarnFragment.Companion.getInstance().getView();
    }

    /** The next activity the app started (waits for it). */
    protected static Intent nextStarted() throws Exception {
        // A one-element array lets the lambda store the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits until the newest dialog shows the text. */
    protected static Dialog waitForDialogWith(String text) throws Exception {
        // Looks through the whole decor view, so the text may sit in any TextView of the dialog's
        // layout.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && holds(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search; contentEquals compares the CharSequence, so styled text matches by its
     * characters.
     */
    static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /**
     * These classes keep static state between tests; resetting it here keeps one test's sign-in,
     * offerwall intent, store listing or video from leaking into the next.
     */
    @After
    public void tearDownEarn() {
        GoogleSignInStandIn.clear();
        OfferWallRequester.setOfferWallIntent(null);
        BillingProcessor.setStoreListing();
        DefaultVideoSession.serveVideo(null, 0);
        if (server != null) {
            server.stop();
        }
    }
}
