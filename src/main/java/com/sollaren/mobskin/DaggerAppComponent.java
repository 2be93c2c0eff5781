/*
 * Wires the dependency graph for the app's screens, adapters, dialogs and messaging service. The
 * Builder collects the modules. initialize then creates each provider once, wrapping every stored
 * one in DoubleCheck so a dependency is built lazily on its first get() and reused for the
 * component's lifetime. It also builds one MembersInjector per injectable type from those shared
 * providers. Each inject method forwards its target to the matching injector, which fills the
 * target's fields at that moment.
 */
package com.sollaren.mobskin;

import android.content.Context;
import android.content.SharedPreferences;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.sollaren.mobskin.ads.AppnextNativeAdView;
import com.sollaren.mobskin.ads.AppnextNativeAdView_MembersInjector;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.api.ApiServiceFactory;
import com.sollaren.mobskin.api.ApiServiceModule;
import com.sollaren.mobskin.billing.BillingClient;
import com.sollaren.mobskin.earn.EarnFragment;
import com.sollaren.mobskin.earn.EarnFragment_MembersInjector;
import com.sollaren.mobskin.earn.EarnOfferwallActivity;
import com.sollaren.mobskin.earn.EarnOfferwallActivity_MembersInjector;
import com.sollaren.mobskin.earn.EarnOfferwallAdapter;
import com.sollaren.mobskin.earn.EarnOfferwallAdapter_MembersInjector;
import com.sollaren.mobskin.earn.ShareFacebookDialog;
import com.sollaren.mobskin.earn.ShareFacebookDialog_MembersInjector;
import com.sollaren.mobskin.earn.peanutlabs.PeanutLabsActivity;
import com.sollaren.mobskin.earn.peanutlabs.PeanutLabsActivity_MembersInjector;
import com.sollaren.mobskin.earnings.EarningsActivity;
import com.sollaren.mobskin.earnings.EarningsActivity_MembersInjector;
import com.sollaren.mobskin.earnings.EarningsAdapter;
import com.sollaren.mobskin.earnings.EarningsFragment;
import com.sollaren.mobskin.earnings.EarningsFragment_MembersInjector;
import com.sollaren.mobskin.feed.ActivityFeedFragment;
import com.sollaren.mobskin.feed.ActivityFeedFragment_MembersInjector;
import com.sollaren.mobskin.gcm.MessageListenerService;
import com.sollaren.mobskin.gcm.MessageListenerService_MembersInjector;
import com.sollaren.mobskin.giveaway.BuyGiveawayDialog;
import com.sollaren.mobskin.giveaway.BuyGiveawayDialog_MembersInjector;
import com.sollaren.mobskin.giveaway.GiveawayActivity;
import com.sollaren.mobskin.giveaway.GiveawayActivity_MembersInjector;
import com.sollaren.mobskin.giveaway.GiveawaysActivity;
import com.sollaren.mobskin.giveaway.GiveawaysActivity_MembersInjector;
import com.sollaren.mobskin.help.SupportActivity;
import com.sollaren.mobskin.help.SupportActivity_MembersInjector;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.LaunchCounter;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.items.BuyItemDialog;
import com.sollaren.mobskin.items.BuyItemDialog_MembersInjector;
import com.sollaren.mobskin.items.ItemActivity;
import com.sollaren.mobskin.items.ItemActivity_MembersInjector;
import com.sollaren.mobskin.items.ItemAdapter2;
import com.sollaren.mobskin.items.ItemAdapter2_MembersInjector;
import com.sollaren.mobskin.items.ItemListAdapter;
import com.sollaren.mobskin.items.ItemListAdapter_MembersInjector;
import com.sollaren.mobskin.items.ItemsFragment;
import com.sollaren.mobskin.items.ItemsFragment_MembersInjector;
import com.sollaren.mobskin.login.LoginActivity;
import com.sollaren.mobskin.login.LoginActivity_MembersInjector;
import com.sollaren.mobskin.login.ValidateActivity;
import com.sollaren.mobskin.login.ValidateActivity_MembersInjector;
import com.sollaren.mobskin.module.GoogleApiClientFactory;
import com.sollaren.mobskin.module.NetworkModule;
import com.sollaren.mobskin.module.SignInModule;
import com.sollaren.mobskin.roulette.ParticipantAdapter;
import com.sollaren.mobskin.roulette.ParticipantAdapter_MembersInjector;
import com.sollaren.mobskin.roulette.RandomWinnerActivity;
import com.sollaren.mobskin.roulette.RandomWinnerActivity_MembersInjector;
import com.sollaren.mobskin.roulette.RandomWinnerAdapter;
import com.sollaren.mobskin.roulette.RandomWinnerAdapter_MembersInjector;
import com.sollaren.mobskin.roulette.RandomWinnerGamesActivity;
import com.sollaren.mobskin.roulette.RandomWinnerGamesActivity_MembersInjector;
import com.sollaren.mobskin.roulette.RandomWinnerSmallAdapter;
import com.sollaren.mobskin.roulette.RandomWinnerSmallAdapter_MembersInjector;
import com.sollaren.mobskin.settings.SettingsActivity;
import com.sollaren.mobskin.settings.SettingsActivity_MembersInjector;
import com.sollaren.mobskin.transactions.TransactionActivity;
import com.sollaren.mobskin.transactions.TransactionActivity_MembersInjector;
import com.sollaren.mobskin.transactions.TransactionsActivity;
import com.sollaren.mobskin.transactions.TransactionsActivity_MembersInjector;
import com.sollaren.mobskin.user.LoginPreferences;
import com.sollaren.mobskin.user.MessagePreferences;
import com.sollaren.mobskin.user.RefundTransactionDialog;
import com.sollaren.mobskin.user.RefundTransactionDialog_MembersInjector;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.UserFragment;
import com.sollaren.mobskin.user.UserFragment_MembersInjector;
import com.sollaren.mobskin.user.UserStorage;
import com.sollaren.mobskin.user.ImageLoaderTarget;
import com.sollaren.mobskin.user.UserView_MembersInjector;
import com.squareup.picasso.Picasso;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
	/**
	 * Each Provider field holds a DoubleCheck wrapper, so get() anywhere in the graph returns one
	 * shared instance per component.
	 */
	private Provider<Context> contextProvider;
	private Provider<GoogleSignInOptions> googleSignInOptionsProvider;
	private Provider<GoogleApiClient> googleApiClientProvider;
	private Provider<UserStorage> userPreferencesProvider;
	/**
	 * Field names such as userRepositoryProvider, userStoreProvider and sessionProvider do not
	 * match the types they hold; rely on the generic type when wiring.
	 */
	private Provider<RemoteConfig> userRepositoryProvider;
	private Provider<SharedPreferences> sharedPreferencesProvider;
	private Provider<LoginPreferences> userStoreProvider;
	private Provider<ApiService> apiServiceProvider;
	private dagger.MembersInjector<LoginActivity> loginActivityInjector;
	private Provider<ThrottledEvents> sessionProvider;
	private Provider<AppnextAPI> appnextApiProvider;
	private Provider<AdLoader> appnextHelperProvider;
	private Provider<BillingClient> billingClientProvider;
	private Provider<MessagePreferences> userSettingsProvider;
	private MembersInjector<MainActivity> mainActivityInjector;
	/**
	 * Supplies the install ID string; only ValidateActivity's injector uses it.
	 */
	private Provider<String> deviceIdProvider;
	private dagger.MembersInjector<ValidateActivity> validateActivityInjector;
	private Provider<LaunchCounter> preferencesHelperProvider;
	private dagger.MembersInjector<ItemsFragment> itemsFragmentInjector;
	private Provider<Picasso> picassoProvider;
	private dagger.MembersInjector<ItemAdapter2> itemsViewInjector;
	private dagger.MembersInjector<BuyItemDialog> itemCellInjector;
	private dagger.MembersInjector<UserFragment> userFragmentInjector;
	private dagger.MembersInjector<ImageLoaderTarget> userViewInjector;
	private MembersInjector<EarnFragment> earnFragmentInjector;
	private MembersInjector<EarnOfferwallActivity> offerwallActivityInjector;
	private MembersInjector<EarnOfferwallAdapter> earnRewardInjector;
	private dagger.MembersInjector<AppnextNativeAdView> appnextNativeAdViewInjector;
	private MembersInjector<ShareFacebookDialog> shareFacebookDialogInjector;
	private dagger.MembersInjector<SupportActivity> supportActivityInjector;
	private MembersInjector<PeanutLabsActivity> peanutLabsActivityInjector;
	private MembersInjector<RefundTransactionDialog> refundTransactionDialogInjector;
	private dagger.MembersInjector<EarningsFragment> earningsFragmentInjector;
	private dagger.MembersInjector<SettingsActivity> settingsActivityInjector;
	private MembersInjector<MessageListenerService> messageListenerServiceInjector;
	private dagger.MembersInjector<RandomWinnerAdapter> randomWinnerAdapterInjector;
	private dagger.MembersInjector<RandomWinnerActivity> randomWinnerActivityInjector;
	private dagger.MembersInjector<ParticipantAdapter> participantAdapterInjector;
	private dagger.MembersInjector<ItemActivity> itemActivityInjector;
	private dagger.MembersInjector<ActivityFeedFragment> activityFeedFragmentInjector;
	private MembersInjector<TransactionsActivity> transactionsActivityInjector;
	private dagger.MembersInjector<EarningsActivity> earningsActivityInjector;
	private MembersInjector<TransactionActivity> transactionActivityInjector;
	private MembersInjector<RandomWinnerGamesActivity> randomWinnerGamesActivityInjector;
	private MembersInjector<RandomWinnerSmallAdapter> randomWinnerSmallAdapterInjector;
	private MembersInjector<GiveawaysActivity> giveawaysActivityInjector;
	private MembersInjector<BuyGiveawayDialog> giveawayRewardInjector;
	private MembersInjector<GiveawayActivity> giveawayActivityInjector;
	private dagger.MembersInjector<ItemListAdapter> itemDetailInjector;

	/**
	 * Only reachable through Builder.build(), which ensures appModule, networkModule and apiModule
	 * are non-null before initialize reads them.
	 */
	private DaggerAppComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assignment order matters because each create call receives the current value of an earlier
	 * field. Moving a line above the provider it uses would pass null, and the factories' asserts
	 * catch that only when JVM assertions are enabled.
	 */
	private void initialize(final Builder builder) {
		// Root of most chains: this Context feeds the Google client, UserStorage,
		// SharedPreferences, API service, Appnext, billing, device ID and Picasso providers.
		this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
		// The sign-in options come from the network module and are cached, so the Google client
		// below is always configured with one options object.
		this.googleSignInOptionsProvider = DoubleCheck.provider(SignInModule.create(builder.networkModule));
		// Depends on both the cached Context and the cached sign-in options, so every screen given
		// googleApiClientProvider shares one client.
		this.googleApiClientProvider = DoubleCheck.provider(GoogleApiClientFactory.create(builder.networkModule, contextProvider, googleSignInOptionsProvider));
		// UserStorage is the separate USER_PREFERENCE store, and RemoteConfig on the next line is
		// built on it, not on the MOBSKIN SharedPreferences.
		this.userPreferencesProvider = DoubleCheck.provider(UserStorageFactory.create(builder.appModule, contextProvider));
		this.userRepositoryProvider = DoubleCheck.provider(RemoteConfigFactory.create(builder.appModule, userPreferencesProvider));
		// The single MOBSKIN SharedPreferences instance. LoginPreferences, MessagePreferences,
		// LaunchCounter and several injectors all receive this same object.
		this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule, contextProvider));
		// Wraps the shared MOBSKIN preferences; the LoginActivity, ValidateActivity and
		// UserFragment injectors all receive this one instance.
		this.userStoreProvider = DoubleCheck.provider(LoginPreferencesFactory.create(builder.appModule, sharedPreferencesProvider));
		// Reads the apiModule, which build() always sets to a new ApiServiceModule.
		this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.apiModule, contextProvider));
		// Injectors store providers rather than values, so creating them here instantiates
		// nothing; each dependency is built at the first inject call that needs it.
		this.loginActivityInjector = LoginActivity_MembersInjector.create(googleApiClientProvider, userRepositoryProvider, userStoreProvider, apiServiceProvider);
		// ThrottledEvents takes no inputs but is still cached, so every screen given
		// sessionProvider shares one instance.
		this.sessionProvider = DoubleCheck.provider(ThrottledEventsFactory.create(builder.appModule));
		this.appnextApiProvider = DoubleCheck.provider(AppnextApiFactory.create(builder.appModule, contextProvider));
		// AdLoader wraps the cached AppnextAPI and is cached itself, so every injector given
		// appnextHelperProvider gets the same AdLoader around the same AppnextAPI.
		this.appnextHelperProvider = DoubleCheck.provider(AppnextHelperFactory.create(builder.appModule, appnextApiProvider));
		// Because BillingClient is cached, the key concatenation in AppModule.provideBillingClient
		// runs at most once per component.
		this.billingClientProvider = DoubleCheck.provider(BillingClientFactory.create(builder.appModule, contextProvider));
		this.userSettingsProvider = DoubleCheck.provider(MessagePreferencesFactory.create(builder.appModule, sharedPreferencesProvider));
		// The six providers follow MainActivity_MembersInjector's constructor order. All six types
		// differ, so a swapped pair fails to compile instead of miswiring.
		this.mainActivityInjector = MainActivity_MembersInjector.create(userRepositoryProvider, apiServiceProvider, sessionProvider, appnextHelperProvider, billingClientProvider, userSettingsProvider);
		// With caching, the UuidStorage lookup in AppModule.provideDeviceId happens at most once,
		// on ValidateActivity's first injection.
		this.deviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(builder.appModule, contextProvider));
		this.validateActivityInjector = ValidateActivity_MembersInjector.create(apiServiceProvider, userRepositoryProvider, googleApiClientProvider, userStoreProvider, deviceIdProvider);
		this.preferencesHelperProvider = DoubleCheck.provider(PreferencesHelperFactory.create(builder.appModule, sharedPreferencesProvider));
		// ItemsFragment gets both the LaunchCounter and the raw SharedPreferences it wraps, so
		// both refer to one preferences object.
		this.itemsFragmentInjector = ItemsFragment_MembersInjector.create(appnextHelperProvider, preferencesHelperProvider, apiServiceProvider, sessionProvider, userRepositoryProvider, sharedPreferencesProvider);
		// Picasso.with returns the singleton that MobSkinApplication installs before building this
		// component, so caching here keeps a reference rather than creating a second instance.
		this.picassoProvider = DoubleCheck.provider(PicassoFactory.create(builder.appModule, contextProvider));
		this.itemsViewInjector = ItemAdapter2_MembersInjector.create(picassoProvider, userRepositoryProvider, appnextHelperProvider);
		this.itemCellInjector = BuyItemDialog_MembersInjector.create(sharedPreferencesProvider, sessionProvider, userRepositoryProvider, picassoProvider, apiServiceProvider);
		// UserFragment takes the widest set of any injector here, seven providers, including the
		// Google client and the login preferences.
		this.userFragmentInjector = UserFragment_MembersInjector.create(sessionProvider, appnextHelperProvider, userRepositoryProvider, userStoreProvider, apiServiceProvider, sharedPreferencesProvider, googleApiClientProvider);
		this.userViewInjector = UserView_MembersInjector.create(picassoProvider);
		this.earnFragmentInjector = EarnFragment_MembersInjector.create(sessionProvider, userRepositoryProvider, sharedPreferencesProvider, apiServiceProvider, appnextHelperProvider);
		this.offerwallActivityInjector = EarnOfferwallActivity_MembersInjector.create(userRepositoryProvider);
		this.earnRewardInjector = EarnOfferwallAdapter_MembersInjector.create(picassoProvider, userRepositoryProvider);
		// This Picasso provider is an uncached lambda that calls Picasso.with on each get().
		// Because Picasso.with returns the process singleton, the ad view still gets the same
		// instance picassoProvider gives.
		this.appnextNativeAdViewInjector = AppnextNativeAdView_MembersInjector.create(() -> com.squareup.picasso.Picasso.with(contextProvider.get()), appnextApiProvider, sharedPreferencesProvider);
		this.shareFacebookDialogInjector = ShareFacebookDialog_MembersInjector.create(apiServiceProvider);
		this.supportActivityInjector = SupportActivity_MembersInjector.create(userRepositoryProvider);
		this.peanutLabsActivityInjector = PeanutLabsActivity_MembersInjector.create(userRepositoryProvider);
		this.refundTransactionDialogInjector = RefundTransactionDialog_MembersInjector.create(sessionProvider, picassoProvider, apiServiceProvider);
		this.earningsFragmentInjector = EarningsFragment_MembersInjector.create(appnextHelperProvider, apiServiceProvider, sessionProvider, userRepositoryProvider);
		this.settingsActivityInjector = SettingsActivity_MembersInjector.create(apiServiceProvider, userRepositoryProvider);
		// The messaging service gets only the shared SharedPreferences, so injecting it never
		// forces the API service, RemoteConfig or the other screen dependencies to be built.
		this.messageListenerServiceInjector = MessageListenerService_MembersInjector.create(sharedPreferencesProvider);
		this.randomWinnerAdapterInjector = RandomWinnerAdapter_MembersInjector.create(userRepositoryProvider);
		this.randomWinnerActivityInjector = RandomWinnerActivity_MembersInjector.create(userRepositoryProvider, sessionProvider, appnextHelperProvider, apiServiceProvider);
		this.participantAdapterInjector = ParticipantAdapter_MembersInjector.create(userRepositoryProvider);
		this.itemActivityInjector = ItemActivity_MembersInjector.create(picassoProvider, userRepositoryProvider, appnextHelperProvider);
		// The activity feed, transactions list, earnings activity and earnings fragment injectors
		// take the same four providers in the same order: AdLoader, API service, ThrottledEvents,
		// RemoteConfig.
		this.activityFeedFragmentInjector = ActivityFeedFragment_MembersInjector.create(appnextHelperProvider, apiServiceProvider, sessionProvider, userRepositoryProvider);
		this.transactionsActivityInjector = TransactionsActivity_MembersInjector.create(appnextHelperProvider, apiServiceProvider, sessionProvider, userRepositoryProvider);
		this.earningsActivityInjector = EarningsActivity_MembersInjector.create(appnextHelperProvider, apiServiceProvider, sessionProvider, userRepositoryProvider);
		this.transactionActivityInjector = TransactionActivity_MembersInjector.create(apiServiceProvider);
		this.randomWinnerGamesActivityInjector = RandomWinnerGamesActivity_MembersInjector.create(apiServiceProvider, appnextHelperProvider);
		this.randomWinnerSmallAdapterInjector = RandomWinnerSmallAdapter_MembersInjector.create(userRepositoryProvider);
		this.giveawaysActivityInjector = GiveawaysActivity_MembersInjector.create(apiServiceProvider, userRepositoryProvider, appnextHelperProvider);
		// BuyGiveawayDialog and BuyItemDialog take the same five providers in the same order.
		this.giveawayRewardInjector = BuyGiveawayDialog_MembersInjector.create(sharedPreferencesProvider, sessionProvider, userRepositoryProvider, picassoProvider, apiServiceProvider);
		this.giveawayActivityInjector = GiveawayActivity_MembersInjector.create(userRepositoryProvider, sessionProvider, appnextHelperProvider, apiServiceProvider);
		// ItemListAdapter, ItemActivity and ItemAdapter2 share the Picasso, RemoteConfig and
		// AdLoader triple.
		this.itemDetailInjector = ItemListAdapter_MembersInjector.create(picassoProvider, userRepositoryProvider, appnextHelperProvider);
	}

	/**
	 * Each inject override forwards to one injector field. A new injectable type needs a field, a
	 * line in initialize placed after its providers, and a method here matching one declared in
	 * AppComponent.
	 */
	@Override
	public void inject(MainActivity activity) {
		// The first call builds RemoteConfig, ApiService, ThrottledEvents, AdLoader, BillingClient
		// and MessagePreferences, unless an earlier injection already needed them.
		mainActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(AppnextNativeAdView view) {
		// Uses the uncached Picasso lambda set up in initialize, alongside the cached AppnextAPI
		// and SharedPreferences.
		appnextNativeAdViewInjector.injectMembers(view);
	}

	@Override
	public void inject(EarnOfferwallActivity activity) {
		offerwallActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(ShareFacebookDialog dialog) {
		shareFacebookDialogInjector.injectMembers(dialog);
	}

	@Override
	public void inject(EarnFragment fragment) {
		earnFragmentInjector.injectMembers(fragment);
	}

	@Override
	public void inject(EarnOfferwallAdapter adapter) {
		earnRewardInjector.injectMembers(adapter);
	}

	@Override
	public void inject(PeanutLabsActivity activity) {
		peanutLabsActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(EarningsActivity activity) {
		earningsActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(EarningsFragment fragment) {
		earningsFragmentInjector.injectMembers(fragment);
	}

	@Override
	public void inject(EarningsAdapter adapter) {
		// EarningsAdapter has no injector of its own; the no-op injector leaves the adapter
		// unchanged, so it receives nothing from this component.
		MembersInjectors.noOp().injectMembers(adapter);
	}

	@Override
	public void inject(ActivityFeedFragment fragment) {
		activityFeedFragmentInjector.injectMembers(fragment);
	}

	@Override
	public void inject(MessageListenerService service) {
		messageListenerServiceInjector.injectMembers(service);
	}

	@Override
	public void inject(GiveawayActivity activity) {
		giveawayActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(GiveawaysActivity activity) {
		giveawaysActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(BuyGiveawayDialog dialog) {
		giveawayRewardInjector.injectMembers(dialog);
	}

	@Override
	public void inject(SupportActivity activity) {
		supportActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(ItemActivity activity) {
		itemActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(ItemListAdapter adapter) {
		itemDetailInjector.injectMembers(adapter);
	}

	@Override
	public void inject(BuyItemDialog dialog) {
		itemCellInjector.injectMembers(dialog);
	}

	@Override
	public void inject(ItemsFragment fragment) {
		itemsFragmentInjector.injectMembers(fragment);
	}

	@Override
	public void inject(ItemAdapter2 adapter) {
		itemsViewInjector.injectMembers(adapter);
	}

	@Override
	public void inject(LoginActivity activity) {
		loginActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(ValidateActivity activity) {
		validateActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(ParticipantAdapter adapter) {
		participantAdapterInjector.injectMembers(adapter);
	}

	@Override
	public void inject(RandomWinnerActivity activity) {
		randomWinnerActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(RandomWinnerAdapter adapter) {
		randomWinnerAdapterInjector.injectMembers(adapter);
	}

	@Override
	public void inject(RandomWinnerGamesActivity activity) {
		randomWinnerGamesActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(RandomWinnerSmallAdapter adapter) {
		randomWinnerSmallAdapterInjector.injectMembers(adapter);
	}

	@Override
	public void inject(SettingsActivity activity) {
		settingsActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(TransactionActivity activity) {
		transactionActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(TransactionsActivity activity) {
		transactionsActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(UserFragment fragment) {
		userFragmentInjector.injectMembers(fragment);
	}

	@Override
	public void inject(ImageLoaderTarget view) {
		userViewInjector.injectMembers(view);
	}

	/**
	 * Collects the modules before build(). Each setter rejects null with NullPointerException, so
	 * a module may be left unset but not set to null.
	 */
	public static final class Builder {
		/**
		 * The Builder has no setter for apiModule, so build() always creates a fresh
		 * ApiServiceModule.
		 */
		private ApiServiceModule apiModule;
		private NetworkModule networkModule;
		private AppModule appModule;

		private Builder() {
		}

		public Builder networkModule(NetworkModule networkModule) {
			this.networkModule = Preconditions.checkNotNull(networkModule);
			return this;
		}

		public Builder appModule(AppModule appModule) {
			this.appModule = Preconditions.checkNotNull(appModule);
			return this;
		}

		/**
		 * AppModule is required because it alone supplies the Context. The network and API modules
		 * fall back to default instances, so appModule(...) followed by build() is the shortest
		 * valid sequence.
		 */
		public AppComponent build() {
			if (appModule == null) {
				throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
			}
			if (networkModule == null) {
				this.networkModule = new NetworkModule();
			}
			if (apiModule == null) {
				this.apiModule = new ApiServiceModule();
			}
			// Each build() creates a new component with its own cached instances, so building
			// twice would duplicate every shared object.
			return new DaggerAppComponent(this);
		}
	}
}
