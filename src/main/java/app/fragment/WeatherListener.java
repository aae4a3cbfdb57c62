package app.fragment;

import com.ralrefen.openlauncher.model.WeatherData;

/**
 * Told by WeatherFragment when its location's current weather has loaded.
 */
public interface WeatherListener {
    void onWeatherLoaded(WeatherData.CurrentData weatherData);
}
