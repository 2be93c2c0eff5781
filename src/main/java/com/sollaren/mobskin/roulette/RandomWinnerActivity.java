/*
 * Shows one roulette game, fetched by the id in the launching intent, and lets the user join it.
 * onCreate wires the views and starts a fetch through the injected ApiService. Every response goes
 * into the roulette field and then to updateUi, whether it comes from the first load, a
 * pull-to-refresh or the reload after a join. updateUi parses the participant JSON, fills the list
 * adapter, computes the prize pool and win chance, and sets the state of the join button.
 * joinToRoulette runs only from that button's listener, and each request's subscription goes into
 * one CompositeSubscription that onDestroy clears.
 */
package com.sollaren.mobskin.roulette;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.appnextsdk.API.AppnextAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.api.model.Roulette;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.mobskin.extensions.ViewUtils2;
import com.sollaren.mobskin.login.MessageDialog;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.AnimationHelper;
import com.sollaren.mobskin.utils.BorderTransformation;
import com.sollaren.mobskin.utils.DimensionUtils;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.skinbeast.R;



import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Injected collaborators are public fields with Kotlin-style getters and setters. The remaining
 * state is private and lives as long as the activity.
 */
public final class RandomWinnerActivity extends BaseActivity {
    /**
     * One Gson instance is reused by every updateUi call to parse the participant list.
     */
    private Gson gson = new Gson();
    /**
     * Read once in onCreate from the intent extras, where getLong yields 0 if the key is absent.
     * Every fetch and join request uses this id.
     */
    private long rouletteId;
    /**
     * Holds the last roulette received. refreshAfterJoin reads its entry bet before replacing it
     * with the new response.
     */
    private Roulette roulette;
    /**
     * Collects every request subscription made here so onDestroy can unsubscribe them together.
     * clear() leaves it usable for further adds.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private ParticipantAdapter participantAdapter;
    /**
     * Supplies the user profile and the remote values (commission percentage, participation
     * divider) that updateUi and the info dialog depend on.
     */
    public RemoteConfig mUserManager;
    public ApiService apiService;
    public ThrottledEvents rxBus;
    public AdLoader appnext;
    /**
     * Created lazily by _$_findCachedViewById and emptied only by _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    private final PublishSubject<Boolean> refreshDebouncer = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_winner);

        // getExtras() must be non-null here, so the launching intent has to carry extras or this
        // line throws.
        rouletteId = getIntent().getExtras().getLong("rouletteId");

        // initViews must run before the first fetch because updateUi calls
        // participantAdapter.update, and the adapter is created there.
        initViews();
        initRandomWinnerGame();
        initSwipeToRefresh();
        initAppnext();
        initParticipationsInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops pending responses from calling updateUi or finish on a
        // destroyed activity.
        compositeSubscription.clear();
    }

    @Override
    protected void inject(AppComponent component) {
        // Fills apiService, mUserManager, rxBus and appnext. The other methods dereference these
        // without null checks.
        component.inject(this);
    }

    private void initAppnext() {
        final AdLoader appnext = this.appnext;
        Subscription subscription = appnext.randomAdObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AppnextAd>() {
                    @Override
                    public void call(final AppnextAd ad) {
                    }
                });

        CompositeSubscription compositeSubscription = this.compositeSubscription;
        // Tracked so onDestroy disposes of it with the other requests.
        compositeSubscription.add(subscription);
    }

    private void initParticipationsInfo() {
        TextView randomWinnerParticipationsInfo = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.random_winner_participations_info);

        randomWinnerParticipationsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog doublePointsInfo = new MessageDialog(RandomWinnerActivity.this);
                // The description is formatted with the remote divider value, the same value the
                // join button shows when the user has no participations left.
                doublePointsInfo.setMessage(getString(R.string.rw_description, getMUserManager().getRandomWinnerParticipationPointsDivider()));
                doublePointsInfo.setIconState(2);
                doublePointsInfo.show();
            }
        });
    }

    private void initViews() {
        // The adapter starts empty and is refilled by updateUi each time a response arrives.
        participantAdapter = new ParticipantAdapter(this);

        RecyclerView random_winner_recyclerview = (RecyclerView) _$_findCachedViewById(com.sollaren.mobskin.R.id.random_winner_recyclerview);
        random_winner_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        random_winner_recyclerview.setAdapter(participantAdapter);
        random_winner_recyclerview.setNestedScrollingEnabled(true);

        LinearLayout backButton = (LinearLayout) _$_findCachedViewById(com.sollaren.mobskin.R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView randomWinnerPointsIcon = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.pointsIcon);
        ViewUtils.applyFontAwesome(randomWinnerPointsIcon);

        ImageView itemImage = (ImageView) _$_findCachedViewById(com.sollaren.mobskin.R.id.itemImage);
        AnimationHelper.pulseSmall(itemImage);
    }

    private void initSwipeToRefresh() {
        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) _$_findCachedViewById(com.sollaren.mobskin.R.id.swipeToRefresh);
        // The debounced listener runs RefreshAction.invoke, which in turn calls refreshGame.
        ViewUtils2.setDebouncedRefreshListener(swipeToRefresh, new RefreshAction());
    }

    private void initRandomWinnerGame() {
        final ApiService apiService = this.apiService;
        // The request runs on the io scheduler and results arrive on the main thread, where
        // updateUi touches views.
        Subscription subscription = apiService.getRouletteInfo(rouletteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Posting through runOnUiThread keeps the progress-bar change on the main
                        // thread, whichever thread runs the subscribe hook.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                View progressBar = _$_findCachedViewById(com.sollaren.mobskin.R.id.progressBar);
                                ViewUtils2.show(progressBar);
                            }
                        });
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs on both success and error, so the progress bar is hidden in either
                        // case.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                View progressBar = _$_findCachedViewById(com.sollaren.mobskin.R.id.progressBar);
                                ViewUtils2.hide(progressBar);
                            }
                        });
                    }
                })
                .subscribe(new Action1<Roulette>() {
                    @Override
                    public void call(final Roulette roulette) {
                        // Stored before updateUi so that a later join can read the current entry
                        // bet.
                        RandomWinnerActivity.this.roulette = roulette;
                        updateUi(roulette);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        throwable.printStackTrace();
                        // Only this first load reports failures to Crashlytics; the refresh paths
                        // just print the error or show a toast.
                        Crashlytics.logException(throwable);

                        ViewUtils.showToast(RandomWinnerActivity.this, getString(R.string.rw_could_not_download), 0);
                        // Without a first successful load the screen has nothing to show, so any
                        // error closes it after a short toast (duration 0 is Toast.LENGTH_SHORT).
                        finish();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                    }
                });

        CompositeSubscription compositeSubscription = this.compositeSubscription;
        compositeSubscription.add(subscription);
    }

    // Pull-to-refresh callback
    private final class RefreshAction extends Lambda implements Function0 {
        RefreshAction() {
            // The 0 passed to the super constructor is kept as given. invoke must return Unit.a as
            // its result.
            super(0);
        }

        @Override
        public Object invoke() {
            // Reached from the debounced pull-to-refresh listener.
            refreshGame();
            return Unit.INSTANCE;
        }
    }

    /**
     * Makes the same request as initRandomWinnerGame, but with no progress-bar hooks and no
     * Crashlytics logging. An error still ends the activity.
     */
    private void refreshGame() {
        final ApiService apiService = this.apiService;

        Subscription subscription = apiService.getRouletteInfo(rouletteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Roulette>() {
                    @Override
                    public void call(final Roulette roulette) {
                        RandomWinnerActivity.this.roulette = roulette;
                        updateUi(roulette);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();

                        ViewUtils.showToast(RandomWinnerActivity.this, getString(R.string.rw_could_not_download), 0);
                        finish();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                    }
                });

        CompositeSubscription compositeSubscription = this.compositeSubscription;
        compositeSubscription.add(subscription);
    }

