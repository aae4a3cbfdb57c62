/*
 * Checks one path of the dark-mode setting. With the stored setting at 0, a SettingsActivity is
 * built and kept behind a SettingsDarkMode screen, and the dark row is tapped. The test then
 * asserts the stored value, isDarkMode(), the check box and the background colour of the screen
 * behind.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ralrefen.openlauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.LauncherPrefs;

/**
 * Dark mode chosen in SettingsDarkMode is kept in LauncherPrefs, and the event it posts makes an
 * open settings screen (a BaseActivity) redraw itself dark.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDarkModeTest {

    @Before
    public void freshInstances() throws Exception {
        SettingsTestSupport.resetSingletons();
    }

    @Test
    public void darkRowStoresTheModeAndTheOpenScreenTurnsDark() {
        // Starting from 0 makes the check box start unchecked, as asserted below, so the tap has
        // to change the mode.
        LauncherPrefs.getInstance().setDarkModeSetting(0);
        // Kept as a controller and not resumed or recreated before the check, so its background
        // must change while it sits behind the dark-mode screen.
        ActivityController<SettingsActivity> behind = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsDarkMode darkMode = Robolectric.buildActivity(SettingsDarkMode.class).setup().get();
        assertFalse(((CheckBox) darkMode.findViewById(R.id.checkBox)).isChecked());

        SettingsTestSupport.tap(darkMode.findViewById(R.id.rlButton2));

        assertEquals(1, LauncherPrefs.getInstance().getDarkModeSetting());
        assertTrue(LauncherPrefs.getInstance().isDarkMode());
        assertTrue(((CheckBox) darkMode.findViewById(R.id.checkBox)).isChecked());
        SettingsActivity screen = behind.get();
        View content = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the content frame is the inflated layout root; its background must be
        // a ColorDrawable, or the cast fails.
        assertEquals(Color.BLACK, ((ColorDrawable) content.getBackground()).getColor());
    }
}
