package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alnolor.base.activity.UpgradePremiumActivity;
import com.alnolor.base.dao.BaseConfig;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.MoreAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The settings hub: each row opens its screen (no interstitial for an unpaid user with no ad
 * loaded, so the page opens at once). No setting here is premium-only; the upgrade row is.
 * A subscription that billing reports hides the upgrade row.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void freshInstances() throws Exception {
        SettingsTestSupport.resetSingletons();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void rowsOpenTheirScreens() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int[] rows = {R.id.text_1, R.id.container21, R.id.container14, R.id.container18};
        Class<?>[] screens = {SettingsDarkMode.class, SettingsHideApps.class, SettingsAppLock.class, SettingsDesktop.class};
        for (int i = 0; i < rows.length; i++) {
            View row = settings.findViewById(rows[i]);
            // A row a user can reach: shown and at least 48dp high.
            assertTrue(row.isShown() && row.getHeight() >= 96 && row.getWidth() > 0);
            row.performClick();
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Unpaid (the billing stand-in answers so): the upgrade row shows and leads to the upgrade screen.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.container25).getVisibility());
        settings.findViewById(R.id.container25).performClick();
        assertEquals(UpgradePremiumActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSubscriptionFoundByBillingHidesTheUpgradeRow() throws Exception {
        BillingClient.setPurchasesForTest(List.of(new Purchase("{\"productIds\":[\"subs_premium_year\"]}", "")));
        checkPurchases();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.container25).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aPromotedAppsInstallButtonOpensItsStorePage() {
        // As a more-apps row of this hub opens it for an app that is not installed.
        BaseConfig.more_apps app = new Gson().fromJson("{\"title\":\"Mail\",\"description\":\"A mail app.\",\"packagename\":\"com.example.mail\"}", BaseConfig.more_apps.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MoreAppActivity.class).putExtra("more_app", app);
        MoreAppActivity screen = Robolectric.buildActivity(MoreAppActivity.class, open).setup().get();
        SettingsTestSupport.tap(screen.findViewById(R.id.footerText_068e));
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=com.example.mail", market.getDataString());
        // Back, at the top, closes the screen.
        SettingsTestSupport.tap(screen.findViewById(R.id.imageTwo_0361));
        assertTrue(screen.isFinishing());
    }

    @After
    public void unpaidAgain() {
        BillingClient.setPurchasesForTest(List.of());
        checkPurchases();
    }

    /** As the application's start does it. */
    private static void checkPurchases() {
        ((Application) RuntimeEnvironment.getApplication()).updatePurchases();
        ShadowLooper.idleMainLooper();
    }
}
