package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.AppLockManager;
import app.core.LauncherPrefs;

/**
 * The dock settings (Home → Settings → dock): the add-action row stores an action item in the
 * dock's last column and says so; the back row closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDockTest {

    @Before
    public void freshInstances() throws Exception {
        SettingsTestSupport.resetSingletons();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void addActionRowStoresAnActionInTheDockAndBackCloses() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        SettingsActivity hub = SettingsTestSupport.fromHome(home, SettingsActivity.class);
        // The dock made a column wider since Home laid it out: its last column holds no action yet.
        LauncherPrefs.getInstance().setDockColumnCount(LauncherPrefs.getInstance().getDockColumnCount() + 1);
        SettingsTestSupport.tap(hub.findViewById(R.id.container19));
        SettingsDock dock = SettingsTestSupport.follow(hub, SettingsDock.class);

        SettingsTestSupport.tap(dock.findViewById(R.id.add_action_row));
        assertEquals(dock.getString(R.string.string_03b1), ShadowToast.getTextOfLatestToast());
        boolean stored = false;
        for (Item item : AppLockManager.getInstance().getItemPages(true).get(0)) {
            stored |= item.getType() == Item.Type.ACTION && item.x == LauncherPrefs.getInstance().getDockColumnCount() - 1;
        }
        assertTrue(stored);

        SettingsTestSupport.tap(dock.findViewById(R.id.dock_back));
        assertTrue(dock.isFinishing());
    }
}
