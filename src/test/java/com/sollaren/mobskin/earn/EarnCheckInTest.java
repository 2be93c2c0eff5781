/*
 * Tests built on EarnTabBase that press the earn tab's buttons and check the tab, its dialogs and
 * the server. The check-in tests follow the button being disabled with a countdown label and
 * enabled again when the countdown ends. One test prepares the server state directly, with its
 * clock shifted, so the countdown starts close to zero. Another switches the auth property so the
 * check-in is refused, and detaches the tab before the answer arrives.
 */
package com.sollaren.mobskin.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sollaren.mobskin.AppLauncher;
import com.sollaren.mobskin.ResourceIds.Id;
import com.sollaren.mobskin.help.SupportActivity;
import com.sollaren.mobskin.roulette.RandomWinnerGamesActivity;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import backend.BackendState;

/** The earn tab's daily check-in and its plain buttons. */
@RunWith(RobolectricTestRunner.class)
public class EarnCheckInTest extends EarnTabBase {

    @Test
    public void checkInGetsTheServersPointsThenTheButtonIsOffWithACountdown() throws Exception {
        View earn = openEarnTab();
        View button = earn.findViewById(Id.earn_check_in);
        // An account that has not checked in yet starts with the button enabled.
        assertTrue(button.isEnabled());

        button.performClick();
        waitForDialogWith(text(R.string.earn_check_in_ok));
        assertFalse(button.isEnabled());
        TextView label = (TextView) earn.findViewById(Id.earn_daily_reward_text);
        // Right after a check-in the label counts down from a full day, so within the first minute
        // it reads 23:59 followed by seconds.
        runUntil(() -> label.getText().toString().startsWith("23:59:"));
        // start-data.json: dailyReward 50
        assertEquals(50, main.apiService.getUserInfo().toBlocking().first().getPoints());
    }

    @Test
    public void aCheckInOfTheLastDayKeepsTheButtonOffUntilItsCountdownRunsOut() throws Exception {
        // The account and its check-in are created on the server before the tab opens, so the tab
        // loads with a check-in already done.
        server = AppLauncher.startBackend();
        Map<String, String> account = new HashMap<>();
        account.put("email", EMAIL);
        BackendState state = server.state();
        state.register("earn-token", account, "127.0.0.1");
        // The first element of login's result is the session id, which is used below to look up
        // the user.
        String sid = (String) state.login("earn-token", account, "127.0.0.1")[0];
        // the last check-in was 24 hours less 15 seconds ago
        state.setClock(() -> System.currentTimeMillis() - BackendState.DAY + 15_000);
        // With the shifted clock, the check-in is stamped a day less 15 seconds ago. The real
        // clock is restored right away, so only this stamp is shifted.
        state.dailyCheckIn(state.sessionUser(Collections.singleton(sid)));
        state.setClock(System::currentTimeMillis);

        View earn = openEarnTab();
        View button = earn.findViewById(Id.earn_check_in);
        TextView label = (TextView) earn.findViewById(Id.earn_daily_reward_text);
        assertFalse(button.isEnabled());
        // Roughly 15 seconds remain, so the label shows 00:00 followed by the seconds, and the
        // button then turns on again.
        runUntil(() -> label.getText().toString().matches("00:00:\\d\\d"));
        runUntil(button::isEnabled);
        // When the countdown ends, the label returns to the daily reward text.
        assertEquals(text(R.string.earn_daily_reward), label.getText().toString());
        button.performClick();
        waitForDialogWith(text(R.string.earn_check_in_ok));
    }

    /** A check-in refused after the tab's view is gone is dropped instead of reaching the missing view. */
    @Test
    public void checkInRefusedAfterTheTabsViewIsGoneIsDropped() throws Exception {
        View earn = openEarnTab();
        Throwable[] crash = new Throwable[1];
        // Any exception that reaches this thread's uncaught handler is stored, so the assertion at
        // the end can check that none occurred.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        String auth = System.getProperty("mobskin.auth");
        // With this auth value the server refuses the check-in. The previous value is restored in
        // the finally block.
        System.setProperty("mobskin.auth", "refused");
        try {
            earn.findViewById(Id.earn_check_in).performClick();
            // commitNow detaches the tab at once, before the refused answer can arrive.
            main.getSupportFragmentManager().beginTransaction().detach(EarnFragment.Companion.getInstance()).commitNow();
            Thread.sleep(1000); // the refused answer
        } finally {
            System.setProperty("mobskin.auth", auth);
        }
        // Lets the queued refusal run while the tab is detached.
        runUntil(() -> true);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
    }

    @Test
    public void randomWinnerAndSupportButtonsOpenTheirScreens() throws Exception {
        View earn = openEarnTab();
        earn.findViewById(Id.randomWinnerButton).performClick();
        // Each tap is checked through the class name of the next activity that was started.
        assertEquals(RandomWinnerGamesActivity.class.getName(), nextStarted().getComponent().getClassName());
        earn.findViewById(Id.supportContent).performClick();
        assertEquals(SupportActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
