/*
 * Walks one installed app through the whole lock flow under Robolectric. Home is built and the hub
 * is reached from it. The lock screen's row for the package is checked and applied, and the PIN
 * set-up screen gets the same code twice and saves it. Then the app's Home icon is tapped. Each
 * step reads the intent the previous activity started and builds the next activity from it, so the
 * steps must run in this order.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.AppLockPassActivity;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.widget.KeyBoardPIN;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppLockManager;
import app.core.LauncherPrefs;

/**
 * An app locked in SettingsAppLock (reached from Home's Settings icon), with a PIN set in
 * SettingsAppLockPass, does not open from its Home icon: the PIN screen comes first and opens it
 * once the PIN is typed. Every control is tapped where it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAppLockTest {
    /**
     * Installed in setUp. The lock check, the Home icon lookup and the expected launch component,
     * PKG + ".Main", are all keyed on this package.
     */
    private static final String PKG = "com.example.bank";

    @Before
    public void setUp() throws Exception {
        SettingsTestSupport.resetSingletons();
        // Installed before the test builds Home, so the wait for its icon at the start of the test
        // can succeed.
        SettingsTestSupport.installApp(PKG);
    }

    /**
     * Presses each digit of the code that fits the keyboard: four digits when is4Digit() is true,
     * else six. For example, a six-digit keyboard given "135790" gets six presses. Each press must
     * report true, and the typed code is returned. The same helper types into both the set-up
     * keyboard and the unlock keyboard.
     */
    private static String type(KeyBoardPIN keyboard, String four, String six) {
        String code = keyboard.is4Digit() ? four : six;
        for (char c : code.toCharArray()) assertTrue(SettingsTestSupport.press(keyboard, String.valueOf(c)));
        return code;
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void lockedAppAsksForThePinBeforeOpening() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Waits until Home shows an icon for PKG, since the final tap needs it.
        SettingsTestSupport.waitUntil(() -> SettingsTestSupport.icon(home, PKG, null) != null);
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity hub = SettingsTestSupport.fromHome(home, SettingsActivity.class);
        // The app-lock row is below the fold: a finger drags the hub up first.
        View appLockRow = hub.findViewById(R.id.container14);
        SettingsTestSupport.dragUp(appLockRow.getRootView(), 1400, 300);
        SettingsTestSupport.tap(appLockRow);
        Intent appLock = shadowOf(hub).getNextStartedActivity();
        assertEquals(SettingsAppLock.class.getName(), appLock.getComponent().getClassName());

        SettingsAppLock lock = Robolectric.buildActivity(SettingsAppLock.class, appLock).setup().get();
        // The list fills in after setup, so the search waits for allItems to be non-empty.
        SettingsTestSupport.waitUntil(() -> !lock.allItems.isEmpty());
        int row = -1;
        for (int i = 0; i < lock.allItems.size(); i++) {
            // With duplicates the last matching index wins. If PKG is absent, row stays -1 and the
            // holder lookup below fails.
            if (PKG.equals(lock.allItems.get(i).getApp().getPackageName())) row = i;
        }
        SettingsTestSupport.tap(lock.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(2131363130));
        SettingsTestSupport.tap(lock.binding.textView10);
        // Waits until the apply has started another activity; only then is the lock state
        // asserted.
        SettingsTestSupport.waitUntil(() -> shadowOf(lock).peekNextStartedActivity() != null);
        assertTrue(AppLockManager.getInstance().isAppLocked(PKG, PKG + ".Main"));

        // No password yet: the apply leads on to the PIN set-up, entered twice and saved.
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(SettingsAppLockPass.class.getName(), next.getComponent().getClassName());
        SettingsAppLockPass pass = Robolectric.buildActivity(SettingsAppLockPass.class, next).setup().get();
        KeyBoardPIN keyboard = pass.findViewById(2131362687);
        String code = type(keyboard, "1357", "135790");
        // The second entry confirms the first; it returns the same code, which is not needed
        // again.
        type(keyboard, "1357", "135790");
        SettingsTestSupport.tap(pass.findViewById(2131362190));
        assertEquals(code, LauncherPrefs.getInstance().getAppLockPasscode());

        // The intent started by the icon tap is read from the application's shadow rather than
        // Home's.
        SettingsTestSupport.tap(SettingsTestSupport.icon(home, PKG, null));
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLockPassActivity.class.getName(), asked.getComponent().getClassName());
        AppLockPassActivity ask = Robolectric.buildActivity(AppLockPassActivity.class, asked).setup().get();
        // Typing the full saved code is enough to start the app; no confirm tap follows.
        type(ask.findViewById(2131362687), code, code);
        assertEquals(new ComponentName(PKG, PKG + ".Main"), shadowOf(ask).getNextStartedActivity().getComponent());
    }
}
