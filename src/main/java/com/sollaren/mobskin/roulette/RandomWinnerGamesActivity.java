/*
 * Shows two lists of random-winner games: the games open to join in a snapping carousel, and the
 * user's own games in a vertical list below it. onCreate inflates the layout and wires views and
 * adapters in initViews, then getRandomWinnerGames fetches the available games and then the user's
 * games in one chained request. Both responses are stored in fields and pushed into two lazily
 * created adapters on the main thread. Swipe-to-refresh reruns the same fetch. Both subscriptions
 * the class creates go into one CompositeSubscription, which onDestroy clears so no callback
 * reaches the views after the activity is gone.
 */
package com.sollaren.mobskin.roulette;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.appnext.appnextsdk.API.AppnextAd;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.ads.AppnextNativeAdView;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.api.model.Roulette;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.mobskin.extensions.ViewUtils2;
import com.sollaren.mobskin.util.CarouselLayoutManager;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.skinbeast.R;



import java.util.HashMap;
import java.util.List;
import android.support.v7.widget.LinearSnapHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public final class RandomWinnerGamesActivity extends BaseActivity {

    /**
     * Created on the first call of getRandomWinnerGamesAdapter with the activity as Context, so
     * initViews and every later update share one adapter instance.
     */
    private final Lazy randomWinnerGamesAdapterDelegate = LazyKt.lazy(
            (Function0) (new Function0() {
         @Override
         public final RandomWinnerAdapter invoke() {
            return new RandomWinnerAdapter((Context)RandomWinnerGamesActivity.this);
         }
      }));
    /**
     * Same lazy pattern for the user's games adapter, read through getRandomWinnerMyGamesAdapter.
     */
    private final Lazy randomWinnerMyGamesAdapterDelegate = LazyKt.lazy(
            (Function0) (new Function0() {
         @Override
         public final RandomWinnerSmallAdapter invoke() {
            return new RandomWinnerSmallAdapter((Context)RandomWinnerGamesActivity.this);
         }
      }));
    /**
     * Holds the fetch and ad subscriptions; clear() unsubscribes them all but still accepts later
     * adds, so a refresh can keep adding to it.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Last list from getAvailableRoulettes; it starts as an empty list from the constructor and is
     * written on an IO thread before the main-thread subscriber reads it.
     */
    private List<? extends Roulette> availableGames;
    /**
     * Last list from getMyRoulettes, stored as a mutable copy; it also starts empty.
     */
    private List<? extends Roulette> myGames;
    /**
     * Id-to-View cache, created on first use by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    /**
     * Chains two requests. The available list arrives first and is stored, then flatMap issues
     * getMyRoulettes, whose result is stored too, and only then does the subscriber refresh both
     * adapters from the fields. Because of this order both adapters change together, after both
     * responses. On error the adapters keep their old contents and the stack trace is printed.
     */
    private final void getRandomWinnerGames() {
        ApiService apiService = this.apiService;
        // Throws instead of going on with null if injection has not assigned the field yet.
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiService");
        }
        Subscription subscription = apiService.getAvailableRoulettes()
                .doOnNext((Action1) (new Action1<List>() {
                    @Override
                    public final void call(List it) {
                        availableGames = it;
                    }
                }))
                .flatMap((Func1) (new Func1<List<Roulette>, Observable<List<Roulette>>>() {
                    @Override
                    public final Observable<List<Roulette>> call(List list) {
                        // Goes through getApiService, which repeats the uninitialized check. The
                        // incoming list is ignored here because the doOnNext above already stored
                        // it.
                        return RandomWinnerGamesActivity.this.getApiService().getMyRoulettes();
                    }
                }))
                .doOnNext((Action1) (new Action1<List>() {
                    @Override
                    public final void call(List it) {
                        // toMutableList copies the response into a new list before it replaces
                        // myGames.
                        myGames = CollectionsKt.toMutableList((Iterable)it);
                    }
                }))
                .doOnSubscribe((Action0) (new Action0() {
                    @Override
                    public final void call() {
                        // doOnSubscribe sits upstream of subscribeOn(io), so this callback runs on
                        // an IO thread, and touching the progress bar has to be posted to the UI
                        // thread.
                        runOnUiThread((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                View progressBar = _$_findCachedViewById(ResourceIds.Id.progressBar);
                                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                                ViewUtils2.show(progressBar);
                            }
                        }));
                    }
                }))
                .doOnTerminate((Action0) (new Action0() {
                    @Override
                    public final void call() {
                        // doOnTerminate is also upstream of observeOn and fires on the IO thread
                        // after completion or error, so the hide is posted to the UI thread. The
                        // spinner is hidden whether the request succeeds or fails.
                        runOnUiThread((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                View progressBar = _$_findCachedViewById(ResourceIds.Id.progressBar);
                                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                                ViewUtils2.hide(progressBar);
                            }
                        }));
                    }
                }))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1) (new Action1<List>() {
                    @Override
                    public final void call(List availbleAndMy) {
                        // The argument is only the my-games response; both adapters are fed from
                        // the fields so the list from the first request is shown as well.
                        getRandomWinnerGamesAdapter().update((List) availableGames);
                        getRandomWinnerMyGamesAdapter().update(myGames);
                    }
                }), (Action1<Throwable>) (new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable) {
                        // Failures are only logged; fields already written by the doOnNext steps
                        // stay as they are.
                        throwable.printStackTrace();
                    }
                }), (Action0) (new Action0() {
                    @Override
                    public final void call() {
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(subscription, "apiService.availableRoul\u2026()\n                }, {})");
        // Added so onDestroy can unsubscribe a request still in flight.
        compositeSubscription.add(subscription);
    }

    private final RandomWinnerAdapter getRandomWinnerGamesAdapter() {
        Lazy delegate = this.randomWinnerGamesAdapterDelegate;
        // Index 0 of $$delegatedProperties describes this adapter property; only the Lazy value is
        // returned.
        KProperty property = $$delegatedProperties[0];
        return (RandomWinnerAdapter)delegate.getValue();
    }

    private final RandomWinnerSmallAdapter getRandomWinnerMyGamesAdapter() {
        Lazy delegate = this.randomWinnerMyGamesAdapterDelegate;
        // Index 1 matches the my-games adapter.
        KProperty property = $$delegatedProperties[1];
        return (RandomWinnerSmallAdapter)delegate.getValue();
    }

    /**
     * Fetches a random ad off the main thread and binds it to the ad view on the main thread; the
     * subscription is tracked with the others so it ends in onDestroy.
     */
    private final void initAppnext() {
        AdLoader appnext = this.appnext;
        if (appnext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appnext");
        }

        Subscription subscription = appnext.randomAdObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Action1<? super AppnextAd>) (new Action1<AppnextAd>() {
                    @Override
                    public final void call(AppnextAd it) {
                        ((AppnextNativeAdView)_$_findCachedViewById(ResourceIds.Id.randomWinnerGamesAd))
                                .bindAd(it);
                    }
                }));
        this.compositeSubscription.add(subscription);
    }

    /**
     * Must run after setContentView, because every lookup goes through findViewById on the
     * inflated layout. Attaches the two adapters, their layout managers and the refresh callback.
     */
    private final void initViews() {
        ((LinearLayout) _$_findCachedViewById(ResourceIds.Id.backButton))
                .setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        onBackPressed();
                    }
                }));
        // Open games scroll in a CarouselLayoutManager, and an LinearSnapHelper instance is attached to the same
        // RecyclerView.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.Id.randomWinnerGamesRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "randomWinnerGamesRecyclerView");
        recyclerView.setAdapter((RecyclerView.Adapter)this.getRandomWinnerGamesAdapter());
        recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.Id.randomWinnerGamesRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "randomWinnerGamesRecyclerView");
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new CarouselLayoutManager((Context)this, 0, false)));
        (new LinearSnapHelper()).attachToRecyclerView((RecyclerView)_$_findCachedViewById(ResourceIds.Id.randomWinnerGamesRecyclerView));
        recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.Id.myGamesRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "myGamesRecyclerView");
        recyclerView.setAdapter((RecyclerView.Adapter)this.getRandomWinnerMyGamesAdapter());
        recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.Id.myGamesRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "myGamesRecyclerView");
        // The default LinearLayoutManager orientation is vertical, so the user's games stack top
        // to bottom.
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this)));
        recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.Id.myGamesRecyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "myGamesRecyclerView");
        // With nested scrolling off, this list does not take part in nested scrolling with its
        // scrolling parent, which handles the scroll instead.
        recyclerView.setNestedScrollingEnabled(false);
        SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) _$_findCachedViewById(ResourceIds.Id.swipeToRefresh);
        Intrinsics.checkExpressionValueIsNotNull(swipeToRefresh, "swipeToRefresh");
        // Each refresh reruns getRandomWinnerGames, adding one more subscription to the composite;
        // Unit is returned only to satisfy Function0.
        ViewUtils2.setDebouncedRefreshListener(swipeToRefresh, (Function0)(new Function0() {
            @Override
            public Object invoke() {
                getRandomWinnerGames();
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Empties the view cache, so later lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Checks the cache first and calls findViewById only on a miss, storing the result under the
     * boxed id. A null result is stored too, but because get then returns null the lookup is
     * repeated on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Used by the flatMap step; it throws UninitializedPropertyAccessException rather than
     * returning null when injection has not happened.
     */
    public final ApiService getApiService() {
        ApiService apiService = this.apiService;
        if (apiService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiService");
        }

        return apiService;
    }

    public final AdLoader getAppnext() {
        AdLoader appnext = this.appnext;
        if (appnext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appnext");
        }

        return appnext;
    }

    /**
     * Hands this activity to the component so it can fill the public apiService and appnext
     * fields.
     */
    @Override
    protected void inject(AppComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews; otherwise the lookups return null and the
        // non-null checks throw.
        this.setContentView(R.layout.activity_random_winner_games);
        this.initViews();
        // The fetch starts after initViews so the adapters and the progress bar are already in
        // place when results arrive.
        this.getRandomWinnerGames();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes pending fetches and the ad binding so no callback touches the views of a
        // destroyed activity.
        this.compositeSubscription.clear();
    }

    public final void setApiService(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "<set-?>");
        this.apiService = apiService;
    }

    public final void setAppnext(AdLoader appnext) {
        Intrinsics.checkParameterIsNotNull(appnext, "<set-?>");
        this.appnext = appnext;
    }

    /**
     * Property metadata for the two lazy adapters; indexes 0 and 1 are read by the matching
     * getters.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RandomWinnerGamesActivity.class), "randomWinnerGamesAdapter", "getRandomWinnerGamesAdapter()Lcom/sollaren/mobskin/roulette/RandomWinnerAdapter;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RandomWinnerGamesActivity.class), "randomWinnerMyGamesAdapter", "getRandomWinnerMyGamesAdapter()Lcom/sollaren/mobskin/roulette/RandomWinnerSmallAdapter;"))};

    public RandomWinnerGamesActivity() {
        // Empty lists keep both fields non-null before the first response arrives.
        this.availableGames = (List)CollectionsKt.emptyList();
        this.myGames = (List)CollectionsKt.emptyList();
    }

    /**
     * Public so the members injector can assign them directly; other code reads them through the
     * null-checking getters.
     */
    public ApiService apiService;
    public AdLoader appnext;
}
