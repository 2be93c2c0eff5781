/*
 * Renders one roulette game as a compact list row. bind parses the roulette's participant JSON,
 * then fills the participant count, description, game name, state button and prize, and wires
 * clicks that open the detail screen with the game id. The remote config supplies two values: the
 * current user's invite code, which decides the joined and winner states, and the commission
 * percentage, which reduces the prize. bind can run many times as the holder is recycled, and each
 * call overwrites the texts and listeners it sets. unbind clears the shared subscription set.
 */
package com.sollaren.mobskin.roulette;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.api.model.Roulette;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.UserProfile;
import com.sollaren.mobskin.utils.TimeFormatter;
import com.sollaren.skinbeast.R;

import kotlin.text.StringsKt;

import rx.subscriptions.CompositeSubscription;

import java.io.Serializable;
import java.util.List;

public final class RandomWinnerSmallHolder extends RecyclerView.ViewHolder {
    /**
     * Reused across bind calls to deserialize the participants JSON.
     */
    private final Gson gson = new Gson();

    /**
     * Cleared at the start of every bind and again in unbind.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Opens the detail screen from the row's own context and passes the game id under the
     * "rouletteId" extra key.
     */
    private final void startRandomWinnerActivity(Long rouletteId) {
        Context context = this.itemView.getContext();
        Intent intent = new Intent(context, RandomWinnerActivity.class);
        // The cast selects the Serializable overload of putExtra, so the boxed Long, or null, is
        // stored as an extra.
        intent.putExtra("rouletteId", (Serializable) rouletteId);
        this.itemView.getContext().startActivity(intent);
    }

