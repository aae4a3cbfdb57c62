/*
 * Tests two SettingsDesktop controls against a live Home. Each test pauses Home, changes a setting
 * on a freshly built SettingsDesktop, resumes Home and idles the main looper. It then inspects
 * what Home shows: the column count of every desktop page, or whether each desktop icon draws its
 * label. The column test also checks that the dialog sets the restart-pending flag and that Home's
 * resume clears it.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.widget.CellContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import app.core.LauncherPrefs;
import app.overlay.view.AppIconView2;

/**
 * A column count picked in SettingsDesktop is stored with the flags Home reads on resume, and Home
 * comes back with pages of that many columns; the label switch hides and shows the labels of Home's icons.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDesktopTest {

    @Before
    public void freshInstances() throws Exception {
        SettingsTestSupport.resetSingletons();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void pickedColumnCountReachesHomeOnResume() {
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        // Picks a count that differs from the stored one, 6 when it is 5 and otherwise 5, so the
        // assertions cannot pass on an unchanged value.
        int columns = LauncherPrefs.getInstance().getGridColumns() == 5 ? 6 : 5;
        // Home is paused before the settings screen opens, so the later resume is what has to pick
        // up the change.
        home.pause();

        SettingsDesktop desktop = Robolectric.buildActivity(SettingsDesktop.class).setup().get();
        View columnsRow = desktop.findViewById(2131362727);
        // 96 px is 48 dp at the xhdpi density set in the config, the height taken here as
        // reachable by a finger.
        assertTrue(columnsRow.isShown() && columnsRow.getHeight() >= 96);
        columnsRow.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first NumberPicker found in the dialog's view tree gets the new value directly.
        SettingsTestSupport.find(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(columns);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(columns, LauncherPrefs.getInstance().getGridColumns());
        // The row's summary must end with a space and the new count, for example " 6" when 6 was
        // picked.
        assertTrue(((TextView) desktop.findViewById(2131363478)).getText().toString().endsWith(" " + columns));
        assertTrue(LauncherPrefs.getInstance().isHomeRestartPending());

        home.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!LauncherPrefs.getInstance().isHomeRestartPending());
        // A non-empty page list keeps the loop below from passing with nothing checked.
        assertTrue(!home.get().binding.desktop.getPages().isEmpty());
        for (CellContainer page : home.get().binding.desktop.getPages()) {
            assertEquals(columns, page.columnCount);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void labelSwitchHidesAndShowsHomeLabels() {
        SettingsTestSupport.installApp("com.example.mail");
        LauncherPrefs.getInstance().setShowTitles(true);
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        // Titles start on, so the first pass taps the label switch and expects labels hidden, and
        // the second taps it again and expects them shown. Each pass uses a new SettingsDesktop.
        for (boolean shown : new boolean[]{false, true}) {
            home.pause();
            Robolectric.buildActivity(SettingsDesktop.class).setup().get().findViewById(2131363150).performClick();
            home.resume();
            shadowOf(Looper.getMainLooper()).idle();
            // Waits for at least two desktop icons before checking them.
            SettingsTestSupport.waitUntil(() -> SettingsTestSupport.desktopIcons(home.get()).size() > 1);
            for (AppIconView2 icon : SettingsTestSupport.desktopIcons(home.get())) {
                // The icon's label is the failure message; an empty drawnText result means the
                // icon drew no text.
                assertEquals(icon.getLabel(), shown, !SettingsTestSupport.drawnText(icon).isEmpty());
            }
        }
    }
}
