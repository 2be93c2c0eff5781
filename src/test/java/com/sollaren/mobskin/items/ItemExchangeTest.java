/*
 * Tests the item detail screen and BuyItemDialog on ShopTestBase's backend. loadedItems signs in
 * with a balance from a given provider and waits for the items tab's list. named picks a loaded
 * item by name prefix, open shows its ItemActivity directly, and buy runs the dialog's steps with
 * a trade URL. Results are checked through the dialog's apiService: points left, recorded
 * transactions, and the text of the third step.
 */
package com.sollaren.mobskin.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollaren.mobskin.api.model.Item;
import com.sollaren.mobskin.api.model.Transaction;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Item detail (buy button from points and the earning flag) and the exchange through BuyItemDialog. */
@RunWith(RobolectricTestRunner.class)
public class ItemExchangeTest extends ShopTestBase {
    /**
     * Set by loadedItems and used by open as the starting context; each test must call loadedItems
     * first.
     */
    private Activity main;
    private RecyclerView list;

    private List<Item> loadedItems(String provider, long points) throws Exception {
        main = signIn(provider, points);
        list = (RecyclerView) main.findViewById(R.id.itemsFragmentRecyclerView);
        // Waits for items, for the first item to be deselected, and for laid-out rows, so clicks
        // hit a fully loaded list.
        runUntil(() -> !items().isEmpty() && !items().get(0).isSelected() && list.getChildCount() > 0);
        return items();
    }

    private List<Item> items() { return ((ItemAdapter) list.getAdapter()).getItems(); }

    /**
     * Passes the Item itself as the "item" extra, skipping the list tap, so a test can open any
     * item or a modified copy.
     */
    private Activity open(Item item) {
        return Robolectric.buildActivity(ItemActivity.class, new Intent(main, ItemActivity.class).putExtra("item", item)).setup().get();
    }

    private Item named(String prefix) {
        for (Item item : items()) if (item.getName().startsWith(prefix)) return item;
        // Fails the test with the missing prefix when no loaded item matches.
        throw new AssertionError(prefix);
    }

    /** Buys through the dialog's steps; returns the dialog once the third step shows. */
    private BuyItemDialog buy(Activity detail, String tradeUrl) throws Exception {
        // The steps run in order: the buy button opens the dialog, the get button moves to the
        // trade URL step, and apply sends it.
        detail.findViewById(R.id.buyItemButton).performClick();
        BuyItemDialog dialog = (BuyItemDialog) ShadowDialog.getLatestDialog();
        dialog.mItemGetButton.performClick();
        dialog.itemTradeUrl.setText(tradeUrl);
        dialog.mItemApply.performClick();
        return dialog;
    }

    @Test
    public void exchangeFromARowDeductsPointsRecordsTheTransactionAndDropsTheItemFromTheTab() throws Exception {
        assertEquals("Katowice 2019 Legends Capsule", loadedItems("fyber", 1000).get(0).getName());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row tap starts ItemActivity for a result; the same intent is built here and later used
        // to feed the result back.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity detail = Robolectric.buildActivity(ItemActivity.class, request.intent).setup().get();

        BuyItemDialog dialog = buy(detail, TRADE_URL);
        runUntil(() -> dialog.thirdStepLayout.getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.exchange_dialog_item_info), dialog.thirdStepText.getText().toString());
        // The balance of 1000 minus the item's cost of 120, as recorded below, leaves 880.
        assertEquals(880, dialog.apiService.getUserInfo().toBlocking().single().getPoints());
        List<Transaction> recorded = dialog.apiService.getTransactions().toBlocking().single();
        assertEquals(1, recorded.size());
        assertEquals("Katowice 2019 Legends Capsule", recorded.get(0).getItemBaseName());
        assertEquals(120, recorded.get(0).getCost());

        dialog.dismiss();
        // Dismissing the dialog after a successful exchange finishes the detail screen.
        runUntil(detail::isFinishing);
        // Hands the detail's result to the main activity as if it had returned, which is what
        // drops the item from the tab.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertFalse(items().stream().anyMatch(item -> item.getName().startsWith("Katowice")));
    }

    /** A capsule with a single description shows that one. */
    @Test
    public void capsuleWithOneDescriptionShowsIt() throws Exception {
        loadedItems("fyber", 1000);
        Gson gson = new Gson();
        JsonObject capsule = gson.toJsonTree(named("Katowice")).getAsJsonObject();
        // Replaces the item's descriptions with a JSON string holding one html entry, then
        // converts it back into an Item for the detail screen.
        capsule.addProperty("descriptions", "[{\"type\": \"html\", \"value\": \"Sticker Capsule\", \"color\": \"\"}]");
        Activity detail = open(gson.fromJson(capsule, Item.class));
        assertEquals("Sticker Capsule", ((TextView) detail.findViewById(R.id.itemDescription)).getText().toString());
    }

    @Test
    public void buyButtonIsOffWithoutPointsAndOnlyExplainsWithoutAnOfferwallEarning() throws Exception {
        // A balance from in-app billing alone, with no offerwall earning.
        loadedItems("billing", 1000);
        Button tooDear = (Button) open(named("AWP")).findViewById(R.id.buyItemButton);
        // AWP costs more than 1000, so the button is disabled and its text explains the shortage
        // instead of offering the buy.
        assertFalse(tooDear.isEnabled());
        assertEquals(main.getString(R.string.no_enough_points), tooDear.getText().toString());

        Activity affordable = open(named("Katowice"));
        affordable.findViewById(R.id.buyItemButton).performClick();
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageText);
        // Katowice is affordable, but without an offerwall earning the tap only shows this message
        // instead of the buy steps.
        assertEquals(main.getString(R.string.item_missing_earning, 7), message.getText().toString());
    }

    @Test
    public void badTradeUrlIsNotSentAndTheServerRefusesWhenPointsRanShort() throws Exception {
        loadedItems("fyber", 1000);
        Activity detail = open(named("Katowice"));
        // A profile URL instead of a trade URL: the dialog flags the field and stays on the second
        // step without sending anything.
        BuyItemDialog dialog = buy(detail, "https://steamcommunity.com/profiles/42");
        assertNotNull(dialog.itemTradeUrl.getError());
        assertEquals(View.VISIBLE, dialog.mSecondStepLayout.getVisibility());

        // the points go elsewhere after the screen opened
        assertEquals(0, (int) dialog.apiService.exchangeItem(TRADE_URL, "1001").toBlocking().single());
        // The direct exchange above leaves 100 points, below Katowice's cost of 120, so the server
        // must refuse this valid request.
        dialog.itemTradeUrl.setText(TRADE_URL);
        dialog.mItemApply.performClick();
        runUntil(() -> dialog.thirdStepLayout.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.item_exchange_failed, 29), dialog.thirdStepText.getText().toString());
        // A refused exchange leaves the balance unchanged.
        assertEquals(100, dialog.apiService.getUserInfo().toBlocking().single().getPoints());
        // The detail screen stays open after a failure so the user can still act on it.
        assertFalse(detail.isFinishing());
    }
}
