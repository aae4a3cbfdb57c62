/*
 * newInstance packs the location into the fragment's arguments, and onCreateView rebuilds it from
 * them, builds the views in code, fills them from the cached files and then starts three loads.
 * Each load's result is posted to the view and goes through the same show methods as the cached
 * data, so a value is drawn once from cache and again when fresh. showCurrent is the only place
 * weatherData is set and the listener is called, so setListener must run before the view is
 * created to hear about the cached weather.
 */
package app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import java.util.ArrayList;

import app.adapter.HourlyWeatherAdapter;
import app.adapter.WeatherForecastAdapter;
import app.capture.WeatherService;

/**
 * One page of the weather screen: a saved location's current weather and air quality, then its
 * hourly and daily forecast. The cached data shows at once; fresh data replaces it when
 * WeatherService has loaded it, and the listener is told about the current weather.
 */
public class WeatherFragment extends Fragment {
    /** The location's current weather, null until loaded. */
    public WeatherData.CurrentData weatherData;

    /**
     * Optional; when null, loaded weather is only shown.
     */
    private WeatherListener listener;
    private LocationWeather location;
    private TextView nameText;
    private TextView tempText;
    private TextView descriptionText;
    private TextView airText;
    private RecyclerView hourlyList;
    private RecyclerView dailyList;

    /**
     * The location goes in as plain strings because the system recreates a fragment from its
     * arguments, not from fields.
     */
    public static WeatherFragment newInstance(LocationWeather location) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putString("id", location.getId());
        args.putString("name", location.getName());
        args.putString("lat", location.getLatitude());
        args.putString("lon", location.getLongitude());
        args.putString("address", location.getAddress());
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(WeatherListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Rebuilt on every view creation, so it always matches the arguments.
        location = new LocationWeather(args.getString("id"), args.getString("name"), args.getString("lat"), args.getString("lon"), args.getString("address"));

        // A ScrollView holds a single child, so all rows go into one vertical column.
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        scroll.addView(column);
        // Sizes are in sp: 28 for the name, 72 for the temperature, 18 for the description and air
        // quality.
        nameText = addText(column, 28);
        tempText = addText(column, 72);
        descriptionText = addText(column, 18);
        airText = addText(column, 18);
        hourlyList = new RecyclerView(inflater.getContext());
        hourlyList.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        column.addView(hourlyList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dailyList = new RecyclerView(inflater.getContext());
        dailyList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The daily list lies inside the ScrollView, so with nested scrolling off it scrolls with
        // the page instead of on its own.
        dailyList.setNestedScrollingEnabled(false);
        column.addView(dailyList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        nameText.setText(location.getName());
        // A null result from a file means no cache, and the show methods then leave the view as it
        // is.
        showCurrent(WeatherService.getCurrentDataFromFile(inflater.getContext(), location.getId()));
        showForecast(WeatherService.getForecastFromFile(inflater.getContext(), location.getId()));
        showAir(WeatherService.getAirFromFile(inflater.getContext(), location.getId()));
        // Started after the views exist, because every callback writes into them.
        load();
        return scroll;
    }

    private TextView addText(LinearLayout column, int sizeSp) {
        TextView text = new TextView(column.getContext());
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        column.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return text;
    }

    private void load() {
        WeatherService.WeatherCallback callback = new WeatherService.WeatherCallback() {
            @Override
            public void onCurrentLoaded(WeatherData.CurrentData currentData) {
                View view = getView();
                // Posting runs the update on the view's UI thread; when getView is null the view
                // is gone and the result is dropped.
                if (view != null) view.post(() -> showCurrent(currentData));
            }

            @Override
            public void onForecastLoaded(WeatherData.Forecast forecast) {
                View view = getView();
                if (view != null) view.post(() -> showForecast(forecast));
            }

            @Override
            public void onAirLoaded(WeatherData.Air air) {
                View view = getView();
                if (view != null) view.post(() -> showAir(air));
            }
        };
        // Three independent requests share one callback, so their results may arrive in any order.
        WeatherService.loadCurrentWeather(requireContext(), location, callback);
        WeatherService.loadForecast(requireContext(), location, callback);
        WeatherService.loadAirData(requireContext(), location, callback);
    }

    private void showCurrent(WeatherData.CurrentData data) {
        if (data == null) return;
        // Only non-null data gets here, so weatherData keeps the last data that was shown.
        weatherData = data;
        // Replaces the saved location's name with the name carried in the weather data.
        nameText.setText(data.getName());
        // The number is shown as it comes, followed by a degree sign, e.g. 21 becomes "21°".
        tempText.setText(data.getMain().getTemp() + "°");
        // With an empty weather list the description keeps its earlier text.
        if (!data.getWeather().isEmpty()) {
            descriptionText.setText(data.getWeather().get(0).getDescription());
        }
        // Runs for cached and for fresh data, so a listener can be told twice for one page.
        if (listener != null) listener.onWeatherLoaded(data);
    }

    // showAir and showForecast take the views' context: a load can end after the pager has
    // replaced (detached) this page.
    private void showAir(WeatherData.Air air) {
        // Shows the air_quality string, a colon and the AQI value; a null result leaves the
        // earlier text.
        if (air != null) airText.setText(airText.getContext().getString(R.string.air_quality) + ": " + air.getMain().getAqi());
    }

    private void showForecast(WeatherData.Forecast forecast) {
        if (forecast == null) return;
        // Each adapter gets its own ArrayList copy of the forecast's lists, and every call
        // replaces both adapters.
        hourlyList.setAdapter(new HourlyWeatherAdapter(hourlyList.getContext(), new ArrayList<>(forecast.getHourlies()), forecast.getTimeZone()));
        dailyList.setAdapter(new WeatherForecastAdapter(dailyList.getContext(), new ArrayList<>(forecast.getDailies()), forecast.getTimeZone()));
    }
}
