/*
 * Drives the offer list screen against a local HTTP feed and checks the PeanutLabs survey screen's
 * URL. Each test first calls openEarnTab, which signs the account in. serve then starts an
 * HttpServer that answers /offers with a fixed status and body, and list opens
 * EarnOfferwallActivity with that URL as an extra. The feed is a field so that stopFeed can shut
 * it down after every test, whether or not the test served anything.
 */
package com.sollaren.mobskin.earn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.sollaren.mobskin.earn.peanutlabs.PeanutLabsActivity;
import com.sun.net.httpserver.HttpServer;
import com.sollaren.skinbeast.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;

/** The offer list screen (an offer feed on loopback stands in for the feed's host) and the PeanutLabs survey wall. */
@RunWith(RobolectricTestRunner.class)
public class EarnOfferwallActivityTest extends EarnTabBase {
    /**
     * Set only by serve and stopped in stopFeed; it stays null in tests that never serve a feed.
     */
    private HttpServer feed;

    /** Serves one answer at /offers; returns its URL. */
    private String serve(int status, String body) throws Exception {
        // Port 0 lets the OS pick a free port, so tests never collide on a fixed port; the real
        // port is read back from getAddress when the URL is built.
        feed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        feed.createContext("/offers", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            // For HttpServer, a length of -1 means no body and 0 means chunked, so an empty body
            // such as the 500 case must be sent as -1.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        feed.start();
        return "http://127.0.0.1:" + feed.getAddress().getPort() + "/offers";
    }

    /**
     * setup() runs the activity through create, start and resume, so the screen starts loading the
     * feed from EXTRA_OFFER_URL before this returns.
     */
    private Activity list(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EarnOfferwallActivity.class)
                .putExtra(EarnOfferwallActivity.EXTRA_OFFER_URL, url);
        return Robolectric.buildActivity(EarnOfferwallActivity.class, intent).setup().get();
    }

    @After
    public void stopFeed() {
        // stop(0) closes the server without waiting for open exchanges to finish.
        if (feed != null) {
            feed.stop(0);
        }
    }

    @Test
    public void theFeedsOffersShowTheirPayoutInPointsAndATapOpensTheOffer() throws Exception {
        openEarnTab();
        // the feed's JSON starts after two leading characters; currency_worth is 100 (start-data.json)
        Activity screen = list(serve(200, ")]{\"offers\":[{\"title\":\"Reach level 5\",\"category\":\"Games\","
                + "\"description\":\"Install and play\",\"payout\":0.5,\"offerlink\":\"http://offers.example/1\"}]}"));
        // The row count and a bound view holder arrive only after the asynchronous load and a
        // layout pass, hence the wait on both.
        RecyclerView offers = (RecyclerView) screen.findViewById(R.id.offerwallRecyclerView);
        runUntil(() -> offers.getAdapter().getItemCount() == 1 && offers.findViewHolderForAdapterPosition(0) != null);
        EarnOfferwallViewHolder row = (EarnOfferwallViewHolder) offers.findViewHolderForAdapterPosition(0);
        assertEquals("Reach level 5", row.itemName.getText().toString());
        // The button shows points, not money: payout 0.5 times currency_worth 100 gives 50, shown
        // with a plus sign.
        assertEquals("+50", row.itemGetButton.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.offerwallEmptyText).getVisibility());
        row.itemGetButton.performClick();
        assertEquals("http://offers.example/1", nextStarted().getDataString());
    }

    @Test
    public void aFailingFeedShowsTheEmptyText() throws Exception {
        openEarnTab();
        // With an empty body, serve sends the 500 with length -1, so the screen gets an error
        // status and no content.
        Activity screen = list(serve(500, ""));
        runUntil(() -> screen.findViewById(R.id.offerwallEmptyText).getVisibility() == View.VISIBLE);
        // On failure the spinner must be hidden as well as the empty text shown.
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void peanutLabsOpensTheSurveyWallOfTheSignedInUser() throws Exception {
        openEarnTab();
        // No extras are given, so the user in the URL has to come from the signed-in account; URL
        // encoding turns the "@" in EMAIL into %40.
        Activity surveys = Robolectric.buildActivity(PeanutLabsActivity.class).setup().get();
        assertEquals("https://www.peanutlabs.com/userGreeting.php?userId=earner%40example.org",
                shadowOf((WebView) surveys.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
