// Stand-in for RemoteMessage (firebase-messaging, not served): a push message carrying a data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Bundle extras) {
        data = new HashMap<>();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    data.put(key, String.valueOf(value));
                }
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
