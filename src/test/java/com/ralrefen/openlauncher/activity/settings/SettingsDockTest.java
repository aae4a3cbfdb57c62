/*
 * Exercises the dock settings screen, opened from the hub, which is opened from a running Home.
 * The open helper taps the hub's dock row and follows the started intent into a SettingsDock. The
 * action helper returns the first cell on a page tagged with an ACTION Item. The tests check three
 * things: the add-action row stores an action in the dock's last column and shows a toast; with
 * Home running, the new action shows in the dock but not on the first desktop page; and the
 * drawer-tab switch stays off when the screen is opened again.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainer;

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
        // The column count is raised after the hub opens and before the dock screen is built.
        SettingsDock dock = open(hub);

        SettingsTestSupport.tap(dock.findViewById(R.id.add_action_row));
        // The latest toast must equal the string resource exactly.
        assertEquals(dock.getString(R.string.string_03b1), ShadowToast.getTextOfLatestToast());
        boolean stored = false;
        // Only the first page of getItemPages(true) is searched. An ACTION item counts only at
        // column getDockColumnCount() - 1, the column added above.
        for (Item item : AppLockManager.getInstance().getItemPages(true).get(0)) {
            // The |= keeps stored true once any item matches.
            stored |= item.getType() == Item.Type.ACTION && item.x == LauncherPrefs.getInstance().getDockColumnCount() - 1;
        }
        assertTrue(stored);

        SettingsTestSupport.tap(dock.findViewById(R.id.dock_back));
        assertTrue(dock.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void actionAddedWhileHomeRunsShowsInTheDockAndLeavesTheDesktopAlone() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        CellContainer dockPage = home.binding.dock.getCurrentPage();
        // Waits until the current dock page shows an action view, which is then removed so the add
        // below starts from none.
        SettingsTestSupport.waitUntil(() -> action(dockPage) != null);
        // The dock's action is removed first, as its popup's remove does.
        Item seeded = (Item) action(dockPage).getTag();
        home.binding.dock.removeDockItem(seeded);
        AppLockManager.getInstance().deleteItem(seeded, false);
        CellContainer desktopPage = home.binding.desktop.getPages().get(0);
        // The desktop's cell count is taken before the add, so any cell the add placed on the
        // desktop would show up as a difference.
        int desktopCells = desktopPage.getAllCells().size();

        SettingsActivity hub = SettingsTestSupport.fromHome(home, SettingsActivity.class);
        SettingsDock dock = open(hub);
        SettingsTestSupport.tap(dock.findViewById(R.id.add_action_row));

        // Read from the same dockPage object fetched before the add, so the action is found only
        // if it was placed on that page.
        View shown = action(dockPage);
        assertEquals(LauncherPrefs.getInstance().getDockColumnCount() - 1, ((Item) shown.getTag()).x);
        assertNull(action(desktopPage));
        assertEquals(desktopCells, desktopPage.getAllCells().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void drawerTabSwitchedOffStaysOffWhenTheScreenOpensAgain() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        SettingsActivity hub = SettingsTestSupport.fromHome(home, SettingsActivity.class);
        SettingsDock dock = open(hub);
        Switch drawerTab = dock.findViewById(R.id.drawer_tab_switch);
        // The switch starts checked; the tap goes to the whole row, not to the switch itself.
        assertTrue(drawerTab.isChecked());
        SettingsTestSupport.tap(dock.findViewById(R.id.drawer_tab_row));
        assertFalse(drawerTab.isChecked());

        // A new SettingsDock from the same hub must show the stored off state; the pref check
        // below confirms the value was saved, not just kept in the old view.
        SettingsDock again = open(hub);
        assertFalse(((Switch) again.findViewById(R.id.drawer_tab_switch)).isChecked());
        assertFalse(LauncherPrefs.getInstance().isShowDrawerTab());
    }

    /** The hub's dock row, tapped. */
    private static SettingsDock open(SettingsActivity hub) {
        SettingsTestSupport.tap(hub.findViewById(R.id.container19));
        return SettingsTestSupport.follow(hub, SettingsDock.class);
    }

    /**
     * Returns the first cell whose tag is an Item of type ACTION, or null when there is none.
     * Cells with other tags or no tag are skipped.
     */
    private static View action(CellContainer page) {
        for (View view : page.getAllCells()) {
            if (view.getTag() instanceof Item && ((Item) view.getTag()).getType() == Item.Type.ACTION) return view;
        }
        return null;
    }
}
