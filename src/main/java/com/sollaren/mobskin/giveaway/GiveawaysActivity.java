package com.sollaren.mobskin.giveaway;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.au;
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

import d.d.b.g_2;
import d.d.b.k;
import d.d.b.m;
import d.j;

import h.j_2;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the available giveaways in a horizontal carousel and the user's own giveaways in a
 * vertical list, with swipe to refresh.
 */
public final class GiveawaysActivity extends BaseActivity {
   // Metadata of the lazily initialized properties
   static final d.f.e_2[] $$delegatedProperties;
   public ApiService apiService;
   public RemoteConfig userManager;
   public AdLoader settings;
   /**
    * The subscription container and both adapters are created lazily on first access, not at
    * construction.
    */
   private final d.b_2 compositeSubscription$delegate = d.c_2.a((d.d.a.a_2) CompositeSubscriptionFactory.INSTANCE);
   private final d.b_2 availableGiveawaysAdapter$delegate = d.c_2.a((d.d.a.a_2) AvailableAdapterFactory.INSTANCE);
   /**
    * Built in the constructor because the initializer needs the user's invite code through this
    * activity.
    */
   private final d.b_2 myGiveawaysAdapter$delegate;
   /**
    * Both lists start empty and are replaced, never mutated, by the load chain.
    */
   private List<? extends Giveaway> availableGiveaways;
   private List<? extends Giveaway> myGiveaways;
   private HashMap _$_findViewCache;

   private final h.j.b_2 getCompositeSubscription() {
      d.b_2 delegate = this.compositeSubscription$delegate;
      // The property metadata is fetched but not needed to read the value.
      d.f.e_2 property = $$delegatedProperties[0];
      return (h.j.b_2) delegate.a();
   }

   private final AvailableGiveawaysAdapter getAvailableGiveawaysAdapter() {
      d.b_2 delegate = this.availableGiveawaysAdapter$delegate;
      d.f.e_2 property = $$delegatedProperties[1];
      return (AvailableGiveawaysAdapter) delegate.a();
   }

   private final MyGiveawaysAdapter getMyGiveawaysAdapter() {
      d.b_2 delegate = this.myGiveawaysAdapter$delegate;
      d.f.e_2 property = $$delegatedProperties[2];
      return (MyGiveawaysAdapter) delegate.a();
   }

   public final ApiService getApiService() {
      ApiService apiService = this.apiService;
      if (apiService == null) {
         g_2.b("apiService");
      }

      return apiService;
   }

   public final RemoteConfig getUserManager() {
      RemoteConfig userManager = this.userManager;
      if (userManager == null) {
         g_2.b("userManager");
      }

      return userManager;
   }