    /**
     * Fills every view in the row from one roulette. The views that depend on participants, and
     * the click listeners, are set only when the participant JSON parses to a list, while the
     * prize is always written.
     */
    public final void bind(final Roulette roulette, RemoteConfig userManager) {
        this.compositeSubscription.clear();
        TextView textView = (TextView) this.itemView.findViewById(ResourceIds.id.pointsIcon);
        ViewUtils.applyFontAwesome(textView);
        TextView textView2 = (TextView) this.itemView.findViewById(ResourceIds.id.usersIcon);
        ViewUtils.applyFontAwesome(textView2);
        String participants = roulette.getParticipants();
        // Gson returns null for a null or "null" string, and that makes bind skip the whole
        // participant block below.
        List<? extends Participant> list = (List) this.gson.fromJson(participants, new RandomWinnerSmallHolder$bind$participants$1().getType());
        StringBuilder sb;
        if (list != null) {
            int size = list.size();
            // A nonzero maximum marks a queue game, shown as count over limit; for example, 3
            // joined out of 10 shows "3/10". Zero marks a timed game.
            if (roulette.getMaxParticipants() != 0L) {
                TextView textView3 = (TextView) this.itemView.findViewById(ResourceIds.id.itemParticipants);
                sb = new StringBuilder();
                sb.append(String.valueOf(size));
                sb.append("/");
                sb.append(roulette.getMaxParticipants());
                textView3.setText(sb.toString());
                ((TextView) this.itemView.findViewById(ResourceIds.id.gameDescription)).setText(R.string.rw_ends_when_queue);
            } else {
                TextView textView4 = (TextView) this.itemView.findViewById(ResourceIds.id.itemParticipants);
                sb = new StringBuilder();
                sb.append("");
                sb.append(String.valueOf(size));
                textView4.setText(sb.toString());
                // In a timed game the description shows the expected end, and the next lines show
                // an even-odds win chance; for example, 4 participants give round(100 / 4) = 25%.
                TextView textView5 = (TextView) this.itemView.findViewById(ResourceIds.id.gameDescription);
                sb = new StringBuilder();
                sb.append("Ends around ");
                // The end time is the creation time plus the duration in milliseconds; for
                // example, 30 minutes adds 30 × 60 × 1000 = 1,800,000.
                sb.append(TimeFormatter.formatDateTime(roulette.getCreatedAt() + roulette.getDurationInMinutes() * 60 * 1000));
                textView5.setText(sb.toString());
                ((TextView) this.itemView.findViewById(ResourceIds.Id.winChance)).setText(Math.round(100.0 / size) + "%");
            }
            TextView textView6 = (TextView) this.itemView.findViewById(ResourceIds.id.gameName);
            sb = new StringBuilder();
            sb.append("Game #");
            sb.append(roulette.getId());
            textView6.setText(sb.toString());
            // The whole row and the state button open the same detail screen. Each bind installs
            // new listeners that capture the current roulette, so a recycled row never opens an
            // old game.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    RandomWinnerSmallHolder.this.startRandomWinnerActivity(roulette.getId());
                }
            });
            ((Button) this.itemView.findViewById(ResourceIds.id.randomWinnerStateButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    RandomWinnerSmallHolder.this.startRandomWinnerActivity(roulette.getId());
                }
            });
            String participants2 = roulette.getParticipants();
            UserProfile user = userManager.getUser();
            // Joined comes from a case-sensitive substring search for the user's invite code in
            // the raw participants JSON text, not from a comparison against the parsed entries.
            boolean joined = StringsKt.contains((CharSequence) participants2, (CharSequence) user.getInviteCode(), false);
            // Ended games show winner or ended, active ones joined or the layout's "check" state,
            // so a recycled holder keeps nothing from its previous roulette.
            if (!roulette.getAvailable()) {
                // A null winner never equals the invite code, so such ended games show the ended
                // state.
                if (userManager.getUser().getInviteCode().equals(roulette.getWinner())) {
                    ((Button) this.itemView.findViewById(ResourceIds.id.randomWinnerStateButton)).setText(R.string.rw_winner);
                    ((Button) this.itemView.findViewById(ResourceIds.id.randomWinnerStateButton)).setBackgroundResource(R.drawable.state_finished);
                } else {
                    ((Button) this.itemView.findViewById(ResourceIds.id.randomWinnerStateButton)).setText(R.string.rw_ended);
                    ((Button) this.itemView.findViewById(ResourceIds.id.randomWinnerStateButton)).setBackgroundResource(R.drawable.state_canceled);
                }
            } else if (joined) {
                ((Button) this.itemView.findViewById(ResourceIds.id.randomWinnerStateButton)).setText(R.string.rw_joined_in);
                ((Button) this.itemView.findViewById(ResourceIds.id.randomWinnerStateButton)).setBackgroundResource(R.drawable.state_pending);
            } else {
                ((Button) this.itemView.findViewById(ResourceIds.id.randomWinnerStateButton)).setText(R.string.rw_check);
                ((Button) this.itemView.findViewById(ResourceIds.id.randomWinnerStateButton)).setBackgroundResource(R.drawable.state_pending);
            }
        }
        // Prize: fixed points, or per-participant points times the queue size, minus the commission percentage
        long round = Math.round((roulette.getMaxParticipants() == 0L ? roulette.getCurrentPool() : roulette.getEntryBet() * roulette.getMaxParticipants()) * ((100 - userManager.getRandomWinnerComissionPercentage()) / 100.0));
        // Worked example: an entry bet of 10 with a limit of 5 gives a 50-point pool, and a 10
        // percent commission leaves round(50 × 0.9) = 45.
        TextView textView7 = (TextView) this.itemView.findViewById(ResourceIds.id.pointsToWin);
        textView7.setText(String.valueOf(round));
    }

    /**
     * Releases any subscriptions the holder holds when its row is detached; bind also clears them
     * first.
     */
    public final void unbind() {
        this.compositeSubscription.clear();
    }

    /**
     * ButterKnife binds this holder against the inflated row view, while bind itself looks up the
     * views it fills by id on each call.
     */
    public RandomWinnerSmallHolder(View view) {
        super(view);
        ButterKnife.bind((Object) this, view);
    }
}
