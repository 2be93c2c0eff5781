/*
 * Robolectric tests of SettingsActivity, each reached by signing in through the inherited helpers
 * and tapping the settings button on MainActivity's second tab. openSettings must run first in
 * every test: it starts the backend, keeps the opened activity in settings and the "MOBSKIN"
 * shared preferences in preferences, which later assertions read through NotificationPreferences,
 * TradeUrlPrefs and ThemePrefs. Switches that reach the server are checked by polling
 * serverProfile() with runUntil. Device-only values are read straight from preferences, and
 * dialogs are taken from ShadowDialog.getLatestDialog().
 */
package com.sollaren.mobskin.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaren.mobskin.MainActivity;
import com.sollaren.mobskin.gcm.NotificationPreferences;
import com.sollaren.mobskin.user.SignedIn;
import com.sollaren.mobskin.utils.ThemePrefs;
import com.sollaren.mobskin.utils.TradeUrlPrefs;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.luongvo.widget.iosswitchview.SwitchView;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest extends SignedIn {
    /**
     * Replaced in hideMeAndEmailSwitchesReachTheServer by a freshly built activity, so switchView
     * always looks views up in whatever activity this field holds at that moment.
     */
    private SettingsActivity settings;
    /**
     * Mode 0 is Context.MODE_PRIVATE; the preference wrappers built on this object see what
     * SettingsActivity wrote only because they share this file name.
     */
    private SharedPreferences preferences;

    /** Signs in and opens the settings from the user tab. */
    private void openSettings() throws Exception {
        // Must come before signIn, because it registers the account whose token the sign-in uses.
        startBackend();
        // Index 1 of the main pager is the user tab; tab() shows it and returns its fragment view,
        // where the settings button lives.
        tab(signIn(), 1).findViewById(R.id.settingsButton).performClick();
        // follow() returns the activity the click started; the cast throws ClassCastException if
        // any other screen opened.
        settings = (SettingsActivity) follow();
        preferences = settings.getSharedPreferences("MOBSKIN", 0);
    }

    /**
     * Unchecked cast: an id whose view is not a SwitchView throws ClassCastException, and an id
     * not in the layout gives null and fails on first use.
     */
    private SwitchView switchView(int id) {
        return (SwitchView) settings.findViewById(id);
    }

    /** Hide-me and e-mail subscription reach the server's hide_data / email_subscription; a later visit shows them on. */
    @Test
    public void hideMeAndEmailSwitchesReachTheServer() throws Exception {
        openSettings();
        // The hide-me switch starts off, so the single click below turns it on.
        assertFalse(switchView(R.id.settingsHideMeCheckBox).isChecked());
        switchView(R.id.settingsHideMeCheckBox).performClick();
        // Its starting state is not asserted; the checks below require one click to leave it on.
        switchView(R.id.settingsEmailCheckBox).performClick();
        // The requests go out asynchronously, so this waits until both the server's profile, read
        // through a fresh login, and the activity's cached user show both flags true.
        runUntil(() -> Boolean.TRUE.equals(serverProfile().get("hideData"))
                && Boolean.TRUE.equals(serverProfile().get("emailSubscription"))
                && settings.getUserManager().getUser().getHideData() && settings.getUserManager().getUser().isEmailSubscription());

        // A second activity built directly, without the sign-in path, must show both switches
        // checked, so the change outlives the first screen.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(switchView(R.id.settingsHideMeCheckBox).isChecked());
        assertTrue(switchView(R.id.settingsEmailCheckBox).isChecked());
    }

    /** A switch change whose request the server refuses does not keep the later changes from it. */
    @Test
    public void laterSwitchChangesReachTheServerAfterARefusedOne() throws Exception {
        openSettings();
        // The server kept this property's value when it started and answers 401 to any other
        // header value; changing it is how the test makes the requests sent meanwhile fail.
        String auth = System.getProperty("mobskin.auth");
        System.setProperty("mobskin.auth", "refused");
        try {
            switchView(R.id.settingsHideMeCheckBox).performClick();
            switchView(R.id.settingsEmailCheckBox).performClick();
            // Sleeping in real time, not runUntil, lets the refused requests complete before the
            // property is restored.
            Thread.sleep(2500); // the one-second debounce, then the refused requests
        } finally {
            // Restoring in finally keeps later tests in the same JVM from running with the refused
            // value if a click throws.
            System.setProperty("mobskin.auth", auth);
        }
        // Each switch is toggled twice, off and back on, so it ends on; only requests sent after
        // the refused one can turn the server's flags true.
        for (int id : new int[] {R.id.settingsHideMeCheckBox, R.id.settingsEmailCheckBox}) {
            switchView(id).performClick();
            switchView(id).performClick();
        }
        // Passes only if the last change of each switch reaches the server, so a refused request
        // must not block the ones after it.
        runUntil(() -> Boolean.TRUE.equals(serverProfile().get("hideData"))
                && Boolean.TRUE.equals(serverProfile().get("emailSubscription")));
    }

    /** The notification switch is stored on the device, where the push service reads it. */
    @Test
    public void notificationSwitchIsStoredLocally() throws Exception {
        openSettings();
        // Notifications start on, so the one click turns them off.
        assertTrue(switchView(R.id.settingsNotificationsCheckBox).isChecked());
        switchView(R.id.settingsNotificationsCheckBox).performClick();
        // Read from preferences with no wait, so the switch must store its value within the click
        // itself.
        assertFalse(new NotificationPreferences(preferences).isEnabled());
    }

    /** The trade URL dialog refuses a link without token, stores a valid one and shows it. */
    @Test
    public void tradeUrlDialogValidatesAndStoresTheUrl() throws Exception {
        openSettings();
        settings.findViewById(R.id.settingsEditTradeUrlButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The field and the apply button are looked up in the dialog, not the activity, since they
        // belong to the dialog's layout.
        EditText url = (EditText) dialog.findViewById(R.id.itemTradeUrl);

        // A link with a partner but no token parameter: applying must set an error on the field,
        // keep the dialog open and store nothing.
        url.setText("https://steamcommunity.com/tradeoffer/new/?partner=42");
        dialog.findViewById(R.id.itemApply).performClick();
        assertNotNull(url.getError());
        assertTrue(dialog.isShowing());
        assertFalse(new TradeUrlPrefs(preferences).hasTradeUrl());

        // TRADE_URL carries the token parameter, so it passes the check.
        url.setText(TRADE_URL);
        dialog.findViewById(R.id.itemApply).performClick();
        // The dialog closes asynchronously, so the test waits before reading the stored value and
        // the label on the screen.
        runUntil(() -> !dialog.isShowing());
        assertEquals(TRADE_URL, new TradeUrlPrefs(preferences).getTradeUrl());
        assertEquals(TRADE_URL, ((TextView) settings.findViewById(R.id.settingsTradeUrl)).getText().toString());

        // Reopening the dialog must prefill the field with the stored URL.
        settings.findViewById(R.id.settingsEditTradeUrlButton).performClick();
        assertEquals(TRADE_URL, ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.itemTradeUrl)).getText().toString());
    }

    /** Turning the dark theme off is kept and "Yes" restarts the app in a fresh task. */
    @Test
    public void themeSwitchIsKeptAndRestartsMainActivity() throws Exception {
        openSettings();
        // The dark theme starts enabled, so the click turns it off and must store false at once.
        assertTrue(switchView(R.id.settingsDarkThemeCheckbox).isChecked());
        switchView(R.id.settingsDarkThemeCheckbox).performClick();
        assertFalse(new ThemePrefs(preferences).isThemeEnabled());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda hand the found intent out, since a lambda may only
        // capture effectively final locals.
        Intent[] restart = new Intent[1];
        // nextStarted pops started intents until one names MainActivity, so any other starts
        // queued before it are consumed.
        runUntil(() -> (restart[0] = nextStarted(MainActivity.class)) != null); // the dialog answers on the looper
        // getFlags is compared for equality, so both flags must be set and nothing else; an extra
        // FLAG_ACTIVITY_CLEAR_TOP, for example, fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart[0].getFlags());
    }
}
