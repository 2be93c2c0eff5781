/*
 * Runs the random-winner roulette screens against the backend after ShopTestBase.signIn: the games
 * list opening a game's detail, joining a game, a reused row in the user's games list, server
 * refusals, and the rule that joining needs an earning from an offerwall provider. Screens are
 * built directly with Robolectric instead of reached by navigation. text() and message() read a
 * view's text and the newest dialog's message. Balances change both through the app's ApiService
 * and through server.state(), and the order of those calls decides what each join click runs into.
 */
package com.sollaren.mobskin.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sollaren.mobskin.MainActivity;
import com.sollaren.mobskin.api.model.Roulette;
import com.sollaren.mobskin.items.ShopTestBase;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Random-winner roulettes: the games list, a game's detail with pool and win chance, joining (codes 29-37). */
@RunWith(RobolectricTestRunner.class)
public class RandomWinnerTest extends ShopTestBase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the newest message dialog, "" if none. */
    private static String message() {
        // Returns "" when no dialog has been shown or the newest dialog has no messageText view. A
        // runUntil on message() therefore keeps waiting instead of throwing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : (TextView) dialog.findViewById(R.id.messageText);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void listedGameShowsPoolAndWinChanceAndIsJoined() throws Exception {
        signIn("fyber", 1000);
        Activity games = Robolectric.buildActivity(RandomWinnerGamesActivity.class).setup().get();
        RecyclerView list = (RecyclerView) games.findViewById(R.id.randomWinnerGamesRecyclerView);
        // Waits for all three games and at least one laid-out row, because getChildAt(0) is null
        // before layout.
        runUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        RandomWinnerActivity game = (RandomWinnerActivity) follow();
        runUntil(() -> text(game, R.id.gameName).equals("Game #1"));
        assertEquals("0/5", text(game, R.id.participantsText));
        assertEquals("225", text(game, R.id.pointsToWin)); // 5 x 50, less 10 % commission
        assertEquals(game.getString(R.string.rw_join_for, 50), text(game, R.id.takePartInButton));

        game.findViewById(R.id.takePartInButton).performClick();
        // The button switching to rw_joined_in marks the end of the join round trip.
        runUntil(() -> text(game, R.id.takePartInButton).equals(game.getString(R.string.rw_joined_in)));
        assertEquals("1/5", text(game, R.id.participantsText));
        // One participant out of five places: 1/5 = 20%.
        assertEquals("20%", text(game, R.id.winChance));
        assertEquals(game.getString(R.string.rw_points_taken, 50), message());
        // 1000 points credited minus the 50-point entry leaves 950, read back from the server with
        // a blocking call.
        assertEquals(950, game.getApiService().getUserInfo().toBlocking().single().getPoints());
    }

    /** A row of the user's games reused for an open game the user has not joined shows that game's state. */
    @Test
    public void reusedGameRowShowsTheStateOfItsNewGame() throws Exception {
        MainActivity main = (MainActivity) signIn("fyber", 1000);
        // Joining roulette 1 through the API before the list is built makes it the only row in the
        // user's games.
        main.apiService.joinRoulette(1).toBlocking().single();
        Activity games = Robolectric.buildActivity(RandomWinnerGamesActivity.class).setup().get();
        RecyclerView mine = (RecyclerView) games.findViewById(R.id.myGamesRecyclerView);
        runUntil(() -> mine.getChildCount() == 1);
        TextView state = (TextView) mine.getChildAt(0).findViewById(R.id.randomWinnerStateButton);
        assertEquals(games.getString(R.string.rw_joined_in), state.getText().toString());

        List<Roulette> notJoined = new ArrayList<>();
        for (Roulette game : main.apiService.getAvailableRoulettes().toBlocking().single()) {
            if (game.getId() == 2) notJoined.add(game);
        }
        ((RandomWinnerSmallAdapter) mine.getAdapter()).update(notJoined);
        runUntil(() -> ((TextView) mine.getChildAt(0).findViewById(R.id.gameName)).getText().toString().equals("Game #2"));
        assertEquals(games.getString(R.string.rw_check),
                ((TextView) mine.getChildAt(0).findViewById(R.id.randomWinnerStateButton)).getText().toString());
    }

    @Test
    public void serverRefusalsShowTheirReasonAndLeaveTheGameAsItWas() throws Exception {
        signIn("fyber", 1000);
        RandomWinnerActivity game = Robolectric.buildActivity(RandomWinnerActivity.class,
                new Intent().putExtra("rouletteId", 1L)).setup().get();
        runUntil(() -> text(game, R.id.takePartInButton).equals(game.getString(R.string.rw_join_for, 50)));

        // elsewhere meanwhile: an item and the free game of roulette 2 take every point
        game.getApiService().exchangeItem(TRADE_URL, "1001").toBlocking().single();
        game.getApiService().joinRoulette(2).toBlocking().single();
        // The screen still shows the join offer it loaded before, so this click reaches the server
        // and the server's refusal is shown.
        game.findViewById(R.id.takePartInButton).performClick();
        runUntil(() -> message().equals(game.getString(R.string.rw_snack_no_enough_points)));

        // Crediting 100 points brings the balance back above the 50-point entry. The API join that
        // follows makes the next click a duplicate join.
        server.state().credit(EMAIL, "fyber", 100);
        game.getApiService().joinRoulette(1).toBlocking().single();
        game.findViewById(R.id.takePartInButton).performClick();
        runUntil(() -> message().equals(game.getString(R.string.rw_snack_already_joined_in)));
        // Neither refusal changes the shown count, even though the API join behind the screen has
        // added a participant on the server.
        assertEquals("0/5", text(game, R.id.participantsText));
    }

    @Test
    public void joinNeedsAnOfferwallEarning() throws Exception {
        // "billing" is the only provider credited here. Without an offerwall earning, the button
        // shows rw_missing_earning.
        signIn("billing", 1000);
        RandomWinnerActivity game = Robolectric.buildActivity(RandomWinnerActivity.class,
                new Intent().putExtra("rouletteId", 3L)).setup().get();
        runUntil(() -> text(game, R.id.gameName).equals("Game #3"));
        assertEquals(game.getString(R.string.rw_missing_earning), text(game, R.id.takePartInButton));
        // Checking for click listeners instead of clicking ensures the button cannot start a join
        // at all.
        assertFalse(game.findViewById(R.id.takePartInButton).hasOnClickListeners());
    }
}
