package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Ads at start, as the splash screen waits for them: with no Play services the advertising-id
 * lookup fails, MAX (the default network) initialises and its interstitial load finds no ad, so
 * the listener hears "initialised" and then "load failed", never "loaded".
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PopupAdManagerTest {
    @Test
    public void initReportsSdkReadyThenNoAd() throws InterruptedException {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> heard = new ArrayList<>();
        PopupAdManager.getInstance().init(activity, new PopupListener() {
            @Override
            public void onPopupClosed(Object popupData) {
                heard.add("closed");
            }

            @Override
            public void onSdkInitialized() {
                heard.add("initialised");
            }

            @Override
            public void onPopupLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onPopupLoadFailed() {
                heard.add("load failed");
            }
        });
        // The test-device lookup runs on a background thread and posts the SDK start back.
        for (int i = 0; i < 100 && !heard.contains("load failed"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("initialised", "load failed"), heard);
        assertTrue(PopupAdManager.getInstance().sdkInitialized);
    }
}
