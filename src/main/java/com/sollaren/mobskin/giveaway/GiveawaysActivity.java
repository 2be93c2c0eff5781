/*
 * Screen with two giveaway lists: a snapping carousel of available giveaways and a vertical list
 * of the user's own giveaways. onCreate inflates the layout, wires the back button, both
 * RecyclerViews and swipe-to-refresh, then calls loadGiveaways. That method requests the available
 * list and then the user's list in sequence on an io thread, stores each in a field, and on the
 * main thread pushes the non-empty ones into the adapters. Every load subscription goes into one
 * lazily created CompositeSubscription, which onDestroy clears; apiService and userManager must be
 * injected before loading starts or the adapters are touched.
 */
package com.sollaren.mobskin.giveaway;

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
import com.sollaren.mobskin.api.model.Giveaway;
import com.sollaren.mobskin.utils.AdLoader;
import com.sollaren.mobskin.extensions.ViewUtils;
import com.sollaren.mobskin.extensions.ViewUtils2;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.UserProfile;
import com.sollaren.mobskin.util.CarouselLayoutManager;



import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import android.support.v7.widget.LinearSnapHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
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

public final class GiveawaysActivity extends BaseActivity {
   // Metadata of the lazily initialized properties
   static final KProperty[] $$delegatedProperties;
   /**
    * Filled by injection; getApiService and loadGiveaways throw an
    * UninitializedPropertyAccessException while it is still null.
    */
   public ApiService apiService;
   public RemoteConfig userManager;
   public AdLoader settings;
   /**
    * Created on the first getCompositeSubscription call and reused afterwards, so onDestroy clears
    * the same group that every loadGiveaways call added to.
    */
   private final Lazy compositeSubscriptionLazy = LazyKt.lazy(CompositeSubscriptionFactory.INSTANCE);
   private final Lazy availableGiveawaysAdapterLazy = LazyKt.lazy(AvailableAdapterFactory.INSTANCE);
   /**
    * Assigned in the constructor because its initializer needs the enclosing activity; it reads
    * userManager only on first access, which must therefore come after injection.
    */
   private final Lazy myGiveawaysAdapterLazy;
   /**
    * Both lists start empty in the constructor; the doOnNext steps overwrite them, and onLoaded
    * reads them to decide what reaches the adapters.
    */
   private List<? extends Giveaway> availableGiveaways;
   private List<? extends Giveaway> myGiveaways;
   /**
    * View lookups cached by resource id; created on the first _$_findCachedViewById call.
    */
   private HashMap _$_findViewCache;

   private final CompositeSubscription getCompositeSubscription() {
      Lazy delegate = this.compositeSubscriptionLazy;
      KProperty property = $$delegatedProperties[0];
      // getValue runs the initializer only the first time; later calls return the same instance.
      return (CompositeSubscription) delegate.getValue();
   }

   private final AvailableGiveawaysAdapter getAvailableGiveawaysAdapter() {
      Lazy delegate = this.availableGiveawaysAdapterLazy;
      KProperty property = $$delegatedProperties[1];
      return (AvailableGiveawaysAdapter) delegate.getValue();
   }

   private final MyGiveawaysAdapter getMyGiveawaysAdapter() {
      Lazy delegate = this.myGiveawaysAdapterLazy;
      KProperty property = $$delegatedProperties[2];
      return (MyGiveawaysAdapter) delegate.getValue();
   }

   /**
    * Also called from the flatMap step, so it throws if apiService is still null when the second
    * request is built.
    */
   public final ApiService getApiService() {
      ApiService apiService = this.apiService;
      if (apiService == null) {
         Intrinsics.throwUninitializedPropertyAccessException("apiService");
      }

      return apiService;
   }

   /**
    * Read by the my-giveaways adapter initializer on first access to that adapter, to get the
    * invite code.
    */
   public final RemoteConfig getUserManager() {
      RemoteConfig userManager = this.userManager;
      if (userManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userManager");
      }

      return userManager;
   }

   @Override
   protected void inject(AppComponent component) {
      Intrinsics.checkParameterIsNotNull(component, "component");
      // Hands this activity to the component so its injected fields get filled.
      component.inject(this);
   }

