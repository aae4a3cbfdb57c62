package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Launcher settings stored through BasePreferences in the app's preference file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LauncherPrefsTest {

    @Before
    public void freshInstance() {
        // The singleton outlives a test's application; each test starts from its own.
        LauncherPrefs.instance = null;
    }

    @Test
    public void darkModeChoiceIsStoredAndReadBackByANewInstance() {
        LauncherPrefs.getInstance().setHomeMode(1);
        LauncherPrefs.instance = null;

        assertTrue(LauncherPrefs.getInstance().isDarkMode());

        LauncherPrefs.getInstance().setHomeMode(0);
        LauncherPrefs.instance = null;

        assertFalse(LauncherPrefs.getInstance().isDarkMode());
    }

    @Test
    public void resetClearsSettingsThenKeepsTheDefaultPackageWrittenAfter() {
        LauncherPrefs prefs = LauncherPrefs.getInstance();
        prefs.setHomeMode(1);
        prefs.setDefaultPackage("some.theme");

        // As SettingsActivity's reset does it.
        prefs.clear();
        prefs.setDefaultPackage("com.ralrefen.openlauncher");
        LauncherPrefs.instance = null;

        assertEquals(2, LauncherPrefs.getInstance().getHomeMode());
        assertEquals("com.ralrefen.openlauncher", LauncherPrefs.getInstance().getDefaultPackage());
    }
}
