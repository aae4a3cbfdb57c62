/*
 * Drives the App Library settings screen under Robolectric. It builds and shows SettingsAL, opens
 * the rename dialog from the first row of the list, types a name and confirms it. It then taps
 * save and reads the first category back from the application's database. The main looper is idled
 * after setup and after the dialog's positive button, so queued work has run before the next view
 * is looked up.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * App Library categories: a row's rename image opens the name dialog, and the save control writes
 * the new name to the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SettingsALTest {
    @Before
    public void setUp() throws Exception {
        SettingsTestSupport.resetSingletons();
    }

    @Test
    public void renameImageThenSaveStoresTheNewName() {
        SettingsAL screen = Robolectric.buildActivity(SettingsAL.class).setup().visible().get();
        // Runs the tasks queued on the main looper during setup before any view holder is looked
        // up in the list.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(2131363092);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        View rename = row.findViewById(2131362627);
        // A zero width or height would mean the image was never laid out, so the click below would
        // not be one a user could make.
        assertTrue(rename.getWidth() > 0 && rename.getHeight() > 0);
        rename.performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text field is read by reflection from the dialog's field named inputEditText, so
        // renaming that field breaks this test at run time, not at compile time.
        EditText name = ReflectionHelpers.getField(dialog, "inputEditText");
        name.setText("Renamed");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work the positive button queued finish before the save control is checked and
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();

        View save = screen.findViewById(2131363545);
        assertTrue(save.getWidth() > 0 && save.getHeight() > 0);
        save.performClick();
        // Index 0 pairs with the row at adapter position 0 tapped above, so the check relies on
        // the list and getCategoryIds() sharing one order.
        assertEquals("Renamed", Application.getInstance2().database.getCategoryIds().get(0).getName());
    }
}
