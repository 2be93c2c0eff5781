/*
 * Tests VideolabActivity as opened from the earn tab. openVideolab checks that the started intent
 * carries the user's email as PUBUID, builds the activity from that intent and presses its start
 * button. Without a served video the error dialog appears and its neutral button closes the
 * screen. With DefaultVideoSession.serveVideo the web view loads the URL, the timer counts down
 * and the reward text replaces it.
 */
package com.veldavex.sdk.videolab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.sollaren.mobskin.ResourceIds.Id;
import com.sollaren.mobskin.earn.EarnTabBase;
import com.veldavex.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The earn tab's VeldaVex row opens the Videolab screen, which plays a served video or says there is none. */
@RunWith(RobolectricTestRunner.class)
public class VideolabTest extends EarnTabBase {

    private ActivityController<VideolabActivity> openVideolab() throws Exception {
        openEarnTab().findViewById(Id.earnVeldaVex).performClick();
        // Robolectric only records a started activity, so the intent is taken from the queue and
        // built into an activity by hand below.
        Intent intent = nextStarted();
        assertEquals(VideolabActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(EMAIL, intent.getStringExtra("PUBUID"));
        // setup() drives create, start, post-create, resume and visible, so the views are laid out
        // before the click.
        ActivityController<VideolabActivity> screen = Robolectric.buildActivity(VideolabActivity.class, intent).setup();
        screen.get().findViewById(R.id.ot_vl_btn_start).performClick();
        return screen;
    }

    @Test
    public void withoutAVideoTheScreenShowsTheNetworksErrorAndRetryLaterClosesIt() throws Exception {
        ActivityController<VideolabActivity> screen = openVideolab();
        // Waits for a dialog showing the session's no-video message constant.
        waitForDialogWith(DefaultVideoSession.NO_VIDEO_MESSAGE);
        android.support.v7.app.AlertDialog error = screen.get().errorDialog;
        error.getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        runUntil(() -> screen.get().isFinishing());
        screen.destroy();
    }

    @Test
    public void aServedVideoPlaysItsCountdownAndThenShowsTheReward() throws Exception {
        // Served before the screen opens, so the start button's request finds this clip; the 2 is
        // checked by the timer starting at 00:02 or 00:01.
        DefaultVideoSession.serveVideo("http://video.example/clip-1", 2);
        ActivityController<VideolabActivity> screen = openVideolab();
        WebView video = (WebView) screen.get().findViewById(R.id.ot_vl_webview);
        runUntil(() -> "http://video.example/clip-1".equals(shadowOf(video).getLastLoadedUrl()));
        TextView timer = (TextView) screen.get().findViewById(R.id.ot_vl_timeLeft);
        // Either value passes, since a second may pass before the poll first reads the timer.
        runUntil(() -> "00:02".contentEquals(timer.getText()) || "00:01".contentEquals(timer.getText()));
        runUntil(() -> "You have been rewarded!".contentEquals(timer.getText()));
        // Ends the activity's lifecycle in order before the test returns.
        screen.pause().stop().destroy();
    }
}
