package com.sollaren.mobskin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        GoogleSignInStandIn.clear();
        server.stop();
    }

    /** Starts MainActivity with the intent and returns the tabs that the app tour shows, once the tour is over. */
    private List<Integer> tourOfMain(Intent intent) throws Exception {
        MainActivity main = SignInSteps.startMain(server, intent);
        List<Integer> pages = new ArrayList<>();
        ((ViewPager) main.findViewById(R.id.mainViewPager)).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pages.add(position);
            }
        });
        boolean[] over = new boolean[1];
        main.getSpotlightSubject().subscribe(done -> over[0] = done);
        AppLauncher.runUntil(() -> over[0]);
        return pages;
    }

    @Test
    public void mainScreenHasFourTabsAndGetMoreOpensTheEarnTab() throws Exception {
        server = AppLauncher.startBackend();
        MainActivity main = SignInSteps.toMain(server, "eve@example.org");
        ViewPager pager = (ViewPager) main.findViewById(R.id.mainViewPager);
        MainPagerAdapter tabs = (MainPagerAdapter) pager.getAdapter();
        assertEquals(4, tabs.getCount());
        assertTrue(tabs.a(0) instanceof ItemsFragment && tabs.a(1) instanceof UserFragment
                && tabs.a(2) instanceof EarnFragment && tabs.a(3) instanceof ActivityFeedFragment);
        TabLayout titles = (TabLayout) main.findViewById(R.id.mainTabs);
        assertEquals("Profile", titles.getTabAt(1).getText().toString());

        boolean[] tourOver = new boolean[1];
        main.getSpotlightSubject().subscribe(done -> tourOver[0] = done);
        AppLauncher.runUntil(() -> tourOver[0] && pager.getCurrentItem() == 0);
        main.findViewById(R.id.getMoreButton).performClick();
        AppLauncher.runUntil(() -> pager.getCurrentItem() == 2);
    }

    @Test
    public void appTourShowsEachTabOnTheFirstStartOnly() throws Exception {
        server = AppLauncher.startBackend();
        SignInSteps.account(server, "eve@example.org");
        SignInSteps.toValidate("eve@example.org");
        Intent intent = SignInSteps.nextStarted();
        assertEquals(Arrays.asList(1, 2, 3, 0), tourOfMain(intent));
        assertEquals(Collections.emptyList(), tourOfMain(intent));
    }

    @Test
    public void serversNewestMessageIsShownOnce() throws Exception {
        server = AppLauncher.startBackend();
        server.state().addMessage("Double points today!");
        MainActivity main = SignInSteps.toMain(server, "eve@example.org");
        SignInSteps.showing("Double points today!");
        int shown = ShadowDialog.getShownDialogs().size();

        // The next start does its requests at once (no io threads), so the message reply has come when setup ends.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
