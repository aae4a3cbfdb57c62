/*
 * Loads the saved locations into the adapter on create and, when the user leaves through back,
 * writes the adapter's list back in its current order. The search screen, started with request
 * code 122, returns a SearchLocation. That result becomes a LocationWeather, which is appended to
 * the list and saved at once. Deletions are written immediately through the adapter listener.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;

import util.Logger;

import app.binding.ItemTwoListBinding;

import app.adapter.WeatherLocationAdapter;
import app.adapter.WeatherLocationListener;

import app.core.ItemMoveCallback;

/**
 * Saved locations, reorderable by drag and removed by a sideways swipe through ItemMoveCallback.
 * Picking one returns its list index as "positionTmp" with RESULT_OK.
 */
public class WeatherLocationActivity extends AppCompatActivity {

    private ItemTwoListBinding binding;
    private WeatherLocationAdapter locationAdapter;
    /**
     * Request code for the search screen; onActivityResult handles only this code.
     */
    private static int searchRequestCode = 122;

    private void onAddLocationClicked(View view) {
        openLocationSearch();
    }

    private void openLocationSearch() {
        Intent intent = new Intent(this, WeatherSearchLocation.class);
        startActivityForResult(intent, searchRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == searchRequestCode) {
            if (resultCode == RESULT_OK) {
                try {
                    // The id is built as name-state-country; for example, Paris, Ile-de-France,
                    // France gives "Paris-Ile-de-France-France". A missing extra or a wrong type
                    // falls into the catch, and nothing is added.
                    SearchLocation location = (SearchLocation) data.getExtras().get("data");
                    LocationWeather weather = new LocationWeather(
                            location.getName() + "-" + location.getState() + "-" + location.getCountry(), location.getName(), location.getCoord_lat(), location.getCoord_lon(), location.getAddress()
                    );
                    // Appended to the adapter's list as well as saved, so the next back press
                    // writes it together with the others.
                    locationAdapter.getLocations().add(weather);
                    locationAdapter.notifyDataSetChanged();
                    Application.getInstance2().database.saveLocation(weather);
                } catch (Exception ex) {
                    Logger.exception("AUTOCOMPLETE_REQUEST_CODE", ex);
                }
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Saves the list on every back exit, including the one that onLocationSelected triggers,
        // so the drag order persists.
        Application.getInstance2().database.updateLocationWeathers(locationAdapter.getLocations());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemTwoListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.btn_add_location).setOnClickListener(this::onAddLocationClicked);

        locationAdapter = new WeatherLocationAdapter(this);
        ItemTouchHelper.Callback callback =
                new ItemMoveCallback(locationAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.recycler);
        locationAdapter.setListener(new WeatherLocationListener() {
            @Override
            public void onLocationSelected(int position) {
                Intent intent = new Intent();
                intent.putExtra("positionTmp", position);
                setResult(RESULT_OK, intent);
                // Goes through onBackPressed rather than finish, so the list order is saved before
                // the index is returned.
                onBackPressed();
            }

            @Override
            public void onLocationDeleted(LocationWeather location) {
                Application.getInstance2().database.deleteLocationWeather(location);
            }
        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setAdapter(locationAdapter);

        // Replaces whatever the adapter starts with by the stored list, in stored order.
        locationAdapter.getLocations().clear();
        locationAdapter.getLocations().addAll(Application.getInstance2().database.getLocations());
        locationAdapter.notifyDataSetChanged();

    }
}
