/*
 * Robolectric tests of MainActivity's user tab, pager index 1, each driven by server state set up
 * before signIn. They cover the profile figures, the newest three earnings and transactions,
 * pull-to-refresh, the show-all buttons and the invite dialog. They also cover both routes back to
 * LoginActivity, a sign-out and a refused profile request after a ban, which the relogin extra
 * tells apart. Views are looked up once and polled with runUntil, because the tab fills them
 * asynchronously as requests return.
 */
package com.sollaren.mobskin.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollaren.mobskin.MainActivity;
import com.sollaren.mobskin.login.LoginActivity;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends SignedIn {

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** The tab shows the server's profile, the newest three earnings and transactions (a tap opens one) and the online count; a pull reloads them. */
    @Test
    public void userTabShowsProfileLastThreeEarningsAndTransactionsAndRefreshReplacesThem() throws Exception {
        startBackend();
        // The four credits total 3100, the total-earned figure below; the four exchanges spend
        // 2270 of it, leaving 830 points.
        server.state().credit(EMAIL, "fyber", 3000);
        server.state().credit(EMAIL, "tapjoy", 30);
        server.state().credit(EMAIL, "daily_reward", 50);
        server.state().credit(EMAIL, "ayet", 20);
        // Oldest first, so the tab's three newest rows are items 1002, 1001 and 1006, and the 1005
        // exchange is left out.
        for (long item : new long[]{1005, 1006, 1001, 1002}) exchange(item);
        View tab = tab(signIn(), 1);
        LinearLayout earnings = (LinearLayout) tab.findViewById(R.id.lastEarningsContainer);
        LinearLayout transactions = (LinearLayout) tab.findViewById(R.id.lastTransactionsContainer);
        // Waits for both containers, the final balance and a non-empty online count, which all
        // arrive asynchronously.
        runUntil(() -> earnings.getChildCount() > 0 && transactions.getChildCount() > 0
                && text(tab, R.id.user_points).equals("830") && !text(tab, R.id.onlineUsersCount).isEmpty());

        assertEquals("Ada", text(tab, R.id.userName));
        assertEquals(EMAIL, text(tab, R.id.userEmail));
        assertEquals("3100", text(tab, R.id.user_total_earned));
        assertEquals("1", text(tab, R.id.onlineUsersCount));
        // Newest first: the last three credits under their display names; the first credit, 3000,
        // is the one left out.
        assertEquals(Arrays.asList("ayet-Studios", "Daily reward", "Tapjoy"), texts(earnings, R.id.earningProviderName));
        assertEquals(Arrays.asList("+ 20", "+ 50", "+ 30"), texts(earnings, R.id.earningValue));
        assertEquals(Arrays.asList("AK-47 | Redline ", "AK-47 | Redline ", "Desperado Jacket "), texts(transactions, R.id.itemName));

        // Made on the server only; the tab shows it after the pull below reloads, taking points
        // from 830 to 1030.
        server.state().credit(EMAIL, "invite", 200);
        pullToRefresh((SwipeRefreshLayout) tab.findViewById(R.id.swipeToRefresh));
        // The new earning must head the list.
        runUntil(() -> text(tab, R.id.user_points).equals("1030") && texts(earnings, R.id.earningProviderName).get(0).equals("Invite"));
        // Still three rows each, so the reload replaced rows rather than appending them.
        assertEquals(3, earnings.getChildCount());
        assertEquals(3, transactions.getChildCount());

        // Index 2 is the oldest of the three shown transactions, item 1006, whose detail opens.
        transactions.getChildAt(2).performClick();
        assertEquals("Desperado Jacket ", ((TextView) follow().findViewById(R.id.transactionItemName)).getText().toString());
    }

    /** Without earnings or transactions the "show all" buttons are dimmed and open nothing. */
    @Test
    public void newUserWithoutHistoryGetsDimmedShowAllButtons() throws Exception {
        startBackend();
        View tab = tab(signIn(), 1);
        View allEarnings = tab.findViewById(R.id.showAllLastEarnings);
        View allTransactions = tab.findViewById(R.id.showAllLastTransactions);
        // Alpha 0.5 is the dimmed look a new user's buttons take once the empty history has
        // loaded.
        runUntil(() -> allEarnings.getAlpha() == .5f && allTransactions.getAlpha() == .5f);
        assertFalse(allEarnings.isClickable());
        assertFalse(allTransactions.isClickable());
    }

    /** The invite dialog shows the user's own invite code and the server's invite bonus. */
    @Test
    public void inviteDialogShowsOwnCodeAndInviteBonus() throws Exception {
        startBackend();
        View tab = tab(signIn(), 1);
        // The online count is the last thing the first test waits for, and the dialog is opened
        // only after it appears.
        runUntil(() -> !text(tab, R.id.onlineUsersCount).isEmpty());
        tab.findViewById(R.id.inviteButton).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code shown must equal the one the server generated for this email.
        assertEquals(server.state().inviteCode(EMAIL), ((TextView) dialog.findViewById(R.id.inviteCode)).getText().toString());
        // Only checks that the text contains 200, so the wording around the number may change.
        assertTrue(((TextView) dialog.findViewById(R.id.inviteBonus)).getText().toString().contains("200"));
    }

    /** Signing out clears the logged-in flag and goes back to LoginActivity. */
    @Test
    public void signOutClearsLoginAndReturnsToLoginActivity() throws Exception {
        startBackend();
        MainActivity main = signIn();
        // Reads the login flag through the same preferences file the app writes.
        LoginPreferences login = new LoginPreferences(main.getSharedPreferences("MOBSKIN", 0));
        assertTrue(login.isLoggedIn());
        tab(main, 1).findViewById(R.id.signOutButton).performClick();

        assertFalse(login.isLoggedIn());
        // MainActivity must finish and start LoginActivity without the relogin extra, which reads
        // false when absent.
        assertTrue(main.isFinishing());
        Intent next = nextStarted(LoginActivity.class);
        assertFalse(next.getBooleanExtra(LoginActivity.getReloginExtra(), false));
    }

    /** A refused profile request (the account was banned meanwhile) sends the user to log in again. */
    @Test
    public void refusedProfileSendsUserBackToLoginForRelogin() throws Exception {
        startBackend();
        MainActivity main = signIn();
        View tab = tab(main, 1);
        // Banned after sign-in, so only the next profile request, the one the pull sends, is
        // refused.
        server.state().ban(EMAIL, true);
        pullToRefresh((SwipeRefreshLayout) tab.findViewById(R.id.swipeToRefresh));
        // No dialog step: the refused request alone must finish MainActivity.
        runUntil(main::isFinishing);
        Intent next = nextStarted(LoginActivity.class);
        // true here separates a forced return from the sign-out case above.
        assertTrue(next.getBooleanExtra(LoginActivity.getReloginExtra(), false));
    }
}
