/*
 * Drives the items tab of the main screen under Robolectric. Each test signs in through
 * ShopTestBase, keeps the tab's RecyclerView in the list field, and reads the attached adapter's
 * item names through shown(). filter() opens the filter dialog, clicks one game choice and one
 * sorting choice, types a keyword, applies, and waits for the dialog to close, so the assertions
 * that follow see the refiltered list. The tests cover filtering and ordering, the layout toggle
 * between two adapters, removing an exchanged item, the dialog's owner after signing out and in
 * again, and the giveaway strip.
 */
package com.sollaren.mobskin.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaren.mobskin.AppLauncher;
import com.sollaren.mobskin.api.model.Giveaway;
import com.sollaren.mobskin.api.model.Item;
import com.sollaren.mobskin.giveaway.GiveawayActivity;
import com.sollaren.mobskin.giveaway.GiveawaysActivity;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The items tab: filter dialog (game, sorting, keyword), list/grid toggle, giveaway strip. */
@RunWith(RobolectricTestRunner.class)
public class ItemsTabTest extends ShopTestBase {
    /**
     * Set by itemsTab() and reassigned when a new main screen is started. shown() always reads
     * this field, so it must point at the current screen's list before any wait on shown().
     */
    private RecyclerView list;

    /**
     * Signs in with 1000 points credited by the "fyber" provider. It then waits until the list has
     * entries and none of them is null, because reading shown() earlier could see an empty or
     * still-loading list.
     */
    private Activity itemsTab() throws Exception {
        Activity main = signIn("fyber", 1000);
        list = (RecyclerView) main.findViewById(R.id.itemsFragmentRecyclerView);
        runUntil(() -> !shown().isEmpty() && !shown().contains(null));
        return main;
    }

    /** Names in the attached adapter (null for a loading placeholder). */
    private List<String> shown() {
        List<String> names = new ArrayList<>();
        // Any item whose isSelected() is true is reported as null. The cast requires every adapter
        // the list gets, in both layouts, to be an ItemAdapter.
        for (Item item : ((ItemAdapter) list.getAdapter()).getItems()) names.add(item.isSelected() ? null : item.getName());
        return names;
    }

    /**
     * game and sorting are view ids inside the dialog, clicked in that order. keyword goes into
     * the text field as given, and "" leaves the search empty.
     */
    private void filter(Activity main, int game, int sorting, String keyword) throws Exception {
        main.findViewById(R.id.filterButton).performClick();
        // The filter dialog is taken to be the latest dialog shown, so no other dialog may open
        // between the button click and this line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(game).performClick();
        dialog.findViewById(sorting).performClick();
        ((EditText) dialog.findViewById(R.id.filterEditText)).setText(keyword);
        dialog.findViewById(R.id.filterApplyButton).performClick();
        // The wait ends only when the dialog is no longer showing. Callers then read shown() at
        // once, so the assertions depend on the list already holding the new result by that time.
        runUntil(() -> !dialog.isShowing());
    }

