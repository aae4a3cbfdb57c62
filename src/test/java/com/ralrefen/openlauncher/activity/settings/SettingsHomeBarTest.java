package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.LauncherPrefs;

/**
 * The home bar's time row (Home → Settings → home bar) opens the chooser of the hide time: each
 * of its rows stores its time and closes it, the chooser marks the stored time when it opens
 * again, and its back row closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHomeBarTest {

    @Before
    public void freshInstances() throws Exception {
        SettingsTestSupport.resetSingletons();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void eachTimeRowStoresItsTimeAndIsMarkedWhenTheChooserOpensAgain() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        SettingsActivity hub = SettingsTestSupport.fromHome(home, SettingsActivity.class);
        SettingsTestSupport.tap(hub.findViewById(R.id.container5));
        SettingsHomeBar homeBar = SettingsTestSupport.follow(hub, SettingsHomeBar.class);
        // Row and check mark of the times 0 to 4.
        int[] rows = {R.id.itemTwo_05cc, R.id.itemFive_05cf, R.id.itemThree_05cd, R.id.itemFour_05ce, R.id.itemSix_05d0};
        int[] marks = {R.id.iconOne, R.id.iconFour, R.id.iconTwo, R.id.iconThree, R.id.iconFive_035a};
        for (int time : new int[]{1, 2, 3, 4, 0, -1}) {
            SettingsTestSupport.tap(homeBar.findViewById(R.id.contentLayout));
            SettingsHomeBarSelectTime chooser = SettingsTestSupport.follow(homeBar, SettingsHomeBarSelectTime.class);
            int stored = LauncherPrefs.getInstance().getHomeBarHideTime();
            for (int i = 0; i < marks.length; i++) {
                assertEquals(i == stored, chooser.findViewById(marks[i]).isShown());
            }
            SettingsTestSupport.tap(chooser.findViewById(time < 0 ? R.id.container_03a1 : rows[time]));
            assertTrue(chooser.isFinishing());
            assertEquals(time < 0 ? stored : time, LauncherPrefs.getInstance().getHomeBarHideTime());
        }
    }
}
