/*
 * Declares one inject overload for each listed screen, dialog, adapter, view and the messaging
 * service. A caller such as BaseFragment gets the component from MobSkinApplication and passes
 * itself to the overload for its own type. Java chooses an overload at compile time from the
 * argument's static type. A new class that needs injection must therefore get an overload of
 * exactly its type. Without one, the call either fails to compile or resolves to a supertype's
 * overload.
 */
package com.sollaren.mobskin;

import com.sollaren.mobskin.ads.AppnextNativeAdView;
import com.sollaren.mobskin.earn.EarnFragment;
import com.sollaren.mobskin.earn.EarnOfferwallActivity;
import com.sollaren.mobskin.earn.EarnOfferwallAdapter;
import com.sollaren.mobskin.earn.ShareFacebookDialog;
import com.sollaren.mobskin.earn.peanutlabs.PeanutLabsActivity;
import com.sollaren.mobskin.earnings.EarningsActivity;
import com.sollaren.mobskin.earnings.EarningsAdapter;
import com.sollaren.mobskin.earnings.EarningsFragment;
import com.sollaren.mobskin.feed.ActivityFeedFragment;
import com.sollaren.mobskin.gcm.MessageListenerService;
import com.sollaren.mobskin.giveaway.BuyGiveawayDialog;
import com.sollaren.mobskin.giveaway.GiveawayActivity;
import com.sollaren.mobskin.giveaway.GiveawaysActivity;
import com.sollaren.mobskin.help.SupportActivity;
import com.sollaren.mobskin.items.BuyItemDialog;
import com.sollaren.mobskin.items.ItemActivity;
import com.sollaren.mobskin.items.ItemAdapter2;
import com.sollaren.mobskin.items.ItemListAdapter;
import com.sollaren.mobskin.items.ItemsFragment;
import com.sollaren.mobskin.login.LoginActivity;
import com.sollaren.mobskin.login.ValidateActivity;
import com.sollaren.mobskin.roulette.ParticipantAdapter;
import com.sollaren.mobskin.roulette.RandomWinnerActivity;
import com.sollaren.mobskin.roulette.RandomWinnerAdapter;
import com.sollaren.mobskin.roulette.RandomWinnerGamesActivity;
import com.sollaren.mobskin.roulette.RandomWinnerSmallAdapter;
import com.sollaren.mobskin.settings.SettingsActivity;
import com.sollaren.mobskin.transactions.TransactionActivity;
import com.sollaren.mobskin.transactions.TransactionsActivity;
import com.sollaren.mobskin.user.ImageLoaderTarget;
import com.sollaren.mobskin.user.UserFragment;

/**
 * The interface holds only declarations, so what each inject does depends entirely on the
 * implementing class.
 */
public interface AppComponent {
    void inject(MainActivity activity);

    void inject(AppnextNativeAdView view);

    void inject(EarnOfferwallActivity activity);

    void inject(ShareFacebookDialog shareFacebookDialog);

    void inject(EarnFragment tab);

    /**
     * Injection targets are not only lifecycle components: adapters, dialogs and views each have
     * their own overload.
     */
    void inject(EarnOfferwallAdapter adapter);

    void inject(PeanutLabsActivity activity);

    void inject(EarningsActivity earningsActivity);

    void inject(EarningsFragment fragment);

    void inject(EarningsAdapter earningsAdapter);

    void inject(ActivityFeedFragment tab);

    /**
     * This is the only service in the list, and it receives the same component as the UI classes.
     */
    void inject(MessageListenerService service);

    void inject(GiveawayActivity activity);

    void inject(GiveawaysActivity activity);

    void inject(BuyGiveawayDialog buyGiveawayDialog);

    void inject(SupportActivity supportActivity);

    void inject(ItemActivity activity);

    void inject(ItemListAdapter adapter);

    void inject(BuyItemDialog buyItemDialog);

    void inject(ItemsFragment tab);

    void inject(ItemAdapter2 adapter);

    void inject(LoginActivity activity);

    void inject(ValidateActivity activity);

    void inject(ParticipantAdapter participantAdapter);

    void inject(RandomWinnerActivity activity);

    void inject(RandomWinnerAdapter adapter);

    void inject(RandomWinnerGamesActivity activity);

    void inject(RandomWinnerSmallAdapter adapter);

    void inject(SettingsActivity activity);

    void inject(TransactionActivity activity);

    void inject(TransactionsActivity activity);

    void inject(UserFragment fragment);

    void inject(ImageLoaderTarget target);
}
