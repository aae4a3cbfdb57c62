package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.tap;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.waitUntil;

import android.content.Intent;
import android.view.ViewGroup;

import com.alnolor.base.dao.BaseConfig;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.StandInServers;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.BaseApplication;
import app.overlay.view.MoreAppCardView;

/**
 * The theme store's gift badge (the store opened from its icon on Home) opens the gifts: the promoted apps in one card, the tools in the
 * other, each row opening its app's page; the back at the top closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h760dp-xhdpi")
public class ThemeGiftActivityTest {
    @ClassRule
    public static final StandInServers SERVERS = new StandInServers("US", "control_promos.json");

    @Test
    public void giftBadgeOpensTheGiftsWhoseRowsAndBackAnswerTaps() {
        // The application's start fetches the config: two promoted apps and a tool.
        waitUntil(() -> BaseApplication.getInstance().getBaseConfig().getMore_tool().size() > 0);
        ThemeActivity store = SettingsTestSupport.fromHome(Robolectric.buildActivity(Home.class).setup().get(), ThemeActivity.class);
        tap(store.binding.frameLayout);
        ThemeGiftActivity gifts = Robolectric.buildActivity(ThemeGiftActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();

        String[] packages = {"org.example.notes", "org.example.mail", "org.example.torch"};
        ViewGroup apps = gifts.findViewById(R.id.leftLayout);
        ViewGroup tools = gifts.findViewById(R.id.rightLayout);
        assertEquals(2, apps.getChildCount());
        assertEquals(1, tools.getChildCount());
        for (int i = 0; i < packages.length; i++) {
            MoreAppCardView row = (MoreAppCardView) (i < 2 ? apps.getChildAt(i) : tools.getChildAt(0));
            tap(row.binding.clickTarget);
            Intent page = shadowOf(gifts).getNextStartedActivity();
            assertEquals(MoreAppActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(packages[i], ((BaseConfig.more_apps) page.getSerializableExtra("more_app")).getPackagename());
        }
        tap(gifts.findViewById(R.id.icon_0326));
        assertTrue(gifts.isFinishing());
    }
}
