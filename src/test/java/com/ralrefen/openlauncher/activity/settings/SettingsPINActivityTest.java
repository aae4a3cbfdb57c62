/*
 * Tests that build SettingsLockScreen, tap its PIN row, build the SettingsPINActivity it starts,
 * and type a code twice on that screen's pad. The stored passcode and code settings in
 * LauncherPrefs are then checked. The pad reports through is4Digit() whether it takes four or six
 * digits, so the codes are chosen to fit either. Matching entries store the code and close the
 * screen. A different confirmation leaves the stored code empty and the screen open.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.LauncherPrefs;

/**
 * The lock-screen PIN as SettingsLockScreen's PIN row sets it, and as LockScreenView reads it
 * back (getLockPasscode compared with the typed code, getLockCodeType 0 shows the PIN pad).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SettingsPINActivityTest {

    @Before
    public void freshPrefs() {
        // Clearing the singleton makes the next getInstance() read the current test's application
        // storage, where no passcode is stored yet.
        LauncherPrefs.instance = null;
    }

    private static void type(SettingsPINActivity pin, String code) {
        // Each character is pressed as a key label. assertTrue fails the test if the pad has no
        // clickable key showing that label.
        for (char c : code.toCharArray()) assertTrue(SettingsTestSupport.press(pin.binding.keyboard, String.valueOf(c)));
    }

    private static SettingsPINActivity openFromLockScreenSettings(ActivityController<SettingsLockScreen> settings) {
        SettingsTestSupport.tap(settings.get().findViewById(2131363169));
        // getNextStartedActivity consumes the intent, so it is read once and passed on.
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(SettingsPINActivity.class.getName(), next.getComponent().getClassName());
        // The PIN screen is built with the exact intent, so any extras the row put in reach it.
        return Robolectric.buildActivity(SettingsPINActivity.class, next).setup().get();
    }

    @Test
    public void pinEnteredTwiceBecomesTheLockScreenCodeAndTicksThePinRow() {
        ActivityController<SettingsLockScreen> settings = Robolectric.buildActivity(SettingsLockScreen.class).setup();
        SettingsPINActivity pin = openFromLockScreenSettings(settings);
        // The code length follows the pad: four digits when is4Digit() is true, otherwise six.
        String code = pin.binding.keyboard.is4Digit() ? "2580" : "258046";

        type(pin, code);
        // The second entry serves as the confirmation of the first.
        type(pin, code);

        assertTrue(pin.isFinishing());
        assertEquals(code, LauncherPrefs.getInstance().getLockPasscode());
        assertEquals(0, LauncherPrefs.getInstance().getLockCodeType());
        assertEquals(pin.binding.keyboard.is4Digit(), LauncherPrefs.getInstance().isLockPin4Digit());
        // Pausing and resuming makes the lock screen settings refresh from the preferences, so the
        // PIN row's check box reflects the new code.
        settings.pause().resume();
        assertTrue(((CheckBox) settings.get().findViewById(2131362226)).isChecked());
    }

    @Test
    public void aDifferentConfirmationStoresNothing() {
        ActivityController<SettingsLockScreen> settings = Robolectric.buildActivity(SettingsLockScreen.class).setup();
        SettingsPINActivity pin = openFromLockScreenSettings(settings);
        boolean four = pin.binding.keyboard.is4Digit();

        type(pin, four ? "1111" : "111111");
        type(pin, four ? "2222" : "222222");

        // The screen stays open after a mismatch.
        assertFalse(pin.isFinishing());
        // The getter gives an empty string, so nothing was stored.
        assertEquals("", LauncherPrefs.getInstance().getLockPasscode());
    }
}
