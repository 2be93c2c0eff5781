/*
 * Extends EarnTabBase, whose openEarnTab, runUntil, waitForDialogWith and main the tests use. Each
 * test first sets the store's product listing on BillingProcessor so the earn tab can match it
 * against the server's products. The first test checks which rows the grid shows. The second buys
 * a product and checks that a purchase token is credited only once.
 */
package com.sollaren.mobskin.billing;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.SkuDetails;
import com.sollaren.mobskin.ResourceIds.Id;
import com.sollaren.mobskin.earn.EarnTabBase;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.anjlab.android.iab.v3.BillingProcessor;

/** The earn tab's products grid and a purchase verified by the backend. */
@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest extends EarnTabBase {

    /**
     * Reads the points label of the row bound at that position. The row must already be laid out,
     * which is why the tests first wait for findViewHolderForAdapterPosition.
     */
    private static String points(RecyclerView grid, int row) {
        return ((TextView) grid.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.itemBillingPointsValue))
                .getText().toString();
    }

    @Test
    public void theGridOffersTheServersEnabledProductsInTheStoresSupportedCurrencies() throws Exception {
        // start-data.json: points_1000 and points_5000 enabled (USD,EUR,GBP,PLN), points_20000 disabled
        BillingProcessor.setStoreListing(
                new SkuDetails("points_20000", "20000", "USD", 99_990_000L, "$99.99"),
                new SkuDetails("points_5000", "5000", "USD", 19_990_000L, "$19.99"),
                new SkuDetails("points_1000", "1000", "USD", 4_990_000L, "$4.99"));
        View earn = openEarnTab();
        RecyclerView grid = (RecyclerView) earn.findViewById(Id.earnBillingRecyclerView);
        // Two rows are expected: the store lists three products, but the disabled points_20000 is
        // left out.
        runUntil(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, earn.findViewById(Id.earnBillingContent).getVisibility());
        // The rows come out as 1000 then 5000 even though the store listing puts them in the
        // opposite order.
        assertEquals("1000", points(grid, 0));
        assertEquals("5000", points(grid, 1));
    }

    @Test
    public void aPurchaseIsVerifiedByTheBackendAndCreditedOnce() throws Exception {
        // points_5000 is priced in JPY, a currency the server data does not list, so only
        // points_1000 gets a row.
        BillingProcessor.setStoreListing(new SkuDetails("points_1000", "1000", "USD", 4_990_000L, "$4.99"),
                new SkuDetails("points_5000", "5000", "JPY", 2_000_000_000L, "¥2000"));
        View earn = openEarnTab();
        RecyclerView grid = (RecyclerView) earn.findViewById(Id.earnBillingRecyclerView);
        runUntil(() -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        // Tapping the price starts a purchase of that row's product.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemBillingPrice).performClick();
        runUntil(() -> true);
        // the store stand-in answers "cancelled": nothing is credited
        assertEquals(0, main.apiService.getUserInfo().toBlocking().first().getPoints());

        // Delivers a completed points_1000 purchase with this token to the app, which has the
        // backend verify and credit it.
        BillingProcessor.completePurchaseForTest("points_1000", "purchase-token-1");
        waitForDialogWith(text(R.string.purchase_ok));
        ShadowDialog.getLatestDialog().dismiss();
        // The app's local user already shows the 1000 points once the success dialog appears.
        assertEquals(1000, main.userManager.getUser().getPoints());
        // The same token is sent again. The dialog still appears, but the server's total stays
        // 1000, so the token was credited only once.
        BillingProcessor.completePurchaseForTest("points_1000", "purchase-token-1");
        waitForDialogWith(text(R.string.purchase_ok));
        assertEquals(1000, main.apiService.getUserInfo().toBlocking().first().getPoints());
    }
}
