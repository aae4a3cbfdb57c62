/*
 * Lists saved weather locations, each row showing a name, an address and current conditions read
 * from WeatherService's cache. Rows without cached data show blanks and start a load whose
 * callback redraws the whole list on the UI thread. Reordering, removal and selection all work on
 * the shared locations list and are reported to the WeatherLocationListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.WeatherLocationActivity;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;

import app.binding.FiveLabelBinding;
import app.capture.WeatherService;

import java.util.ArrayList;
import java.util.Collections;

public class WeatherLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<LocationWeather> locations = new ArrayList<>();
    private WeatherLocationActivity activity;
    private WeatherLocationListener listener;

    public WeatherLocationAdapter(WeatherLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the live list rather than a copy, so callers that change it must notify the adapter
     * themselves.
     */
    public ArrayList<LocationWeather> getLocations() {
        return locations;
    }

    /**
     * Tells the RecyclerView about the move and swaps the two entries in the list at the holders'
     * binding positions.
     */
    public void swapItems(RecyclerView.ViewHolder moveViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        notifyItemMoved(moveViewHolder.getBindingAdapterPosition(), targetViewHolder.getBindingAdapterPosition());
        Collections.swap(locations, moveViewHolder.getBindingAdapterPosition(), targetViewHolder.getBindingAdapterPosition());
    }

    public void removeItem(RecyclerView.ViewHolder viewHolder) {
        int pos = viewHolder.getBindingAdapterPosition();

        // Ignores a position past the end of the list. The removed entry is passed to the listener
        // only after the row has been removed and notified.
        if (locations.size() <= pos) return;

        LocationWeather locationWeather = locations.get(pos);
        locations.remove(pos);
        notifyItemRemoved(pos);

        if (listener != null)
            listener.onLocationDeleted(locationWeather);
    }

    public void setListener(WeatherLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;

        LocationWeather locationWeather = locations.get(position);

        // Row 0 gets the current-location suffix, so the list order decides which entry is labeled
        // that way.
        if (position == 0) {
            locationViewHolder.binding.labelThree.setText(locationWeather.getName() + " - " + activity.getString(R.string.current_location));
        } else {
            locationViewHolder.binding.labelThree.setText(locationWeather.getName());
        }

        locationViewHolder.binding.labelOne.setText(locationWeather.getAddress());

        WeatherData.CurrentData weatherData = WeatherService.getCurrentDataFromFile(activity, locationWeather.getId());

        if (weatherData != null) {
            // Capitalizes only the first letter of the first condition's description; for example,
            // "light rain" becomes "Light rain".
            locationViewHolder.binding.labelFour.setText(weatherData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase()
                    + weatherData.getWeather().get(0).getDescription().substring(1));

            locationViewHolder.binding.labelFive.setText(weatherData.getMain().getTemp() + "°");

            locationViewHolder.binding.labelTwo.setText("H:" + weatherData.getMain().getTemp_max() + "° L:" + weatherData.getMain().getTemp_min() + "°");

            locationViewHolder.binding.contentLayout.setBackgroundResource(weatherData.getWeather().get(0).getBGImageSmall());
        } else {
            locationViewHolder.binding.labelFour.setText("");
            locationViewHolder.binding.labelTwo.setText("");
            locationViewHolder.binding.labelFive.setText("");

            locationViewHolder.binding.contentLayout.setBackgroundResource(R.drawable.bg_weather_disconnect);

            // With no cached data, the row shows the disconnected background and asks
            // WeatherService to load. The loaded data is not used directly: the refresh rebinds
            // every row, which reads the cache again.
            WeatherService.loadCurrentWeather(activity, locationWeather, new WeatherService.WeatherCallback() {
                private void refresh() {
                    notifyDataSetChanged();
                }

                @Override
                public void onCurrentLoaded(WeatherData.CurrentData currentData) {
                    // Routes the refresh through runOnUiThread, because RecyclerView notifications
                    // must run on the main thread.
                    activity.runOnUiThread(() -> refresh());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(FiveLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    class LocationViewHolder extends RecyclerView.ViewHolder {
        private FiveLabelBinding binding;

        public LocationViewHolder(@NonNull FiveLabelBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops clicks from unbound holders and from positions past the list, then
                    // reports the position rather than the entry.
                    if (getBindingAdapterPosition() < 0) return;

                    if (locations.size() > getBindingAdapterPosition() && listener != null)
                        listener.onLocationSelected(getBindingAdapterPosition());
                }
            });
        }
    }
}
