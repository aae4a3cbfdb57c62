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
import java.net.InetAddress;
import java.net.ServerSocket;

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
    public static void pointServersAtStandIn() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        server = ConfigServer.start(port, new File("stubs/server/control.json"), "US");
        for (String host : new String[] {"base.countryHost", "base.statsHost", "base.configHost", "theme.storeHost"}) {
            System.setProperty(host, "http://127.0.0.1:" + port);
        }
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
