package com.sollaren.mobskin;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.billing.BillingClient;
import com.sollaren.mobskin.earn.EarnFragment;
import com.sollaren.mobskin.feed.ActivityFeedFragment;
import com.sollaren.mobskin.items.ItemsFragment;
import com.sollaren.mobskin.login.MessageDialog;
import com.sollaren.mobskin.model.MessageItem;
import com.sollaren.mobskin.user.MessagePreferences;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.UserFragment;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.skinbeast.R;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import com.anjlab.android.iab.v3.BillingProcessor;

/**
 * The main screen: the four tabs of MainPagerAdapter. It loads the ads, switches tabs when a
 * screen asks for it, runs the app tour once, shows the server's newest message and the
 * registration result, and verifies in-app purchases with the backend.
 */
public class MainActivity extends BaseActivity {
    /**
     * These are set by component.inject in inject, so they must stay non-private.
     */
    public RemoteConfig userManager;
    public ApiService apiService;
    public ThrottledEvents rxBus;
    public AdLoader adLoader;
    public BillingClient billingClient;
    public MessagePreferences messagePreference;

    /** Emits true once the app tour is over (or not needed): the earn tab loads its products then. */
    private final BehaviorSubject<Boolean> spotlightSubject = BehaviorSubject.<Boolean>create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private MainPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    public BillingClient getBillingManager() {
        return billingClient;
    }

    public BehaviorSubject<Boolean> getSpotlightSubject() {
        return spotlightSubject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.mainViewPager);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // The pager tells its first page that it is visible before it creates it, and that page
        // loads its data then: its dependencies come first.
        ((BaseFragment) pagerAdapter.getItem(0)).inject(((MobSkinApplication) getApplication()).getComponent());
        // This keeps every page alive, so no page is destroyed while tabs switch or the tour runs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabs = (TabLayout) findViewById(R.id.mainTabs);
        tabs.setupWithViewPager(viewPager);
        String[] titles = getResources().getStringArray(R.array.main_tabs);
        // There must be no more titles than tabs, because getTabAt returns null past the last tab
        // and setText would then throw.
        for (int i = 0; i < titles.length; i++) {
            tabs.getTabAt(i).setText(titles[i]);
        }

        adLoader.load();
        // Purchases report to PurchaseListener, which has the backend verify them.
        billingClient.setListener(new PurchaseListener());
        // UserFragment's "get more" button asks for the earn tab.
        subscriptions.add(rxBus.asObservable().ofType(ThrottledEvents.IntHolder.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder -> viewPager.setCurrentItem(holder.value), Throwable::printStackTrace));

        showRegistrationResult();
        showLatestMessage();
        // The tour needs the pages attached: it is asked for once the pager has been laid out.
        viewPager.post(this::startAppTour);
    }

    @Override
    protected void onDestroy() {
        // clear unsubscribes pending requests so no dialog opens on a destroyed screen, and the
        // composite stays usable afterwards.
        subscriptions.clear();
        super.onDestroy();
    }

    private void showRegistrationResult() {
        // This runs only when the launching intent has "register" set, and
        // "registeredWithInvitation" picks the text.
        if (!getIntent().getBooleanExtra("register", false)) {
            return;
        }
        MessageDialog dialog = new MessageDialog(this);
        // Icon state 0 marks success and 1 marks failure, as the purchase dialog also uses them.
        dialog.setIconState(0);
        dialog.setMessage(getString(getIntent().getBooleanExtra("registeredWithInvitation", false)
                ? R.string.register_ok_invite_ok : R.string.register_ok));
        dialog.show();
    }

    /** Shows the newest server message once; MessagePreferences remembers the last one shown. */
    private void showLatestMessage() {
        subscriptions.add(apiService.getMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    // The highest id counts as newest. An empty list leaves newest null, and
                    // nothing is shown.
                    MessageItem newest = null;
                    for (MessageItem message : messages) {
                        if (newest == null || message.getId() > newest.getId()) {
                            newest = message;
                        }
                    }
                    if (newest == null || messagePreference.isLatestMessage(newest.getId())) {
                        return;
                    }
                    // The id is stored before the dialog opens, so the next start skips this
                    // message.
                    messagePreference.setLatestMessage(newest.getId());
                    MessageDialog dialog = new MessageDialog(this);
                    dialog.setIconState(0);
                    dialog.setMessage(newest.getMessage());
                    dialog.show();
                }, Throwable::printStackTrace));
    }

    /** The server says whether this user still has to see the tour: each tab shows its part in turn. */
    private void startAppTour() {
        // Both a "no tour" answer and a failed request emit true, because the earn tab waits for
        // this subject before loading its products.
        subscriptions.add(apiService.getAppTour()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> {
                    if (show) {
                        runTour();
                    } else {
                        spotlightSubject.onNext(true);
                    }
                }, error -> spotlightSubject.onNext(true)));
    }

    private void runTour() {
        // The tour runs through tabs 0, 1, 2 and 3, and each part starts the next from its finish
        // callback. It then returns to tab 0 and emits true.
        viewPager.setCurrentItem(0);
        ((ItemsFragment) pagerAdapter.getItem(0)).showTour(() -> {
            viewPager.setCurrentItem(1);
            ((UserFragment) pagerAdapter.getItem(1)).showShowcase(() -> {
                viewPager.setCurrentItem(2);
                ((EarnFragment) pagerAdapter.getItem(2)).showTour(() -> {
                    viewPager.setCurrentItem(3);
                    ((ActivityFeedFragment) pagerAdapter.getItem(3)).spotlight(() -> {
                        viewPager.setCurrentItem(0);
                        spotlightSubject.onNext(true);
                        // The callbacks are Kotlin functions returning Unit, so each must return
                        // Unit.INSTANCE.
                        return kotlin.Unit.INSTANCE;
                    });
                    return kotlin.Unit.INSTANCE;
                });
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A purchase counts once the backend has verified its token; then the new points are loaded. */
    private final class PurchaseListener implements BillingProcessor.IBillingHandler {
        @Override
        public void onPurchaseHistoryRestored() {
        }

        @Override
        public void onBillingInitialized() {
        }

        @Override
        public void onProductPurchased(String productId, TransactionDetails details) {
            // Three steps run in turn: the backend must be ready, the token must be verified, and
            // the profile is reloaded. A false at any step shows the failure dialog, while an
            // error is only printed.
            subscriptions.add(apiService.isBillingReady()
                    .flatMap(ready -> ready
                            ? apiService.verifyPurchase(productId, details.purchaseToken)
                            : Observable.just(false))
                    .flatMap(verified -> verified
                            ? apiService.getUserInfo().map(profile -> {
                                // The profile is stored again so the new points show.
                                userManager.updateProfile(profile);
                                return true;
                            })
                            : Observable.just(false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(verified -> {
                        MessageDialog dialog = new MessageDialog(MainActivity.this);
                        dialog.setIconState(verified ? 0 : 1);
                        dialog.setMessage(getString(verified ? R.string.purchase_ok : R.string.purchase_failed));
                        dialog.show();
                    }, Throwable::printStackTrace));
        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {
            // Billing errors are only logged, and the user sees no dialog.
            timber.log.Timber.e(error, "Billing error %d", errorCode);
        }
    }
}
