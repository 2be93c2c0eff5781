/*
 * Feeds a single push-message intent to MessageListenerService through Robolectric's service
 * controller. It then reads the posted notification back from the shadow NotificationManager and
 * checks the notification's title and text. The service is created before the command is
 * delivered, so its onCreate setup has run when the message is handled.
 */
package com.sollaren.mobskin.gcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageListenerServiceTest {

    /** A push message's data ("type", "message") becomes a notification that opens the app. */
    @Test
    public void showsNotificationFromMessageData() {
        Context context = RuntimeEnvironment.getApplication();
        // The message's data travels as intent extras: "type" and "message".
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("type", "internal")
                .putExtra("message", "Your item was sent");
        // onCreate injects the service's preferences through the app's component.
        Robolectric.buildService(MessageListenerService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for one message.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The title is fixed to the app name, while the text comes from the "message" extra.
        assertEquals("Skinbeast", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your item was sent", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
