package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.WeatherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A daily forecast row as the weather screen binds it: the day parsed with Gson, the icon
 * loaded by Glide from the launcher's drawable for the condition code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WeatherForecastAdapterTest {
    @Test
    public void rowShowsDayTemperaturesDescriptionAndGlideLoadedIcon() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // 2024-01-01 00:00 UTC, a Monday; at UTC+2 it is still Monday.
        WeatherData.Daily day = new Gson().fromJson("{\"dt\":1704067200,\"temp\":{\"min\":3.4,\"max\":9.0},"
                + "\"weather\":[{\"description\":\"light rain\",\"icon\":\"10d\"}],\"pop\":0.4}", WeatherData.Daily.class);
        WeatherForecastAdapter adapter = new WeatherForecastAdapter(context, new ArrayList<>(Collections.singletonList(day)), 7200);

        // In a list on screen, as the weather page shows it: Glide waits for the icon's size.
        RecyclerView list = onScreen(adapter);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);

        assertEquals("Light rain", ((TextView) holder.itemView.findViewById(R.id.forecast_description)).getText().toString());
        assertEquals("Mon", ((TextView) holder.itemView.findViewById(R.id.forecast_date)).getText().toString());
        assertEquals("3° - 9°", ((TextView) holder.itemView.findViewById(R.id.forecast_temp)).getText().toString());
        assertEquals("40%", ((TextView) holder.itemView.findViewById(R.id.forecast_pop)).getText().toString());
        ImageView icon = holder.itemView.findViewById(R.id.forecast_icon);
        // Glide decodes on its own threads and sets the drawable from the main looper.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("Glide set no drawable", icon.getDrawable());
    }

    @Test
    public void aDayWithoutWeatherReboundIntoARowKeepsNothingOfTheDayBefore() {
        Context context = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        ArrayList<WeatherData.Daily> days = new ArrayList<>(Collections.singletonList(gson.fromJson("{\"dt\":1704067200,"
                + "\"temp\":{\"min\":3.4,\"max\":9.0},\"weather\":[{\"description\":\"light rain\",\"icon\":\"10d\"}],\"pop\":0.4}", WeatherData.Daily.class)));
        WeatherForecastAdapter adapter = new WeatherForecastAdapter(context, days, 7200);
        RecyclerView list = onScreen(adapter);

        // The next load has a day with no weather entry; the row is bound again.
        days.set(0, gson.fromJson("{\"dt\":1704153600,\"temp\":{\"min\":1.0,\"max\":4.0},\"weather\":[],\"pop\":0.0}", WeatherData.Daily.class));
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.forecast_description)).getText().toString());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.forecast_temp)).getText().toString());
    }

    /** Shows the adapter in a list that fills an activity's window, its rows bound. */
    private static RecyclerView onScreen(WeatherForecastAdapter adapter) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }
}
