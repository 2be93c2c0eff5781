/*
 * Checks the feed tab (pager page 3) against backend data built with a fixed server clock. Helpers
 * set that clock from a local date-time, register extra earners and wait until a list has both its
 * adapter rows and laid-out children. One test checks the today and weekly top-earner rankings and
 * the public transactions. The other detaches the feed fragment and then marks it visible, which
 * must not touch its view.
 */
package com.sollaren.mobskin.feed;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollaren.mobskin.MainActivity;
import com.sollaren.mobskin.user.SignedIn;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivityFeedFragmentTest extends SignedIn {

    /**
     * Interprets the time in the JVM's default zone so that "today" on the server matches the
     * app's local day; every later credit is stamped with this instant.
     */
    private void at(String localTime) {
        long millis = LocalDateTime.parse(localTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        server.state().setClock(() -> millis);
    }

    private void earns(String email, String provider, long points) {
        Map<String, String> account = new HashMap<>();
        account.put("email", email);
        account.put("name", email.split("@")[0]);
        server.state().register(email, account, "127.0.0.1");
        server.state().credit(email, provider, points);
    }

    /**
     * Both counts must match: the adapter may hold rows that are not yet laid out as children.
     */
    private static void waitForRows(RecyclerView list, int rows) throws Exception {
        runUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
    }

    /** The feed tab shows today's and this week's top earners, highest first, and the public transactions. */
    @Test
    public void feedTabShowsTopEarnersTodayAndThisWeekAndPublicTransactions() throws Exception {
        startBackend();
        at("2024-05-13T12:00"); // a Monday
        earns("bob@example.org", "fyber", 500);
        // bob's Monday credit stays in this week but falls out of "today" once the clock moves to
        // Wednesday.
        at("2024-05-15T12:00"); // the Wednesday after: "today"
        earns("cleo@example.org", "tapjoy", 300);
        server.state().credit(EMAIL, "fyber", 1000);
        // Exchanges made by the signed-in user become the public transactions; they do not lower
        // the earned totals shown in the rankings.
        exchange(1005);
        exchange(1006);

        View tab = tab(signIn(), 3);
        RecyclerView today = (RecyclerView) tab.findViewById(R.id.topEarnersTodayRecyclerView);
        RecyclerView week = (RecyclerView) tab.findViewById(R.id.topEarnersWeeklyRecyclerView);
        RecyclerView transactions = (RecyclerView) tab.findViewById(R.id.lastUsersTransactionsRecyclerView);
        waitForRows(today, 2);
        waitForRows(week, 3);
        waitForRows(transactions, 2);

        // Today ranks the signed-in user's 1000 over cleo's 300; bob is absent because his credit
        // is from Monday.
        assertEquals(Arrays.asList("Ada", "cleo"), texts(today, R.id.userName));
        assertEquals(Arrays.asList("1000", "300"), texts(today, R.id.earningValue));
        // The week ranks all three by points: 1000, 500 and 300.
        assertEquals(Arrays.asList("Ada", "bob", "cleo"), texts(week, R.id.userName));
        assertEquals(Arrays.asList("Katowice 2019 Legends Capsule", "Desperado Jacket "), texts(transactions, R.id.itemName));
        assertEquals(Arrays.asList("Ada", "Ada"), texts(transactions, R.id.userName));
    }

    /** The pager may tell the feed it is shown after the page's view is gone: it then touches no view. */
    @Test
    public void feedToldItIsShownAfterItsViewIsGoneTouchesNoView() throws Exception {
        startBackend();
        server.state().credit(EMAIL, "fyber", 1000);
        exchange(1005);
        MainActivity main = signIn();
        waitForRows((RecyclerView) tab(main, 3).findViewById(R.id.lastUsersTransactionsRecyclerView), 1);
        // Gets the feed fragment from the pager's adapter so it can be detached outside the
        // pager's own flow.
        Fragment feed = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.mainViewPager)).getAdapter()).getItem(3);
        // commitNow detaches at once, which destroys the fragment's view before the visibility
        // call.
        main.getSupportFragmentManager().beginTransaction().detach(feed).commitNow();
        feed.setUserVisibleHint(true);
        // No assertion follows: the test passes as long as neither the visibility call nor the
        // work run by runUntil throws.
        runUntil(() -> true);
    }
}
