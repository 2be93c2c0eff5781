/*
 * Settings screen that binds five settings (notifications, trade URL, hide-me, email subscription
 * and dark theme) to their stored values and writes changes back. onCreate sets the layout, then
 * calls one setup method per setting. Theme, notification and trade-URL preferences are built
 * lazily from the activity's shared preferences and change at once. The hide-me and email switches
 * instead push each toggle into a PublishSubject whose debounced stream calls the API and then, on
 * the main thread, copies the switch state into userManager's cached profile. Both streams are
 * held in one CompositeSubscription that onDestroy clears, and the two setup methods need
 * userManager to be injected first.
 */
package com.sollaren.mobskin.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.MainActivity;
import com.sollaren.mobskin.ResourceIds.Id;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.gcm.NotificationPreferences;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.UserProfile;
import com.sollaren.mobskin.utils.FontLoader;
import com.sollaren.mobskin.utils.ThemePrefs;
import com.sollaren.mobskin.utils.TradeUrlPrefs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import vn.luongvo.widget.iosswitchview.SwitchView;

public final class SettingsActivity extends BaseActivity {
   // Property references for the lazily created delegates below
   static final KProperty[] delegatedProperties = {
         (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "tradeUrlPreference",
               "getTradeUrlPreference()Lcom/sollaren/mobskin/utils/TradeURLPreference;")),
         (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "themePreference",
               "getThemePreference()Lcom/sollaren/mobskin/utils/ThemePreference;")),
         (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "notificationPreference",
               "getNotificationPreference()Lcom/sollaren/mobskin/gcm/NotificationPreference;")),
         (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "hideMeCheckBoxSubject",
               "getHideMeCheckBoxSubject()Lrx/subjects/PublishSubject;")),
         (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsActivity.class), "emailSubscriptionSubject",
               "getEmailSubscriptionSubject()Lrx/subjects/PublishSubject;"))};

   /**
    * Filled by SettingsActivity_MembersInjector. getApiService throws if it is still null, so a
    * use before injection fails at the read instead of later.
    */
   public ApiService apiService;

   /**
    * Holds the user profile. The hide-me and email switches read their starting state from it and
    * write confirmed changes back to it. It is also set by the injector.
    */
   public RemoteConfig userManager;

   /**
    * Created on first use, so shared preferences are only read when a setup method or listener
    * needs them. Kotlin's default lazy mode is synchronized, so there is one instance per
    * activity.
    */
   private final Lazy tradeUrlPreferenceLazy =
         LazyKt.lazy((Function0)(new SettingsActivity.TradeUrlPreferenceFactory()));
   private final Lazy themePreferenceLazy =
         LazyKt.lazy((Function0)(new SettingsActivity.ThemePreferenceFactory()));
   private final Lazy notificationPreferenceLazy =
         LazyKt.lazy((Function0)(new SettingsActivity.NotificationPreferenceFactory()));
   /**
    * Created once per activity. The switch listener and the debounced pipeline must reach the same
    * subject, or toggles would never reach the API call, and the Lazy ensures that.
    */
   private final Lazy hideMeCheckBoxSubjectLazy =
         LazyKt.lazy((Function0)HideMeSubjectFactory.INSTANCE);
   private final Lazy emailSubscriptionSubjectLazy =
         LazyKt.lazy((Function0)EmailSubscriptionSubjectFactory.INSTANCE);
   /**
    * Collects both API pipelines so onDestroy can unsubscribe them in one call.
    */
   private final CompositeSubscription subscriptions = new CompositeSubscription();
   /**
    * Cache from view id to View, filled on demand by _$_findCachedViewById. It stays null until
    * the first lookup.
    */
   private HashMap _$_findViewCache;

   /**
    * Inner rather than static because it needs the enclosing activity's getSharedPreferences().
    * Lazy calls invoke, which forwards to createPreference.
    */
   private final class TradeUrlPreferenceFactory extends Lambda implements Function0 {
      TradeUrlPreferenceFactory() {
         super(0);
      }

      public final TradeUrlPrefs createPreference() {
         return new TradeUrlPrefs(SettingsActivity.this.getSharedPreferences());
      }

      @Override
      public Object invoke() {
         return this.createPreference();
      }
   }

   /**
    * Same shape as the trade-URL factory, but builds the theme preference over the same shared
    * preferences.
    */
   private final class ThemePreferenceFactory extends Lambda implements Function0 {
      ThemePreferenceFactory() {
         super(0);
      }

      public final ThemePrefs createPreference() {
         return new ThemePrefs(SettingsActivity.this.getSharedPreferences());
      }

      @Override
      public Object invoke() {
         return this.createPreference();
      }
   }

   /**
    * Unlike the other two factories, it checks the shared preferences for null first. A null fails
    * with a message naming sharedPreferences before NotificationPreferences is constructed.
    */
   private final class NotificationPreferenceFactory extends Lambda implements Function0 {
      NotificationPreferenceFactory() {
         super(0);
      }

      public final NotificationPreferences createPreference() {
         SharedPreferences sharedPreferences = SettingsActivity.this.getSharedPreferences();
         Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "sharedPreferences");
         return new NotificationPreferences(sharedPreferences);
      }

      @Override
      public Object invoke() {
         return this.createPreference();
      }
   }

   /**
    * Returns the one TradeUrlPrefs, built by TradeUrlPreferenceFactory on the first call. Later
    * calls, including the dialog's, get the same object.
    */
   private final TradeUrlPrefs getTradeUrlPreference() {
      Lazy lazy = this.tradeUrlPreferenceLazy;
      KProperty property = delegatedProperties[0];
      return (TradeUrlPrefs)lazy.getValue();
   }

   private final ThemePrefs getThemePreference() {
      Lazy lazy = this.themePreferenceLazy;
      KProperty property = delegatedProperties[1];
      return (ThemePrefs)lazy.getValue();
   }

   private final NotificationPreferences getNotificationPreference() {
      Lazy lazy = this.notificationPreferenceLazy;
      KProperty property = delegatedProperties[2];
      return (NotificationPreferences)lazy.getValue();
   }

   /**
    * Both subject getters return the same instance on every call. That is what lets the listener's
    * onNext reach the subscription made in the same setup method.
    */
   private final PublishSubject<Boolean> getHideMeCheckBoxSubject() {
      Lazy lazy = this.hideMeCheckBoxSubjectLazy;
      KProperty property = delegatedProperties[3];
      return (PublishSubject)lazy.getValue();
   }

   private final PublishSubject<Boolean> getEmailSubscriptionSubject() {
      Lazy lazy = this.emailSubscriptionSubjectLazy;
      KProperty property = delegatedProperties[4];
      return (PublishSubject)lazy.getValue();
   }

   /**
    * Shows the stored theme flag, and on each toggle saves the new value and then asks whether to
    * restart.
    */
   private final void setupDarkThemeCheckbox() {
      SwitchView themeSwitch = (SwitchView)this._$_findCachedViewById(Id.settingsDarkThemeCheckbox);
      Intrinsics.checkExpressionValueIsNotNull(themeSwitch, "settingsDarkThemeCheckbox");
      // Set before the listener is attached, so restoring the stored value neither saves it again
      // nor opens the dialog.
      themeSwitch.setChecked(this.getThemePreference().isThemeEnabled());
      ((SwitchView)this._$_findCachedViewById(Id.settingsDarkThemeCheckbox))
            .setOnCheckedChangeListener((SwitchView.OnCheckedChangeListener)(new SwitchView.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(SwitchView switchView, boolean isChecked) {
            // Saved before the dialog appears, so answering No still keeps the new theme stored.
            SettingsActivity.this.getThemePreference().setThemeEnabled(isChecked);
            (new AlertDialog.Builder((Context)SettingsActivity.this))
                  .setMessage((CharSequence)"Restart app now to apply changes?")
                  .setPositiveButton((CharSequence)"Yes", (DialogInterface.OnClickListener)(new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                           Activity activity = (Activity)SettingsActivity.this;
                           Intent intent = new Intent(activity, MainActivity.class);
                           // NEW_TASK together with CLEAR_TASK drops the current task, this
                           // activity included, and starts MainActivity as the root of a new one.
                           // That is how the restart happens.
                           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                           activity.startActivity(intent);
                        }
                     }))
                  .setNegativeButton((CharSequence)"No", (DialogInterface.OnClickListener)DismissDialogListener.instance)
                  .show();
         }
      }));
   }

   /**
    * Unlike the theme switch, the starting state comes from the user profile held by userManager,
    * not from local preferences.
    */
   private final void setupHideMeCheckbox() {
      SwitchView hideMeSwitch = (SwitchView)this._$_findCachedViewById(Id.settingsHideMeCheckBox);
      Intrinsics.checkExpressionValueIsNotNull(hideMeSwitch, "settingsHideMeCheckBox");
      RemoteConfig manager = this.userManager;
      // The field is read directly here. A missing injection raises the same
      // uninitialized-property error as getUserManager.
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userManager");
      }

      UserProfile user = manager.getUser();
      Intrinsics.checkExpressionValueIsNotNull(user, "userManager.user");
      // hideData is a boxed Boolean. A null value stops at the next check with a message naming
      // userManager.user.hideData, not with an unboxing NullPointerException.
      Boolean hideData = user.getHideData();
      Intrinsics.checkExpressionValueIsNotNull(hideData, "userManager.user.hideData");
      hideMeSwitch.setChecked(hideData.booleanValue());
      ((SwitchView)this._$_findCachedViewById(Id.settingsHideMeCheckBox))
            .setOnCheckedChangeListener((SwitchView.OnCheckedChangeListener)(new SwitchView.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(SwitchView switchView, boolean isChecked) {
            // The listener does no I/O. It only feeds the subject subscribed to below.
            SettingsActivity.this.getHideMeCheckBoxSubject().onNext(Boolean.valueOf(isChecked));
         }
      }));
      // Toggles are collected over one second before the server is updated
      Subscription subscription = this.getHideMeCheckBoxSubject()
            .subscribeOn(Schedulers.io())
            .debounce(1L, TimeUnit.SECONDS)
            .flatMap((Func1)(new Func1() {
         // Example: on at 0.0 s, off at 0.4 s and on at 0.9 s lead to a single call here with true
         // at about 1.9 s. The debounce drops the two earlier values.
         public final Observable call(Boolean hidden) {
            ApiService api = SettingsActivity.this.getApiService();
            Intrinsics.checkExpressionValueIsNotNull(hidden, "it");
            // The server takes the flag as 1 or 0, not as a boolean. A failed request ends only
            // itself, so later toggles are still sent.
            return api.hideData(hidden.booleanValue() ? 1 : 0).onErrorResumeNext(Observable.<Integer>empty());
         }

         @Override
         public Object call(Object value) {
            return this.call((Boolean)value);
         }
      }))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Action1)(new Action1() {
         public final void call(Integer result) {
            // The response value is not used. The profile takes whatever the switch shows when the
            // response is delivered on the main thread.
            UserProfile currentUser = SettingsActivity.this.getUserManager().getUser();
            Intrinsics.checkExpressionValueIsNotNull(currentUser, "userManager.user");
            SwitchView currentSwitch = (SwitchView)SettingsActivity.this._$_findCachedViewById(Id.settingsHideMeCheckBox);
            Intrinsics.checkExpressionValueIsNotNull(currentSwitch, "settingsHideMeCheckBox");
            currentUser.setHideData(Boolean.valueOf(currentSwitch.isChecked()));
         }

         @Override
         public void call(Object value) {
            this.call((Integer)value);
         }
      }), (Action1)ErrorIgnoringCallback.INSTANCE, (Action0)NoOpCompletionCallback.INSTANCE);
      // Registered so that clearing in onDestroy unsubscribes it and stops any pending debounced
      // call.
      this.subscriptions.add(subscription);
   }

   /**
    * Same pattern as hide-me: the starting state comes from the profile, toggles go through a
    * subject, and the profile is updated after the API responds.
    */
   private final void setupEmailCheckbox() {
      SwitchView emailSwitch = (SwitchView)this._$_findCachedViewById(Id.settingsEmailCheckBox);
      Intrinsics.checkExpressionValueIsNotNull(emailSwitch, "settingsEmailCheckBox");
      RemoteConfig manager = this.userManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userManager");
      }

      UserProfile user = manager.getUser();
      Intrinsics.checkExpressionValueIsNotNull(user, "userManager.user");
      // Set before the listener exists, so the initial value does not emit into the email subject.
      emailSwitch.setChecked(user.isEmailSubscription());
      ((SwitchView)this._$_findCachedViewById(Id.settingsEmailCheckBox))
            .setOnCheckedChangeListener((SwitchView.OnCheckedChangeListener)(new SwitchView.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(SwitchView switchView, boolean isChecked) {
            SettingsActivity.this.getEmailSubscriptionSubject().onNext(Boolean.valueOf(isChecked));
         }
      }));
      // Uses its own subject and subscription, so hide-me and email toggles are debounced
      // separately and one switch never delays the other's request.
      Subscription subscription = this.getEmailSubscriptionSubject()
            .subscribeOn(Schedulers.io())
            .debounce(1L, TimeUnit.SECONDS)
            .flatMap((Func1)(new Func1() {
         public final Observable call(Boolean subscribed) {
            ApiService api = SettingsActivity.this.getApiService();
            Intrinsics.checkExpressionValueIsNotNull(subscribed, "it");
            return api.setEmailSubscription(subscribed.booleanValue() ? 1 : 0).onErrorResumeNext(Observable.<Integer>empty());
         }

         @Override
         public Object call(Object value) {
            return this.call((Boolean)value);
         }
      }))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Action1)(new Action1() {
         public final void call(Integer result) {
            UserProfile currentUser = SettingsActivity.this.getUserManager().getUser();
            Intrinsics.checkExpressionValueIsNotNull(currentUser, "userManager.user");
            SwitchView currentSwitch = (SwitchView)SettingsActivity.this._$_findCachedViewById(Id.settingsEmailCheckBox);
            Intrinsics.checkExpressionValueIsNotNull(currentSwitch, "settingsEmailCheckBox");
            // As with hide-me, the switch state at response time, not the response body, is stored
            // in the profile.
            currentUser.setEmailSubscription(currentSwitch.isChecked());
         }

         @Override
         public void call(Object value) {
            this.call((Integer)value);
         }
      }), (Action1)ErrorIgnoringAction.INSTANCE, (Action0)NoOpCompletionAction.INSTANCE);
      // Added to the same composite, so onDestroy ends both pipelines together.
      this.subscriptions.add(subscription);
   }

   /**
    * Each click builds a new TradeUrlDialog over the shared TradeUrlPrefs. When it closes, the
    * label is refreshed from the preference.
    */
   private final void setupTradeUrlButton() {
      ((TextView)this._$_findCachedViewById(Id.settingsEditTradeUrlButton))
            .setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            TradeUrlDialog dialog = new TradeUrlDialog((Context)SettingsActivity.this, SettingsActivity.this.getTradeUrlPreference());
            dialog.setOnDismissListener((DialogInterface.OnDismissListener)(new DialogInterface.OnDismissListener() {
               @Override
               public final void onDismiss(DialogInterface dismissedDialog) {
                  // Runs on any dismiss, whether saved or cancelled. With no URL stored, the label
                  // keeps its current text.
                  if(SettingsActivity.this.getTradeUrlPreference().hasTradeUrl()) {
                     TextView tradeUrlView = (TextView)SettingsActivity.this._$_findCachedViewById(Id.settingsTradeUrl);
                     Intrinsics.checkExpressionValueIsNotNull(tradeUrlView, "settingsTradeUrl");
                     tradeUrlView.setText((CharSequence)SettingsActivity.this.getTradeUrlPreference().getTradeUrl());
                  }

               }
            }));
            dialog.show();
         }
      }));
      // The same refresh as on dismiss, run once so a saved URL shows as soon as the screen opens.
      if(this.getTradeUrlPreference().hasTradeUrl()) {
         TextView tradeUrlView = (TextView)this._$_findCachedViewById(Id.settingsTradeUrl);
         Intrinsics.checkExpressionValueIsNotNull(tradeUrlView, "settingsTradeUrl");
         tradeUrlView.setText((CharSequence)this.getTradeUrlPreference().getTradeUrl());
      }

   }

   /**
    * Unlike hide-me and email, each toggle here goes straight to enable or disable on
    * NotificationPreferences, with no debounce and no API call from this screen.
    */
   private final void setupNotificationsCheckbox() {
      SwitchView notificationsSwitch = (SwitchView)this._$_findCachedViewById(Id.settingsNotificationsCheckBox);
      Intrinsics.checkExpressionValueIsNotNull(notificationsSwitch, "settingsNotificationsCheckBox");
      // Restored before the listener is attached, so opening the screen does not call enable or
      // disable.
      notificationsSwitch.setChecked(this.getNotificationPreference().isEnabled());
      ((SwitchView)this._$_findCachedViewById(Id.settingsNotificationsCheckBox))
            .setOnCheckedChangeListener((SwitchView.OnCheckedChangeListener)(new SwitchView.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(SwitchView switchView, boolean isChecked) {
            if(isChecked) {
               SettingsActivity.this.getNotificationPreference().enable();
            } else {
               SettingsActivity.this.getNotificationPreference().disable();
            }

         }
      }));
   }

   /**
    * Gives six TextViews the same icon font file. loadFont is called once for each view with the
    * same asset name.
    */
   private final void applyIconTypefaces() {
      TextView editTradeUrlButton = (TextView)this._$_findCachedViewById(Id.settingsEditTradeUrlButton);
      Intrinsics.checkExpressionValueIsNotNull(editTradeUrlButton, "settingsEditTradeUrlButton");
      editTradeUrlButton.setTypeface(FontLoader.loadFont((Context)this, "fontawesome-webfont.ttf"));
      TextView notificationsIcon = (TextView)this._$_findCachedViewById(Id.settingsNotificationsIcon);
      Intrinsics.checkExpressionValueIsNotNull(notificationsIcon, "settingsNotificationsIcon");
      notificationsIcon.setTypeface(FontLoader.loadFont((Context)this, "fontawesome-webfont.ttf"));
      TextView tradeUrlIcon = (TextView)this._$_findCachedViewById(Id.settingsTradeUrlIcon);
      Intrinsics.checkExpressionValueIsNotNull(tradeUrlIcon, "settingsTradeUrlIcon");
      tradeUrlIcon.setTypeface(FontLoader.loadFont((Context)this, "fontawesome-webfont.ttf"));
      TextView hideMeIcon = (TextView)this._$_findCachedViewById(Id.settingsHideMeIcon);
      Intrinsics.checkExpressionValueIsNotNull(hideMeIcon, "settingsHideMeIcon");
      hideMeIcon.setTypeface(FontLoader.loadFont((Context)this, "fontawesome-webfont.ttf"));
      TextView emailIcon = (TextView)this._$_findCachedViewById(Id.settingsEmailIcon);
      Intrinsics.checkExpressionValueIsNotNull(emailIcon, "settingsEmailIcon");
      emailIcon.setTypeface(FontLoader.loadFont((Context)this, "fontawesome-webfont.ttf"));
      TextView themeIcon = (TextView)this._$_findCachedViewById(Id.settingsThemeIcon);
      Intrinsics.checkExpressionValueIsNotNull(themeIcon, "settingsThemeIcon");
      themeIcon.setTypeface(FontLoader.loadFont((Context)this, "fontawesome-webfont.ttf"));
   }

   /**
    * Empties the view cache so later lookups go back to findViewById. It does nothing if no lookup
    * has happened yet.
    */
   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   /**
    * Creates the cache on first use, then returns the cached view or looks it up and stores it. A
    * null from findViewById is stored too, but it reads back as null, so the next call looks it up
    * again.
    */
   public View _$_findCachedViewById(int viewId) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
      View view = cachedView;
      if(cachedView == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(Integer.valueOf(viewId), view);
      }

      return view;
   }

   /**
    * Throws Kotlin's uninitialized-property exception instead of returning null when injection has
    * not run. The API pipelines call this on every debounced toggle.
    */
   public final ApiService getApiService() {
      ApiService service = this.apiService;
      if(service == null) {
         Intrinsics.throwUninitializedPropertyAccessException("apiService");
      }

      return service;
   }

   /**
    * Same guard as getApiService, used by both pipelines' main-thread callbacks when they update
    * the profile.
    */
   public final RemoteConfig getUserManager() {
      RemoteConfig manager = this.userManager;
      if(manager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userManager");
      }

      return manager;
   }

   @Override
   protected void inject(AppComponent component) {
      // Rejects a null component with an exception naming the parameter before delegating.
      Intrinsics.checkParameterIsNotNull(component, "component");
      component.inject(this);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must come before any _$_findCachedViewById call. Otherwise the lookups below return null
      // and their not-null checks throw.
      this.setContentView(com.sollaren.skinbeast.R.layout.activity_settings);
      ((LinearLayout)this._$_findCachedViewById(Id.settingsParent)).post((Runnable)(new Runnable() {
         @Override
         public final void run() {
            SettingsActivity.this.applyIconTypefaces();
         }
      }));
      ((LinearLayout)this._$_findCachedViewById(Id.backButton))
            .setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            SettingsActivity.this.onBackPressed();
         }
      }));
      // The five setup calls touch separate views and preferences, so their order does not matter.
      // Hide-me and email need userManager already injected, and their subjects are created here
      // on first access.
      this.setupNotificationsCheckbox();
      this.setupTradeUrlButton();
      this.setupHideMeCheckbox();
      this.setupEmailCheckbox();
      this.setupDarkThemeCheckbox();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // After this no pending debounced request starts, and no response reaches this destroyed
      // activity's views.
      this.subscriptions.clear();
   }
}
