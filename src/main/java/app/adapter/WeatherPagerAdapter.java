/*
 * Supplies one WeatherFragment per saved location to a view pager. Locations are read from the app
 * database at construction and again on each notifyDataSetChanged. Fragments are cached by
 * position so getBackgroundImage can read a page's loaded weather. When a fragment reports loaded
 * weather, the activity updates its background if that page is showing and redraws its indicator.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt after a refresh.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import app.fragment.WeatherFragment;
import app.fragment.WeatherListener;

import java.util.ArrayList;
import java.util.HashMap;

public class WeatherPagerAdapter extends FragmentStatePagerAdapter {

    private WeatherActivity activity;
    /**
     * Keyed by page position. It is cleared on refresh so fragments built for the old location
     * list are not reused.
     */
    private HashMap<Integer, Fragment> fragments = new HashMap<>();
    private ArrayList<LocationWeather> locations = new ArrayList<>();

    public WeatherPagerAdapter(@NonNull FragmentManager fm, WeatherActivity activity) {
        super(fm);
        this.activity = activity;
        locations.addAll(Application.getInstance2().database.getLocations());
    }

    public int getBackgroundImage(int position) {
        try {
            // Any failure falls back to a default resource: no fragment cached at that position,
            // weather not yet loaded, or an empty weather list.
            WeatherData.Weather weather = ((WeatherFragment) fragments.get(position)).weatherData.getWeather().get(0);
            return weather.getBGImage();
        } catch (Exception e) {
            return 2131231866;
        }
    }

    public ArrayList<LocationWeather> getLocations() {
        return locations;
    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returning the cached fragment keeps one fragment per position, which getBackgroundImage
        // relies on.
        if (fragments.containsKey(position)) {
            return fragments.get(position);
        } else {

            WeatherFragment fragment = WeatherFragment.newInstance(locations.get(position));
            fragment.setListener(new WeatherListener() {
                @Override
                public void onWeatherLoaded(WeatherData.CurrentData weatherData) {
                    // Only the page currently shown changes the background, so pages loading
                    // off-screen leave it alone.
                    if (position == activity.binding.viewPager.getCurrentItem()) {
                        activity.updateBackground(position);
                    }

                    // Failures while refreshing the indicator are ignored so they cannot escape
                    // the load callback.
                    try {
                        activity.binding.indicator.refresh();
                    } catch (Exception e) {

                    }
                }
            });

            fragments.put(position, fragment);
            return fragment;
        }
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is only the position as text, for example "0" for the first page.
        return position + "";
    }

    @Override
    public void notifyDataSetChanged() {
        // The list is reloaded and the cache emptied before super runs, so the getCount and
        // getItem calls it triggers see the new locations.
        locations.clear();
        locations.addAll(Application.getInstance2().database.getLocations());
        fragments.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing fragment keeps its place, so every page
        // is recreated through getItem.
        return POSITION_NONE;
    }
}
