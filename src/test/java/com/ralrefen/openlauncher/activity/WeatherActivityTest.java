/*
 * Exercises WeatherActivity against the servers from SERVERS. The first test fills the weather
 * cache for location "1" by calling WeatherService directly, waiting on a latch for both
 * callbacks, then opens the screen and inspects its single page. Two tests place the device with
 * ShadowLocationManager and poll the page texts through openAt, one with units changed in
 * LauncherPrefs. The last checks that tearing the screen down before any location fix removes its
 * location listener. Location permissions are granted before each of the four tests opens the
 * screen.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import com.ralrefen.openlauncher.StandInServers;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.capture.WeatherService;
import app.core.LauncherPrefs;

/**
 * The weather screen: the device's location "1", once its weather is cached, gets a page with its
 * name, temperature and the hourly and daily forecast lists.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    /**
     * A class rule, so one set of servers stays up across all four tests.
     */
    @ClassRule
    public static final StandInServers SERVERS = new StandInServers("GB");

    /**
     * LauncherPrefs keeps its singleton in a static field named instance. Nulling it before each
     * test keeps the units set in one test from carrying into the next.
     */
    @Before
    public void resetPrefs() throws Exception {
        Field f = LauncherPrefs.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void showsTheCachedWeatherOfTheDeviceLocation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The id "1" is the one the screen uses for the device location, so the cache filled under
        // it is what the page should show.
        LocationWeather here = new LocationWeather("1", "", "51.5085", "-0.1257", "");
        // A count of 2 needs one countDown from onCurrentLoaded and one from onForecastLoaded. If
        // either never arrives, await returns false after 30 s and the assertTrue fails.
        CountDownLatch done = new CountDownLatch(2);
        WeatherService.WeatherCallback callback = new WeatherService.WeatherCallback() {
            @Override
            public void onCurrentLoaded(WeatherData.CurrentData currentData) {
                done.countDown();
            }

            @Override
            public void onForecastLoaded(WeatherData.Forecast forecast) {
                done.countDown();
            }
        };
        WeatherService.loadCurrentWeather(context, here, callback);
        WeatherService.loadForecast(context, here, callback);
        assertTrue(done.await(30, TimeUnit.SECONDS));

        // Granted before the activity is built, so its setup runs with location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // Runs work posted to the main looper during setup before the pager is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // A single page for the single location; getChildAt(0) also needs the pager to have
        // already added that page as a child.
        assertEquals(1, activity.binding.viewPager.getAdapter().getCount());
        View page = activity.binding.viewPager.getChildAt(0);
        assertNotNull(page);
        List<View> views = new ArrayList<>();
        // collect flattens the whole page tree, RecyclerViews included, so lists gets both
        // forecast lists in tree order.
        collect(page, views);
        List<String> texts = new ArrayList<>();
        List<RecyclerView> lists = new ArrayList<>();
        for (View v : views) {
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
            if (v instanceof RecyclerView) lists.add((RecyclerView) v);
        }
        // The whole text list is the failure message, so a failing run shows what the page held.
        assertTrue(texts.toString(), texts.contains("London"));
        assertTrue(texts.toString(), texts.contains("12°"));
        assertTrue(texts.toString(), texts.contains("light rain"));
        assertEquals(2, lists.size());
        // In tree order, the first list must have 12 rows (hourly) and the second 8 (daily);
        // swapping them in the layout would break these checks.
        assertEquals(12, lists.get(0).getAdapter().getItemCount());
        assertEquals(8, lists.get(1).getAdapter().getItemCount());
    }

    @Test
    public void imperialUnitsShowTheSameReadingsConverted() throws Exception {
        // Set before openAt builds the screen, which must then show Paris at 54°.
        LauncherPrefs.getInstance().setWeatherUnits(1);
        openAt(48.8534, 2.3488, "Paris", "54°");
    }

    @Test
    public void showsTheAirQuality() throws Exception {
        // The expected text joins the air_quality string with ": 4", e.g. "<air_quality>: 4", and
        // must appear verbatim on the page.
        openAt(21.0245, 105.8412, "Hanoi", RuntimeEnvironment.getApplication().getString(R.string.air_quality) + ": 4");
    }

    @Test
    public void leavingBeforeAnyFixStopsTheLocationUpdates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<WeatherActivity> screen = Robolectric.buildActivity(WeatherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLocationManager location = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        // After setup a location listener must be registered, even though no fix has been
        // simulated yet.
        assertFalse(location.getLocationUpdateListeners().isEmpty());

        // The full teardown must remove every listener even though none ever received a location.
        screen.pause().stop().destroy();
        assertTrue(location.getLocationUpdateListeners().isEmpty());
    }

    /** Opens the weather screen with the device at lat/lon and waits for its page to show these texts. */
    private static void openAt(double lat, double lon, String... shown) throws InterruptedException {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        // Simulated before the activity is built, so the location is already known when the screen
        // starts asking for it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        // containsAll needs every expected text at once. The loop idles the main looper every 20
        // ms and fails after 10 s, printing the texts seen so far.
        while (!texts(activity.binding.viewPager).containsAll(List.of(shown))) {
            assertTrue(texts(activity.binding.viewPager).toString(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts of the pages, outside their forecast lists. */
    private static List<String> texts(View view) {
        // The descent stops at RecyclerViews, so only TextViews outside them are collected, depth
        // first.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Pre-order walk: each view is added before its children. Unlike texts, it also enters
     * RecyclerViews, so bound rows are included.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
