package com.veldavex.sdk.sdk;

import android.app.Activity;
import android.content.Intent;

import com.sollaren.mobskin.user.UserProfile;
import com.sollaren.mobskin.user.UserStorage;
import com.veldavex.sdk.R;
import com.veldavex.sdk.videolab.VideolabActivity;
import com.veldavex.sdk.videolab.VideolabLogger;

/**
 * Entry point of the Videolab SDK: holds its logger and opens the video screen.
 */
public class SdkManager {

    private static SdkManager instance = null;

    private final VideolabLogger logger = new VideolabLogger();

    private SdkManager() {
    }

    /**
     * Created on first call and then reused; the null check and the assignment are not
     * synchronized.
     */
    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public VideolabLogger getLogger() {
        return logger;
    }

    /**
     * Opens VideolabActivity with the app's keys and the signed-in user's e-mail as the publisher
     * user id (the id the other offer walls get too).
     */
    public void openVideolab(Activity activity) {
        // The profile is read on every open, so a sign-in made since the last call is picked up.
        UserProfile profile = new UserStorage(activity, "USER_PREFERENCE").loadProfile();
        Intent intent = new Intent(activity, VideolabActivity.class);
        intent.putExtra("SECRETKEY", activity.getString(R.string.veldavex_secret_key));
        // Without a saved profile, PUBUID is sent as null and the activity gets no user id.
        intent.putExtra("PUBUID", profile != null ? profile.getEmail() : null);
        intent.putExtra("APPID", activity.getString(R.string.veldavex_app_id));
        activity.startActivity(intent);
    }
}
