/*
 * Receives a picked location by position and a deleted one as its object.
 */
package app.adapter;

import com.ralrefen.openlauncher.model.LocationWeather;

public interface WeatherLocationListener {
    void onLocationSelected(int position);

    void onLocationDeleted(LocationWeather location);
}
