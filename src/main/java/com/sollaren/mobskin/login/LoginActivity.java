/*
 * Runs the sign-in screen. On creation it shows a progress panel and hides the sign-in panel. If
 * this instance is the task root, it runs an update check before deciding how to sign in. The
 * check runs on the io scheduler and reports on the main thread. If an update is available, it
 * shows the sign-in panel and an UpdateDialog; otherwise a stored logged-in flag chooses between
 * showing the sign-in panel and a silent Google sign-in. The button path (startSignIn, then
 * onActivityResult) and the silent path both end in handleSignInResult. On success it stores a
 * UserProfile in userManager and moves on to ValidateActivity; on failure it logs the status and
 * reveals the sign-in panel. The injected GoogleApiClient is connected in onStart and used by both
 * sign-in paths.
 */
package com.sollaren.mobskin.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.extensions.Delayer;
import com.sollaren.mobskin.extensions.ViewUtils2;
import com.sollaren.mobskin.update.UpdateDialog;
import com.sollaren.mobskin.update.UpdateHelper;
import com.sollaren.mobskin.user.LoginPreferences;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.UserProfile;
import com.sollaren.skinbeast.R;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import com.crashlytics.android.Crashlytics;
import timber.log.Timber;

public final class LoginActivity extends BaseActivity {

    /**
     * Forwards to the static requestCode and reloginExtra below. The marker argument is ignored
     * and only chains to the private constructor.
     */
    public static final LoginActivity.Companion Companion = new LoginActivity.Companion((DefaultConstructorMarker) null);
    /**
     * Passed to startActivityForResult with the sign-in intent and matched again in
     * onActivityResult. The static initializer sets it to 10.
     */
    private static int requestCode;
    /**
     * Key of the boolean intent extra that showSessionExpiredMessage reads. The static initializer
     * sets it.
     */
    private static String reloginExtra;
    /**
     * Map from view id to View, created on first lookup by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap viewCache;

    /**
     * These four fields are filled by component.inject in inject(). Each getter below throws if
     * its field is read before that has run.
     */
    @Inject
    public GoogleApiClient googleApiClient;

    @Inject
    public RemoteConfig userManager;

    @Inject
    public LoginPreferences loginPreference;

    @Inject
    public ApiService apiService;

    /**
     * Hands this activity to the component for field injection. A null component fails the check
     * before any field is touched.
     */
    protected void inject(AppComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.inject(this);
    }

