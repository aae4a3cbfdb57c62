/*
 * Runs WeatherService's two loads for location id 1 against local HTTP servers started for country
 * GB, then reads the cached current data and forecast back from files. Both loads report through
 * one callback, and every callback method counts down a latch of two, so the wait ends after any
 * two results. An error message stored in an array then makes the test fail.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import com.ralrefen.openlauncher.StandInServers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


/**
 * The weather of the device's own location (id "1") fetched from OpenWeatherMap, here the
 * stand-in in stubs/server, and cached where the weather screen and widgets read it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WeatherServiceTest {
    @ClassRule
    public static final StandInServers SERVERS = new StandInServers("GB");

    @Test
    public void fetchesCurrentWeatherAndForecastAndCachesThem() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Central London coordinates, with the name and address fields left empty so they can be
        // filled from the answer.
        LocationWeather here = new LocationWeather("1", "", "51.5085", "-0.1257", "");
        CountDownLatch done = new CountDownLatch(2);
        // An array so the anonymous callback can write to it, since a captured local variable
        // cannot be reassigned.
        String[] error = new String[1];
        WeatherService.WeatherCallback callback = new WeatherService.WeatherCallback() {
            @Override
            public void onCurrentLoaded(WeatherData.CurrentData currentData) {
                done.countDown();
            }

            @Override
            public void onForecastLoaded(WeatherData.Forecast forecast) {
                done.countDown();
            }

            @Override
            public void onError(String message, Exception e) {
                error[0] = message + ": " + e;
                done.countDown();
            }
        };
        WeatherService.loadCurrentWeather(context, here, callback);
        WeatherService.loadForecast(context, here, callback);
        // The two countdowns could also come from errors; the check below tells the cases apart.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertEquals(null, error[0]);

        // The own location takes its name and address from the answer.
        assertEquals("London GB", here.getAddress());
        WeatherData.CurrentData current = WeatherService.getCurrentDataFromFile(context, "1");
        assertEquals("London", current.getName());
        assertEquals(12, current.getMain().getTemp());
        assertEquals("light rain", current.getWeather().get(0).getDescription());

        WeatherData.Forecast forecast = WeatherService.getForecastFromFile(context, "1");
        assertEquals(12, forecast.getHourlies().size());
        assertEquals(8, forecast.getDailies().size());
        // The cached lists start at the current hour and day, so none is dropped as over.
        forecast.init();
        assertEquals(12, forecast.getHourlies().size());
        assertEquals(8, forecast.getDailies().size());
        // The first cached day still has its weather entries after init.
        assertFalse(forecast.getDailies().get(0).getWeather().isEmpty());
    }
}
