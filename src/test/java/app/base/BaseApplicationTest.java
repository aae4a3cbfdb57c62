/*
 * Checks that BaseApplication's config first comes from the bundled asset and is then replaced by
 * what a local HTTP server serves, and that the served text is written to the app's files. Before
 * any test runs, the three host system properties are pointed at one loopback port; they are
 * restored after the class. The test serves a JSON file with ConfigServer, requests a refresh with
 * fetchIfStale, and waits on a latch for its callback before comparing the parsed and saved
 * config.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnolor.base.dao.BaseConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.ConfigServer;

/**
 * BaseApplication's config: read from the bundled asset base.txt at start, then refreshed from
 * the config server (the stand-in in stubs/server) and saved to files/txt/base.txt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BaseApplicationTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * System properties that name the hosts the app contacts; all three are redirected to the same
     * loopback port.
     */
    private static final String[] HOSTS = {"base.configHost", "base.countryHost", "base.statsHost"};
    private static final String[] before = new String[HOSTS.length];
    private static int port;

    @BeforeClass
    public static void pointServersAtStandIn() throws IOException {
        // A free port with nothing on it yet: the fetch that onCreate starts finds no server.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            // The socket is closed before the port is used, so the port is free but unbound, and a
            // request made before ConfigServer starts fails to connect.
            port = socket.getLocalPort();
        }
        String host = "http://127.0.0.1:" + port;
        for (int i = 0; i < HOSTS.length; i++) {
            // The earlier values are kept so that pointServersBack can restore or clear them.
            before[i] = System.getProperty(HOSTS[i]);
            System.setProperty(HOSTS[i], host);
        }
    }

    /** Back to the stand-in pom.xml names, for the test classes run after this one in the same JVM. */
    @AfterClass
    public static void pointServersBack() {
        for (int i = 0; i < HOSTS.length; i++) {
            // A property that was absent before is cleared, because System.setProperty throws on a
            // null value.
            if (before[i] == null) System.clearProperty(HOSTS[i]);
            else System.setProperty(HOSTS[i], before[i]);
        }
    }

    @Test
    public void loadsBundledConfigThenRefreshesItFromServer() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        BaseConfig bundled = app.getBaseConfig();
        // Before the refresh, the bundled asset supplies an empty weather host and a popup time of
        // zero.
        assertEquals("", bundled.getWeatherHost());
        assertEquals(0, bundled.getConfig_ads().getTime_start_show_popup_setting_launcher());

        File config = tmp.newFile("control.json");
        String json = "{\"weatherHost\":\"http://127.0.0.1:9\","
                + "\"config_ads\":{\"time_start_show_popup_setting_launcher\":60},"
                + "\"more_apps\":[{\"packagename\":\"org.example.notes\",\"title\":\"Notes\"},"
                + "{\"packagename\":\"" + app.getPackageName() + "\",\"title\":\"This app\"}]}";
        Files.write(config.toPath(), json.getBytes(StandardCharsets.UTF_8));
        HttpServer server = ConfigServer.start(port, config, "US");
        try {
            CountDownLatch ready = new CountDownLatch(1);
            // The callback passed here counts down ready, so the await below returns once
            // fetchIfStale has called it.
            app.fetchIfStale(ready::countDown, 0);
            // A false result means the callback did not run within 20 seconds.
            assertTrue(ready.await(20, TimeUnit.SECONDS));
        } finally {
            // The server is stopped even if the wait fails, which frees the port.
            server.stop(0);
        }

        BaseConfig fetched = app.getBaseConfig();
        assertEquals("http://127.0.0.1:9", fetched.getWeatherHost());
        assertEquals(60, fetched.getConfig_ads().getTime_start_show_popup_setting_launcher());
        // The app's own entry is dropped from the promoted apps.
        assertEquals(1, fetched.getMore_apps().size());
        assertEquals("org.example.notes", fetched.getMore_apps().get(0).getPackagename());
        File saved = new File(app.getFilesDir(), "txt/base.txt");
        // The saved file holds the served JSON byte for byte, not a re-serialized form of the
        // parsed config.
        assertEquals(json, new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