    /**
     * Only a result carrying this screen's request code and resultCode -1 (Activity.RESULT_OK)
     * reaches handleSignInResult. A cancelled picker returns 0 and is ignored, so the sign-in
     * panel stays as it was.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Companion.requestCodeOf(Companion) && resultCode == -1) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            this.handleSignInResult(result);
        }

    }

    /**
     * Acts only when the launching intent has the relogin extra set to true; the default is false.
     * It swaps the progress panel for the sign-in panel and shows a short toast, since duration 0
     * is Toast.LENGTH_SHORT.
     */
    private final void showSessionExpiredMessage() {
        if (this.getIntent().getBooleanExtra(Companion.getReloginExtra(), false)) {
            FrameLayout progressContent = (FrameLayout) this._$_findCachedViewById(ResourceIds.Id.progressContent);
            Intrinsics.checkExpressionValueIsNotNull(progressContent, "progressContent");
            ViewUtils2.hide((View) progressContent);
            LinearLayout signInContent = (LinearLayout) this._$_findCachedViewById(ResourceIds.Id.signInContent);
            Intrinsics.checkExpressionValueIsNotNull(signInContent, "signInContent");
            ViewUtils2.fadeIn((View) signInContent);
            Toast.makeText((Context) this, R.string.login_session_expired, 0).show();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        FrameLayout progressContent = (FrameLayout) this._$_findCachedViewById(ResourceIds.Id.progressContent);
        Intrinsics.checkExpressionValueIsNotNull(progressContent, "progressContent");
        ViewUtils2.show((View) progressContent);
        LinearLayout signInContent = (LinearLayout) this._$_findCachedViewById(ResourceIds.Id.signInContent);
        Intrinsics.checkExpressionValueIsNotNull(signInContent, "signInContent");
        // 4 is View.INVISIBLE, so the panel keeps its layout space but stays hidden until a later
        // fadeIn.
        signInContent.setVisibility(4);
        Button signInButton = (Button) this._$_findCachedViewById(ResourceIds.Id.signInButton);
        // The click listener is attached before the task-root check, so it is also set on an
        // instance that finishes straight away.
        signInButton.setOnClickListener((OnClickListener) (new OnClickListener() {
            public final void onClick(View it) {
                LoginActivity.this.startSignIn();
            }
        }));

        // Only the root task instance goes on with the login flow
        if (!this.isTaskRoot()) {
            this.finish();
        } else {
            TextView privacyPolicy = (TextView) this._$_findCachedViewById(ResourceIds.Id.privacyPolicy);
            privacyPolicy.setOnClickListener((OnClickListener) (new OnClickListener() {
                public final void onClick(View it) {
                    LoginActivity.this.openPrivacyPolicy();
                }
            }));
            // The session-expired message runs before the update check, so in the relogin case the
            // sign-in panel is already visible while the check's progress panel appears on top.
            this.showSessionExpiredMessage();
            this.checkForUpdate();
        }

    }

    /**
     * Builds and subscribes to a one-shot update check. Its single Boolean result decides between
     * the update dialog, the sign-in panel and a silent sign-in. An error takes the same login
     * decision as "no update". Progress visibility is tied to subscribe and terminate, so it is
     * hidden on both success and error.
     */
    private final void checkForUpdate() {
        Observable.defer((Func0) (new Func0() {
            // Emits true only when UpdateHelper allows a check and the version from getVersion
            // passes TimeoutFilter. Otherwise it emits false without any network call. Because of
            // defer, this choice is made at subscription time on the io thread.
            public final Observable buildUpdateCheck() {
                boolean shouldCheck = UpdateHelper.shouldShowUpdate(LoginActivity.this.getSharedPreferences());
                return shouldCheck ? LoginActivity.this.getApiService().getVersion().map((Func1) TimeoutFilter.instance) : Observable.just(Boolean.valueOf(false));
            }

            @Override
            public Object call() {
                return this.buildUpdateCheck();
            }
        })).doOnSubscribe((Action0) (new Action0() {
            // With subscribeOn(Schedulers.io()) placed after it, this action runs on an io thread,
            // so the view change is posted through runOnUiThread. 0 is View.VISIBLE.
            public final void call() {
                LoginActivity.this.runOnUiThread((Runnable) (new Runnable() {
                    public final void run() {
                        FrameLayout progressContent = (FrameLayout) LoginActivity.this._$_findCachedViewById(ResourceIds.Id.progressContent);
                        Intrinsics.checkExpressionValueIsNotNull(progressContent, "progressContent");
                        progressContent.setVisibility(0);
                    }
                }));
            }
        })).doOnTerminate((Action0) (new Action0() {
            // doOnTerminate sits before observeOn, so it also fires on the io thread, on both
            // completion and error. It therefore posts through runOnUiThread too. 4 is
            // View.INVISIBLE.
            public final void call() {
                LoginActivity.this.runOnUiThread((Runnable) (new Runnable() {
                    public final void run() {
                        FrameLayout progressContent = (FrameLayout) LoginActivity.this._$_findCachedViewById(ResourceIds.Id.progressContent);
                        Intrinsics.checkExpressionValueIsNotNull(progressContent, "progressContent");
                        progressContent.setVisibility(4);
                    }
                }));
            }
        })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1) (new Action1() {
            // Runs on the main thread because of observeOn. When an update is available, the
            // sign-in panel is still revealed behind the UpdateDialog, so the user is not left on
            // the progress panel.
            public final void onUpdateChecked(Boolean updateAvailable) {
                Intrinsics.checkExpressionValueIsNotNull(updateAvailable, "updateAvailable");
                if (updateAvailable.booleanValue()) {
                    LinearLayout signInContent = (LinearLayout) LoginActivity.this._$_findCachedViewById(ResourceIds.Id.signInContent);
                    Intrinsics.checkExpressionValueIsNotNull(signInContent, "signInContent");
                    ViewUtils2.fadeIn((View) signInContent);
                    Timber.d("update is available");
                    (new UpdateDialog((Context) LoginActivity.this)).show();
                } else if (!LoginActivity.this.getLoginPreference().isLoggedIn() || (Boolean) LoginActivity.this.getLoginPreference().getLoggedIn() == false) {
                    LinearLayout signInContent = (LinearLayout) LoginActivity.this._$_findCachedViewById(ResourceIds.Id.signInContent);
                    Intrinsics.checkExpressionValueIsNotNull(signInContent, "signInContent");
                    ViewUtils2.fadeIn((View) signInContent);
                } else {
                    // silentSignIn may already hold a result, for example a cached one. In that
                    // case it is handled synchronously here.
                    OptionalPendingResult opr = Auth.GoogleSignInApi.silentSignIn(LoginActivity.this.getGoogleApiClient());
                    Intrinsics.checkExpressionValueIsNotNull(opr, "opr");
                    if (opr.isDone()) {
                        GoogleSignInResult result = (GoogleSignInResult) opr.get();
                        LoginActivity activity = LoginActivity.this;
                        Intrinsics.checkExpressionValueIsNotNull(result, "result");
                        activity.handleSignInResult(result);
                    } else {
                        // While the silent result is pending, the sign-in panel is shown so the
                        // user can still tap the button. The callback later routes to
                        // handleSignInResult.
                        LinearLayout signInContent = (LinearLayout) LoginActivity.this._$_findCachedViewById(ResourceIds.Id.signInContent);
                        Intrinsics.checkExpressionValueIsNotNull(signInContent, "signInContent");
                        ViewUtils2.fadeIn((View) signInContent);
                        opr.setResultCallback((ResultCallback) (new ResultCallback() {
                            public final void onSignInResult(GoogleSignInResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                LoginActivity.this.handleSignInResult(it);
                            }

                            // Untyped ResultCallback entry point that casts the result to
                            // GoogleSignInResult before handling it.
                            @Override
                            public void onResult(Result result) {
                                this.onSignInResult((GoogleSignInResult) result);
                            }
                        }));
                    }
                }

            }

            // Untyped Action1 entry point that casts each emitted item to the Boolean produced by
            // buildUpdateCheck.
            @Override
            public void call(Object value) {
                this.onUpdateChecked((Boolean) value);
            }
        }), (Action1) (new Action1() {
            // Receives any error from buildUpdateCheck or getVersion. It repeats the no-update
            // login decision, so a failed check never blocks sign-in, and it prints the stack
            // trace last.
            public final void onUpdateCheckError(Throwable error) {
                if (!LoginActivity.this.getLoginPreference().isLoggedIn() || (Boolean) LoginActivity.this.getLoginPreference().getLoggedIn() == false) {
                    LinearLayout signInContent = (LinearLayout) LoginActivity.this._$_findCachedViewById(ResourceIds.Id.signInContent);
                    Intrinsics.checkExpressionValueIsNotNull(signInContent, "signInContent");
                    ViewUtils2.fadeIn((View) signInContent);
                } else {
                    OptionalPendingResult opr = Auth.GoogleSignInApi.silentSignIn(LoginActivity.this.getGoogleApiClient());
                    Intrinsics.checkExpressionValueIsNotNull(opr, "opr");
                    if (opr.isDone()) {
                        GoogleSignInResult result = (GoogleSignInResult) opr.get();
                        LoginActivity activity = LoginActivity.this;
                        Intrinsics.checkExpressionValueIsNotNull(result, "result");
                        activity.handleSignInResult(result);
                    } else {
                        LinearLayout signInContent = (LinearLayout) LoginActivity.this._$_findCachedViewById(ResourceIds.Id.signInContent);
                        Intrinsics.checkExpressionValueIsNotNull(signInContent, "signInContent");
                        ViewUtils2.fadeIn((View) signInContent);
                        opr.setResultCallback((ResultCallback) (new ResultCallback() {
                            public final void onSignInResult(GoogleSignInResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                LoginActivity.this.handleSignInResult(it);
                            }

                            @Override
                            public void onResult(Result result) {
                                this.onSignInResult((GoogleSignInResult) result);
                            }
                        }));
                    }
                }

                error.printStackTrace();
            }

            @Override
            public void call(Object value) {
                this.onUpdateCheckError((Throwable) value);
            }
        }), (Action0) NoOpAction.INSTANCE);
    }