    /**
     * Called by joinToRoulette only when the join response carries none of the handled codes. It
     * reloads the game to show the new participant list and button state.
     */
    private void refreshAfterJoin() {
        final ApiService apiService = this.apiService;

        Subscription subscription = apiService.getRouletteInfo(rouletteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Roulette>() {
                    @Override
                    public void call(Roulette roulette) {
                        // The message uses the entry bet of the roulette loaded before this
                        // response, because the field is replaced only on the next line.
                        ViewUtils.showIconMessage(RandomWinnerActivity.this, getString(R.string.rw_points_taken, RandomWinnerActivity.this.roulette.getEntryBet()), null, 2, null);

                        RandomWinnerActivity.this.roulette = roulette;
                        updateUi(roulette);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike the other fetch paths, this failure neither prints nor logs the
                        // error before closing.
                        Toast.makeText(RandomWinnerActivity.this, getString(R.string.rw_could_not_download), 0).show();
                        finish();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                    }
                });

        CompositeSubscription compositeSubscription = this.compositeSubscription;
        compositeSubscription.add(subscription);
    }

    /**
     * Rebuilds the screen from one response. Views that a skipped branch below does not touch keep
     * whatever an earlier call set.
     */
    private void updateUi(Roulette roulette) {
        int participants_count;
        long i;
        Participant winner;
        int winChance;

        TextView randomWinnerGameName = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.gameName);
        randomWinnerGameName.setText("Game #" + roulette.getId());

