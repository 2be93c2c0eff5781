// Stand-in for FirebaseMessagingService (firebase-messaging, not served): a Service that hands each
// intent it is started with to handleIntent(Intent); the default handleIntent wraps the extras in
// a RemoteMessage and calls onMessageReceived. No push channel exists: a run or a test delivers a
// message by starting the service with an intent whose extras are the message data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