    @Test
    public void filterNarrowsByGameAndKeywordAndSortsTradableItemsAheadOfLockedOnes() throws Exception {
        Activity main = itemsTab();
        // The load's spinner is hidden once the items are on screen (the tab's own progress bar).
        runUntil(() -> true);
        // The progress bar is looked up from the list's parent, so it is the one inside the tab
        // and not another view with the same id elsewhere on the screen.
        assertNotEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.progressBar).getVisibility());
        filter(main, R.id.filterSelection1PUBG, R.id.filterSelection2Price, "");
        assertEquals(Arrays.asList("Desperado Jacket (Rare)"), shown());

        filter(main, R.id.filterSelection1CSGO, R.id.filterSelection2Name, "");
        // Alphabetically the fourth expected name would come before the third. This order
        // therefore checks the split between tradable and locked items named by the test, not name
        // order alone.
        assertEquals(Arrays.asList("AK-47 | Redline (Field-Tested)", "AWP | Asiimov (Battle-Scarred)",
                "Katowice 2019 Legends Capsule", "Glock-18 | Water Elemental (Minimal Wear)"), shown());

        // The keyword is typed in upper case but matches a name written in mixed case, so matching
        // ignores case. The "all" game choice lifts the game restriction.
        filter(main, R.id.filterSelection1All, R.id.filterSelection2Price, "CAPSULE");
        assertEquals(Arrays.asList("Katowice 2019 Legends Capsule"), shown());
    }

    @Test
    public void listToggleSwapsTheLayoutButKeepsTheFilteredItems() throws Exception {
        Activity main = itemsTab();
        // The list layout is the starting state, so the first toggle click switches to
        // ItemAdapter2 and the second click switches back.
        assertTrue(list.getAdapter() instanceof ItemListAdapter);
        filter(main, R.id.filterSelection1PUBG, R.id.filterSelection2Price, "");

        main.findViewById(R.id.listTypeButton).performClick();
        assertTrue(list.getAdapter() instanceof ItemAdapter2);
        // After the adapter swap, the list still holds the filtered result rather than the whole
        // catalogue, so the filter must survive the swap.
        assertEquals(Arrays.asList("Desperado Jacket (Rare)"), shown());

        main.findViewById(R.id.listTypeButton).performClick();
        assertTrue(list.getAdapter() instanceof ItemListAdapter);
        assertEquals(Arrays.asList("Desperado Jacket (Rare)"), shown());
    }

    /** An item exchanged while a filter is on leaves the filtered list, less that item. */
    @Test
    public void itemExchangedUnderAFilterLeavesTheFilteredListLessThatItem() throws Exception {
        Activity main = itemsTab();
        filter(main, R.id.filterSelection1CSGO, R.id.filterSelection2Name, "");
        // Waits for a view holder at position 2, the third row of the name-sorted list, because
        // the recycler may not have bound that row yet.
        runUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The row click starts a screen for a result, and its intent carries the clicked Item
        // under "item".
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Item exchanged = (Item) request.intent.getSerializableExtra("item");
        assertEquals("Katowice 2019 Legends Capsule", exchanged.getName());
        // Returning RESULT_OK with the same Item under "exchangedItem" plays back a finished
        // exchange. The list must then drop only that entry and keep the filter and order.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("exchangedItem", exchanged));
        assertEquals(Arrays.asList("AK-47 | Redline (Field-Tested)", "AWP | Asiimov (Battle-Scarred)",
                "Glock-18 | Water Elemental (Minimal Wear)"), shown());
    }

    /** Signed out and in again, the filter opens over the new main screen, not the closed one. */
    @Test
    public void afterSigningOutAndInAgainTheFilterOpensOverTheNewMainScreen() throws Exception {
        Activity first = itemsTab();
        filter(first, R.id.filterSelection1All, R.id.filterSelection2Price, "");
        ((ViewPager) first.findViewById(R.id.mainViewPager)).setCurrentItem(1, false);
        first.findViewById(R.id.signOutButton).performClick();
        Activity login = follow();
        // Ending the first screen's lifecycle, in the order pause, stop, destroy, sets up the case
        // under test: whatever the tab kept from that screen now belongs to a destroyed activity.
        Instrumentation system = new Instrumentation();
        system.callActivityOnPause(first); // the system ends the finished screen
        system.callActivityOnStop(first);
        system.callActivityOnDestroy(first);
        AppLauncher.signIn(login);
        follow();
        // As in ShopTestBase.signIn, one started activity is followed first and the second one is
        // the new main screen.
        Activity second = follow();
        // list must be reassigned before shown() is used, or the wait would keep reading the
        // destroyed screen's list.
        list = (RecyclerView) second.findViewById(R.id.itemsFragmentRecyclerView);
        runUntil(() -> !shown().isEmpty() && !shown().contains(null));
        second.findViewById(R.id.filterButton).performClick();
        // The dialog's context is a wrapper, so its base context is compared by identity with the
        // new screen. A dialog built on the first screen fails this check.
        assertSame(second, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    @Test
    public void giveawayStripShowsTheServedGiveawaysAndOpensOneOrAll() throws Exception {
        Activity main = itemsTab();
        ViewGroup strip = (ViewGroup) main.findViewById(R.id.giveawaysContainer);
        // Exactly two entries are expected, the giveaways the backend serves for this account.
        runUntil(() -> strip.getChildCount() == 2);
        // Each name is expected with a trailing space, so the strip's text formatting is checked
        // as well as the name.
        assertEquals("PLAYERUNKNOWN Trenchcoat ", ((TextView) strip.getChildAt(0).findViewById(R.id.itemName)).getText().toString());
        assertEquals("M4A4 | Howl ", ((TextView) strip.getChildAt(1).findViewById(R.id.itemName)).getText().toString());

        strip.getChildAt(1).performClick();
        // The start is read from the application's shadow queue. The clicked second entry must
        // carry the giveaway whose id is 1.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GiveawayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1L, ((Giveaway) opened.getSerializableExtra("giveaway")).getId());

        main.findViewById(R.id.showAllGiveaways).performClick();
        assertEquals(GiveawaysActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
