package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.model.LocationWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.AppManager;

/**
 * The launcher database from a fresh install: Application.onCreate copies the bundled
 * vmblauncher.db and opens it; launches, control center tiles and weather locations then go
 * through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LauncherDatabaseTest {

    private static LauncherDatabase database() {
        return ((Application) RuntimeEnvironment.getApplication()).database;
    }

    @Test
    public void freshInstallCopiesTheAssetAndRecordsLaunches() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app.getDatabasePath("vmblauncher.db").exists());
        // the seeded tiles: 12 shown, 8 hidden
        assertEquals(12, database().getControlCenterItems().size());
        assertEquals(8, database().getHiddenControlCenterItems().size());

        App notes = new App("Notes", "com.example.notes", "com.example.notes.Main");
        AppManager.getInstance(app).getApps().add(notes);
        AppManager.getInstance(app).invalidateShownApps();
        // a launch from the app list, as AppListAdapter records it
        database().addRecentAppWithStatus("com.example.notes", "2");

        ArrayList<App> recent = database().getRecentApps(System.currentTimeMillis(), "2");
        assertEquals(1, recent.size());
        assertEquals(notes, recent.get(0));
        assertEquals(1, database().getOpenCount("com.example.notes"));
    }

    @Test
    public void controlCenterTilesComeBackInTheirSavedOrder() {
        ArrayList<ControlCenterItem> shown = database().getControlCenterItems();
        ArrayList<ControlCenterItem> hidden = database().getHiddenControlCenterItems();
        // the settings screen: the last shown tile moves to the front, the tile then last is
        // hidden and the first hidden tile is shown; both lists are saved
        shown.add(0, shown.remove(shown.size() - 1));
        ControlCenterItem out = shown.remove(shown.size() - 1);
        out.setStatus(0);
        ControlCenterItem in = hidden.remove(0);
        in.setStatus(1);
        shown.add(in);
        hidden.add(out);
        database().updateControlCenterItems(shown);
        database().updateControlCenterItems(hidden);

        ArrayList<ControlCenterItem> read = database().getControlCenterItems();
        assertEquals(shown.size(), read.size());
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(shown.get(i).getId(), read.get(i).getId());
        }
    }

    @Test
    public void weatherLocationIsAddedThenUpdatedInPlace() {
        LocationWeather hanoi = new LocationWeather("Hanoi-Hanoi-VN", "Hanoi", "21.02", "105.84", "Hanoi, VN");
        database().saveLocation(hanoi);
        hanoi.setAddress("Ha Noi, Viet Nam");
        database().saveLocation(hanoi);

        ArrayList<LocationWeather> locations = database().getLocations();
        assertEquals(1, locations.size());
        LocationWeather read = database().getLocation("Hanoi-Hanoi-VN");
        assertEquals("Hanoi", read.getName());
        assertEquals("21.02", read.getLatitude());
        assertEquals("105.84", read.getLongitude());
        assertEquals("Ha Noi, Viet Nam", read.getAddress());
    }
}
