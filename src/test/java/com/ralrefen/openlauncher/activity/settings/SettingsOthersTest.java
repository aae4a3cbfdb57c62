/*
 * Robolectric tests that reach the settings hub by tapping its icon on Home, then reach the hub's
 * "others" screen, using simulated finger gestures throughout, and check what that screen writes
 * to LauncherPrefs. The singletons are cleared before each test, so the preferences start at their
 * defaults. open() performs the scroll-and-tap path to the screen. drag() turns a target bar value
 * into a touch sequence across the bar. One test drags the dialog's bar to two values in turn, and
 * the other ticks a box off and then reopens the screen.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.LauncherPrefs;

/**
 * The icons-per-page row of the "others" settings (from Home's settings icon) opens a dialog whose bar, dragged by a finger,
 * stores each value it is let go at.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsOthersTest {

    @Before
    public void freshInstances() throws Exception {
        // Without this, LauncherPrefs and the managers would keep the previous test's application
        // context and stored values, so getIconSizePercent and isShowBatteryPercent could start
        // from that test's values.
        SettingsTestSupport.resetSingletons();
    }

    /** A finger pressed on the bar's thumb, moved along it and let go where the bar means that value. */
    private static void drag(SeekBar bar, int to) {
        int[] at = new int[2];
        // Window coordinates are used because the events are dispatched to the root view of the
        // dialog's window.
        bar.getLocationInWindow(at);
        // The thumb's x position is proportional to progress over the width left after padding.
        // For example, a width of 600 with 30 px of padding on each side gives a track of 540, and
        // with a max of 100 a value of 30 sits 162 px into the track.
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // The press starts where the thumb is now, so the down event grabs the thumb instead of
        // jumping the bar.
        float fromX = at[0] + bar.getPaddingLeft() + track * bar.getProgress() / (float) bar.getMax();
        float toX = at[0] + bar.getPaddingLeft() + track * to / (float) bar.getMax();
        float y = at[1] + bar.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            // The loop sends eleven events: a DOWN at i 0, nine MOVEs, and an UP at i 10.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 30 ms apart and x moves linearly. At i 10 the x is exactly toX, so the
            // release lands on the wanted value.
            MotionEvent event = MotionEvent.obtain(start, start + i * 30L, action, fromX + (toX - fromX) * i / 10f, y, 0);
            bar.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Idling runs the work that the release posts to the main looper before the test reads the
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The hub's "others" row is two screens down: a finger drags the hub up twice, then taps it. */
    private static SettingsOthers open(SettingsActivity hub) {
        // The row is looked up before scrolling. Its root view is the hub window, which receives
        // the drags.
        View row = hub.findViewById(R.id.container24);
        // Each drag moves the finger from y 1400 to y 300. Two drags are needed to bring the row
        // into view, because tap() aims at wherever the row shows in the window.
        SettingsTestSupport.dragUp(row.getRootView(), 1400, 300);
        SettingsTestSupport.dragUp(row.getRootView(), 1400, 300);
        SettingsTestSupport.tap(row);
        // follow() asserts that the hub's next started activity is SettingsOthers and builds it
        // with that intent.
        return SettingsTestSupport.follow(hub, SettingsOthers.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void columnBarDraggedByAFingerStoresEachValue() {
        SettingsActivity hub = SettingsTestSupport.fromHome(Robolectric.buildActivity(Home.class).setup().get(), SettingsActivity.class);
        SettingsOthers others = open(hub);
        // Tapping this row shows the dialog, and getLatestDialog returns the dialog shown last.
        SettingsTestSupport.tap(others.findViewById(R.id.relativeSixth));
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.seekBar);
        // The bar spans the dialog.
        assertTrue(bar.getWidth() > dialog.getWindow().getDecorView().getWidth() * 3 / 4);
        // The second drag starts from 30, where the first one left the thumb. This checks that
        // each release is stored, not only the first.
        for (int value : new int[]{30, 65}) {
            drag(bar, value);
            assertEquals(value, LauncherPrefs.getInstance().getIconSizePercent());
            // The label is the string resource, then ": ", the value and "%", for example ending
            // in ": 65%".
            assertEquals(others.getString(R.string.so_icon_tren_1_trang) + ": " + value + "%",
                    ((TextView) dialog.findViewById(R.id.tvVal)).getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void batteryPercentTickedOffStaysOffWhenTheScreenOpensAgain() {
        SettingsActivity hub = SettingsTestSupport.fromHome(Robolectric.buildActivity(Home.class).setup().get(), SettingsActivity.class);
        SettingsOthers others = open(hub);
        // On fresh preferences the box starts ticked.
        assertTrue(((CheckBox) others.findViewById(R.id.checkThird)).isChecked());
        // The tap goes to the row, not the box, and must still flip the stored preference.
        SettingsTestSupport.tap(others.findViewById(R.id.relativeThird));
        assertFalse(LauncherPrefs.getInstance().isShowBatteryPercent());

        // The hub is still scrolled from open(), so a single tap reaches the row again without
        // dragging.
        SettingsTestSupport.tap(hub.findViewById(R.id.container24));
        // The second screen is a new instance, so its check box is set from the stored preference.
        SettingsOthers again = SettingsTestSupport.follow(hub, SettingsOthers.class);
        assertFalse(((CheckBox) again.findViewById(R.id.checkThird)).isChecked());
        assertFalse(LauncherPrefs.getInstance().isShowBatteryPercent());
    }
}
