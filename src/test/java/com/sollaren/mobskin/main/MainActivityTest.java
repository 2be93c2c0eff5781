/*
 * Checks the main screen after a full sign-in: the four tabs of the pager and their order, the
 * button that moves to the earn tab once the spotlight tour ends, and that the server's newest
 * message is shown only once across two starts. tearDown resets the RxJava hooks, because the
 * message test swaps the io scheduler, and then clears the Google account and stops the backend.
 */
package com.sollaren.mobskin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.mobskin.AppLauncher;
import com.sollaren.mobskin.MainActivity;
import com.sollaren.mobskin.MainPagerAdapter;
import com.sollaren.mobskin.login.SignInSteps;
import com.sollaren.mobskin.earn.EarnFragment;
import com.sollaren.mobskin.feed.ActivityFeedFragment;
import com.sollaren.mobskin.items.ItemsFragment;
import com.sollaren.mobskin.user.UserFragment;
import com.sollaren.skinbeast.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import backend.BackendServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @After
    public void tearDown() {
        // Without this reset, the immediate io scheduler set by the message test would carry over
        // into later tests.
        RxJavaHooks.reset();
        GoogleSignInStandIn.clear();
        server.stop();
    }

    @Test
    public void mainScreenHasFourTabsAndGetMoreOpensTheEarnTab() throws Exception {
        server = AppLauncher.startBackend();
        MainActivity main = SignInSteps.toMain(server, "eve@example.org");
        ViewPager pager = (ViewPager) main.findViewById(R.id.mainViewPager);
        MainPagerAdapter tabs = (MainPagerAdapter) pager.getAdapter();
        assertEquals(4, tabs.getCount());
        // The order matters: index 2 must be the earn tab, which getMoreButton is expected to
        // select.
        assertTrue(tabs.getItem(0) instanceof ItemsFragment && tabs.getItem(1) instanceof UserFragment
                && tabs.getItem(2) instanceof EarnFragment && tabs.getItem(3) instanceof ActivityFeedFragment);
        TabLayout titles = (TabLayout) main.findViewById(R.id.mainTabs);
        assertEquals("Profile", titles.getTabAt(1).getText().toString());

        boolean[] tourOver = new boolean[1];
        // The one-element array lets the lambda record the subject's value. The click waits until
        // the tour is over and the pager is back on the first tab.
        main.getSpotlightSubject().subscribe(done -> tourOver[0] = done);
        AppLauncher.runUntil(() -> tourOver[0] && pager.getCurrentItem() == 0);
        main.findViewById(R.id.getMoreButton).performClick();
        AppLauncher.runUntil(() -> pager.getCurrentItem() == 2);
    }

    @Test
    public void serversNewestMessageIsShownOnce() throws Exception {
        server = AppLauncher.startBackend();
        server.state().addMessage("Double points today!");
        MainActivity main = SignInSteps.toMain(server, "eve@example.org");
        SignInSteps.showing("Double points today!");
        // Counts every dialog shown so far, and the second start must add none.
        int shown = ShadowDialog.getShownDialogs().size();

        // The next start does its requests at once (no io threads), so the message reply has come when setup ends.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        // Built from the first screen's intent, the second start runs for the same account.
        // Because io work now runs on the calling thread, setup() returns only after the message
        // request has been answered.
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
