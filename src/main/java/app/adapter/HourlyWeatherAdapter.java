/*
 * Binds hourly forecast entries to small rows showing the hour, a weather icon, the temperature
 * and the precipitation chance. Times are formatted in a fixed-offset zone built from the
 * location's offset. Any exception during a bind is logged, and the fields set before it keep
 * their values.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.WeatherData;

import app.binding.ItemImageThreeTextBinding;

import util.Logger;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.SimpleTimeZone;

public class HourlyWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Offset from UTC in seconds; it is multiplied by 1000 because SimpleTimeZone takes
     * milliseconds. Example: 3600 becomes 3,600,000.
     */
    private int timeZoneOffset;
    public ArrayList<WeatherData.Hourly> hourlyList = new ArrayList<>();

    public HourlyWeatherAdapter(Context context, ArrayList<WeatherData.Hourly> hourlyList, int timeZoneOffset) {
        this.context = context;
        this.hourlyList = hourlyList;
        this.timeZoneOffset = timeZoneOffset;
    }

    @Override
    public int getItemCount() {
        return this.hourlyList.size();
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        HourlyViewHolder hourlyViewHolder = (HourlyViewHolder) viewHolder;
        WeatherData.Hourly hourly = this.hourlyList.get(i);
        try {
            // A dt of 0 shows a fixed string resource instead of a formatted time.
            if (hourly.getDt() == 0) {
                hourlyViewHolder.binding.detail.setText(2131886655);
            } else {
                // dt is multiplied by 1000 before formatting, which turns seconds into the
                // milliseconds the formatter is given.
                hourlyViewHolder.binding.detail.setText(ViewUtils.formatTimeInZone(new SimpleTimeZone(this.timeZoneOffset * 1000, "GMT"), hourly.getDt() * 1000, "kk"));
            }

            // Only the first weather entry's icon is used. An empty weather list throws here, and
            // the catch below skips the temperature and precipitation fields.
            com.bumptech.glide.Glide.with(context)
                    .load(hourly.getWeather().get(0).getIcon())
                    .into(hourlyViewHolder.binding.icon);

            hourlyViewHolder.binding.subtitle.setText(hourly.getMain().getTemp() + "°");

            // A precipitation chance of 0 hides the title. Any other value shows it with a percent
            // sign.
            if (hourly.getPop() == 0) {
                hourlyViewHolder.binding.title.setVisibility(View.GONE);
            } else {
                hourlyViewHolder.binding.title.setVisibility(View.VISIBLE);
                hourlyViewHolder.binding.title.setText(hourly.getPop() + "%");
            }
        } catch (Exception e) {
            Logger.error("weather hourly", e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HourlyViewHolder(ItemImageThreeTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    class HourlyViewHolder extends RecyclerView.ViewHolder {
        private ItemImageThreeTextBinding binding;
        private HourlyViewHolder(@NonNull ItemImageThreeTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
