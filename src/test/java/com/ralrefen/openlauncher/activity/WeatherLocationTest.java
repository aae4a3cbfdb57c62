/*
 * Tests adding and removing weather places. The first test follows the add button into
 * WeatherSearchLocation, runs a search through the field's IME action and clicks the single
 * result. It then hands the search's result intent back to the list and checks both the list and
 * the Application database. The second test seeds two places, waits for their cached weather and
 * swipes the second row across the list. It checks that the removal holds for a freshly opened
 * list and in the database.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.LocationWeather;

import com.ralrefen.openlauncher.StandInServers;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import app.capture.WeatherService;


/**
 * Adding a weather location: the list screen opens the city search, the search asks the city
 * server, and the picked city comes back to the list and is stored in the launcher database.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherLocationTest {
    /**
     * A class rule, so both tests share the same running servers.
     */
    @ClassRule
    public static final StandInServers SERVERS = new StandInServers("GB");

    @Test
    public void searchedCityIsAddedToTheLocations() throws Exception {
        WeatherLocationActivity list = Robolectric.buildActivity(WeatherLocationActivity.class).setup().get();
        list.findViewById(R.id.btn_add_location).performClick();
        // The request intent is kept because receiveResult matches the result to this same intent.
        Intent searchIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(WeatherSearchLocation.class.getName(), searchIntent.getComponent().getClassName());

        WeatherSearchLocation search = Robolectric.buildActivity(WeatherSearchLocation.class, searchIntent).setup().get();
        // searchFor returns only after at least one row arrives; the count must then be exactly
        // one for "New York".
        RecyclerView results = searchFor(search, "New York");
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        // Forwards the search's own result intent, so the list gets exactly what the picked row
        // put in it.
        shadowOf(list).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        RecyclerView locations = list.findViewById(R.id.recycler_0514);
        assertEquals(1, locations.getAdapter().getItemCount());
        ArrayList<LocationWeather> stored = Application.getInstance2().database.getLocations();
        assertEquals(1, stored.size());
        // The id joins name, region and country with hyphens, e.g. "New York-New York-US".
        // Latitude and longitude are kept as strings with four decimals, including the trailing
        // zero in -74.0060.
        assertEquals("New York-New York-US", stored.get(0).getId());
        assertEquals("New York", stored.get(0).getName());
        assertEquals("40.7143", stored.get(0).getLatitude());
        assertEquals("-74.0060", stored.get(0).getLongitude());
    }

    @Test
    public void swipedPlaceIsRemovedForGood() throws Exception {
        // Both places are saved before the list opens, so their rows exist from the start; the
        // final check expects Paris to remain.
        Application.getInstance2().database.saveLocation(new LocationWeather("Paris-Ile-de-France-FR", "Paris", "48.8534", "2.3488", "Paris, Ile-de-France, FR"));
        Application.getInstance2().database.saveLocation(new LocationWeather("London-Ontario-CA", "London", "42.9834", "-81.2330", "London, Ontario, CA"));
        WeatherLocationActivity list = Robolectric.buildActivity(WeatherLocationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_0514);
        long end = System.currentTimeMillis() + 10000;
        // Both rows' weather loaded, and the rebinds that each load posts done, so none lands mid-swipe.
        while (WeatherService.getCurrentDataFromFile(RuntimeEnvironment.getApplication(), "London-Ontario-CA") == null
                || WeatherService.getCurrentDataFromFile(RuntimeEnvironment.getApplication(), "Paris-Ile-de-France-FR") == null) {
            // Each lookup reads the cached weather by place id; the loop gives up after 10 s.
            assertTrue("not loaded", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // A sleep is needed as well as idle(), because the rebinds are posted from other threads
        // and idle() only runs what is already queued.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // Row 1 is the one swiped away; since Paris must remain afterwards, this is the London
        // row.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The swipe is a DOWN at x=10 in the row's vertical middle, then MOVEs every 30 px from
        // x=40, each 16 ms apart, then an UP at the right edge. On an 800 px list that gives 26
        // moves (x=40 to 790), a full-width swipe.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 40; x < rows.getWidth(); x += 30) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, rows.getWidth(), y, 0));
        // Advances the main looper clock by 2 s so that timed work, such as the swipe's animation
        // and the removal after it, runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, rows.getAdapter().getItemCount());
        // A new list screen reads the places again, so its count of 1 shows the removal reached
        // storage and not only the adapter.
        WeatherLocationActivity reopened = Robolectric.buildActivity(WeatherLocationActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) reopened.findViewById(R.id.recycler_0514)).getAdapter().getItemCount());
        assertEquals("Paris", Application.getInstance2().database.getLocations().get(0).getName());
    }

    /** Searches the stand-in city server as the search field does and waits for its results. */
    private static RecyclerView searchFor(WeatherSearchLocation search, String query) throws InterruptedException {
        EditText field = search.findViewById(R.id.searchField);
        field.setText(query);
        // Sending IME_ACTION_SEARCH imitates the keyboard's search key, which starts the query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recycler_0514);
        long end = System.currentTimeMillis() + 10000;
        // Polls until rows arrive, idling the main looper so results from the network thread reach
        // the adapter; it fails after 10 s.
        while (results.getAdapter().getItemCount() == 0) {
            assertTrue("no results", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Laid out by hand at 800x1600 px so that row 0 has a view holder the caller can click.
        results.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 800, 1600);
        return results;
    }
}
