package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import server.ConfigServer;

/**
 * The theme store: its categories fetched from the store server, here the stand-in in
 * stubs/server, and shown as tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThemeActivityTest {
    private static HttpServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // pom.xml points the app's server hosts at this port.
        server = ConfigServer.start(Integer.getInteger("stub.port"), new File("stubs/server/control.json"), "US");
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop(0);
    }

    @Test
    public void showsTheStoreCategoriesAsTabs() throws InterruptedException {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        TabLayout tabs = activity.binding.tabLayout;
        // The list is fetched on a background thread and shown from the main looper.
        for (int i = 0; i < 200 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, tabs.getTabCount());
        assertEquals("Popular", tabs.getTabAt(0).getText().toString());
        assertEquals("New", tabs.getTabAt(1).getText().toString());
    }
}
