/*
 * Completes a signed-in user's session setup. onCreate calls validateSession, which reads a device
 * id on an I/O thread and sends it to the login endpoint along with the stored profile's token,
 * email, push token, name and invite code. On success it marks the user logged in, saves the
 * returned profile and opens MainActivity. When the error code says the user is unregistered, the
 * invite-code card appears; its button calls registerWithInviteCode, whose success sets the two
 * register flags and runs validateSession again so that second login carries them. The other
 * failures show a MessageDialog whose dismissal returns to LoginActivity.
 */
package com.sollaren.mobskin.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sollaren.mobskin.AppComponent;
import com.sollaren.mobskin.BaseActivity;
import com.sollaren.mobskin.MainActivity;
import com.sollaren.mobskin.ResourceIds;
import com.sollaren.mobskin.api.ApiService;
import com.sollaren.mobskin.api.model.ApiErrors;
import com.sollaren.mobskin.extensions.ViewUtils2;
import com.sollaren.mobskin.user.LoginPreferences;
import com.sollaren.mobskin.user.RemoteConfig;
import com.sollaren.mobskin.user.UserProfile;
import com.sollaren.mobskin.device.EmulatorDetector;
import com.sollaren.skinbeast.R;



import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import com.crashlytics.android.Crashlytics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public final class ValidateActivity extends BaseActivity {
    /**
     * Injected through component.inject in inject. The fields are public because the members
     * injector assigns them from outside the class.
     */
    public ApiService mApiService;
    public RemoteConfig mUserManager;
    public GoogleApiClient mGoogleApiClient;
    /**
     * The injected device id, returned by getFallbackDeviceId when Settings.Secure gives no
     * Android id. Registration sends this value directly, not the Android id.
     */
    public String deviceId;
    public LoginPreferences loginPreference;
    /**
     * Both flags start false and are set only in registerWithInviteCode's success handler.
     * validateSession copies them into the MainActivity intent, so they must be set before the
     * second validateSession call.
     */
    private boolean registeredWithInvitation = false;
    private boolean register = false;
    /**
     * A lazily created view cache keyed by view id, filled by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    public static final ValidateActivity.Companion companion =
            new ValidateActivity.Companion((DefaultConstructorMarker) null);
    private static final String sharedElementKey = "shared_element";

    /**
     * Runs the login request for the profile held in mUserManager. A missing profile just closes
     * the activity, because every later step reads the profile's token, email and name. The
     * HardwareIds suppression covers reading the Android id from Settings.Secure.
     */
    @SuppressLint({"HardwareIds"})
    private final void validateSession() {
        if (this.mUserManager.getProfile() == null) {
            this.finish();
        } else {
            // A null email does not stop the login. It is only reported to Crashlytics as a
            // non-fatal exception naming the display name, and the request still goes out with the
            // null email.
            if (this.mUserManager.getProfile().getEmail() == null) {
                StringBuilder builder = (new StringBuilder()).append("E-mail was null in ValidateActivity, name was: ");
                UserProfile profile = this.mUserManager.getProfile();
                Intrinsics.checkExpressionValueIsNotNull(profile, "mUserManager.user");
                String message = builder.append(profile.getDisplayName()).toString();
                Crashlytics.logException(new IllegalStateException(message));
            }
            // subscribeOn sits after fromCallable and flatMap, so the id read and the login
            // request both run on the I/O scheduler; observeOn then delivers the result and any
            // error on the main thread.
            Observable.fromCallable((Callable) (new Callable() {
                        // Falls back to the injected device id when the Android id is unavailable.
                        public final String readAndroidId() {
                            String androidId;
                            try {
                                // A null result and any exception take the same fallback, so the
                                // callable itself never errors. The emitted value is null only if
                                // the injected id is also null.
                                androidId = Settings.Secure.getString(ValidateActivity.this.getContentResolver(), "android_id");
                                if (androidId == null) {
                                    androidId = ValidateActivity.this.getFallbackDeviceId();
                                }
                            } catch (Exception e) {
                                androidId = ValidateActivity.this.getFallbackDeviceId();
                            }
                            return androidId;
                        }

                        public Object call() {
                            return this.readAndroidId();
                        }
                    }))
                    .flatMap((Func1) (new Func1() {
                        public final Observable loginWithDeviceId(final String deviceId) {
                            // The profile is read again for each argument at request time, so the
                            // login uses whatever updateProfile last stored.
                            return ValidateActivity.this.getApiService().login((String) ValidateActivity.this.getUserManager().getProfile().getToken(),
                                    (String) ValidateActivity.this.getUserManager().getProfile().getEmail(),
                                    FirebaseInstanceId.getInstance().getToken(),
                                    320,
                                    (String) ValidateActivity.this.getUserManager().getProfile().getDisplayName(),
                                    (String) ValidateActivity.this.getUserManager().getProfile().getInviteCode(),
                                    deviceId);
                        }

                        public Object call(Object value) {
                            return (Object) this.loginWithDeviceId((String) value);
                        }
                    }))
                    .doOnSubscribe((Action0) (new Action0() {
                        public final void call() {
                            // doOnSubscribe sits before subscribeOn, so this action runs on the
                            // I/O thread. runOnUiThread moves the progress overlay change onto the
                            // main thread.
                            ValidateActivity.this.runOnUiThread((Runnable) (new Runnable() {
                                public final void run() {
                                    FrameLayout progressContent = (FrameLayout) ValidateActivity.this._$_findCachedViewById(ResourceIds.Id.progressContent);
                                    Intrinsics.checkExpressionValueIsNotNull(progressContent, "progressContent");
                                    ViewUtils2.show(progressContent);
                                }
                            }));
                        }
                    }))
                    .doOnTerminate((Action0) (new Action0() {
                        public final void call() {
                            // doOnTerminate fires on the I/O thread, upstream of observeOn,
                            // whether the request completes or fails. The overlay is therefore
                            // hidden by posting to the main thread.
                            ValidateActivity.this.runOnUiThread((Runnable) (new Runnable() {
                                public final void run() {
                                    FrameLayout progressContent = (FrameLayout) ValidateActivity.this._$_findCachedViewById(ResourceIds.Id.progressContent);
                                    Intrinsics.checkExpressionValueIsNotNull(progressContent, "progressContent");
                                    ViewUtils2.hide(progressContent);
                                }
                            }));
                        }
                    })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1) (new Action1() {
                public void call(Object value) {
                    this.onUserReceived((UserProfile) value);
                }

                // On success the login flag is set and the profile replaced before finish and
                // startActivity, so MainActivity starts with the saved profile. The two flags in
                // the intent are both false on a first login; after a registration they reflect
                // registerWithInviteCode's result.
                public final void onUserReceived(UserProfile user) {
                    String userString = String.valueOf(user);
                    Intrinsics.checkExpressionValueIsNotNull(user, "user");
                    Timber.d("Received user: " + userString + " total earned: " + user.getPoints());
                    ValidateActivity.this.getLoginPreference().setLoggedIn(true);
                    ValidateActivity.this.getUserManager().updateProfile(user);
                    ValidateActivity.this.finish();
                    Intent intent = new Intent((Context) ValidateActivity.this, MainActivity.class);
                    intent.addFlags(268435456);
                    intent.putExtra("registeredWithInvitation", ValidateActivity.this.registeredWithInvitation);
                    intent.putExtra("register", ValidateActivity.this.register);
                    ValidateActivity.this.startActivity(intent);
                }
            }), (Action1) (new Action1() {
                public void call(Object value) {
                    this.onLoginError((Throwable) value);
                }

                // Any login failure first clears the logged-in flag and reports the throwable.
                // Only then does the handler make a UI decision, and dialogs are built only while
                // the activity is not finishing.
                public final void onLoginError(Throwable e) {
                    ValidateActivity.this.getLoginPreference().setLoggedIn(false);
                    Crashlytics.logException(e);
                    e.printStackTrace();
                    Timber.e("Error", e);
                    if (!ValidateActivity.this.isFinishing()) {
                        // getErrorCode turns the throwable into an integer. -1 takes the last
                        // branch. 0 reveals the invite-code card instead of showing a dialog. 2,
                        // 23, 24 and 22 each pick a fixed string. Any other code is formatted into
                        // login_error; for example, code 7 gives that string with 7 substituted.
                        int error = ApiErrors.getErrorCode((Throwable) e, ValidateActivity.this.getApplicationContext());
                        if (error != -1) {
                            if (error == 0) {
                                Timber.e("User not registered!");
                                ValidateActivity.this.showRegisterContent();
                            } else {
                                String loginError;
                                Object[] formatArgs;
                                MessageDialog dialog;
                                if (error == 2) {
                                    // The session-expired path revokes Google access only when the
                                    // client is connected. The dialog is shown either way.
                                    if (ValidateActivity.this.getGoogleApiClient().isConnected()) {
                                        Auth.GoogleSignInApi.revokeAccess(ValidateActivity.this.getGoogleApiClient());
                                    }

                                    dialog = new MessageDialog((Context) ValidateActivity.this);
                                    dialog.setMessage(ValidateActivity.this.getString(R.string.login_session_expired));
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        public final void onDismiss(DialogInterface it) {
                                            ValidateActivity.this.returnToLogin();
                                        }
                                    });
                                    dialog.show();
                                } else if (error == 23) {
                                    dialog = new MessageDialog((Context) ValidateActivity.this);
                                    dialog.setMessage(ValidateActivity.this.getString(R.string.login_banned));
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        public final void onDismiss(DialogInterface it) {
                                            ValidateActivity.this.returnToLogin();
                                        }
                                    });
                                    dialog.show();
                                } else if (error == 24) {
                                    dialog = new MessageDialog((Context) ValidateActivity.this);
                                    dialog.setMessage(ValidateActivity.this.getString(R.string.login_max_ip_reached));
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        public final void onDismiss(DialogInterface it) {
                                            ValidateActivity.this.returnToLogin();
                                        }
                                    });
                                    dialog.show();
                                } else if (error == 22) {
                                    dialog = new MessageDialog((Context) ValidateActivity.this);
                                    dialog.setMessage(ValidateActivity.this.getString(R.string.login_max_registrations_reached));
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        public final void onDismiss(DialogInterface it) {
                                            ValidateActivity.this.returnToLogin();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    dialog = new MessageDialog((Context) ValidateActivity.this);
                                    loginError = ValidateActivity.this.getString(R.string.login_error);
                                    Intrinsics.checkExpressionValueIsNotNull(loginError, "getString(R.string.login_error)");
                                    formatArgs = new Object[]{error};
                                    // Arrays.copyOf hands String.format a fresh one-element array,
                                    // so the integer code is substituted into the login_error
                                    // format string.
                                    loginError = String.format(loginError, Arrays.copyOf(formatArgs, formatArgs.length));
                                    Intrinsics.checkExpressionValueIsNotNull(loginError, "java.lang.String.format(format, *args)");
                                    dialog.setMessage(loginError);
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        public final void onDismiss(DialogInterface it) {
                                            ValidateActivity.this.returnToLogin();
                                        }
                                    });
                                    dialog.show();
                                    Timber.e("GoogleAuth error!");
                                }
                            }
                        } else {
                            // Code -1 shows a MessageDialog with no message set. As in the other
                            // cases, dismissing it goes back to LoginActivity.
                            MessageDialog dialog = new MessageDialog((Context) ValidateActivity.this);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                public final void onDismiss(DialogInterface it) {
                                    ValidateActivity.this.returnToLogin();
                                }
                            });
                            dialog.show();
                            Timber.e(e.toString());
                        }
                    }
                }
            }), (Action0) EmptyAction.INSTANCE);
        }
    }

    /**
     * Sends a registration request with the current profile, the typed invite code and the
     * injected device id, and on success logs in again through validateSession. The invite field
     * is disabled first so the code cannot be edited while the request runs.
     */
    private final void registerWithInviteCode(final String inviteCode) {
        EditText inviteCodeEditText = (EditText) this._$_findCachedViewById(ResourceIds.Id.inviteCodeEditText);
        Intrinsics.checkExpressionValueIsNotNull(inviteCodeEditText, "inviteCodeEditText");
        inviteCodeEditText.setEnabled(false);
        String code = "";
        // On a device that EmulatorDetector reports as an emulator, the typed invite code is not
        // sent; the initial value of code is used instead.
        if (!EmulatorDetector.isEmulator()) {
            code = inviteCode;
        }

        // Here subscribeOn comes first, so doOnSubscribe runs on the subscribing thread (the main
        // thread for a button click) while doOnTerminate runs on the I/O thread. runOnUiThread
        // covers both cases.
        this.mApiService.register(this.mUserManager.getProfile().getToken(),
                this.mUserManager.getProfile().getEmail(),
                this.mUserManager.getProfile().getDisplayName(),
                code,
                FirebaseInstanceId.getInstance().getToken(),
                this.deviceId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Action0) (new Action0() {
                    public final void call() {
                        ValidateActivity.this.runOnUiThread((Runnable) (new Runnable() {
                            public final void run() {
                                FrameLayout progressContent = (FrameLayout) ValidateActivity.this._$_findCachedViewById(ResourceIds.Id.progressContent);
                                Intrinsics.checkExpressionValueIsNotNull(progressContent, "progressContent");
                                ViewUtils2.show(progressContent);
                            }
                        }));
                    }
                }))
                .doOnTerminate((Action0) (new Action0() {
                    public final void call() {
                        ValidateActivity.this.runOnUiThread((Runnable) (new Runnable() {
                            public final void run() {
                                FrameLayout progressContent = (FrameLayout) ValidateActivity.this._$_findCachedViewById(ResourceIds.Id.progressContent);
                                Intrinsics.checkExpressionValueIsNotNull(progressContent, "progressContent");
                                ViewUtils2.hide(progressContent);
                            }
                        }));
                    }
                }))
                .timeout(30L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Subscriber) (new Subscriber<Integer>() {
                    public void onCompleted() {
                    }

                    // register is set for any emitted id before the branch, so the later
                    // MainActivity intent always reports a registration; only id 5 also sets
                    // registeredWithInvitation. Ids 4 and 12 pick register_ok and 5 picks
                    // register_ok_invite_ok. Any other id, including null, leaves the message
                    // unset, and every id ends in validateSession.
                    public void onNext(Integer id) {
                        ValidateActivity.this.register = true;
                        MessageDialog messageDialog = new MessageDialog((Context) ValidateActivity.this);
                        messageDialog.setIconState(0);
                        // Each test compares the boxed id with null first, so a null id falls
                        // through every branch without being unboxed.
                        if (id == null || id != 4) {
                            if (id == null || id != 5) {
                                if (id != null && id == 12) {
                                    messageDialog.setMessage(ValidateActivity.this.getString(R.string.register_ok));
                                    Timber.d("INVITE_POINTS CODE NOT FOUND, USER REGISTERED!");
                                }
                            } else {
                                ValidateActivity.this.registeredWithInvitation = true;
                                messageDialog.setMessage(ValidateActivity.this.getString(R.string.register_ok_invite_ok));
                                Timber.d("INVITE_POINTS CODE ACCEPTED!");
                            }
                        } else {
                            messageDialog.setMessage(ValidateActivity.this.getString(R.string.register_ok));
                            Timber.d("Registration OK!");
                        }

                        // Calling validateSession again repeats the login now that the account
                        // exists. Its success path reads the flags that were just set.
                        ValidateActivity.this.validateSession();
                    }

                    public void onError(Throwable e) {
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        Crashlytics.logException(e);
                        Timber.e("Error", e);
                        String message = ValidateActivity.this.getString(R.string.register_error);
                        // Error 22 maps to the max-IP message and 25 maps to the banned message.
                        // Every other error uses the generic registration error.
                        // The error body can be read only once: the code is read once for both checks.
                        int code = ApiErrors.getErrorCode(e, ValidateActivity.this.getApplicationContext());
                        if (code == 22) {
                            message = ValidateActivity.this.getString(R.string.register_max_ip);
                        } else if (code == 25) {
                            message = ValidateActivity.this.getString(R.string.login_banned);
                        }

                        // The logging above runs whether or not the activity is finishing; only
                        // the dialog depends on this check. Dismissing the dialog returns to
                        // LoginActivity.
                        if (!ValidateActivity.this.isFinishing()) {
                            MessageDialog messageDialog = new MessageDialog((Context) ValidateActivity.this);
                            messageDialog.setMessage(message);
                            messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                public final void onDismiss(DialogInterface it) {
                                    ValidateActivity.this.returnToLogin();
                                }
                            });
                            messageDialog.show();
                        }

                        e.printStackTrace();
                        Timber.e(e.toString());
                    }
                }));
    }

    /**
     * Reveals the card holding the invite-code field and the register button. It is reached only
     * from the login error path for code 0.
     */
    private final void showRegisterContent() {
        CardView registerContent = (CardView) this._$_findCachedViewById(ResourceIds.Id.registerContent);
        Intrinsics.checkExpressionValueIsNotNull(registerContent, "registerContent");
        ViewUtils2.show(registerContent);
    }

    /**
     * Starts LoginActivity and then finishes this activity, so ValidateActivity does not stay
     * behind it. Each error dialog's dismiss listener ends here.
     */
    private final void returnToLogin() {
        this.startActivity(new Intent(this.getApplicationContext(), LoginActivity.class));
        this.finish();
    }

    /**
     * Drops all cached views, so the next lookup goes back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Looks a view up once and keeps it in the map under the boxed id; for example, id 42 is found
     * once and afterwards returned from the cache. A null result is stored as well, but get
     * returns null for it, so that id is searched again on every call.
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
     * These accessors serve the anonymous inner classes. Each returns the injected field as is, so
     * it returns null before inject has run.
     */
    public final ApiService getApiService() {
        return this.mApiService;
    }

    public final RemoteConfig getUserManager() {
        return this.mUserManager;
    }

    public final GoogleApiClient getGoogleApiClient() {
        return this.mGoogleApiClient;
    }

    public final LoginPreferences getLoginPreference() {
        return this.loginPreference;
    }

    public final String getFallbackDeviceId() {
        return this.deviceId;
    }

    /**
     * Dagger fills the public fields through ValidateActivity_MembersInjector. validateSession
     * reads mUserManager and mApiService, so this must run before it.
     */
    @Override
    protected void inject(AppComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        component.inject(this);
    }

    /**
     * setContentView comes before validateSession because the progress actions look up
     * progressContent in this layout. The AllCaps filter upper-cases typed codes before
     * registerWithInviteCode reads them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_validate);
        this.validateSession();
        EditText inviteCodeEditText = (EditText) this._$_findCachedViewById(ResourceIds.Id.inviteCodeEditText);
        Intrinsics.checkExpressionValueIsNotNull(inviteCodeEditText, "inviteCodeEditText");
        inviteCodeEditText.setFilters(new InputFilter[]{(InputFilter) (new InputFilter.AllCaps())});
        ((Button) this._$_findCachedViewById(ResourceIds.Id.registerButton)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            // Each click reads the current field text and starts a new registration request; the
            // field itself is disabled inside registerWithInviteCode.
            public final void onClick(View it) {
                EditText codeEditText = (EditText) ValidateActivity.this._$_findCachedViewById(ResourceIds.Id.inviteCodeEditText);
                Intrinsics.checkExpressionValueIsNotNull(codeEditText, "inviteCodeEditText");
                ValidateActivity.this.registerWithInviteCode(codeEditText.getText().toString());
            }
        }));
    }

    /**
     * Static setters that write the private flags on a given instance, in a form nested classes
     * can call.
     */
    public static final void access$setRegister$p(ValidateActivity $this, boolean value) {
        $this.register = value;
    }

    public static final void access$setRegisteredWithInvitation$p(ValidateActivity $this, boolean value) {
        $this.registeredWithInvitation = value;
    }

    /**
     * A companion with only a private constructor. The public overload takes a
     * DefaultConstructorMarker, passed here as null, and only delegates to it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
