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

import h.i_2;
import h.j_2;

import java.util.HashMap;
import java.util.List;

/**
 * Screen that lists the user's transactions; the fields are public so the members injector can
 * assign them before onCreate runs.
 */
public final class TransactionsActivity extends BaseActivity {
    public AdLoader appPreferences;
    public ApiService apiService;
    public ThrottledEvents userRepository;
    public RemoteConfig userSession;

    private TransactionsAdapter adapter;
    private HashMap<Integer, View> viewCache;
    /**
     * Holds every request subscription so onDestroy can cancel them all at once.
     */
    private final h.j.b_2 subscriptions = new h.j.b_2();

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
        // Pull-to-refresh re-runs the same load; each refresh adds another subscription to the
        // shared holder.
        ViewUtils2.setDebouncedRefreshListener(swipeToRefresh, () -> {
            loadTransactions();
            return d.j.a;
        });

        // The adapter must exist before the first load, because the result callback writes
        // straight into it.
        setupRecyclerView();
        loadTransactions();
    }

    private void setupRecyclerView() {
        adapter = new TransactionsAdapter(this);
        RecyclerView transactionsRecyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.Id.transactionsRecyclerView);
        transactionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the list skip re-measuring itself when only the item contents change.
        transactionsRecyclerView.setHasFixedSize(true);

        transactionsRecyclerView.setAdapter(adapter);
    }

    /**
     * Fetches transactions off the main thread and delivers the result on the main thread; the
     * progress bar is shown when the request starts and hidden when it ends, whether it succeeds
     * or fails.
     */
    private void loadTransactions() {
        j_2 subscription = apiService.getTransactions()
                .b(h.h.a_2.b())
                .a(h.a.b.a_2.a())
                .a((h.c.a_2) () -> runOnUiThread(() -> ViewUtils2.show(_$_findCachedViewById(ResourceIds.Id.progressBar))))
                .b((h.c.a_2) () -> runOnUiThread(() -> ViewUtils2.hide(_$_findCachedViewById(ResourceIds.Id.progressBar))))
                .b(new i_2<List<Transaction>>() {
                    // completion needs no handling
                    @Override
                    public void a() {

                    }

                    // error
                    @Override
                    public void a(Throwable e) {
                        // Errors are handed to the shared handler and logged; the list keeps
                        // whatever it showed before.
                        ApiErrors.getErrorCode(e, getApplicationContext());
                        // log the error
                        i.a.a_2.b(e.toString());
                    }

                    // loaded transactions
                    @Override
                    public void a(List<Transaction> transactions) {
                        // Replaces the adapter contents with the newly loaded list.
                        adapter.setTransactions(transactions);
                    }
                });
        // Registered here so a response arriving after the screen closes is dropped, not
        // delivered.
        subscriptions.a(subscription);
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Looks up a view once and caches it by id; a missing id caches null and is looked up again on
     * the next call.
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
        // Cancels outstanding requests so no callback touches views after the screen is destroyed.
        subscriptions.c();
    }

}
