/*
 * Registers an icon pack app with the shadow package manager, then picks it from the dialog that
 * SettingsOthers opens. setUp clears LauncherPrefs and the icon pack cache, so no pack is applied
 * from a previous test. The test checks the label shown at once. It then waits for the background
 * apply and checks the stored package, the Home restart flag and that IconPackManager reports a
 * custom pack.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.theme.IconPackManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import app.core.LauncherPrefs;

/**
 * The icon pack row of the "others" settings: an installed ADW pack picked from its dialog becomes
 * the active pack and Home is told to reload.
 */
@RunWith(RobolectricTestRunner.class)
public class IconPackSettingTest {
    private static final String PACK = "com.example.iconpack";

    @Before
    public void setUp() {
        // Cleared so that getInstance is not served an object left by a previous test.
        LauncherPrefs.instance = null;
        IconPackManager.release(true);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = PACK;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACK;
        // nonLocalizedLabel is the label the settings row must show once the pack is picked.
        info.applicationInfo.nonLocalizedLabel = "Test Pack";
        pm.installPackage(info);
        ComponentName activity = new ComponentName(PACK, PACK + ".Main");
        pm.addActivityIfNotPresent(activity);
        // An activity answering org.adw.launcher.THEMES is what makes the package show up as an
        // ADW pack in the dialog.
        pm.addIntentFilterForActivity(activity, new IntentFilter("org.adw.launcher.THEMES"));
    }

    @Test
    public void choosingAnInstalledPackAppliesIt() throws InterruptedException {
        SettingsOthers settings = Robolectric.buildActivity(SettingsOthers.class).setup().get();
        settings.binding.layoutThird.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The app's own default pack first, then the installed pack.
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 selects the installed pack; position 0 is the app's default entry.
        list.performItemClick(null, 1, 1);
        assertEquals("Test Pack", settings.binding.detailText.getText().toString());

        // The pack is applied on a background thread, which hides the progress bar when done.
        for (int i = 0; i < 150 && settings.binding.progressBar.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, settings.binding.progressBar.getVisibility());
        assertEquals(PACK, LauncherPrefs.getInstance().getThemePackage());
        assertTrue(LauncherPrefs.getInstance().isHomeRestartPending());
        // customIconPack is read from IconPackManager.get() after the apply, so the active pack
        // must have been swapped, not only the preference saved.
        assertTrue(IconPackManager.get().customIconPack());
    }
}
