/*
 * Runs the launcher's battery and weather widget providers under Robolectric and checks the views
 * they push to the shadow AppWidgetManager. Each test registers one provider through bind, then
 * triggers an update: a BATTERY_CHANGED broadcast, or a direct redraw followed by weather loads
 * that write the cache. It then polls getViewFor until the expected text shows up, because redraws
 * after a broadcast or a cache write arrive later than the call that caused them. The
 * LauncherPrefs singleton is cleared before every test so one test's prefs are not reused by the
 * next.
 */
package com.ralrefen.openlauncher.widgets.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import com.ralrefen.openlauncher.StandInServers;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.capture.WeatherService;
import app.core.LauncherPrefs;

/**
 * Home-screen widgets drawn by Application: the battery widget follows BATTERY_CHANGED, the
 * weather widget shows a placeholder, then the weather cached for the device's location.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @ClassRule
    public static final StandInServers SERVERS = new StandInServers("GB");

    /**
     * A static singleton can outlive the application Robolectric builds for each test, so the
     * private instance field is nulled by reflection and the next access builds prefs again from
     * the fresh context; renaming that field breaks this setup.
     */
    @Before
    public void resetPrefs() throws Exception {
        Field f = LauncherPrefs.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void batteryWidgetShowsTheLevelOfBatteryChanged() throws Exception {
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // bind always returns 1, and the loop below waits for the first view the provider pushes
        // for that id.
        int id = bind(manager, Battery22Provider.class, R.layout.widget_battery_2_2);

        // Level 57 with a charging status: the widget is expected to print the level followed by a
        // percent sign and to show the bolt icon with a drawable set.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 57);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        // The broadcast reaches its receiver only when Robolectric's paused main looper is idled,
        // so each pass idles it and sleeps 20 ms, failing after 10 seconds rather than hanging.
        long end = System.currentTimeMillis() + 10000;
        while (manager.getViewFor(id) == null) {
            assertTrue("widget not updated", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View widget = manager.getViewFor(id);
        assertEquals("57%", ((TextView) widget.findViewById(R.id.widget_battery_text)).getText().toString());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_battery_bolt).getVisibility());
        assertNotNull(((ImageView) widget.findViewById(R.id.widget_battery_bolt)).getDrawable());
    }

    @Test
    public void weatherWidgetShowsTheCachedWeatherAndHours() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
        int id = bind(manager, Weather21Provider.class, R.layout.widget_weather_2_1);

        // Before any weather the widget shows its placeholder.
        Application.getInstance2().updateWeatherWidgets();
        assertFalse(text(manager.getViewFor(id), R.id.widget_weather_placeholder).isEmpty());

        // Each save to the cache redraws the weather widgets; one after the other, so the last
        // redraw has both the current weather and the forecast.
        LocationWeather here = new LocationWeather("1", "", "51.5085", "-0.1257", "");
        // Each latch is released by one callback, so await returns true only once that load has
        // finished, and false after 30 seconds, which fails the test.
        CountDownLatch current = new CountDownLatch(1);
        CountDownLatch forecast = new CountDownLatch(1);
        WeatherService.WeatherCallback callback = new WeatherService.WeatherCallback() {
            @Override
            public void onCurrentLoaded(WeatherData.CurrentData currentData) {
                current.countDown();
            }

            @Override
            public void onForecastLoaded(WeatherData.Forecast data) {
                forecast.countDown();
            }
        };
        WeatherService.loadCurrentWeather(context, here, callback);
        assertTrue(current.await(30, TimeUnit.SECONDS));
        WeatherService.loadForecast(context, here, callback);
        assertTrue(forecast.await(30, TimeUnit.SECONDS));

        // The hours shown are the cached forecast's first ones still to come.
        WeatherData.Forecast cached = WeatherService.getForecastFromFile(context, "1");
        // The expected hour texts are built from the same file the app caches, so they follow
        // whatever forecast was served instead of being fixed numbers.
        cached.init();
        String firstHour = cached.getHourlies().get(0).getMain().getTemp() + "°";
        String secondHour = cached.getHourlies().get(1).getMain().getTemp() + "°";
        // This loop neither idles the main looper nor fails on timeout: after 10 seconds it falls
        // through and the assertion on the first hour reports the mismatch. It waits on the first
        // hour because that text only comes with a redraw that already has the forecast.
        long end = System.currentTimeMillis() + 10000;
        while (!firstHour.equals(text(manager.getViewFor(id), R.id.widget_weather_temp_hour_1))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        View widget = manager.getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_weather_content).getVisibility());
        assertEquals("London", text(widget, R.id.widget_weather_address));
        assertEquals("12°", text(widget, R.id.widget_weather_temp));
        assertEquals("Light rain", text(widget, R.id.widget_weather_description));
        assertEquals(firstHour, text(widget, R.id.widget_weather_temp_hour_1));
        assertEquals(secondHour, text(widget, R.id.widget_weather_temp_hour_2));
        assertFalse(text(widget, R.id.widget_weather_hour_6).isEmpty());
    }

    /**
     * Registers an AppWidgetProviderInfo for the provider with the given initial layout and binds
     * it to widget id 1; the fixed id works because each test binds only one widget.
     */
    private static int bind(ShadowAppWidgetManager manager, Class<? extends AppWidgetProvider> provider, int layout) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(RuntimeEnvironment.getApplication(), provider);
        info.initialLayout = layout;
        manager.addInstalledProvider(info);
        int id = 1;
        manager.bindAppWidgetId(id, info.provider);
        return id;
    }

    /**
     * Throws ClassCastException if the view under the id is not a TextView, and
     * NullPointerException if the widget is null or lacks the id, so a missing widget fails the
     * test at the call.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
