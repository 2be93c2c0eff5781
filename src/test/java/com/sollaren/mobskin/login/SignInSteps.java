package com.sollaren.mobskin.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.mobskin.AppLauncher;
import com.sollaren.mobskin.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollaren.skinbeast.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/** Shared steps of the sign-in, validation and main-screen tests, on top of AppLauncher. */
public final class SignInSteps {
    private SignInSteps() {
    }

    /** The backend with its start data's "config" values changed (name, value, name, value ...). */
    public static BackendServer backend(Object... config) throws Exception {
        // The arguments must be name/value pairs with a String name and a Number value; an odd
        // count or another type throws.
        JsonObject data = new JsonParser().parse(new FileReader(BackendServer.DEFAULT_DATA)).getAsJsonObject();
        for (int i = 0; i < config.length; i += 2) {
            data.getAsJsonObject("config").addProperty((String) config[i], (Number) config[i + 1]);
        }
        // The file is deleted when the JVM exits.
        File file = File.createTempFile("start-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The property only holds while the backend starts; the finally clears it so later
        // backends use the default data, even when the start fails.
        System.setProperty("mobskin.startData", file.getPath());
        try {
            return AppLauncher.startBackend();
        } finally {
            System.clearProperty("mobskin.startData");
        }
    }

    private static int accounts;

    /** An account the server knows (registered from an address of its own). */
    public static void account(BackendServer server, String email) {
        Map<String, String> fields = new HashMap<>();
        fields.put("email", email);
        fields.put("name", email);
        server.state().register(email + "-token", fields, "10.9.0." + ++accounts);
    }

    /** The user picks the Google account {@code email} on the login screen; returns ValidateActivity. */
    public static Activity toValidate(String email) throws Exception {
        // The token here must match the one account() registered, or the server does not know the
        // user.
        GoogleSignInStandIn.signInAs(email, "Player", email + "-token", null, "1");
        AppLauncher.signIn(AppLauncher.launch());
        return AppLauncher.follow();
    }

    /** Signs a known account in and returns MainActivity. */
    public static MainActivity toMain(BackendServer server, String email) throws Exception {
        account(server, email);
        toValidate(email);
        return startMain(server, nextStarted());
    }

    /**
     * Starts MainActivity from the intent. The server answers once the tabs are laid out (it waits
     * meanwhile), as on a device, where the first frame comes before any reply.
     */
    public static MainActivity startMain(BackendServer server, Intent intent) {
        synchronized (server.state()) {
            return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        }
    }

    /** Waits until the app starts an activity and returns its intent (without starting it). */
    public static Intent nextStarted() throws InterruptedException {
        // An array, since the lambda can only capture effectively final locals; each read takes
        // the intent off the queue.
        Intent[] next = new Intent[1];
        AppLauncher.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits until a dialog of the type shows and returns it. */
    public static <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        // Only the latest dialog is checked, so an earlier dialog of the type that is still open
        // does not count.
        AppLauncher.runUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Waits until a dialog showing the string resource {@code message} is up and returns it. */
    public static Dialog showing(int message) throws InterruptedException {
        return showing(RuntimeEnvironment.getApplication().getString(message));
    }

    /** Waits until a dialog showing {@code text} is up and returns it. */
    public static Dialog showing(String text) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        // Dialogs without a TextView under R.id.text are skipped; if several match, the last one
        // shown wins.
        AppLauncher.runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View view = dialog.findViewById(R.id.text);
                // contentEquals compares the characters, so styled text matches its plain string.
                if (dialog.isShowing() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
