/*
 * Checks that AppManager fills its app list from the launcher activities the package manager
 * reports, and adds an app installed later exactly once. reloadApps returns before loading ends,
 * so each test waits on a CountDownLatch that the listener built by counting lowers in
 * onAppsLoaded; the second test also waits on one lowered in onAppAdded. The first test uses a new
 * AppManager and a ResolveInfo registered for the MAIN/LAUNCHER intent. The second resets the
 * singletons, installs another package after the first load and sends ACTION_PACKAGE_ADDED for it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.model.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app list: AppManager queries the installed launcher activities on the background executor
 * and tells its listener when the list is loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppManagerTest {

    @Test
    public void loadsTheInstalledAppsInTheBackground() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo notes = new ResolveInfo();
        // nonLocalizedLabel gives the entry a label without any string resource behind it.
        notes.nonLocalizedLabel = "Notes";
        notes.activityInfo = new ActivityInfo();
        notes.activityInfo.packageName = "org.example.notes";
        notes.activityInfo.name = "org.example.notes.Main";
        notes.activityInfo.applicationInfo = new ApplicationInfo();
        notes.activityInfo.applicationInfo.packageName = "org.example.notes";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), notes);

        // A new instance rather than the singleton, so this test needs no singleton reset.
        AppManager manager = new AppManager(context);
        CountDownLatch loaded = new CountDownLatch(1);
        // The second latch is never awaited here; counting just needs one for onAppAdded.
        manager.setListener(counting(loaded, new CountDownLatch(1)));
        manager.reloadApps();

        // await returns false after 10 seconds without a load, failing the test instead of hanging
        // it.
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        assertNotNull(manager.findAppByPackageAndClass("org.example.notes", "org.example.notes.Main"));
    }

    @Test
    public void anAppInstalledAfterTheListLoadsIsShownOnce() throws Exception {
        SettingsTestSupport.resetSingletons();
        Context context = RuntimeEnvironment.getApplication();
        SettingsTestSupport.installApp("org.example.mail");
        AppManager manager = AppManager.getInstance(context);
        CountDownLatch loaded = new CountDownLatch(1);
        CountDownLatch added = new CountDownLatch(1);
        manager.setListener(counting(loaded, added));
        manager.reloadApps();
        assertTrue(loaded.await(10, TimeUnit.SECONDS));

        // Installed only after the first load, so notes is missing from that load and comes in
        // through the added-package broadcast.
        SettingsTestSupport.installApp("org.example.notes");
        // EXTRA_REPLACING false marks this as a new install, not an update of an existing package.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.notes"))
                .putExtra(Intent.EXTRA_REPLACING, false));
        SettingsTestSupport.waitUntil(() -> added.getCount() == 0);
        // Counted rather than checked with contains, so an entry added twice would show up as 2.
        int shown = 0;
        for (App app : manager.getShownApps()) if (app.getPackageName().equals("org.example.notes")) shown++;
        assertEquals(1, shown);
    }

    /** A listener that counts the load down on loaded and each added app on added. */
    private static r.AppListener counting(CountDownLatch loaded, CountDownLatch added) {
        return new r.AppListener() {
            @Override
            public void onAppsLoaded(List<App> apps) {
                loaded.countDown();
            }

            @Override
            public void onAppAdded(App app) {
                added.countDown();
            }

            // Removals are not used by these tests, so this callback does nothing.
            @Override
            public void onAppRemoved(String packageName) {
            }
        };
    }
}
