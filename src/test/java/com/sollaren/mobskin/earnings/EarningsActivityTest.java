/*
 * Checks the earnings history screen reached from the user tab. It credits the signed-in account
 * from four providers on the backend, one of them unknown, then opens the full list and reads the
 * name and points columns in row order. The expected rows show that unknown providers are dropped,
 * that provider keys are mapped to display names, and that the newest credit comes first.
 */
package com.sollaren.mobskin.earnings;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollaren.mobskin.user.SignedIn;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EarningsActivityTest extends SignedIn {

    /** The earnings history, opened from the user tab, lists the earnings of known providers only, newest first. */
    @Test
    public void earningsHistoryListsKnownProvidersOnlyNewestFirst() throws Exception {
        // The backend must be up before credits can be stored, and those credits must exist before
        // sign-in loads the tab.
        startBackend();
        server.state().credit(EMAIL, "fyber", 100);
        // "mystery" is not a provider the app knows, so it must not appear in the list.
        server.state().credit(EMAIL, "mystery", 10);
        server.state().credit(EMAIL, "billing", 1000);
        server.state().credit(EMAIL, "daily_reward", 50);
        // Page 1 of the main pager is the user tab.
        View tab = tab(signIn(), 1);
        View showAll = tab.findViewById(R.id.showAllLastEarnings);
        // The "show all" link only counts as ready once it is fully opaque, after the last
        // earnings have loaded.
        runUntil(() -> showAll.getAlpha() == 1f);
        showAll.performClick();

        RecyclerView list = (RecyclerView) follow().findViewById(R.id.earningsRecyclerView);
        runUntil(() -> list.getChildCount() > 0);
        // The reverse of the crediting order: daily_reward was credited last and shows first,
        // while mystery's row is skipped entirely.
        assertEquals(Arrays.asList("Daily reward", "In-app purchase", "Fyber"), texts(list, R.id.itemName));
        assertEquals(Arrays.asList("50", "1000", "100"), texts(list, R.id.itemPoints));
    }
}
