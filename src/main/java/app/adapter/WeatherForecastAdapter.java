/*
 * Shows one row per day of a weather forecast: the weekday name in the location's time zone, an
 * icon, the temperature range, a capitalised description and, when it is not zero, the pop value
 * with a percent sign. The day list and the offset from UTC in seconds are fixed at construction.
 * Each bind first blanks the row, then fills the fields in order inside one try block.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WeatherData;

import app.binding.ForecastItemBinding;
import util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class WeatherForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class ForecastViewHolder extends RecyclerView.ViewHolder {
        private ForecastItemBinding binding;

        private ForecastViewHolder(ForecastItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private Context context;
    private ArrayList<WeatherData.Daily> days = new ArrayList<>();
    /**
     * Offset from UTC in seconds, used to turn each day's timestamp into a local weekday.
     */
    private int utcOffset;

    public WeatherForecastAdapter(Context context, ArrayList<WeatherData.Daily> days, int utcOffset) {
        this.context = context;
        this.days = days;
        this.utcOffset = utcOffset;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ForecastViewHolder viewHolder = ((ForecastViewHolder) holder);
        WeatherData.Daily item = days.get(position);
        // Any failure, such as an empty weather list or an empty description, is logged. The
        // fields after the failing step are then left blank.
        com.bumptech.glide.Glide.with(context).clear(viewHolder.binding.iconView);
        // The Glide clear above cancels any icon still loading for this holder's previous row.
        // These resets blank every field, so a failure later on cannot leave another day's data
        // showing.
        viewHolder.binding.dateText.setText("");
        viewHolder.binding.tempText.setText("");
        viewHolder.binding.descriptionText.setText("");
        viewHolder.binding.popText.setVisibility(View.GONE);
        try {
            // utcOffset is in seconds
            Calendar calendar = Calendar.getInstance(new SimpleTimeZone(utcOffset * 1000, "GMT"));
            // dt is in seconds as well. The long literal keeps the product in long arithmetic,
            // which an int multiply by 1000 would overflow for present-day timestamps.
            calendar.setTimeInMillis(item.getDt() * 1000L);
            viewHolder.binding.dateText.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            // Only the first weather entry supplies the icon and the description.
            com.bumptech.glide.Glide.with(context).load(item.getWeather().get(0).getIcon()).into(viewHolder.binding.iconView);
            // Produces text like "12° - 20°" for a minimum of 12 and a maximum of 20, in whatever
            // form the getters' number types print.
            viewHolder.binding.tempText.setText(item.getTemp().getMin() + "° - " + item.getTemp().getMax() + "°");
            // Upper-cases the first character, so "light rain" becomes "Light rain". Both
            // substring calls need the description to have at least one character.
            viewHolder.binding.descriptionText.setText(item.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + item.getWeather().get(0).getDescription().substring(1));
            // A pop of exactly 0 hides the field. Any other value, such as 40, is shown as "40%".
            if (item.getPop() == 0) {
                viewHolder.binding.popText.setVisibility(View.GONE);
            } else {
                viewHolder.binding.popText.setVisibility(View.VISIBLE);
                viewHolder.binding.popText.setText(item.getPop() + "%");
            }
        } catch (Exception e) {
            Logger.error("weather forecastDaily",e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ForecastViewHolder(ForecastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
