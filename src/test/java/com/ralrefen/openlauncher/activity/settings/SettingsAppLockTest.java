package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.AppLockPassActivity;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.widget.KeyBoardPIN;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppLauncher;
import app.core.AppLockManager;
import app.core.AppManager;

/**
 * An app locked in SettingsAppLock, with a PIN set in SettingsAppLockPass, is not opened by
 * AppLauncher: the PIN screen comes first and opens it once the PIN is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAppLockTest {
    private static final String PKG = "com.example.bank";

    @Before
    public void setUp() throws Exception {
        SettingsTestSupport.resetSingletons();
        SettingsTestSupport.installApp(PKG);
    }

    /** Clicks the key with this label on a PIN pad. */
    private static boolean press(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    private static String type(KeyBoardPIN keyboard, String four, String six) {
        String code = keyboard.is4Digit() ? four : six;
        for (char c : code.toCharArray()) press(keyboard, String.valueOf(c));
        return code;
    }

    @Test
    public void lockedAppAsksForThePinBeforeOpening() {
        AppManager apps = AppManager.getInstance(RuntimeEnvironment.getApplication());
        apps.reloadApps();
        SettingsTestSupport.waitUntil(() -> apps.findAppByPackage(PKG) != null);
        App app = apps.findAppByPackage(PKG);

        SettingsAppLock lock = Robolectric.buildActivity(SettingsAppLock.class).setup().get();
        SettingsTestSupport.waitUntil(() -> !lock.allItems.isEmpty());
        int row = -1;
        for (int i = 0; i < lock.allItems.size(); i++) {
            if (PKG.equals(lock.allItems.get(i).getApp().getPackageName())) row = i;
        }
        RecyclerView list = lock.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(2131363130).performClick();
        lock.binding.textView10.performClick();
        SettingsTestSupport.waitUntil(() -> shadowOf(lock).peekNextStartedActivity() != null);
        assertTrue(AppLockManager.getInstance().isAppLocked(PKG, app.getClassName()));

        // No password yet: the apply leads on to the PIN set-up, entered twice and saved.
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(SettingsAppLockPass.class.getName(), next.getComponent().getClassName());
        SettingsAppLockPass pass = Robolectric.buildActivity(SettingsAppLockPass.class, next).setup().get();
        KeyBoardPIN keyboard = pass.findViewById(2131362687);
        String code = type(keyboard, "1357", "135790");
        type(keyboard, "1357", "135790");
        pass.findViewById(2131362190).performClick();

        AppLauncher.launchApp(lock, app);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppLockPassActivity.class.getName(), asked.getComponent().getClassName());

        AppLockPassActivity ask = Robolectric.buildActivity(AppLockPassActivity.class, asked).setup().get();
        type(ask.findViewById(2131362687), code, code);
        assertEquals(new ComponentName(PKG, PKG + ".Main"), shadowOf(ask).getNextStartedActivity().getComponent());
    }
}
