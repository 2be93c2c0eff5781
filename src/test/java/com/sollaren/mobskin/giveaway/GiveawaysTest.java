/*
 * Tests giveaways on ShopTestBase's signed-in backend. howl signs in with a set balance and opens
 * the second giveaway from the items tab's strip. join fills the trade URL into the join dialog
 * and returns the result text the dialog shows. Tests also call the API directly to move the
 * account into a given state before tapping: fewer points, an existing entry, or a clock moved
 * forward. Then they check the reason the dialog shows.
 */
package com.sollaren.mobskin.giveaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sollaren.mobskin.earn.ShareFacebookDialog;
import com.sollaren.mobskin.items.ShopTestBase;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Giveaways list, detail, joining through BuyGiveawayDialog (codes 38-41) and the Facebook share in giveaway mode. */
@RunWith(RobolectricTestRunner.class)
public class GiveawaysTest extends ShopTestBase {

    /**
     * Reads a TextView's text as a plain String for equality checks.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Signs in and opens the M4A4 giveaway (id 1, entry 100) from the items tab's strip. */
    private GiveawayActivity howl(long points) throws Exception {
        // The balance is credited from the given provider before the main screen opens.
        Activity main = signIn("fyber", points);
        ViewGroup strip = (ViewGroup) main.findViewById(R.id.giveawaysContainer);
        // The strip must hold both giveaways before the second child can be tapped.
        runUntil(() -> strip.getChildCount() == 2);
        strip.getChildAt(1).performClick();
        GiveawayActivity howl = (GiveawayActivity) follow();
        // The button only shows the join text once the giveaway has loaded, so taps before that
        // would act on an empty screen.
        runUntil(() -> text(howl, R.id.takePartInButton).equals(howl.getString(R.string.rw_join)));
        return howl;
    }

    @Test
    public void listedGiveawayOpensAndIsJoinedWithATradeUrl() throws Exception {
        signIn("fyber", 1000);
        // Opened directly instead of from the main screen; it loads the same two giveaways.
        Activity list = Robolectric.buildActivity(GiveawaysActivity.class).setup().get();
        RecyclerView available = (RecyclerView) list.findViewById(R.id.availableGiveawaysRecyclerview);
        runUntil(() -> available.getAdapter().getItemCount() == 2 && available.getChildCount() > 0);
        available.getChildAt(0).performClick();
        GiveawayActivity giveaway = (GiveawayActivity) follow();
        runUntil(() -> text(giveaway, R.id.takePartInButton).equals(giveaway.getString(R.string.rw_join)));
        // No one has joined yet, hence a 100% chance.
        assertEquals("20", text(giveaway, R.id.entryValue));
        assertEquals("100%", text(giveaway, R.id.winChance));

        giveaway.findViewById(R.id.takePartInButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tradeUrlEditText)).setText(TRADE_URL);
        dialog.findViewById(R.id.buyItemButton).performClick();
        // The dialog closes on success and the button switches to the joined text; both are
        // awaited because the request runs asynchronously.
        runUntil(() -> !dialog.isShowing() && text(giveaway, R.id.takePartInButton).equals(giveaway.getString(R.string.rw_joined_in)));
        assertEquals("1", text(giveaway, R.id.participantsText));
        // 1000 points minus the 20-point entry leaves 980.
        assertEquals(980, giveaway.getApiService().getUserInfo().toBlocking().single().getPoints());

        RecyclerView mine = (RecyclerView) Robolectric.buildActivity(GiveawaysActivity.class).setup().get()
                .findViewById(R.id.myGiveawaysRecyclerview);
        // A freshly opened list must show the joined giveaway under the user's own giveaways.
        runUntil(() -> mine.getAdapter().getItemCount() == 1);
    }

    @Test
    public void joinRefusalsShowTheirReasonAndKeepTheDialogOpen() throws Exception {
        GiveawayActivity howl = howl(110);

        // Joining giveaway 2 costs its 20-point entry, so 110 becomes 90, which is below this
        // giveaway's entry of 100.
        howl.getApiService().joinGiveaway(2, TRADE_URL).toBlocking().single(); // 90 points left
        assertEquals(howl.getString(R.string.rw_snack_no_enough_points), join(howl));

        // 90 plus 100 makes 190, enough to join, so the next refusal can only come from the entry
        // made just below.
        server.state().credit(EMAIL, "fyber", 100);
        howl.getApiService().joinGiveaway(1, TRADE_URL).toBlocking().single();
        assertEquals(howl.getString(R.string.rw_snack_already_joined_in), join(howl));

        // Moves the server clock two days past now, so the server refuses with a reason the dialog
        // shows as the generic error.
        long later = System.currentTimeMillis() + 2 * 86_400_000L;
        server.state().setClock(() -> later);
        assertEquals(howl.getString(R.string.rw_snack_error), join(howl));
    }

    /** Taps join, sends the trade URL and returns the result text of the dialog, which stays open. */
    private String join(GiveawayActivity screen) throws Exception {
        screen.findViewById(R.id.takePartInButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tradeUrlEditText)).setText(TRADE_URL);
        dialog.findViewById(R.id.buyItemButton).performClick();
        TextView result = (TextView) dialog.findViewById(R.id.buyResultText);
        // The result arrives asynchronously, so this waits for any text to appear.
        runUntil(() -> result.getText().length() > 0);
        // A refusal must keep the dialog open; it is dismissed here so the next join call reads a
        // fresh dialog.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        return result.getText().toString();
    }

    @Test
    public void facebookShareOpensInGiveawayMode() throws Exception {
        GiveawayActivity howl = howl(1000);
        howl.findViewById(R.id.shareOnFacebookButton).performClick();
        // The dialog fragment is added asynchronously, so this waits until the manager finds it by
        // tag.
        runUntil(() -> howl.getSupportFragmentManager().findFragmentByTag(ShareFacebookDialog.TAG) != null);
        Dialog share = ((DialogFragment) howl.getSupportFragmentManager().findFragmentByTag(ShareFacebookDialog.TAG)).getDialog();
        assertTrue(share.isShowing());
        // The text view's id comes from the easing library's R class, which the share dialog
        // layout uses, and it must show the giveaway variant of the share text.
        assertEquals(howl.getString(R.string.giveaway_share_dialog_text),
                ((TextView) share.findViewById(com.daimajia.easing.R.id.text)).getText().toString());
    }
}
