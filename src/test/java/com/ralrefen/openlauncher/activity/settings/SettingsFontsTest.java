/*
 * Follows a font choice from the hub through SettingsFonts and SettingsFontsDetail to its effect
 * after Home resumes. Home is built with one installed app and titles on, then paused. The second
 * font in the list is opened, applied and confirmed in the dialog. Home then resumes, and the
 * first desktop icon's drawn text and a new settings screen's TextViewExt are checked. The class
 * runs in native graphics mode.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alnolor.base.dao.BaseTypeface;
import com.alnolor.base.view.TextViewExt;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.LauncherPrefs;

/**
 * A font picked in the font settings and applied with the restart is the one Home's labels and the
 * settings screens draw with after the restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsFontsTest {

    @Before
    public void freshInstances() throws Exception {
        SettingsTestSupport.resetSingletons();
        // A new process: no family picked yet.
        BaseTypeface.reset();
    }

    @Test
    public void appliedFontIsDrawnByHomeAndSettingsAfterTheRestart() {
        SettingsTestSupport.installApp("com.example.mail");
        // Titles on, so the desktop icon draws a label whose typeface can be checked.
        LauncherPrefs.getInstance().setShowTitles(true);
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        SettingsTestSupport.waitUntil(() -> !SettingsTestSupport.desktopIcons(home.get()).isEmpty());
        home.pause();

        SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        hub.findViewById(R.id.container_font).performClick();
        SettingsFonts fonts = Robolectric.buildActivity(SettingsFonts.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = fonts.findViewById(2131363092);
        // The list is measured and laid out by hand at 800 by 3000 px so that position 1 has a
        // view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        // Position 1, the second entry, is taken to be the DejaVuSerif style asserted below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        SettingsFontsDetail detail = Robolectric.buildActivity(SettingsFontsDetail.class, shadowOf(fonts).getNextStartedActivity()).setup().get();
        // The apply control opens a dialog, and its positive button, clicked next, confirms the
        // restart.
        detail.findViewById(2131363580).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        home.resume();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsTestSupport.waitUntil(() -> !SettingsTestSupport.desktopIcons(home.get()).isEmpty());
        BaseTypeface.STYLE second = BaseTypeface.STYLE.DejaVuSerif;
        List<Typeface> label = SettingsTestSupport.drawnText(SettingsTestSupport.desktopIcons(home.get()).get(0));
        // The label must be drawn with exactly one typeface, the style's medium weight, while the
        // settings text below uses the regular weight.
        assertEquals(Collections.singletonList(second.getMedium()), label);
        // A new SettingsActivity is built after the apply. Only the first TextViewExt found in its
        // view tree is checked.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(second.getRegular(), SettingsTestSupport.find(again.getWindow().getDecorView(), TextViewExt.class).getTypeface());
    }
}
