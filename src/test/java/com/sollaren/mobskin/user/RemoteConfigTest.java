/*
 * Checks RemoteConfig.updateProfile against a UserStorage built on Robolectric's application
 * context. A profile parsed from server JSON overwrites counters and flags while the signed-in
 * email and auth code stay, and the merged result is written so that a new RemoteConfig on the
 * same storage reads it back. The last part repeats the merge on a fresh RemoteConfig that has
 * loaded nothing, so updateProfile must read the stored profile itself.
 */
package com.sollaren.mobskin.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /** ValidateActivity merges the profile that login5 returns into the signed-in one. */
    @Test
    public void updateProfileTakesServerValuesButKeepsLocalEmailAndAuthCode() {
        Context context = RuntimeEnvironment.getApplication();
        // Every RemoteConfig in the test shares this storage, so persistence is checked by
        // constructing new ones.
        UserStorage storage = new UserStorage(context, "USER_PREFERENCE");
        RemoteConfig config = new RemoteConfig(storage);

        UserProfile signedIn = new UserProfile();
        signedIn.setEmail("ada@example.org");
        signedIn.setAuthCode("local-auth");
        config.setProfile(signedIn);

        // Gson fills a UserProfile whose email and authCode differ from the local ones, so the
        // assertions can show which side wins.
        UserProfile fromServer = new Gson().fromJson("{\"email\":\"other@example.org\",\"authCode\":\"server-auth\","
                + "\"points\":120,\"totalEarned\":300,\"totalInvited\":2,\"hasOfferwallEarningForRoulette\":true,"
                + "\"emailSubscription\":true,\"hideData\":true}", UserProfile.class);
        config.updateProfile(fromServer);

        UserProfile merged = config.getProfile();
        assertEquals("ada@example.org", merged.getEmail());
        assertEquals("local-auth", merged.getAuthCode());
        assertEquals(120, merged.getPoints());
        assertEquals(300, merged.getTotalEarned());
        assertEquals(2, merged.getTotalInvited());
        assertTrue(merged.hasOfferwallEarningForRoulette());
        assertTrue(merged.isEmailSubscription());
        assertTrue(merged.getHideData());

        // the merged profile is what a later start loads
        UserProfile stored = new RemoteConfig(storage).getProfile();
        assertEquals(120, stored.getPoints());
        assertEquals("ada@example.org", stored.getEmail());

        // after a restart nothing has read the stored profile yet: the update still merges into it
        RemoteConfig restarted = new RemoteConfig(storage);
        UserProfile later = new UserProfile();
        later.setPoints(80);
        // later has only points set, so the email would be lost if updateProfile replaced the
        // stored profile instead of merging into it.
        restarted.updateProfile(later);
        assertEquals("ada@example.org", restarted.getProfile().getEmail());
        // Read through yet another RemoteConfig, so the merged 80 must have been written to
        // storage.
        assertEquals(80, new RemoteConfig(storage).getProfile().getPoints());
    }
}
