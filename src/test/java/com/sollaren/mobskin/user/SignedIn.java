package com.sollaren.mobskin.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.mobskin.AppLauncher;
import com.sollaren.mobskin.MainActivity;
import com.sollaren.skinbeast.R;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared set-up of the user-area tests: the backend stand-in and a user signed in through the app's
 * own start (AppLauncher's steps), up to MainActivity.
 */
public abstract class SignedIn {
    protected static final String EMAIL = "ada@example.org";
    protected static final String TRADE_URL = "https://steamcommunity.com/tradeoffer/new/?partner=42&token=abc";
    protected BackendServer server;

    @After
    public void stopBackend() throws Exception {
        // Cleared before the null check, so it also happens in tests that never started the
        // backend.
        GoogleSignInStandIn.clear();
        if (server != null) server.stop();
    }

    /** Starts the backend with a registered user. */
    protected void startBackend() throws Exception {
        server = AppLauncher.startBackend();
        Map<String, String> account = new HashMap<>();
        account.put("email", EMAIL);
        account.put("name", "Ada");
        // The same token that signInAs passes in signIn, so the Google sign-in matches this
        // account.
        server.state().register("ada-token", account, "127.0.0.1");
    }

    /** Signs the registered user in through LoginActivity and ValidateActivity; returns MainActivity. */
    protected MainActivity signIn() throws Exception {
        GoogleSignInStandIn.signInAs(EMAIL, "Ada", "ada-token", null, "1");
        Activity login = AppLauncher.launch();
        AppLauncher.signIn(login);
        // The first follow reaches ValidateActivity; the one below reaches MainActivity, hence the
        // cast.
        AppLauncher.follow();
        return (MainActivity) follow();
    }

    protected static Activity follow() throws Exception {
        return AppLauncher.follow();
    }

    protected static void runUntil(BooleanSupplier condition) throws Exception {
        AppLauncher.runUntil(condition);
    }

    /** Shows the given tab of MainActivity and returns its view. */
    protected static View tab(MainActivity main, int index) throws Exception {
        ViewPager pager = (ViewPager) main.findViewById(R.id.mainViewPager);
        pager.setCurrentItem(index, false);
        // getView() stays null until the pager has created the fragment, so its pending work has
        // to run before the view is read.
        runUntil(() -> true);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The server's own view of the user's profile (points, hideData, emailSubscription ...). */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> serverProfile() {
        // Each call is a new login on the server, so it also opens a new session and marks the
        // user as seen.
        return (Map<String, Object>) login()[1];
    }

    /** The user trades the item for points on the server (as items/exchange does); returns its transaction id. */
    protected long exchange(long itemId) {
        // 0 is the success code; any other code means the server kept the points and the item.
        if (server.state().exchange(server.state().sessionUser(session()), TRADE_URL, "" + itemId) != 0)
            throw new IllegalStateException("exchange refused");
        // This holds only while every transaction came through here and there are at most 30,
        // since the feed returns the last 30.
        return server.state().feed().size(); // ids count up from 1
    }

    /** The server refunds the transaction (as user/transactions/refund does); true when it did. */
    protected boolean refundOnServer(long id) {
        // 26 is the server's success code; every other refusal answers 28.
        return server.state().refund(server.state().sessionUser(session()), "" + id) == 26;
    }

    private Set<String> session() {
        return Collections.singleton((String) login()[0]);
    }

    /** A login5 of the user on the server's side: {session, profile}. */
    private Object[] login() {
        Map<String, String> form = new HashMap<>();
        form.put("email", EMAIL);
        // With a null Google token, the email in the form alone identifies the user.
        return server.state().login(null, form, "127.0.0.1");
    }

    /** The texts of the given view id in each row of a list (a LinearLayout or RecyclerView). */
    protected static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row needs a TextView with this id, or this throws NullPointerException.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The user pulls the list down to refresh it. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The private listener is called directly, so the refresh starts without a swipe gesture;
        // this depends on the support library keeping the field name "mListener".
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The next activity of the given type that the app started (null if none). */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent next;
        // The started activities that are skipped are taken off the queue too, so a later call
        // does not see them.
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName())));
        return next;
    }

}
