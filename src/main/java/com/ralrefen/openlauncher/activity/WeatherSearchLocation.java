/*
 * Lets the user type a place name and search for it through WeatherService. On the search key the
 * query runs asynchronously, and its callback switches to the UI thread to fill the result list or
 * show the empty text. Picking a result returns it as the "data" extra with RESULT_OK, which the
 * location list reads. Back and cancel hide the keyboard and return result 0. The keyboard is
 * opened on create, so the field is ready for typing.
 */
package com.ralrefen.openlauncher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.SearchLocation;

import app.binding.SearchBinding;

import java.util.ArrayList;

import app.adapter.SearchLocationAdapter;
import app.adapter.SearchLocationListener;

import app.capture.WeatherService;

import app.core.AppLauncher;

public class WeatherSearchLocation extends AppCompatActivity {
    private SearchLocationAdapter searchResultAdapter;
    private SearchBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLauncher.hideKeyboard(WeatherSearchLocation.this, binding.searchField);
                // 0 equals RESULT_CANCELED, which the location list ignores.
                setResult(0);
                onBackPressed();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLauncher.hideKeyboard(WeatherSearchLocation.this, binding.searchField);
                setResult(0);
                onBackPressed();
            }
        });

        AppLauncher.showKeyboard(this, binding.searchField);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        searchResultAdapter = new SearchLocationAdapter(this);
        searchResultAdapter.setListener(new SearchLocationListener() {
            @Override
            public void onLocationSelected(SearchLocation location) {
                AppLauncher.hideKeyboard(WeatherSearchLocation.this, binding.searchField);
                Intent intent = new Intent();
                intent.putExtra("data", location);
                // The result is set before finish, because it is delivered to the caller when the
                // activity finishes.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onSearchCleared() {
                // Clearing the search only hides the keyboard; the list itself is left to the
                // adapter.
                AppLauncher.hideKeyboard(WeatherSearchLocation.this, binding.searchField);
            }
        });
        binding.recyclerView.setAdapter(searchResultAdapter);
        binding.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; every other action returns false, so the
                // editor applies its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Sent as typed; WeatherService encodes it. A spaces-only query is not empty,
                    // so it is still searched.
                    String search = binding.searchField.getText().toString();
                    // An empty query does nothing and returns false, leaving the progress bar and
                    // the empty text as they were.
                    if (!search.isEmpty()) {
                        // The progress bar shows and the empty text hides until the callback
                        // answers.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.emptyText.setVisibility(View.GONE);

                        WeatherService.searchLocationsAsync(search, new WeatherService.SearchCallback() {
                            @Override
                            public void onSuccess(ArrayList<SearchLocation> locations) {
                                // Views may only be changed on the UI thread, so both outcomes are
                                // posted there with runOnUiThread.
                                runOnUiThread(() -> showResults(locations));
                            }

                            @Override
                            public void onFailure(String error) {
                                runOnUiThread(() -> showEmptyState());
                            }

                            // Replaces rather than appends, so a new search drops the previous
                            // rows; an empty result list leaves the empty text hidden.
                            private void showResults(ArrayList<SearchLocation> locations) {
                                binding.progressBar.setVisibility(View.GONE);
                                searchResultAdapter.locations.clear();
                                searchResultAdapter.locations.addAll(locations);
                                searchResultAdapter.notifyDataSetChanged();
                            }

                            // On failure the old results are cleared as well, so no stale rows
                            // remain under the empty text.
                            private void showEmptyState() {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.emptyText.setVisibility(View.VISIBLE);
                                searchResultAdapter.locations.clear();
                                searchResultAdapter.notifyDataSetChanged();
                            }
                        });


                        // Returning true marks the search action as handled.
                        return true;
                    }
                }
                return false;
            }
        });

    }
}
