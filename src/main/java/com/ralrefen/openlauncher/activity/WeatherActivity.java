/*
 * Hosts a pager of weather pages, one per saved location, over a background image that cross-fades
 * as pages change. Each onResume checks both location permissions. When they are granted,
 * fetchLocation writes first the device's last known coordinates and then a single high-accuracy
 * fix into the location with id "1", rebuilding the pager through setupPager after each. Without
 * permission, a non-cancelable dialog either finishes the activity or asks for the permissions,
 * and the permission result re-enters the same check. Results from the settings screen, the
 * location list and the system settings screens decide whether to refetch the location or only
 * rebuild the pager.
 */
package com.ralrefen.openlauncher.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.settings.SettingsWeather;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import util.Logger;

import app.binding.WeatherPageBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.adapter.WeatherPagerAdapter;

import app.capture.WeatherService;

import app.core.LauncherPrefs;

public class WeatherActivity extends AppCompatActivity {

    public WeatherPageBinding binding;
    private WeatherPagerAdapter pagerAdapter;
    private boolean dialogShown = false;
    /**
     * Placeholder for the next background load; after each load it is replaced by the current
     * page's image, so a page change fades from the previous page's picture.
     */
    public int defaultBackground = 2131231866;
    /**
     * Page that setupPager opens on; it is set only from the location list's "positionTmp" result
     * and is 0 otherwise.
     */
    private int currentPosition = 0;
    /** The high-accuracy updates' callback, removed at onDestroy if no fix has come by then. */
    private LocationCallback locationCallback;

    /**
     * Posted after the Glide request in updateBackground, so the current load still starts with
     * the old placeholder and only the next load uses this page's image.
     */
    private void resolveBackground(int position) {
        defaultBackground = pagerAdapter.getBackgroundImage(position);
    }

