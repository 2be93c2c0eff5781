package com.sollaren.mobskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.sollaren.mobskin.api.model.Item;
import com.sollaren.mobskin.items.ItemAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sollaren.skinbeast.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private BackendServer server;

    @After
    public void tearDown() {
        GoogleSignInStandIn.clear();
        server.stop();
    }

    @Test
    public void signedInAccountOfTheServerReachesMainActivityAndItsItemsTabListsTheServersItems() throws Exception {
        server = AppLauncher.startBackend();
        Map<String, String> account = new HashMap<>();
        account.put("email", "ada@example.org");
        account.put("name", "Ada");
        account.put("deviceId", "device-1");
        server.state().register("ada-token", account, "127.0.0.1");
        GoogleSignInStandIn.signInAs("ada@example.org", "Ada", "ada-token", null, "1");

        assertEquals("LoginActivity", AppLauncher.launch().getClass().getSimpleName());
        assertEquals("ValidateActivity", AppLauncher.follow().getClass().getSimpleName());
        Activity main = AppLauncher.follow();
        assertTrue(main instanceof MainActivity);

        RecyclerView list = (RecyclerView) main.findViewById(R.id.itemsFragmentRecyclerView);
        AppLauncher.runUntil(() -> list.getAdapter() != null && !((ItemAdapter) list.getAdapter()).getItems().isEmpty()
                && !((ItemAdapter) list.getAdapter()).getItems().get(0).isSelected());
        Set<String> shown = new HashSet<>();
        for (Item item : ((ItemAdapter) list.getAdapter()).getItems()) {
            shown.add(item.getName());
        }
        Set<String> served = new HashSet<>();
        for (JsonElement item : new JsonParser().parse(new FileReader(BackendServer.DEFAULT_DATA))
                .getAsJsonObject().getAsJsonArray("items")) {
            served.add(item.getAsJsonObject().get("name").getAsString());
        }
        assertEquals(served, shown);
    }
}
