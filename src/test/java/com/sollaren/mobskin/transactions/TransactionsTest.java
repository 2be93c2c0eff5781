/*
 * Tests the list of all transactions and the detail screen with its refund button, after server
 * state is prepared directly through server.state(). Each test starts the backend, credits points,
 * creates transactions with exchange(), which returns the feed size as the new id, and sets their
 * statuses. It then calls openTransactions with the expected row count and opens rows with open().
 * Order matters: whatever the app should show must be on the server before openTransactions, while
 * the refused-refund test changes the status after the detail has loaded so that server and screen
 * disagree.
 */
package com.sollaren.mobskin.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollaren.mobskin.user.SignedIn;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TransactionsTest extends SignedIn {
    /**
     * Set by openTransactions; open() taps its children, so openTransactions must run first.
     */
    private RecyclerView list;

    /** Signs in and opens all transactions from the user tab; waits for the given number of rows. */
    private void openTransactions(int rows) throws Exception {
        // Tab index 1 is the user tab that holds the show-all button.
        View tab = tab(signIn(), 1);
        View showAll = tab.findViewById(R.id.showAllLastTransactions);
        // The button turns fully opaque once there is history; UserTabTest shows that at alpha 0.5
        // it takes no clicks.
        runUntil(() -> showAll.getAlpha() == 1f);
        showAll.performClick();
        list = (RecyclerView) follow().findViewById(R.id.transactionsRecyclerView);
        // Waits for exactly the expected count, so a list holding more or fewer rows never
        // matches.
        runUntil(() -> list.getChildCount() == rows);
    }

    /** Taps a row of the list, which opens the transaction's detail. */
    private Activity open(int row) throws Exception {
        // Indexes count child views, so only rows currently attached to the RecyclerView can be
        // tapped.
        list.getChildAt(row).performClick();
        return follow();
    }

    private static String text(Activity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** All transactions are listed, newest first; a canceled one is refunded: status refunded and the points come back. */
    @Test
    public void listedCanceledTransactionIsRefundedAndItsPointsComeBack() throws Exception {
        startBackend();
        // 1000 points are enough to pay for both exchanges.
        server.state().credit(EMAIL, "fyber", 1000);
        // The first exchange becomes transaction 1; status 2 with a message makes it show as
        // canceled, the state that offers a refund.
        server.state().setTransactionStatus(exchange(1005), 2, "Trade declined");
        exchange(1006);
        openTransactions(2);
        // Newest first: the 1006 exchange is row 0 and the canceled 1005 one row 1; the trailing
        // space is part of the expected name.
        assertEquals(Arrays.asList("Desperado Jacket ", "Katowice 2019 Legends Capsule"), texts(list, R.id.itemName));

        // Row 1 is the older, canceled transaction.
        Activity detail = open(1);
        assertEquals("Canceled", text(detail, R.id.transactionState));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.transactionRefundButton).getVisibility());
        detail.findViewById(R.id.transactionRefundButton).performClick();
        // the button takes no second tap while the first one's request starts
        assertFalse(detail.findViewById(R.id.transactionRefundButton).isClickable());
        // Waits for the label to change once the server answers; the description then shows the
        // refunded text resource.
        runUntil(() -> text(detail, R.id.transactionState).equals("Refunded"));
        assertEquals(detail.getString(R.string.transaction_item_refunded), text(detail, R.id.transactionDescription));
        // Worked numbers: 1000 credited, minus 120 for item 1005 and 300 for item 1006, plus the
        // refunded 120, leaves 700.
        assertEquals(1000L - 300, ((Number) serverProfile().get("points")).longValue());
    }

    /** No refund for a pending transaction, nor for a canceled one whose refund is no longer available. */
    @Test
    public void pendingOrNoLongerRefundableTransactionOffersNoRefund() throws Exception {
        startBackend();
        server.state().credit(EMAIL, "fyber", 1000);
        // Named for what happens to it next: it is refunded on the server before the app opens.
        long refunded = exchange(1005);
        server.state().setTransactionStatus(refunded, 2, "Trade declined");
        // refundOnServer is true when the server's refund returns 26; it runs while the status is
        // canceled, as a refund from the app would.
        assertTrue(refundOnServer(refunded));
        // Set back to canceled with no message after the refund, giving a canceled transaction
        // whose refund is already used.
        server.state().setTransactionStatus(refunded, 2, null);
        exchange(1006);
        openTransactions(2);

        // Row 0 is the newest, the still pending 1006 exchange, which shows neither refund button
        // nor refund description.
        Activity pending = open(0);
        assertEquals("Pending", text(pending, R.id.transactionState));
        assertEquals(View.GONE, pending.findViewById(R.id.transactionRefundButton).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.transactionRefundDescription).getVisibility());

        Activity canceled = open(1);
        assertEquals("Canceled", text(canceled, R.id.transactionState));
        assertEquals(View.GONE, canceled.findViewById(R.id.transactionRefundButton).getVisibility());
        // The description stays visible with the not-available text while the button is gone.
        assertEquals(canceled.getString(R.string.exchange_refund_not_available), text(canceled, R.id.transactionRefundDescription));
    }

    /** A refund the server refuses (the trade went through meanwhile) is reported and changes nothing. */
    @Test
    public void refundRefusedByTheServerIsReported() throws Exception {
        startBackend();
        server.state().credit(EMAIL, "fyber", 1000);
        // The only transaction, so the list waits for one row and the detail is row 0.
        long id = exchange(1005);
        server.state().setTransactionStatus(id, 2, "Trade declined");
        openTransactions(1);
        Activity detail = open(0);
        // Changed after the detail loaded: the screen still offers a refund for a canceled
        // transaction while the server now holds status 1, so its refund call is refused.
        server.state().setTransactionStatus(id, 1, null);

        detail.findViewById(R.id.transactionRefundButton).performClick();
        String refused = detail.getString(R.string.transaction_refund_not_successful);
        // Each step guards against no dialog yet or a dialog without a messageText view, polling
        // until the refusal text appears.
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.messageText) != null
                && refused.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageText)).getText().toString()));
        assertEquals("Canceled", text(detail, R.id.transactionState));
        // The failed refund changes nothing: 1000 minus the 120 the single exchange cost.
        assertEquals(1000L - 120, ((Number) serverProfile().get("points")).longValue());
    }
}
