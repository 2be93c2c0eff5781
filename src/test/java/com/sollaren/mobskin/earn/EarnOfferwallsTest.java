/*
 * Exercises the offerwall rows of the earn tab. Each tap first shows a provider-specific info
 * dialog, and then the app runs checks before it opens a wall. Those checks cover an emulator
 * fingerprint for Fyber, a server-switched VPN check for Adscend, and whether the provider has an
 * offerwall at all. The wall itself is detected through the next started intent or, for AdGate,
 * through the static OfferWall.webView. Tests change static state in OfferWallRequester and
 * ShadowBuild. EarnTabBase's teardown resets the Fyber intent.
 */
package com.sollaren.mobskin.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.adscendmedia.sdk.ui.OffersActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtevel.sdk.activities.AdgateWebViewActivity;
import com.ixtevel.sdk.offerwall.OfferWall;
import com.sollaren.mobskin.AppLauncher;
import com.sollaren.mobskin.ResourceIds.Id;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;
import com.fyber.requesters.OfferWallRequester;

/** The offerwall paths of the earn tab: info dialog, VPN and emulator checks, then the wall. */
@RunWith(RobolectricTestRunner.class)
public class EarnOfferwallsTest extends EarnTabBase {

    /** Taps the offerwall row and answers its info dialog (of the type given), ticking "don't show again" or not. */
    private static void open(View earn, int row, Class<? extends Dialog> infoType, boolean dontShowAgain) {
        // The dialog is read right after the click, so it must be shown synchronously by the tap.
        earn.findViewById(row).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // Checks both the dialog type, which ties each row to its own provider, and that it is
        // visible.
        assertTrue(infoType.isInstance(info) && info.isShowing());
        ((CheckBox) info.findViewById(R.id.showAgain)).setChecked(dontShowAgain);
        // OK is what continues to the checks and the wall; the checkbox state is set before it so
        // the choice is saved with this tap.
        info.findViewById(R.id.okButton).performClick();
    }

    @Test
    public void fyberInfoShowsUntilDontShowAgainAndTheWallOpensWhenTheSdkHasOne() throws Exception {
        View earn = openEarnTab();
        // No offerwall intent is set yet, so after the info dialog the app reports the wall as
        // unavailable.
        open(earn, Id.earnFyber, FyberDialog.class, true);
        waitForDialogWith(text(R.string.earn_offerwall_not_available));

        OfferWallRequester.setOfferWallIntent(new Intent("fyber.offerwall"));
        // Because "don't show again" was ticked above, this second tap must skip the FyberDialog
        // and go straight to the wall intent.
        earn.findViewById(Id.earnFyber).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof FyberDialog);
        assertEquals("fyber.offerwall", nextStarted().getAction());
    }

    @Test
    public void anEmulatorBlocksFyberButNotAdscend() throws Exception {
        View earn = openEarnTab();
        // An emulator-style build fingerprint; the Fyber intent is set next so that only the
        // emulator check can stop the wall.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:9/PSR1");
        OfferWallRequester.setOfferWallIntent(new Intent("fyber.offerwall"));
        open(earn, Id.earnFyber, FyberDialog.class, false);
        waitForDialogWith(text(R.string.earn_no_emulators));
        // The emulator message must come instead of the wall, so nothing may have been started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        open(earn, Id.earnAdscend, AdscendDialog.class, false);
        Intent offers = nextStarted();
        assertEquals(OffersActivity.class.getName(), offers.getComponent().getClassName());
        // Adscend identifies the user by email through the "subId" extra.
        assertEquals(EMAIL, offers.getStringExtra("subId"));
    }

    @Test
    public void aVpnBlocksOnlyTheOfferwallsWhoseCheckTheServerTurnsOn() throws Exception {
        // Starts from the backend's default start data and changes only the VPN switches, so the
        // other test data stays as usual.
        JsonObject data = new JsonParser().parse(new FileReader(BackendServer.DEFAULT_DATA)).getAsJsonObject();
        data.getAsJsonObject("config").addProperty("vpn", true);
        data.getAsJsonObject("values").addProperty("vpn_check_adscend", 1);
        File file = File.createTempFile("start-data", ".json");
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        // The property points AppLauncher.startBackend at the edited copy. It is cleared and the
        // file deleted in finally, so later tests and a failed start still fall back to the
        // defaults.
        System.setProperty("mobskin.startData", file.getPath());
        try {
            // Setting server here makes openEarnTab reuse this backend instead of starting one
            // with default data.
            server = AppLauncher.startBackend();
        } finally {
            System.clearProperty("mobskin.startData");
            file.delete();
        }
        View earn = openEarnTab();
        open(earn, Id.earnAdscend, AdscendDialog.class, false);
        waitForDialogWith(text(R.string.earn_offerwall_not_available));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        OfferWallRequester.setOfferWallIntent(new Intent("fyber.offerwall"));
        // The start data only turned on vpn_check_adscend, so the Fyber wall still opens with the
        // same config.
        open(earn, Id.earnFyber, FyberDialog.class, false);
        assertEquals("fyber.offerwall", nextStarted().getAction());
    }

    @Test
    public void adGateShowsTheWallOnlyWhenItReportsLoadedOffers() throws Exception {
        View earn = openEarnTab();
        // OfferWall keeps its WebView in a static field; remembering the old one lets the wait
        // below detect that this tap built a new one.
        WebView before = OfferWall.webView;
        open(earn, Id.earn_adgate, AdGateDialog.class, false);
        runUntil(() -> OfferWall.webView != before);
        String url = shadowOf(OfferWall.webView).getLastLoadedUrl();
        // The wall URL carries the wall code and the URL-encoded email as the user path segment.
        assertTrue(url, url.contains("/WALL_CODE/" + EMAIL.replace("@", "%40") + "?"));
        // Reports the load result through a URL fragment change on the WebView client;
        // hasOffers=false must end in the unavailable dialog, not the wall.
        shadowOf(OfferWall.webView).getWebViewClient().doUpdateVisitedHistory(OfferWall.webView, url + "#loaded=true&hasOffers=false", false);
        waitForDialogWith(text(R.string.earn_offerwall_not_available));

        WebView first = OfferWall.webView;
        // Four minutes pass on the first load's clock before the second load starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        open(earn, Id.earn_adgate, AdGateDialog.class, false);
        runUntil(() -> OfferWall.webView != first);
        // the first load's five-minute timeout passes while the second one still loads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        shadowOf(OfferWall.webView).getWebViewClient().doUpdateVisitedHistory(OfferWall.webView, url + "#loaded=true&hasOffers=true", false);
        assertTrue(OfferWall.getInstance().isReady());
        Intent wall = nextStarted();
        assertEquals(AdgateWebViewActivity.class.getName(), wall.getComponent().getClassName());
        ActivityController<AdgateWebViewActivity> shown = Robolectric.buildActivity(AdgateWebViewActivity.class, wall).setup();
        // Showing the wall moves the already-loaded WebView into the activity's container instead
        // of loading a new one.
        assertTrue(OfferWall.webView.getParent() == shown.get().findViewById(R.id.web_view_fragment_container));
        // Destroying the activity tears it down at the end of the test.
        shown.destroy();
    }
}