        TextView randomWinnerGameDescription = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.gameDescription);
        randomWinnerGameDescription.setText(roulette.hasReturnPercentage()
                ? "Take part in to get a chance of winning whole points pool! You will receive " + roulette.getReturnPercentage() + "% return of entry bet if won'Picasso win."
                : getString(R.string.rw_take_whole_pool));

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // Participant objects rather than generic maps.
        Type participant_array_type = new TypeToken<List<Participant>>() {}.getType();
        String participantsJson = roulette.getParticipants();
        // The participants field is itself a JSON string. Gson returns null for a null or empty
        // string, and the next check handles that case.
        List < Participant > participants = gson.fromJson(participantsJson, participant_array_type);

        // When parsing yields null, the adapter keeps its previous list and the count falls to 0.
        if (participants != null) {
            participantAdapter.update(participants);
            participants_count = participants.size();
        } else {
            participants_count = 0;
        }

        // With a max of 0 the game has no cap here, so the count/max label and the queue text are
        // left as they are.
        if (roulette.getMaxParticipants() != 0) {
            TextView randomWinnerParticipants = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.participantsText);
            randomWinnerParticipants.setText(String.valueOf(participants_count) + "/" + roulette.getMaxParticipants());

            TextView gameEndsText = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.gameWhenEnds);
            gameEndsText.setText(getString(R.string.rw_ends_when_queue));
        }

        TextView entryBet = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.entryBet);
        entryBet.setText("" + roulette.getEntryBet());

        // Without a cap the pool counts current entries; with a cap it counts the full cap. For
        // example, bet 50 with no cap and 4 entries gives 200, while a cap of 10 gives 500
        // whatever the number of entries.
        double entryBetForPool = roulette.getEntryBet() * (roulette.getMaxParticipants() == 0 ? participants_count : roulette.getMaxParticipants());

        // Pool reduced by the commission percentage
        RemoteConfig mUserManager = this.mUserManager;
        // The commission is taken as a percentage and the result is rounded. For example, a pool
        // of 200 with 10 percent commission gives round(200 * 0.9) = 180.
        i = Math.round(entryBetForPool * ((100L - mUserManager.getRandomWinnerComissionPercentage()) / 100.0));

        TextView pointsToWin = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.pointsToWin);
        pointsToWin.setText("" + i);

        // The chance assumes a full queue: a cap of 3 gives round(33.33) = 33%. It is skipped when
        // nobody has joined or there is no cap, leaving the earlier text.
        if (participants_count != 0 && roulette.getMaxParticipants() != 0) {
            winChance = Math.round(100f / roulette.getMaxParticipants());

            TextView winChanceText = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.winChance);
            winChanceText.setText(String.valueOf(winChance) + "%");
        }

        // An unavailable game gets a disabled ended button and the winner section. The else branch
        // decides whether the user can join.
        if (!roulette.getAvailable()) {
            Button takePartInButton = (Button) _$_findCachedViewById(com.sollaren.mobskin.R.id.takePartInButton);

            takePartInButton.setBackgroundResource(R.drawable.state_canceled);
            takePartInButton.setOnClickListener(null);
            takePartInButton.setText(getString(R.string.rw_game_ended));
            takePartInButton.invalidate();

            LinearLayout winnerSection = (LinearLayout) _$_findCachedViewById(com.sollaren.mobskin.R.id.random_winner_winner_section);

            if (winnerSection.getVisibility() != View.VISIBLE) {
                winnerSection.setVisibility(View.VISIBLE);
            }

            // The winner is the first parsed participant whose invitationCode equals
            // roulette.getWinner(), and areEqual also treats two nulls as equal. With no match or
            // no list, the name and photo stay unchanged.
            if (participants != null) {
                Iterator<Participant> iterator = participants.iterator();
                Participant it;
                while (iterator.hasNext()) {
                    Participant element = iterator.next();
                    it = element;
                    if (Intrinsics.areEqual(roulette.getWinner(), it.invitationCode)) {
                        winner = element;
                        if (winner != null) {
                            TextView random_winner_winner_name = (TextView) _$_findCachedViewById(com.sollaren.mobskin.R.id.random_winner_winner_name);
                            random_winner_winner_name.setText(winner.name);

                            // A participant without a photo gets a fixed default image. Both loads
                            // draw a 1dp border in the accent colour.
                            if (winner.getPhoto() != null && !winner.getPhoto().isEmpty()) {
                                Picasso.with(this).load(winner.getPhoto())
                                        .transform(new BorderTransformation(DimensionUtils.dpToPx(1.0F, this), this.getResources().getColor(R.color.colorAccent)))
                                        .into((ImageView) _$_findCachedViewById(com.sollaren.mobskin.R.id.random_winner_winner_photo));
                            } else {
                                Picasso.with(this).load("http://assets.example:4567/smile.png")
                                        .transform(new BorderTransformation(DimensionUtils.dpToPx(1.0F, this), this.getResources().getColor(R.color.colorAccent)))
                                        .into((ImageView) _$_findCachedViewById(com.sollaren.mobskin.R.id.random_winner_winner_photo));
                            }
                        }
                        // Stops at the first match, so duplicate codes never overwrite the shown
                        // winner.
                        break;
                    }
                }
            }
        } else {
            Button takePartInButton = (Button) _$_findCachedViewById(com.sollaren.mobskin.R.id.takePartInButton);

            // The checks run in order and the first match sets the button. This one is a
            // case-sensitive substring search of the raw participants JSON for the user's invite
            // code.
            if (StringsKt.contains(roulette.getParticipants(), mUserManager.getProfile().getInviteCode(), false)) {
                takePartInButton.setBackgroundResource(R.drawable.state_pending);
                takePartInButton.setText(getString(R.string.rw_joined_in));
                takePartInButton.setOnClickListener(null);
                takePartInButton.invalidate();
            } else if (!mUserManager.getProfile().hasOfferwallEarningForRoulette()) {
                takePartInButton.setBackgroundResource(R.drawable.state_pending);
                takePartInButton.setOnClickListener(null);
                takePartInButton.setText(getString(R.string.rw_missing_earning));
                takePartInButton.invalidate();
            } else if (mUserManager.getProfile().getRouletteParticipations() == 0 && !mUserManager.getProfile().hasFreeRouletteParticipation()) {
                takePartInButton.setBackgroundResource(R.drawable.state_pending);
                takePartInButton.setOnClickListener(null);
                takePartInButton.setText(getString(R.string.rw_no_more_participations, mUserManager.getRandomWinnerParticipationPointsDivider()));
                takePartInButton.invalidate();
            } else {
                // Queue-full needs a nonzero cap, at least as many entries as the cap, and the
                // user's code absent from the JSON. For example, cap 5 with 5 entries shows full;
                // with 4 entries it falls through.
                if ((participants_count != 0 && participants_count >= roulette.getMaxParticipants()) && (!StringsKt.contains(participantsJson, mUserManager.getProfile().getInviteCode(), false) && roulette.getMaxParticipants() != 0)) {
                    takePartInButton.setBackgroundResource(R.drawable.state_pending);
                    takePartInButton.setOnClickListener(null);
                    takePartInButton.setText(getString(R.string.rw_queue_full));
                    takePartInButton.invalidate();
                } else {
                    // The winner section is hidden while the game is still joinable.
                    LinearLayout listed_winner = (LinearLayout) _$_findCachedViewById(com.sollaren.mobskin.R.id.random_winner_winner_section);
                    listed_winner.setVisibility(View.GONE);

                    // This compares each parsed invitationCode exactly, unlike the substring test
                    // above. A null list leaves the flag true.
                    boolean isntInListedParticipants = true;
                    if (participants != null) {
                        Iterator<Participant> iterator = participants.iterator();
                        while (iterator.hasNext()) {
                            Participant participant = iterator.next();
                            if (Intrinsics.areEqual(participant.invitationCode, mUserManager.getProfile().getInviteCode())) {
                                isntInListedParticipants = false;
                                break;
                            }
                        }
                    }

                    if (!isntInListedParticipants) {
                        takePartInButton.setBackgroundResource(R.drawable.state_pending);
                        takePartInButton.setText(getString(R.string.rw_joined_in));
                        takePartInButton.setOnClickListener(null);
                        takePartInButton.invalidate();
                    } else if (mUserManager.getProfile().getPoints() >= roulette.getEntryBet()) {
                        // A free participation takes precedence over counted participations, and
                        // both buttons call joinToRoulette.
                        if (mUserManager.getProfile().hasFreeRouletteParticipation()) {
                            takePartInButton.setBackgroundResource(R.drawable.state_finished);
                            takePartInButton.setText(getString(R.string.rw_join_for, roulette.getEntryBet()));
                            takePartInButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    joinToRoulette();
                                }
                            });
                            takePartInButton.invalidate();
                        } else if (mUserManager.getProfile().getRouletteParticipations() > 0) {
                            takePartInButton.setBackgroundResource(R.drawable.state_finished);
                            // The label shows the remaining participation count alongside the
                            // entry bet.
                            takePartInButton.setText(getString(R.string.rw_join_using_participation, mUserManager.getProfile().getRouletteParticipations(), roulette.getEntryBet()));
                            takePartInButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    joinToRoulette();
                                }
                            });
                            takePartInButton.invalidate();
                        }
                    } else {
                        takePartInButton.setBackgroundResource(R.drawable.state_pending);
                        takePartInButton.setText(getString(R.string.rw_no_enough_points));
                        takePartInButton.setOnClickListener(null);
                        takePartInButton.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Sends the join request for rouletteId; the response is a single Integer code that decides
     * the feedback.
     */
    private void joinToRoulette() {
        final ApiService apiService = this.apiService;
        Subscription subscription = apiService.joinRoulette(rouletteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Integer>() {
                            @Override
                            public void call(Integer errorCode) {
                                // Each listed code shows its own message and leaves the screen as
                                // it is. Any other value, null included, counts as success and
                                // triggers refreshAfterJoin.
                                if (errorCode != null && errorCode == 29) {
                                    ViewUtils.showIconMessage(RandomWinnerActivity.this, getString(R.string.rw_snack_no_enough_points), null, 2, null);
                                } else if (errorCode != null && errorCode == 34) {
                                    ViewUtils.showIconMessage(RandomWinnerActivity.this, getString(R.string.rw_snack_already_joined_in), null, 2, null);
                                } else if (errorCode != null && errorCode == 30) {
                                    ViewUtils.showIconMessage(RandomWinnerActivity.this, getString(R.string.rw_snack_queue_is_full), null, 2, null);
                                } else if (errorCode != null && errorCode == 31) {
                                    ViewUtils.showIconMessage(RandomWinnerActivity.this, getString(R.string.rw_snack_error), null, 2, null);
                                } else if (errorCode != null && errorCode == 36) {
                                    ViewUtils.showIconMessage(RandomWinnerActivity.this, getString(R.string.rw_snack_missing_earning), null, 2, null);
                                } else if (errorCode != null && errorCode == 37) {
                                    ViewUtils.showIconMessage(RandomWinnerActivity.this, getString(R.string.rw_snack_no_more_participations), null, 2, null);
                                } else {
                                    refreshAfterJoin();
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A request failure only shows a message; unlike the fetch paths,
                                // it does not close the activity.
                                ViewUtils.showIconMessage(RandomWinnerActivity.this, getString(R.string.rw_could_not_join), null, 2, null);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                            }
                        }
                );

        CompositeSubscription compositeSubscription = this.compositeSubscription;
        compositeSubscription.add(subscription);
    }

    /**
     * Kotlin-style accessors for the injected fields, which the click listener uses to reach
     * mUserManager.
     */
    public final ApiService getApiService() {
        return apiService;
    }

    public final AdLoader getAppnext() {
        return appnext;
    }

    public final RemoteConfig getMUserManager() {
        return mUserManager;
    }

    public final ThrottledEvents getRxBus() {
        return rxBus;
    }

    public final void setApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public final void setAppnext(AdLoader appnext) {
        this.appnext = appnext;
    }

    public final void setMUserManager(RemoteConfig mUserManager) {
        this.mUserManager = mUserManager;
    }

    public final void setRxBus(ThrottledEvents rxBus) {
        this.rxBus = rxBus;
    }

    /**
     * Looks up each id once and reuses the result while the activity lives. A null result is
     * stored, but get returns null for it, so findViewById runs again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View cachedView = (View) this._$_findViewCache.get(Integer.valueOf(id));
        View view = cachedView;
        if (cachedView == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Empties the cache so later lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }
}
