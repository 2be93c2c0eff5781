package com.sollaren.mobskin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.skinbeast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The start command (README): runs the app under Robolectric with the stand-in backend up. It does
 * the host's part only: starts the launcher intent, hands the sign-in stand-in an account, starts
 * each activity the app asks for, lets the main looper run, and saves a PNG of each screen it
 * reaches under target/screens/. Run it with {@code mvn -B test -Dtest=AppLauncher}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Upper bound in milliseconds for every runUntil wait. A longer wait fails with an
     * AssertionError.
     */
    static final long TIMEOUT_MS = 30_000;

    /** Starts the backend on loopback and points the app's API setting at it. */
    public static BackendServer startBackend() throws IOException {
        // A value that is already set is kept. Only an unset property gets the default.
        if (System.getProperty("mobskin.auth") == null) {
            System.setProperty("mobskin.auth", "local-run");
        }
        BackendServer server = BackendServer.start();
        // This must be set before the app builds its API client, so the client reaches this
        // server's loopback port.
        System.setProperty("mobskin.api.url", server.baseUrl());
        return server;
    }

    /** Starts the activity of the launcher intent, as the home screen does. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Waits until the app starts its next activity of its own, then starts it. */
    public static Activity follow() throws Exception {
        // A one-element array, because the lambda can assign to it and could not assign to a local
        // variable.
        Intent[] next = new Intent[1];
        // Each call removes the intent it returns. Implicit intents without a component are
        // dropped on the way, because start() needs a class name.
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return start(next[0]);
    }

    /** The user taps "sign in" and picks the account handed to the sign-in stand-in. */
    public static void signIn(Activity login) throws Exception {
        View content = login.findViewById(R.id.signInContent);
        // The button is clicked only once the sign-in content shows, as a user would see it.
        runUntil(() -> content.getVisibility() == View.VISIBLE);
        login.findViewById(R.id.signInButton).performClick();
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        runUntil(() -> (picker[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        shadowOf(login).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Unchecked cast: the component is taken to be an Activity. An unknown class name throws
        // ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the returned
        // activity is on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run (the backend answers on other threads) until the condition holds. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // This is a wall-clock deadline. Each round checks the condition before the deadline, so a
        // condition met in the last batch still passes.
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Runs what is due on the main looper, a bounded number of tasks at a time: an endless
            // animation never lets it go idle.
            for (int i = 0; i < 1000 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            // The sleep gives the backend's threads time to answer before the next batch.
            Thread.sleep(20);
        }
    }

    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out. A zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored: a directory that already exists is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer server = startBackend();
        try {
            // The start.email system property picks the account. Without it, a fixed example
            // address is used.
            GoogleSignInStandIn.signInAs(System.getProperty("start.email", "player@example.org"),
                    "Player One", "start-id-token", null, "1");
            Activity login = launch();
            screenshot(login, "1-login");
            signIn(login);

            Activity validate = follow();
            View registerCard = validate.findViewById(R.id.registerContent);
            runUntil(() -> registerCard.getVisibility() == View.VISIBLE);
            screenshot(validate, "2-validate-invite-code");
            validate.findViewById(R.id.registerButton).performClick();

            Activity main = follow();
            ViewPager pager = (ViewPager) main.findViewById(R.id.mainViewPager);
            String[] tabs = {"items", "user", "earn", "activity-feed"};
            for (int i = 0; i < tabs.length; i++) {
                pager.setCurrentItem(i, false);
                // The first runUntil(() -> true) runs one batch of due tasks. The sleep lets
                // backend answers and images arrive, and the second batch applies them before the
                // screenshot.
                runUntil(() -> true);
                Thread.sleep(1500);
                runUntil(() -> true);
                screenshot(main, "3-main-" + (i + 1) + "-" + tabs[i]);
            }
        } finally {
            // In finally, so the backend's port and threads never outlive a failed step.
            server.stop();
        }
    }
}