    private final void startSignIn() {
        // Sign out any connected account first so the account picker is shown again
        if (this.googleApiClient.isConnected()) {
            // The sign-out result is only logged by SignOutCallback. The sign-in intent below is
            // launched without waiting for it.
            Auth.GoogleSignInApi.signOut(this.googleApiClient).setResultCallback((ResultCallback) SignOutCallback.INSTANCE);
        }

        Timber.d("SignIn clicked!");
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(this.googleApiClient);
        // The same request code is checked in onActivityResult to pick this result out from any
        // others.
        this.startActivityForResult(signInIntent, Companion.requestCodeOf(Companion));
    }

    /**
     * Shared end point for the activity result, an immediate silent result and the deferred silent
     * callback. A successful result must carry an account; a null account throws a
     * NullPointerException.
     */
    private final void handleSignInResult(GoogleSignInResult result) {
        Timber.d("handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            UserProfile profile = new UserProfile();
            if (acct == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(acct, "acct!!");
            // A null display name becomes "Unnamed". A null photo URL stays null; otherwise its
            // string form is stored. Email, server auth code and ID token are copied as returned,
            // and may be null.
            profile.setDisplayName(acct.getDisplayName() != null ? acct.getDisplayName() : "Unnamed");
            profile.setEmail(acct.getEmail());
            profile.setAuthCode(acct.getServerAuthCode());
            profile.setToken(acct.getIdToken());
            profile.setPhotoUrl(acct.getPhotoUrl() != null ? String.valueOf(acct.getPhotoUrl()) : null);
            RemoteConfig userManager = this.userManager;
            if (userManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userManager");
            }

            // The profile is stored before ValidateActivity starts, so it is already set when that
            // screen opens.
            userManager.setProfile(profile);
            this.startActivity(new Intent((Context) this, ValidateActivity.class));
            this.finish();

            // Finishes the activity once more after a short delay
            final class DelayedFinish extends Lambda implements Function0 {
                DelayedFinish() {
                    super(0);
                }

                public final void finishActivity() {
                    LoginActivity.this.finish();
                }

                @Override
                public Object invoke() {
                    this.finishActivity();
                    return Unit.INSTANCE;
                }
            }
            // The delay is 500 milliseconds, scheduled through Delayer after the immediate finish
            // above.
            Delayer.runDelayed((long) 500, (Function0) new DelayedFinish());
        } else {
            // Failure path. The status code goes into the message of a non-fatal exception logged
            // to Crashlytics; for example, code 7 gives a message ending "Code: 7".
            Status status = result.getStatus();
            Intrinsics.checkExpressionValueIsNotNull(status, "result.status");
            int code = status.getStatusCode();
            StringBuilder message = (new StringBuilder()).append("User could not login handleSignInResult not success. Code: ");
            message = message.append(code);
            Crashlytics.logException(new IllegalStateException(message.toString()));
            Timber.d(result.getStatus().toString());
            // The user stays on the sign-in content, which a failed silent sign-in had not shown.
            ViewUtils2.fadeIn(this._$_findCachedViewById(ResourceIds.Id.signInContent));
        }

    }

    /**
     * Opens PrivacyPolicyActivity on top of this screen without finishing it.
     */
    private final void openPrivacyPolicy() {
        this.startActivity(new Intent((Context) this, PrivacyPolicyActivity.class));
    }

    protected void onStart() {
        super.onStart();
        // Connects every time the activity starts. That way isConnected in startSignIn reflects
        // the current session, and silentSignIn has a client to use.
        this.googleApiClient.connect();
    }

    /**
     * Drops every cached view. The next lookup for each id goes back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * The first call for an id runs findViewById and stores the result; later calls return the
     * stored View. A null result is stored as well, but because get then returns null it is looked
     * up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Each getter returns its injected field or throws UninitializedPropertyAccessException naming
     * the field if injection has not run.
     */
    public final GoogleApiClient getGoogleApiClient() {
        GoogleApiClient client = this.googleApiClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleApiClient");
        }

        return client;
    }

