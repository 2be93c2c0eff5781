/*
 * Shows the user's transactions in a RecyclerView and reloads them on swipe-to-refresh. onCreate
 * wires the back button and the refresh listener, builds the adapter, then starts a first load.
 * Each load runs the ApiService request on the IO scheduler, shows the progress bar while it runs,
 * and hands each result list to the adapter on the main thread. Every load's subscription goes
 * into one CompositeSubscription, which onDestroy clears. View lookups go through a lazily built
 * map from id to View, so each id calls findViewById only once after it is found.
 */
package com.sollaren.mobskin.transactions;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.extensions.ViewUtils2;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.api.model.ApiErrors;
import com.sollaren.mobskin.api.model.Transaction;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.TransactionsAdapter;
import com.sollaren.skinbeast.R;


import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public final class TransactionsActivity extends BaseActivity {
    /**
     * Public so TransactionsActivity_MembersInjector can assign them; of these four, only
     * apiService is read in this class.
     */
    public AdLoader appPreferences;
    public ApiService apiService;
    public ThrottledEvents userRepository;
    public RemoteConfig userSession;

    /**
     * Created in setupRecyclerView; the onNext callback of every load writes into it.
     */
    private TransactionsAdapter adapter;
    /**
     * Lazily created by _$_findCachedViewById; stays null until the first lookup.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Collects the subscription of every load so onDestroy can end all requests that are still
     * running.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);

        ((LinearLayout) _$_findCachedViewById(ResourceIds.Id.backButton)).setOnClickListener(view -> onBackPressed());
        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) _$_findCachedViewById(ResourceIds.Id.swipeToRefresh);
        // The listener is a Kotlin function type that returns Unit, so the Java lambda has to
        // return Unit.INSTANCE.
        ViewUtils2.setDebouncedRefreshListener(swipeToRefresh, () -> {
            loadTransactions();
            return Unit.INSTANCE;
        });

        // Runs before the first load so the adapter exists by the time onNext hands it a list.
        setupRecyclerView();
        loadTransactions();
    }

    private void setupRecyclerView() {
        adapter = new TransactionsAdapter(this);
        RecyclerView transactionsRecyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.Id.transactionsRecyclerView);
        transactionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        transactionsRecyclerView.setHasFixedSize(true);

        transactionsRecyclerView.setAdapter(adapter);
    }

    private void loadTransactions() {
        // Each call starts a separate request and adds its own subscription; runOnUiThread keeps
        // the progress-bar changes on the UI thread whichever thread the hooks run on, and
        // doOnTerminate hides the bar after both success and error.
        Subscription subscription = apiService.getTransactions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> runOnUiThread(() -> ViewUtils2.show(_$_findCachedViewById(ResourceIds.Id.progressBar))))
                .doOnTerminate(() -> runOnUiThread(() -> ViewUtils2.hide(_$_findCachedViewById(ResourceIds.Id.progressBar))))
                .subscribe(new Subscriber<List<Transaction>>() {
                    // completion needs no handling
                    @Override
                    public void onCompleted() {

                    }

                    // error
                    @Override
                    public void onError(Throwable e) {
                        // Passes the failure to ApiErrors with the application context, which
                        // outlives this activity, before logging it.
                        ApiErrors.getErrorCode(e, getApplicationContext());
                        // log the error
                        Timber.e(e.toString());
                    }

                    // loaded transactions
                    @Override
                    public void onNext(List<Transaction> transactions) {
                        // Called on the main thread because of observeOn, so the adapter can
                        // update its views directly.
                        adapter.setTransactions(transactions);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Does nothing if no lookup has created the map yet; after clearing, the next lookup for each
     * id calls findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * On a cache miss it calls findViewById and stores the result. A null result is stored too,
     * but because get returns null for it, the next call looks the id up again: an id absent from
     * the layout gives null, put(id, null), and the next call calls findViewById once more.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes every held subscription and empties the container, so no callback
        // reaches the adapter or views of the destroyed activity.
        subscriptions.clear();
    }

}
