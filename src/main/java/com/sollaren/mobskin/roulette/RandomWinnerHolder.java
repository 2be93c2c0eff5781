/*
 * Holds the views of one random-winner game row and fills them from a Roulette and the remote
 * commission setting. The constructor has ButterKnife fill the annotated fields through the
 * matching view binding class. bind then works out the participant count, end text, win chance and
 * pool from the game's numbers.
 */
package com.sollaren.mobskin.roulette;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sollaren.mobskin.api.model.Roulette;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.mobskin.utils.TimeFormatter;
import com.sollaren.skinbeast.R;


import java.util.List;
import com.google.gson.reflect.TypeToken;
import rx.subscriptions.CompositeSubscription;

public class RandomWinnerHolder extends RecyclerView.ViewHolder {
    public RandomWinnerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.item_random_winner_end_time)
    TextView endsIn;
    @BindView(R.id.item_random_winner_return)
    TextView returnPercentage;
    @BindView(R.id.item_random_winner_content)
    LinearLayout content;
    @BindView(R.id.randomWinnerEntryBet)
    TextView entryBet;
    @BindView(R.id.item_random_winner_join)
    Button joinButton;
    @BindView(R.id.itemRandomWinnerParticipantsCount)
    TextView participantsText;
    @BindView(R.id.randomWinnerPool)
    TextView pool;
    @BindView(R.id.randomWinnerPointsIcon)
    TextView pointsIcon;
    @BindView(R.id.randomWinnerEntryBetIcon)
    TextView
            entryBetPointsIcon;
    @BindView(R.id.randomWinnerWinChance)
    TextView winChance;

    @BindView(R.id.randomWinnerGameName)
    TextView title;

    private Gson gson = new Gson();

    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public void bind(Roulette roulette, RemoteConfig remoteConfig) {
        // Clears subscriptions from an earlier binding first, since a recycled holder is bound
        // again for another game.
        compositeSubscription.clear();
        pointsIcon.setTypeface(FontLoader.loadFont(itemView.getContext(), "fontawesome-webfont.ttf"));
        entryBetPointsIcon.setTypeface(FontLoader.loadFont(itemView.getContext(), "fontawesome-webfont.ttf"));
        entryBet.setText(String.valueOf(roulette.getEntryBet()));
        String detail = roulette.getParticipants();
        // Participants arrive as a JSON string and are parsed into a list only to count them; if
        // parsing yields null, the count stays 0.
        List participants = gson.fromJson(detail, new TypeToken<List<Participant> >() {
        }.getType());
        int participantsCount = 0;
        if (participants != null) {
            participantsCount = participants.size();
        }
        // A nonzero maximum marks a fixed-size game, where the chance is one in max; for example,
        // max 8 gives Math.round(12.5) = 13%.
        if (roulette.getMaxParticipants() != 0) {
            participantsText.setText(participantsCount + "/" + roulette.getMaxParticipants());
            endsIn.setText(R.string.rw_ends_when_queue);
            long winChanceInt = Math.round(100.0 / roulette.getMaxParticipants());
            winChance.setText(String.valueOf(winChanceInt) + "%");

        } else {
            participantsText.setText("" + participantsCount);
            // Open games end a set number of minutes after creation; the minutes are converted to
            // milliseconds and added to createdAt.
            endsIn.setText("Ends around " + TimeFormatter.formatDateTime(roulette.getCreatedAt() + (roulette.getDurationInMinutes() * 60 * 1000)));
            // Dividing by zero participants would give Infinity, so 100% is shown directly;
            // otherwise 6 participants give Math.round(16.67) = 17%.
            if (participantsCount == 0) {
                winChance.setText(String.valueOf("100%"));
            } else {

                long winChanceInt = Math.round(100.0 / participantsCount);
                winChance.setText(String.valueOf(winChanceInt) + "%");

            }

        }

        // Open games use the current pool, and fixed games use entryBet times maxParticipants. The
        // commission is then taken off: 50 × 4 = 200 with a 10% commission gives 180.
        long poolInt = Math.round((double) (roulette.getMaxParticipants() == 0 ?
                roulette.getCurrentPool() : roulette.getEntryBet() * roulette.getMaxParticipants()) *
                ((100.0 - remoteConfig.getRandomWinnerComissionPercentage()) / 100.0));


        pool.setText(String.valueOf(poolInt));

        if (roulette.getReturnPercentage() != 0) {
            returnPercentage.setVisibility(View.VISIBLE);
            returnPercentage.setText("Return: " + roulette.getReturnPercentage() + "% of entry bet.");
        } else {
            // INVISIBLE keeps the row's space, so the layout does not shift between games with and
            // without a return.
            returnPercentage.setVisibility(View.INVISIBLE);
        }

        title.setText("Game #" + roulette.getId());
    }


    /**
     * Ends any subscriptions held for the current binding.
     */
    public void unbind() {
        compositeSubscription.clear();
    }
}