    /**
     * Both coarse and fine permission are needed to fetch; if either is missing the dialog is
     * shown. Since onResume and every permission result call this method, it runs again after the
     * user answers.
     */
    private void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(WeatherActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(WeatherActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchLocation();
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(WeatherActivity.this);
            dialog.setTitle(getString(2131887194));
            dialog.setMessage(getString(2131887195));
            dialog.setNegativeButton(2131886374, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setPositiveButton(2131886121, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // Permissions are requested from Home's instance when it exists, otherwise
                        // from this activity; the activity passed to requestPermissions is the one
                        // whose onRequestPermissionsResult receives the answer.
                        Home home = Home.instance;
                        if(home != null){
                            ActivityCompat.requestPermissions(home, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1257);
                        }else{
                            ActivityCompat.requestPermissions(WeatherActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1257);
                        }
                    }catch (Exception e) {
                        Logger.exception("weatherActivity",e);
                    }

                }
            });
            // Not cancelable, so the user must either finish the screen or request the
            // permissions.
            dialog.setCancelable(false);
            dialog.create().show();
        }
    }

    /**
     * With no saved locations, this shows the setup dialog instead of a pager. Otherwise it builds
     * a new adapter on each call and keeps every page alive by setting the offscreen limit to the
     * location count. The indicator shows only for two or more pages; for example, three locations
     * give a limit of 3 and a visible indicator.
     */
    private void setupPager() {
        Logger.debug("loadData weather detail new size location " + Application.getInstance2().database.getLocations().size());
        if (Application.getInstance2().database.getLocations().size() == 0) {
            showLocationSetupDialog();
        } else {
            pagerAdapter = new WeatherPagerAdapter(getSupportFragmentManager(), WeatherActivity.this);
            binding.viewPager.setOffscreenPageLimit(pagerAdapter.getLocations().size());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    updateBackground(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            binding.indicator.setViewPager(binding.viewPager);
            if (pagerAdapter.getLocations().size() > 1) {
                binding.indicator.setVisibility(View.VISIBLE);
            } else {
                binding.indicator.setVisibility(View.GONE);
            }
            // Opens on currentPosition, which is 0 unless the location list returned a pick.
            binding.viewPager.setCurrentItem(currentPosition);
        }
    }

    /**
     * Runs two lookups side by side: the cached last location, and one high-accuracy update that
     * starts after the device location settings pass their check. Both write into location "1" and
     * rebuild the pager, so the pager can be built up to twice. A failed settings check still
     * builds it from the stored data.
     */
    @SuppressLint("MissingPermission")
    private void fetchLocation() {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {
                            LocationWeather locationWeather = Application.getInstance2().database.getLocation("1");
                            // Coordinates are stored as decimal strings; for example, 48.85
                            // becomes "48.85".
                            locationWeather.setLatitude(location.getLatitude() + "");
                            locationWeather.setLongitude(location.getLongitude() + "");
                            Application.getInstance2().database.saveLocation(locationWeather);

                            Logger.info("last location: " + location.getLatitude() + " " + location.getLongitude());
                        }
                        // Runs whether or not a cached location existed, so the pager is built
                        // from whatever is stored.
                        setupPager();
                    }
                });

        SettingsClient client = LocationServices.getSettingsClient(this);

        // Create the location request to start receiving updates
        LocationRequest locationRequest = new LocationRequest();
        // Updates are requested every 10 s and no faster than every 5 s, but the callback
        // unregisters itself after the first result.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        client.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // All location settings are satisfied. The client can initialize
                        // location requests here.
                        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(WeatherActivity.this);
                        // Kept in the field so onDestroy can unregister it if the activity closes
                        // before a fix arrives.
                        locationCallback = new LocationCallback() {


                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                Location location = locationResult.getLastLocation();

                                LocationWeather locationWeather = Application.getInstance2().database.getLocation("1");
                                locationWeather.setLatitude(location.getLatitude() + "");
                                locationWeather.setLongitude(location.getLongitude() + "");
                                Application.getInstance2().database.saveLocation(locationWeather);
                                Logger.info("update location: " + location.getLatitude() + " " + location.getLongitude());
                                // The pager is rebuilt with the new coordinates, and then updates
                                // are removed, so later intervals don't repeat the write.
                                setupPager();
                                // No longer track location
                                fusedLocationProviderClient.removeLocationUpdates(this)
                                        .addOnCompleteListener(WeatherActivity.this, new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                            }
                                        });
                            }
                        };
                        // Start listening for location updates.
                        fusedLocationProviderClient.requestLocationUpdates(locationRequest,
                                locationCallback,
                                Looper.myLooper());
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Logger.error("onFailure get location " + e.getMessage());
                        // A failed settings check, for example when location is switched off,
                        // still shows the weather already stored.
                        setupPager();
                    }
                });
    }


    public void showLocationSetupDialog() {
        // Skipped while a dialog is already up, or when both current weather and forecast for
        // location "1" are cached in files, so cached data shows without a prompt.
        if (dialogShown || (WeatherService.getCurrentDataFromFile(WeatherActivity.this, "1") != null && WeatherService.getForecastFromFile(WeatherActivity.this, "1") != null)) {
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(2131887284));
            builder.setMessage(getString(2131887282));
            // The three buttons finish the activity, open location source settings (result 1235,
            // which refetches) or open wireless settings (result 1236, which only rebuilds the
            // pager).
            builder.setNeutralButton(getString(2131886274), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialogShown = false;
                }
            });
            builder.setPositiveButton(getString(2131887281), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogShown = false;
                    Intent gpsOptionsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(gpsOptionsIntent, 1235);
                }
            });
            builder.setNegativeButton(getString(2131887283), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogShown = false;
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    startActivityForResult(intent, 1236);
                }
            });
            builder.setCancelable(false);
            builder.create().show();
            // Set only after show succeeds, so a call that throws leaves the flag false and a
            // later call can try again.
            dialogShown = true;
        } catch (Exception e) {
            Logger.exception("dialog error", e);
        }
    }


    public void updateBackground(int position) {
        // Negative positions are ignored; the load is also skipped once the activity is destroyed,
        // because Glide.with throws for a destroyed activity.
        if (position < 0) return;
        try {
            if (!isDestroyed()) {
                Glide.with(this).load(pagerAdapter.getBackgroundImage(position))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(defaultBackground)
                        .into(binding.btnWeather);
                binding.btnWeather.post(() -> resolveBackground(position));
            }
        } catch (Exception ex) {
            Logger.exception("updateBg", ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1234 is the weather settings screen, and only a RESULT_OK return with both
        // permissions granted refetches the location.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            if (ContextCompat.checkSelfPermission(WeatherActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(WeatherActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fetchLocation();
            }
        } else if (requestCode == 1235) {
            fetchLocation();
        } else if (requestCode == 1236) {
            setupPager();
        } else if (requestCode == 1237) {


            // Code 1237 is the location list: its "positionTmp" pick becomes the page to open, or
            // 0 without data. A forced weather update is then flagged in LauncherPrefs before the
            // pager is rebuilt.
            if (data != null) {
                currentPosition = data.getIntExtra("positionTmp", 0);

            } else {
                currentPosition = 0;
            }
            LauncherPrefs.getInstance().setWeatherUpdateForced(true);
            setupPager();

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WeatherPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The settings screen returns under code 1234 and the location list under 1237;
        // onActivityResult branches on these codes.
        findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WeatherActivity.this, SettingsWeather.class), 1234);
            }
        });
        findViewById(R.id.btn_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(WeatherActivity.this, WeatherLocationActivity.class), 1237);
            }
        });

        View decorView = getWindow().getDecorView();
        // Lets content lay out behind the status and navigation bars, so the background image
        // fills the screen.
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is destroyed, paused and resumed in step with the activity lifecycle.
        if (binding != null) {
            binding.banner.destroy();
        }
        // Stops the high-accuracy updates if the activity closes before the first fix has
        // unregistered them.
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        if (binding != null) {
            binding.banner.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer reruns the check: granted permissions start a fetch, and refused ones show
        // the dialog again.
        requestLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from any launched screen, so a location fetch
        // starts each time both permissions are held.
        requestLocationPermission();

        if (binding != null) {
            binding.banner.resume();
        }

    }
}