    public final LoginPreferences getLoginPreference() {
        LoginPreferences preferences = this.loginPreference;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPreference");
        }

        return preferences;
    }

    public final ApiService getApiService() {
        ApiService service = this.apiService;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiService");
        }

        return service;
    }

    static {
        // Fixed values behind the request code and the relogin extra key that the Companion
        // accessors return.
        requestCode = 10;
        reloginExtra = "RELOGIN";
    }

    public static final int getRequestCode() {
        return requestCode;
    }

    public static final String getReloginExtra() {
        return reloginExtra;
    }

    /**
     * Static forwarders that let outside callers reach the private startSignIn, handleSignInResult
     * and openPrivacyPolicy on a given activity.
     */
    public static final void onSignInClick(LoginActivity activity) {
        activity.startSignIn();
    }

    public static final void applySignInResult(LoginActivity activity, GoogleSignInResult result) {
        activity.handleSignInResult(result);
    }

    public static final void onPrivacyPolicyClick(LoginActivity activity) {
        activity.openPrivacyPolicy();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Takes the companion as an argument and returns the static request code through its
         * private accessor.
         */
        public static final int requestCodeOf(LoginActivity.Companion companion) {
            return companion.getRequestCodeValue();
        }

        private final int getRequestCodeValue() {
            return LoginActivity.getRequestCode();
        }

        public final String getReloginExtra() {
            return LoginActivity.getReloginExtra();
        }
    }
}