   @Override
   protected void inject(AppComponent component) {
      g_2.b(component, "component");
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
      g_2.a(recyclerView, "availableGiveawaysRecyclerview");
      // The adapter is set before the layout manager, and the snap helper below is attached last,
      // once both are in place.
      recyclerView.setAdapter((RecyclerView.Adapter) this.getAvailableGiveawaysAdapter());
      recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.availableGiveawaysRecyclerview);
      g_2.a(recyclerView, "availableGiveawaysRecyclerview");
      recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new CarouselLayoutManager((Context) this, 0, false)));
      (new au()).a((RecyclerView) this._$_findCachedViewById(ResourceIds.Id.availableGiveawaysRecyclerview));
      recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.myGiveawaysRecyclerview);
      g_2.a(recyclerView, "myGiveawaysRecyclerview");
      recyclerView.setAdapter((RecyclerView.Adapter) this.getMyGiveawaysAdapter());
      recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.myGiveawaysRecyclerview);
      g_2.a(recyclerView, "myGiveawaysRecyclerview");
      recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this)));
      recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.Id.myGiveawaysRecyclerview);
      g_2.a(recyclerView, "myGiveawaysRecyclerview");
      // Nested scrolling is off so the vertical list scrolls together with its parent rather than
      // on its own.
      recyclerView.setNestedScrollingEnabled(false);
      SwipeRefreshLayout swipeToRefresh = (SwipeRefreshLayout) this._$_findCachedViewById(ResourceIds.Id.swipeToRefresh);
      g_2.a(swipeToRefresh, "swipeToRefresh");

      final class RefreshAction extends d.d.b.h_2 implements d.d.a.a_2 {
         RefreshAction() {
            super(0);
         }

         public final void refresh() {
            GiveawaysActivity.refreshGiveaways(GiveawaysActivity.this);
         }

         @Override
         public Object invoke() {
            this.refresh();
            return j.a;
         }
      }

      // Each swipe starts a fresh load, and its subscription is added to the same container as
      // earlier loads.
      ViewUtils2.setDebouncedRefreshListener(swipeToRefresh, (d.d.a.a_2) (new RefreshAction()));
   }

   private final void loadGiveaways() {
      ApiService apiService = this.apiService;
      if (apiService == null) {
         g_2.b("apiService");
      }

      // Loads the available giveaways, then the user's own ones, and shows both lists
      j_2 subscription = apiService.getAvailableGiveaways().a((h.c.b_2) (new h.c.b_2() {
         public final void onAvailableGiveaways(List<Giveaway> list) {
            GiveawaysActivity activity = GiveawaysActivity.this;
            g_2.a(list, "it");
            GiveawaysActivity.setAvailableGiveaways(activity, list);
         }

         @Override
         public void call(Object o) {
            this.onAvailableGiveaways((List) o);
         }
      })).b((h.c.f_2) (new h.c.f_2() {
         // The available list passed in is ignored; it was already stored by the previous step.
         public final h.c_2 loadMyGiveaways(List list) {
            return GiveawaysActivity.this.getApiService().getMyGiveaways();
         }

         @Override
         public Object call(Object o) {
            return this.loadMyGiveaways((List) o);
         }
      })).a((h.c.b_2) (new h.c.b_2() {
         public final void onMyGiveaways(List<Giveaway> list) {
            GiveawaysActivity activity = GiveawaysActivity.this;
            g_2.a(list, "it");
            // A copy of the received list is stored, not the list itself.
            GiveawaysActivity.setMyGiveaways(activity, d.a.f_2.c((Iterable) list));
         }

         @Override
         public void call(Object o) {
            this.onMyGiveaways((List) o);
         }
      })).b(h.h.a_2.b()).a(h.a.b.a_2.a()).a((h.c.a_2) (new h.c.a_2() {
         @Override
         public final void call() {
            GiveawaysActivity.this.runOnUiThread((Runnable) (new Runnable() {
               @Override
               public final void run() {
                  View progressBar = GiveawaysActivity.this._$_findCachedViewById(ResourceIds.Id.progressBar);
                  g_2.a(progressBar, "progressBar");
                  ViewUtils2.show(progressBar);
               }
            }));
         }
      })).b((h.c.a_2) (new h.c.a_2() {
         @Override
         public final void call() {
            GiveawaysActivity.this.runOnUiThread((Runnable) (new Runnable() {
               @Override
               public final void run() {
                  View progressBar = GiveawaysActivity.this._$_findCachedViewById(ResourceIds.Id.progressBar);
                  g_2.a(progressBar, "progressBar");
                  ViewUtils2.hide(progressBar);
               }
            }));
         }
      })).a((h.c.b_2) (new h.c.b_2() {
         public final void onLoaded(List<Giveaway> list) {
            // An empty result leaves the adapter as it is, so the carousel keeps showing its
            // placeholders or the last data.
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
      }), (h.c.b_2) ErrorLogger.INSTANCE, (h.c.a_2) NoOpAction.INSTANCE);
      g_2.a(subscription, "apiService.availableGive\u2026()\n                }, {})");
      this.getCompositeSubscription().a(subscription);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(com.sollaren.skinbeast.R.layout.activity_giveaways);
      this.setupViews();
      this.loadGiveaways();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Unsubscribes every load still running so no callback touches the views after destroy.
      this.getCompositeSubscription().c();
   }

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   public View _$_findCachedViewById(int id) {
      // The view cache is created on first lookup, and a null result from findViewById is cached
      // too.
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   static {
      d.f.e_2[] properties = new d.f.e_2[]{(d.f.e_2) m.a(new k(m.a(GiveawaysActivity.class), "compositeSubscription", "getCompositeSubscription()Lrx/subscriptions/CompositeSubscription;")), (d.f.e_2) m.a(new k(m.a(GiveawaysActivity.class), "availableGiveawaysAdapter", "getAvailableGiveawaysAdapter()Lcom/sollaren/mobskin/giveaway/AvailableGiveawaysAdapter;")), (d.f.e_2) m.a(new k(m.a(GiveawaysActivity.class), "myGiveawaysAdapter", "getMyGiveawaysAdapter()Lcom/sollaren/mobskin/giveaway/MyGiveawaysAdapter;"))};
      $$delegatedProperties = properties;
   }

   public GiveawaysActivity() {
      final class MyGiveawaysAdapterInitializer extends d.d.b.h_2 implements d.d.a.a_2 {
         MyGiveawaysAdapterInitializer() {
            super(0);
         }

         public final MyGiveawaysAdapter load() {
            // Needs userManager to be injected before the adapter is first used; the profile and
            // its invite code must not be null.
            UserProfile user = GiveawaysActivity.this.getUserManager().getProfile();
            g_2.a(user, "userManager.user");
            String inviteCode = user.getInviteCode();
            g_2.a(inviteCode, "userManager.user.inviteCode");
            return new MyGiveawaysAdapter(inviteCode);
         }

         @Override
         public Object invoke() {
            return this.load();
         }
      }

      this.myGiveawaysAdapter$delegate = d.c_2.a((d.d.a.a_2) (new MyGiveawaysAdapterInitializer()));
      this.availableGiveaways = d.a.f_2.a();
      this.myGiveaways = d.a.f_2.a();
   }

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
