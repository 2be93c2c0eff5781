/*
 * Full-screen list of the user's earnings, loaded from ApiService and shown through a lazily
 * created EarningsAdapter. onCreate sets the layout, then wires the back button, pull-to-refresh
 * and the RecyclerView, then starts a first load. Each load fetches earnings on the io scheduler,
 * drops unknown providers through Filter, and hands the result to the adapter on the main thread.
 * Every load's subscription goes into one CompositeSubscription, which onDestroy clears. View
 * lookups go through a per-activity cache from id to view.
 */
package com.sollaren.mobskin.earnings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.api.model.ApiErrors;
import com.sollaren.mobskin.api.model.Earning;
import com.sollaren.mobskin.extensions.ViewUtils2;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.utils.ThrottledEvents;



import java.util.HashMap;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public final class EarningsActivity extends BaseActivity {
    /**
     * Reflection descriptor of the earningAdapter property. Its single entry is looked up in
     * getEarningAdapter next to the Lazy that supplies the value.
     */
    static final KProperty[] propertyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EarningsActivity.class), "earningAdapter",
            "getEarningAdapter()Lcom/sollaren/mobskin/earnings/EarningsAdapter;"))};

    public AdLoader adLoader;

    /**
     * loadEarnings throws an uninitialized-property exception if this is still null when it runs.
     */
    public ApiService mApiService;

    public ThrottledEvents eventBus;

    public RemoteConfig user;
    /**
     * Id-to-view cache, created on first use by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Creates the adapter on first access, so its context is taken from getBaseContext at that
     * moment rather than in the constructor.
     */
    private final Lazy earningAdapterLazy;
    /**
     * Holds every earnings-load subscription so that onDestroy can stop pending loads from
     * delivering to the destroyed activity.
     */
    private final CompositeSubscription earnings2;

    private final EarningsAdapter getEarningAdapter() {
        Lazy lazy = this.earningAdapterLazy;
        KProperty property = propertyDelegates[0];
        return (EarningsAdapter) lazy.getValue();
    }

    /**
     * Must run after setContentView, because every lookup here goes through findViewById on the
     * inflated layout.
     */
    private final void setupViews() {
        ((LinearLayout) this._$_findCachedViewById(ResourceIds.Id.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EarningsActivity.this.onBackPressed();
            }
        });
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(ResourceIds.Id.swipeToRefresh);
        // Throws with the view's name if the layout has no swipeToRefresh view.
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "swipeToRefresh");
        // Function0 wrapper that ViewUtils2 can call. invoke starts another load and returns Unit.
        final class RefreshAction extends Lambda implements Function0 {
            RefreshAction() {
                super(0);
            }

            public final void refresh() {
                EarningsActivity.refreshEarnings(EarningsActivity.this);
            }

            @Override
            public Object invoke() {
                refresh();
                return Unit.INSTANCE;
            }
        }
        // ViewUtils2 decides when the refresh action runs. Each run adds a new load subscription
        // to earnings2.
        ViewUtils2.setDebouncedRefreshListener(refreshLayout, new RefreshAction());
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.earningsRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "earningsRecyclerView");
        // The RecyclerView needs a layout manager before it can lay out rows. LinearLayoutManager
        // gives a vertical list by default.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager((Context) this));
        ((RecyclerView) this._$_findCachedViewById(ResourceIds.Id.earningsRecyclerView)).setHasFixedSize(true);
        recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.earningsRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "earningsRecyclerView");
        // This is the first access, so it creates the adapter through the Lazy.
        recyclerView.setAdapter((RecyclerView.Adapter) this.getEarningAdapter());
    }

    private final void loadEarnings() {
        ApiService apiService = this.mApiService;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mApiService");
        }

        // The API call runs on io, and results are observed on the main thread. The progress bar
        // is shown on subscribe and hidden on completion or error, and both steps are posted with
        // runOnUiThread so views are touched only on the main thread. Filter.instance then keeps
        // only earnings from known providers before the subscriber sees them.
        Subscription subscription = apiService.getEarnings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
            @Override
            public final void call() {
                EarningsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        View progressBar = EarningsActivity.this._$_findCachedViewById(ResourceIds.Id.progressBar);
                        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                        ViewUtils2.show(progressBar);
                    }
                });
            }
        }).doOnTerminate(new Action0() {
            @Override
            public final void call() {
                EarningsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        View progressBar = EarningsActivity.this._$_findCachedViewById(ResourceIds.Id.progressBar);
                        Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                        ViewUtils2.hide(progressBar);
                    }
                });
            }
        }).flatMap(Filter.instance).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object value) {
                // The value is the filtered ArrayList emitted by Filter, cast back to List.
                this.showEarnings((List) value);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                // ApiErrors is given the failure and the base context, and the error is logged.
                // The adapter keeps its previous items, and doOnTerminate has already hidden the
                // progress bar.
                ApiErrors.getErrorCode(e, EarningsActivity.this.getBaseContext());

                Timber.e(e.toString());
            }

            public void showEarnings(List<Earning> earnings) {
                Intrinsics.checkParameterIsNotNull(earnings, "earnings");
                Timber.d(String.valueOf(earnings.size()));
                // Replaces the adapter's items with the filtered list. An empty list is passed
                // through unchanged.
                EarningsActivity.getEarningAdapterOf(EarningsActivity.this).setItems(earnings);
            }
        });
        // Subscriptions build up in earnings2 with each refresh until onDestroy clears them.
        this.earnings2.add(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes all loads but leaves earnings2 usable, unlike unsubscribe.
        this.earnings2.clear();
    }

    /**
     * Empties the cache, so later lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Finds each id once and reuses the view. A null result is stored, but the check below treats
     * null as a miss, so an absent id is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void inject(AppComponent component) {
        // Throws if the component is null. Otherwise it hands this activity to the component.
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, whose lookups need the inflated views.
        // loadEarnings then starts the first fetch.
        this.setContentView(com.sollaren.skinbeast.R.layout.activity_earnings);
        this.setupViews();
        this.loadEarnings();
    }

    public EarningsActivity() {
        // The factory captures this activity. The Lazy runs it on the first getEarningAdapter
        // call.
        final class AdapterFactory extends Lambda implements Function0 {
            AdapterFactory() {
                super(0);
            }

            public final EarningsAdapter createAdapter() {
                return new EarningsAdapter(EarningsActivity.this.getBaseContext());
            }

            @Override
            public Object invoke() {
                return createAdapter();
            }
        }
        // LazyKt.lazy defaults to synchronized initialization, so the adapter is created at most
        // once.
        this.earningAdapterLazy = LazyKt.lazy(new AdapterFactory());
        this.earnings2 = new CompositeSubscription();
    }

    /**
     * Static bridge called by RefreshAction. It starts another load on the given activity.
     */
    public static final void refreshEarnings(EarningsActivity activity) {
        activity.loadEarnings();
    }

    /**
     * Static bridge the load subscriber uses to reach the lazily created adapter.
     */
    public static final EarningsAdapter getEarningAdapterOf(EarningsActivity activity) {
        return activity.getEarningAdapter();
    }
}
