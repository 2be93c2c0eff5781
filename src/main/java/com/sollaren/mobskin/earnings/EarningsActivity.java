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

import d.d.b.g_2;
import d.d.b.k;
import d.d.b.m;
import d.f.e_2;
import d.j;

import h.c.f_2;
import h.i_2;
import h.j_2;

import java.util.HashMap;
import java.util.List;

public final class EarningsActivity extends BaseActivity {
    /**
     * Property metadata for the lazy adapter; it is read in getEarningAdapter but has no effect
     * there.
     */
    static final e_2[] propertyDelegates = {(e_2) m.a(new k(m.a(EarningsActivity.class), "earningAdapter",
            "getEarningAdapter()Lcom/sollaren/mobskin/earnings/EarningsAdapter;"))};

    public AdLoader adLoader;

    public ApiService mApiService;

    public ThrottledEvents eventBus;

    public RemoteConfig user;
    private HashMap _$_findViewCache;
    /**
     * Created in the constructor, so the adapter is built on first access rather than during
     * construction.
     */
    private final d.b_2 earningAdapterLazy;
    /**
     * Holds the earnings subscriptions; each refresh adds another one.
     */
    private final h.j.b_2 earnings2;

    /**
     * The first call builds the adapter; every later call returns that same instance.
     */
    private final EarningsAdapter getEarningAdapter() {
        d.b_2 lazy = this.earningAdapterLazy;
        e_2 property = propertyDelegates[0];
        return (EarningsAdapter) lazy.a();
    }

    private final void setupViews() {
        ((LinearLayout) this._$_findCachedViewById(ResourceIds.Id.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EarningsActivity.this.onBackPressed();
            }
        });
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(ResourceIds.Id.swipeToRefresh);
        // Null checks on the views; they throw if the layout lacks these ids.
        g_2.a(refreshLayout, "swipeToRefresh");
        final class RefreshAction extends d.d.b.h_2 implements d.d.a.a_2 {
            RefreshAction() {
                super(0);
            }

            public final void refresh() {
                EarningsActivity.refreshEarnings(EarningsActivity.this);
            }

            @Override
            public Object invoke() {
                refresh();
                return j.a;
            }
        }
        // A swipe starts a fresh load, adding one more subscription to earnings2.
        ViewUtils2.setDebouncedRefreshListener(refreshLayout, (d.d.a.a_2) new RefreshAction());
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.earningsRecyclerView);
        g_2.a(recyclerView, "earningsRecyclerView");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager) new LinearLayoutManager((Context) this));
        ((RecyclerView) this._$_findCachedViewById(ResourceIds.Id.earningsRecyclerView)).setHasFixedSize(true);
        recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.earningsRecyclerView);
        g_2.a(recyclerView, "earningsRecyclerView");
        recyclerView.setAdapter((RecyclerView.Adapter) this.getEarningAdapter());
    }

    /**
     * Fetches in the background and delivers on the main thread; the progress bar shows on
     * subscribe and hides on termination.
     */
    private final void loadEarnings() {
        ApiService apiService = this.mApiService;
        // Reports an uninitialised property if injection has not run before this call.
        if (apiService == null) {
            g_2.b("mApiService");
        }

        // The progress callbacks post to the UI thread because subscribe may run on a worker
        // thread.
        j_2 subscription = apiService.getEarnings().b(h.h.a_2.b()).a(h.a.b.a_2.a()).a(new h.c.a_2() {
            @Override
            public final void call() {
                EarningsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        View progressBar = EarningsActivity.this._$_findCachedViewById(ResourceIds.Id.progressBar);
                        g_2.a(progressBar, "progressBar");
                        ViewUtils2.show(progressBar);
                    }
                });
            }
        }).b(new h.c.a_2() {
            @Override
            public final void call() {
                EarningsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        View progressBar = EarningsActivity.this._$_findCachedViewById(ResourceIds.Id.progressBar);
                        g_2.a(progressBar, "progressBar");
                        ViewUtils2.hide(progressBar);
                    }
                });
            }
        }).b((f_2) Filter.instance).b((i_2) new i_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(Object value) {
                this.showEarnings((List) value);
            }

            @Override
            public void a(Throwable e) {
                g_2.b(e, "e");
                // The return value is ignored; handle is called only for its side effects.
                if (ApiErrors.getErrorCode(e, EarningsActivity.this.getBaseContext()) != -1) {
                }

                i.a.a_2.b("" + e.toString());
            }

            public void showEarnings(List<Earning> earnings) {
                g_2.b(earnings, "earnings");
                i.a.a_2.a("" + String.valueOf(earnings.size()));
                // Replaces the adapter items with the filtered list.
                EarningsActivity.getEarningAdapterOf(EarningsActivity.this).setItems(earnings);
            }
        });
        // Tracked so that clearing earnings2 can cancel the request.
        this.earnings2.a(subscription);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.earnings2.c();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Caches findViewById results by id; a missing view is cached as null and looked up again on
     * the next call.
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
        g_2.b(component, "component");
        component.inject(this);
    }

    /**
     * The views must exist before loadEarnings, because its callbacks reach the progress bar and
     * adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.sollaren.skinbeast.R.layout.activity_earnings);
        this.setupViews();
        this.loadEarnings();
    }

    public EarningsActivity() {
        final class AdapterFactory extends d.d.b.h_2 implements d.d.a.a_2 {
            AdapterFactory() {
                super(0);
            }

            public final EarningsAdapter createAdapter() {
                // Uses the base context, not the activity, to build the adapter.
                return new EarningsAdapter(EarningsActivity.this.getBaseContext());
            }

            @Override
            public Object invoke() {
                return createAdapter();
            }
        }
        this.earningAdapterLazy = d.c_2.a((d.d.a.a_2) new AdapterFactory());
        this.earnings2 = new h.j.b_2();
    }

    /**
     * Static bridges let the inner classes reach the private members.
     */
    public static final void refreshEarnings(EarningsActivity activity) {
        activity.loadEarnings();
    }

    public static final EarningsAdapter getEarningAdapterOf(EarningsActivity activity) {
        return activity.getEarningAdapter();
    }
}