   private final void setupViews() {
      ((LinearLayout) this._$_findCachedViewById(ResourceIds.Id.backButton)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            GiveawaysActivity.this.onBackPressed();
         }
      }));
      RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.availableGiveawaysRecyclerview);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "availableGiveawaysRecyclerview");
      // The first access to the adapter here creates it through its lazy initializer.
      recyclerView.setAdapter(this.getAvailableGiveawaysAdapter());
      recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.availableGiveawaysRecyclerview);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "availableGiveawaysRecyclerview");
      recyclerView.setLayoutManager(new CarouselLayoutManager(this, 0, false));
      (new LinearSnapHelper()).attachToRecyclerView((RecyclerView) this._$_findCachedViewById(ResourceIds.Id.availableGiveawaysRecyclerview));
      recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.myGiveawaysRecyclerview);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "myGiveawaysRecyclerview");
      recyclerView.setAdapter(this.getMyGiveawaysAdapter());
      recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.myGiveawaysRecyclerview);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "myGiveawaysRecyclerview");
      // Without arguments the layout manager lays the user's giveaways out vertically.
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.myGiveawaysRecyclerview);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "myGiveawaysRecyclerview");
      // Nested scrolling is turned off so this list does not handle nested scroll gestures itself
      // and leaves scrolling to a parent.
      recyclerView.setNestedScrollingEnabled(false);
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) this._$_findCachedViewById(ResourceIds.Id.swipeToRefresh);
      Intrinsics.checkExpressionValueIsNotNull(swipeToRefresh, "swipeToRefresh");

      final class RefreshAction extends Lambda implements Function0 {
         RefreshAction() {
            super(0);
         }

         public final void refresh() {
            GiveawaysActivity.refreshGiveaways(GiveawaysActivity.this);
         }

         @Override
         public Object invoke() {
            this.refresh();
            return Unit.INSTANCE;
         }
      }

      // Each refresh goes through refreshGiveaways to loadGiveaways, which adds another
      // subscription to the same group instead of replacing the earlier one.
      ViewUtils2.setDebouncedRefreshListener(swipeToRefresh, new RefreshAction());
   }

   /**
    * Builds and starts the two-step load; it needs apiService injected and the progress bar
    * present in the content view.
    */
   private final void loadGiveaways() {
      ApiService apiService = this.apiService;
      if (apiService == null) {
         Intrinsics.throwUninitializedPropertyAccessException("apiService");
      }

      // Loads the available giveaways, then the user's own ones, and shows both lists
      Subscription subscription = apiService.getAvailableGiveaways().doOnNext(new Action1() {
         // Runs before observeOn, so this field is written on the io thread and read later by
         // onLoaded on the main thread.
         public final void onAvailableGiveaways(List<Giveaway> list) {
            GiveawaysActivity activity = GiveawaysActivity.this;
            Intrinsics.checkExpressionValueIsNotNull(list, "it");
            GiveawaysActivity.setAvailableGiveaways(activity, list);
         }

         @Override
         public void call(Object o) {
            this.onAvailableGiveaways((List) o);
         }
      }).flatMap(new Func1() {
         // The incoming list is ignored; the second request starts only after the first one emits,
         // so if the first fails the user's giveaways are never requested.
         public final Observable loadMyGiveaways(List list) {
            return GiveawaysActivity.this.getApiService().getMyGiveaways();
         }

         @Override
         public Object call(Object o) {
            return this.loadMyGiveaways((List) o);
         }
      }).doOnNext(new Action1() {
         public final void onMyGiveaways(List<Giveaway> list) {
            GiveawaysActivity activity = GiveawaysActivity.this;
            Intrinsics.checkExpressionValueIsNotNull(list, "it");
            // toMutableList stores a copy of the response rather than the list the request
            // emitted.
            GiveawaysActivity.setMyGiveaways(activity, CollectionsKt.toMutableList((Iterable) list));
         }

         @Override
         public void call(Object o) {
            this.onMyGiveaways((List) o);
         }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
         @Override
         public final void call() {
            // doOnSubscribe runs on whichever thread subscribes, so the progress bar is shown
            // through runOnUiThread to keep view changes on the main thread.
            GiveawaysActivity.this.runOnUiThread((Runnable) (new Runnable() {
               @Override
               public final void run() {
                  View progressBar = GiveawaysActivity.this._$_findCachedViewById(ResourceIds.Id.progressBar);
                  Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                  ViewUtils2.show(progressBar);
               }
            }));
         }
      }).doOnTerminate(new Action0() {
         @Override
         public final void call() {
            // doOnTerminate fires on completion and on error alike, so the progress bar is hidden
            // whichever way the load ends.
            GiveawaysActivity.this.runOnUiThread((Runnable) (new Runnable() {
               @Override
               public final void run() {
                  View progressBar = GiveawaysActivity.this._$_findCachedViewById(ResourceIds.Id.progressBar);
                  Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                  ViewUtils2.hide(progressBar);
               }
            }));
         }
      }).subscribe(new Action1() {
         // Ignores its argument and reads the stored fields; an empty list is not pushed, so if
         // the first request returns 0 items the carousel keeps its three placeholders or whatever
         // it showed before.
         public final void onLoaded(List<Giveaway> list) {
            if (((Collection) GiveawaysActivity.getAvailableGiveaways(GiveawaysActivity.this)).size() > 0) {
               GiveawaysActivity.getAvailableGiveawaysAdapter(GiveawaysActivity.this).setGiveaways(GiveawaysActivity.getAvailableGiveaways(GiveawaysActivity.this));
            }

            if (((Collection) GiveawaysActivity.getMyGiveaways(GiveawaysActivity.this)).size() > 0) {
               GiveawaysActivity.getMyGiveawaysAdapter(GiveawaysActivity.this).setGiveaways(GiveawaysActivity.getMyGiveaways(GiveawaysActivity.this));
            }

         }

         @Override
         public void call(Object o) {
            this.onLoaded((List) o);
         }
      }, ErrorLogger.INSTANCE, NoOpAction.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(subscription, "apiService.availableGive\u2026()\n                }, {})");
      // Added to the group so onDestroy can unsubscribe it.
      this.getCompositeSubscription().add(subscription);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The content view must be set first, because setupViews and the progress bar steps look
      // their views up by id in it.
      this.setContentView(com.sollaren.skinbeast.R.layout.activity_giveaways);
      this.setupViews();
      this.loadGiveaways();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // clear unsubscribes every load still running and empties the group, so a late response
      // cannot reach the adapters or views.
      this.getCompositeSubscription().clear();
   }

   public void _$_clearFindViewByIdCache() {
      // Only empties the cache; views are looked up again on the next access.
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      // A null lookup result is stored too, but get returns null for it again, so such an id is
      // searched anew on every call.
      View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   static {
      // The order of this array sets the indices 0, 1 and 2 that the three lazy getters use.
      KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GiveawaysActivity.class), "compositeSubscription", "getCompositeSubscription()Lrx/subscriptions/CompositeSubscription;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GiveawaysActivity.class), "availableGiveawaysAdapter", "getAvailableGiveawaysAdapter()Lcom/sollaren/mobskin/giveaway/AvailableGiveawaysAdapter;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GiveawaysActivity.class), "myGiveawaysAdapter", "getMyGiveawaysAdapter()Lcom/sollaren/mobskin/giveaway/MyGiveawaysAdapter;"))};
      $$delegatedProperties = properties;
   }

   /**
    * The my-giveaways lazy delegate is built here because its initializer needs the enclosing
    * activity instance.
    */
   public GiveawaysActivity() {
      final class MyGiveawaysAdapterInitializer extends Lambda implements Function0 {
         MyGiveawaysAdapterInitializer() {
            super(0);
         }

         public final MyGiveawaysAdapter load() {
            // Throws unless userManager has been injected and the profile and its invite code are
            // non-null.
            UserProfile user = GiveawaysActivity.this.getUserManager().getProfile();
            Intrinsics.checkExpressionValueIsNotNull(user, "userManager.user");
            String inviteCode = user.getInviteCode();
            Intrinsics.checkExpressionValueIsNotNull(inviteCode, "userManager.user.inviteCode");
            return new MyGiveawaysAdapter(inviteCode);
         }

         @Override
         public Object invoke() {
            return this.load();
         }
      }

      this.myGiveawaysAdapterLazy = LazyKt.lazy(new MyGiveawaysAdapterInitializer());
      // Empty lists keep the size checks in onLoaded valid when one of the requests yields
      // nothing.
      this.availableGiveaways = CollectionsKt.emptyList();
      this.myGiveaways = CollectionsKt.emptyList();
   }

   /**
    * Static bridges that let the anonymous and local classes reach private members and methods of
    * the activity.
    */
   public static final void refreshGiveaways(GiveawaysActivity activity) {
      activity.loadGiveaways();
   }

   public static final void setAvailableGiveaways(GiveawaysActivity activity, List availableGiveaways) {
      activity.availableGiveaways = availableGiveaways;
   }

   public static final List getAvailableGiveaways(GiveawaysActivity activity) {
      return activity.availableGiveaways;
   }

   public static final void setMyGiveaways(GiveawaysActivity activity, List myGiveaways) {
      activity.myGiveaways = myGiveaways;
   }

   public static final List getMyGiveaways(GiveawaysActivity activity) {
      return activity.myGiveaways;
   }

   public static final AvailableGiveawaysAdapter getAvailableGiveawaysAdapter(GiveawaysActivity activity) {
      return activity.getAvailableGiveawaysAdapter();
   }

   public static final MyGiveawaysAdapter getMyGiveawaysAdapter(GiveawaysActivity activity) {
      return activity.getMyGiveawaysAdapter();
   }
}
