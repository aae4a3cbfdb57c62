package app.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrefen.openlauncher.model.WeatherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.binding.ItemImageThreeTextBinding;

/**
 * An hourly forecast row shows the hour in the forecast location's zone, not the device's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HourlyWeatherAdapterTest {
    @Test
    public void showsTheHourInTheLocationsZone() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<WeatherData.Hourly> hours = new ArrayList<>();
        // 23:30 UTC, at a location one hour ahead of UTC: 00:30 there, shown as "24".
        hours.add(new Gson().fromJson("{\"dt\":84600}", WeatherData.Hourly.class));
        HourlyWeatherAdapter adapter = new HourlyWeatherAdapter(context, hours, 3600);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("24", ItemImageThreeTextBinding.bind(holder.itemView).detail.getText().toString());
    }
}
