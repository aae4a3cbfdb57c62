package com.ralrefen.openlauncher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralrefen.openlauncher.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's EventBus path: when an ad is shown the application posts
 * ActionEvent("action_visible_or_gone_ccext", false) on the default EventBus (installed with
 * EventSubscriberIndex at start), and the running OverlayService hides its top touch strip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OverlayServiceEventBusTest {
    @Test
    public void adShownEventReachesOverlayServiceAndHidesTopStrip() {
        ShadowSettings.setCanDrawOverlays(true);
        OverlayService service = Robolectric.buildService(OverlayService.class,
                new Intent(OverlayService.ACION_DRAW_CENTER)).create().startCommand(0, 1).get();
        View strip = ReflectionHelpers.getField(service, "centerExt");
        assertNotNull(strip);
        assertEquals(View.VISIBLE, strip.getVisibility());

        ((Application) RuntimeEnvironment.getApplication()).onInit();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, strip.getVisibility());
    }
}
