package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertTrue;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.activity.tmp.AccessibilityServiceSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The accessibility settings screen closes by the back at its top. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h760dp-xhdpi")
public class AccessibilityServiceSettingsActivityTest {
    @Test
    public void backControlClosesTheScreen() {
        AccessibilityServiceSettingsActivity screen = Robolectric.buildActivity(AccessibilityServiceSettingsActivity.class).setup().get();
        SettingsTestSupport.tap(screen.findViewById(R.id.icon_0326));
        assertTrue(screen.isFinishing());
    }
}
