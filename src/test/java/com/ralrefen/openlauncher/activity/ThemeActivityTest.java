package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import com.ralrefen.openlauncher.StandInServers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;



/**
 * The theme store: its categories fetched from the store server, here the stand-in in
 * stubs/server, and shown as tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThemeActivityTest {
    @ClassRule
    public static final StandInServers SERVERS = new StandInServers("US");

    @Test
    public void showsTheStoreCategoriesAsTabs() throws InterruptedException {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        TabLayout tabs = activity.binding.tabLayout;
        // The list is fetched on a background thread and shown from the main looper.
        for (int i = 0; i < 200 && tabs.getTabCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, tabs.getTabCount());
        assertEquals("Popular", tabs.getTabAt(0).getText().toString());
        assertEquals("New", tabs.getTabAt(1).getText().toString());
    }
}
