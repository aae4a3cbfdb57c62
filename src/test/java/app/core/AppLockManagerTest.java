/*
 * Checks that item state kept in AppLockManager decides which apps AppManager shows, and that dock
 * items it stores come back once its static instance is rebuilt. The first test registers a
 * launcher activity with the shadow package manager and waits for AppManager's load to find it. It
 * then sets and removes the Gone state, calling invalidateShownApps after each change before
 * reading getShownApps again. The second fills the dock to the column count from LauncherPrefs and
 * reads it back through a new AppLockManager.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;

import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

/**
 * App visibility and home items kept by AppLockManager, as AppManager and the dock use them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockManagerTest {

    @Before
    public void freshInstances() throws Exception {
        // The singletons outlive a test's application; each test starts from its own.
        SettingsTestSupport.resetSingletons();
    }

    @Test
    public void hidingAnAppTakesItOutOfTheShownAppsAndShowingItBringsItBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        // The MAIN action with a LAUNCHER category filter lets the activity resolve as a launcher
        // entry.
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.addActivityIfNotPresent(notes);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(notes, filter);

        AppManager manager = AppManager.getInstance(context);
        manager.reloadApps();
        App app = null;
        // reloadApps returns before the list is loaded, so the lookup is retried every 50 ms for
        // up to 100 tries, about five seconds.
        for (int i = 0; i < 100 && app == null; i++) {
            Thread.sleep(50);
            app = manager.findAppByPackage("com.example.notes");
        }
        assertTrue(manager.getShownApps().contains(app));

        Item item = Item.newAppItem(app);
        AppLockManager.getInstance().setState(item, AppConstants.AppVisibility.Gone);
        manager.invalidateShownApps();
        assertFalse(manager.getShownApps().contains(app));

        // As the hide-apps settings do it when an app is made visible again.
        AppLockManager.getInstance().removeState(item, false);
        manager.invalidateShownApps();
        assertTrue(manager.getShownApps().contains(app));
    }

    @Test
    public void dockTakesAppsUntilItsColumnsAreFullAndKeepsThemAfterARestart() {
        int columns = LauncherPrefs.getInstance().getDockColumnCount();
        AppLockManager store = AppLockManager.getInstance();
        for (int i = 0; i < columns; i++) {
            App app = new App("App " + i, "com.example.app" + i, "com.example.app" + i + ".Main");
            // While columns remain, each dock item fits and insertItem answers 0 for it.
            assertEquals(0, store.insertItem(Item.newAppItemDock(app), 0));
        }
        App extra = new App("Extra", "com.example.extra", "com.example.extra.Main");
        // With every column taken, one more dock item is refused with -1.
        assertEquals(-1, store.insertItem(Item.newAppItemDock(extra), 0));

        // Clearing the static instance makes getInstance build a new manager, so the dock read
        // next comes from what was stored.
        AppLockManager.instance = null;
        List<Item> dock = AppLockManager.getInstance().getItemPages(true).get(0);
        assertEquals(columns, dock.size());
        // Items keep their insertion order and column: the second app inserted sits at index 1
        // with x equal to 1.
        assertEquals("com.example.app1", dock.get(1).getPackageName());
        assertEquals(1, dock.get(1).x);
    }
}
