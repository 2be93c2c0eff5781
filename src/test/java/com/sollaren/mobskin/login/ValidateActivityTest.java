/*
 * Exercises ValidateActivity, where a signed-in Google account is checked against the backend. The
 * cases are registration with an invite code, and refusals for an expired session, a ban, too many
 * accounts from one address and too many accounts on one device. registerWithCode waits for the
 * registration card before typing. refusedWith waits for the message dialog and checks that
 * dismissing it leads back to LoginActivity. signedInElsewhere writes earlier accounts straight
 * into the server's records. Each test assigns server, which tearDown stops.
 */
package com.sollaren.mobskin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.mobskin.AppLauncher;
import com.sollaren.mobskin.MainActivity;
import com.sollaren.mobskin.util.UuidStorage;
import com.sollaren.skinbeast.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ValidateActivityTest {
    private BackendServer server;

    @After
    public void tearDown() {
        GoogleSignInStandIn.clear();
        server.stop();
    }

    /** A new user (login5 code 0) gets the invite-code card and registers with {@code code}. */
    private void registerWithCode(String email, String code) throws Exception {
        Activity validate = SignInSteps.toValidate(email);
        View card = validate.findViewById(R.id.registerContent);
        // The card may not be visible yet when the activity starts, so the code waits before
        // typing the code.
        AppLauncher.runUntil(() -> card.getVisibility() == View.VISIBLE);
        ((EditText) validate.findViewById(R.id.inviteCodeEditText)).setText(code);
        validate.findViewById(R.id.registerButton).performClick();
    }

    /** The refusal's message shows; closing it goes back to the login screen. */
    private void refusedWith(String email, int message) throws Exception {
        SignInSteps.toValidate(email);
        // Dismissing the message is what must lead to the LoginActivity start that is checked
        // next.
        SignInSteps.showing(message).dismiss();
        assertEquals(LoginActivity.class.getName(), SignInSteps.nextStarted().getComponent().getClassName());
    }

    /** {@code email} signs in to the server on its own, from {@code ip} and device {@code deviceId}. */
    private void signedInElsewhere(String email, String ip, String deviceId) {
        SignInSteps.account(server, email);
        Map<String, String> fields = new HashMap<>();
        fields.put("email", email);
        fields.put("deviceId", deviceId);
        // Records a sign-in with a null token from the given ip and deviceId on the server side
        // only; the app under test takes no part in it.
        server.state().login(null, fields, ip);
    }

    @Test
    public void newUserRegistersWithAnInviteCodeAndTheMainScreenSaysTheCodeWasAccepted() throws Exception {
        server = AppLauncher.startBackend();
        SignInSteps.account(server, "ann@example.org");
        // The inviter's code is typed in lower case, so registration must accept the code
        // regardless of case.
        registerWithCode("bob@example.org", server.state().inviteCode("ann@example.org").toLowerCase());
        assertTrue(AppLauncher.follow() instanceof MainActivity);
        // The message confirming the accepted code appears on the main screen, not on the
        // validation screen.
        SignInSteps.showing(R.string.register_ok_invite_ok);
    }

    @Test
    public void unknownInviteCodeStillRegisters() throws Exception {
        server = AppLauncher.startBackend();
        // An unknown code does not block registration, and the plain register_ok message shows
        // instead.
        registerWithCode("bob@example.org", "NOSUCHCODE");
        AppLauncher.follow();
        SignInSteps.showing(R.string.register_ok);
    }

    @Test
    public void refusedRegistrationSaysWhyAndReturnsToLogin() throws Exception {
        server = AppLauncher.startBackend();
        // The ban is set on an address that has no account yet, so the refusal has to come from
        // the registration request.
        server.state().ban("bob@example.org", true);
        registerWithCode("bob@example.org", "");
        SignInSteps.showing(R.string.login_banned).dismiss();
        assertEquals(LoginActivity.class.getName(), SignInSteps.nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownGoogleIdentityIsTreatedAsAnExpiredSession() throws Exception {
        server = AppLauncher.startBackend();
        // With a null email the helper signs in with the token "null-token", which no account was
        // registered under.
        refusedWith(null, R.string.login_session_expired);
    }

    @Test
    public void bannedAccountIsRefused() throws Exception {
        server = AppLauncher.startBackend();
        SignInSteps.account(server, "bob@example.org");
        server.state().ban("bob@example.org", true);
        refusedWith("bob@example.org", R.string.login_banned);
    }

    @Test
    public void tooManyAccountsFromOneAddressAreRefused() throws Exception {
        server = SignInSteps.backend("maxAccountsPerIp", 1);
        signedInElsewhere("ann@example.org", "127.0.0.1", "another-device");
        SignInSteps.account(server, "bob@example.org");
        refusedWith("bob@example.org", R.string.login_max_ip_reached);
    }

    @Test
    public void withoutAnAndroidIdTheInstallIdIsTheDeviceThatTheAccountLimitCounts() throws Exception {
        server = AppLauncher.startBackend(); // at most 3 accounts a device
        // The install id is read through UuidStorage with the same "DEVICE_ID" key the app is
        // expected to use, so the three sign-ins below count against this device.
        String installId = new UuidStorage(RuntimeEnvironment.getApplication(), "DEVICE_ID").getInstallId();
        for (int i = 1; i <= 3; i++) {
            signedInElsewhere("user" + i + "@example.org", "10.0.0." + i, installId);
        }
        SignInSteps.account(server, "bob@example.org");
        refusedWith("bob@example.org", R.string.login_max_registrations_reached);
    }
}
