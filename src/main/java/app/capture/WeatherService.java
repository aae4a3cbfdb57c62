/*
 * Fetches current weather, hourly and daily forecasts, air pollution and city search results over
 * HTTP, caches the weather results as per-location text files and reports them to callbacks. Each
 * public load method checks the location's coordinates, then queues a private fetch on
 * BackgroundExecutor. The fetch builds the URL from the location and the units preference, parses
 * the JSON reply, writes the cache file and refreshes the widgets before calling the callback. The
 * getXFromFile methods read those same files back with Gson. updateWeatherAuto decides whether to
 * refresh from the forced flag and last sync time held in LauncherPrefs, then refreshes current
 * weather and forecast for every stored location.
 */
package app.capture;

import android.content.Context;
import android.text.TextUtils;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.SearchLocation;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.model.WeatherData.Air;
import com.ralrefen.openlauncher.model.WeatherData.CurrentData;
import com.ralrefen.openlauncher.model.WeatherData.Daily;
import com.ralrefen.openlauncher.model.WeatherData.Forecast;
import com.ralrefen.openlauncher.model.WeatherData.Hourly;
import com.google.gson.Gson;

import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import java.io.File;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;

import app.base.BaseApplication;
import app.core.LauncherPrefs;

/**
 * Service layer for weather data operations
 */
public class WeatherService {

    /**
     * Base class with empty methods, so a caller overrides only the results it needs. The fetch
     * methods call it directly from the thread running the queued task. Only the coordinate check
     * in the load methods passes a null exception to onError.
     */
    public abstract static class WeatherCallback {
        public void onCurrentLoaded(WeatherData.CurrentData currentData) {
        }

        public void onForecastLoaded(WeatherData.Forecast forecast) {
        }

        public void onAirLoaded(WeatherData.Air air) {
        }

        public void onError(String error, Exception e) {
        }
    }

    /**
     * Receives the outcome of a location search: a possibly empty list on success, or a message
     * when the HTTP status is not successful or any step throws.
     */
    public interface SearchCallback {
        void onSuccess(ArrayList<SearchLocation> results);

        void onFailure(String error);
    }

    /**
     * Rejects a null location or an empty latitude or longitude on the caller's thread, then
     * queues the fetch. A null callback is allowed, as updateWeatherAuto shows, and then results
     * only reach the cache file and widgets.
     */
    public static void loadCurrentWeather(Context ctx, LocationWeather loc, WeatherCallback callback) {
        if (loc == null || TextUtils.isEmpty(loc.getLatitude()) || TextUtils.isEmpty(loc.getLongitude())) {
            if (callback != null) callback.onError("location null", null);
            return;
        }

        BackgroundExecutor.execute(() -> fetchCurrentWeather(loc, ctx, callback));
    }

    /**
     * Same coordinate check as loadCurrentWeather; the queued fetch makes two requests in turn,
     * hourly then daily.
     */
    public static void loadForecast(Context ctx, LocationWeather loc, WeatherCallback callback) {
        if (loc == null || TextUtils.isEmpty(loc.getLatitude()) || TextUtils.isEmpty(loc.getLongitude())) {
            if (callback != null) callback.onError("location null", null);
            return;
        }

        BackgroundExecutor.execute(() -> fetchForecast(loc, callback, ctx));
    }

    /**
     * Same coordinate check; the queued fetch asks for today's air pollution history and keeps
     * only its first entry.
     */
    public static void loadAirData(Context ctx, LocationWeather loc, WeatherCallback callback) {
        if (loc == null || TextUtils.isEmpty(loc.getLatitude()) || TextUtils.isEmpty(loc.getLongitude())) {
            if (callback != null) callback.onError("location null", null);
            return;
        }

        BackgroundExecutor.execute(() -> fetchAirData(loc, ctx, callback));
    }

    /**
     * Reads the file that saveCurrentData writes, under txt/ in the app's files directory and
     * keyed by location id, and parses it with Gson. Saving uses toString(), so that output must
     * stay parseable by Gson. Any exception is logged and yields null, so callers must handle
     * null.
     */
    public static CurrentData getCurrentDataFromFile(Context ctx, String locationId) {
        try {
            File file = new File(ctx.getFilesDir().getPath() + "/txt/currentData_" + locationId + ".txt");
            String data = ViewUtils.readFile(file);
            return new Gson().fromJson(data, CurrentData.class);
        } catch (Exception e) {
            Logger.error("getCurrentData", e);
            return null;
        }
    }

    /**
     * Forecast counterpart of getCurrentDataFromFile. fetchForecast writes this file before it
     * calls init(), so the object parsed here is in that pre-init state.
     */
    public static Forecast getForecastFromFile(Context ctx, String locationId) {
        try {
            File file = new File(ctx.getFilesDir().getPath() + "/txt/forecast_" + locationId + ".txt");
            String data = ViewUtils.readFile(file);
            return new Gson().fromJson(data, Forecast.class);
        } catch (Exception e) {
            Logger.error("get forecast", e);
            return null;
        }
    }

    /**
     * Air counterpart of the other readers; like them, it returns null on any exception.
     */
    public static Air getAirFromFile(Context ctx, String locationId) {
        try {
            File file = new File(ctx.getFilesDir().getPath() + "/txt/air_" + locationId + ".txt");
            String data = ViewUtils.readFile(file);
            return new Gson().fromJson(data, Air.class);
        } catch (Exception e) {
            Logger.error("getCurrentData", e);
            return null;
        }
    }

    /**
     * Queues searchLocations; results and failures arrive on the callback from that task, never as
     * a return value.
     */
    public static void searchLocationsAsync(String query, SearchCallback callback) {
        BackgroundExecutor.execute(() -> searchLocations(query, callback));
    }

    /**
     * Refreshes every stored location unless the refresh is throttled; a forced flag skips the
     * time check. The interval is in minutes: with 30, intervalMs is 30 × 60 × 1000 = 1,800,000. A
     * call 20 minutes after the last sync returns early, and one 31 minutes after it proceeds.
     */
    public static void updateWeatherAuto() {
        if (LauncherPrefs.getInstance().isWeatherUpdateForced()) {
            Logger.info("force update weather");
        } else {
            long now = System.currentTimeMillis();
            long lastSync = LauncherPrefs.getInstance().getLastSyncTime();
            long intervalMs = LauncherPrefs.getInstance().getUpdateInterval() * 60L * 1000L;
            if (now - lastSync <= intervalMs) {
                Logger.info("chưa đủ thời gian update weather");
                return;
            }
        }

        Logger.info("update weather auto ---------");

        // Reset flag
        LauncherPrefs.getInstance().setWeatherUpdateForced(false);
        // The flag reset and the sync time are both stored before any request is queued. A fetch
        // that later fails therefore still counts as a sync, and no retry happens until the
        // interval passes again.
        LauncherPrefs.getInstance().setLastSyncTime(System.currentTimeMillis());

        // Get weather locations
        ArrayList<LocationWeather> locations = Application.getInstance2().database.getLocations();
        // Callbacks are null, so results reach only the cache files and widgets; air data is not
        // refreshed here.
        for (LocationWeather loc : locations) {
            loadCurrentWeather(Application.getInstance2(), loc, null);
            loadForecast(Application.getInstance2(), loc, null);
        }
    }

    /**
     * Fills the latitude and longitude placeholders, then appends the device language and the
     * units choice. Any exception, including a missing cod field, ends in onError labelled
     * "current".
     */
    private static void fetchCurrentWeather(LocationWeather location, Context ctx, WeatherCallback callback) {
        try {
            String urlCurrent = BaseApplication.host("weather.apiHost", "http://api.openweathermap.org") + "/data/2.5/weather?lat=xxxxxx&lon=yyyyyy&appid=YOUR_OPENWEATHERMAP_APP_ID";
            urlCurrent = urlCurrent.replace("xxxxxx", location.getLatitude());
            urlCurrent = urlCurrent.replace("yyyyyy", location.getLongitude());
            urlCurrent += "&lang=" + Locale.getDefault().getLanguage();

            //nếu metric
            switch (LauncherPrefs.getInstance().getWeatherUnits()) {
                // Units preference 0 adds metric and 1 adds imperial; 2 and any other value add no
                // units parameter.
                case 0:
                    urlCurrent += "&units=metric";
                    break;

                case 1:
                    urlCurrent += "&units=imperial";
                    break;

                case 2:
                    break;
            }


            Logger.debug("url weather current: " + urlCurrent);

            Request request = new Request.Builder()
                    .url(urlCurrent)
                    .build();
            // execute() blocks until the reply arrives, which is why this runs only inside a task
            // queued by loadCurrentWeather.
            Response response = BaseApplication.getInstance().getHttpClient().newCall(request).execute();

            if (response.isSuccessful()) {
                String js = response.body().string();
                JSONObject jsonObject = new JSONObject(js);
                // The body's cod must be 200 in addition to a successful HTTP status; any other
                // cod reports the reply's message field.
                if (jsonObject.getInt("cod") == 200) {
                    CurrentData currentData = new Gson().fromJson(js, CurrentData.class);
                    if (currentData != null) {
                        // For the location with id "1", the API's city name and country overwrite
                        // the stored name and address, and the location is saved to the database.
                        // For any other id, the stored name replaces the API's name in the result.
                        if (location.getId().equals("1")) {
                            location.setName(currentData.getName());
                            location.setAddress(currentData.getName() + " " + currentData.getSys().getCountry());
                            Application.getInstance2().database.saveLocation(location);
                        } else {
                            currentData.setName(location.getName());
                        }

                        // dt is overwritten with the fetch time in seconds, so the cached value
                        // records when the data was fetched rather than the API's own timestamp.
                        currentData.setDt(System.currentTimeMillis() / 1000);
                        // Saving happens before the callback, so the file and widgets are updated
                        // even when the callback is null.
                        saveCurrentData(ctx, currentData, location.getId());

                        if (callback != null) {
                            callback.onCurrentLoaded(currentData);
                        }
                    } else {
                        if (callback != null) {
                            callback.onError("current data null", new Exception("null"));
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onError("current api: " + jsonObject.getString("message"), new Exception("null"));
                    }
                }
            } else {
                response.close();
                if (callback != null) {
                    callback.onError("current khong isSuccessful", new Exception("null"));
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError("current", e);
            }
        }
    }

    /**
     * Merges two sequential requests into one Forecast: hourly entries from the pro host, then
     * daily entries from the API host with cnt=8. A failed status or a non-200 cod in one request
     * leaves its list empty but does not stop the other. An exception in either request aborts the
     * whole method into onError.
     */
    private static void fetchForecast(LocationWeather location, WeatherCallback callback, Context ctx) {
        try {
            Forecast forecast = new Forecast();

            String urlForecastHourly = BaseApplication.host("weather.proHost", "http://pro.openweathermap.org") + "/data/2.5/forecast/hourly?lat=xxxxxx&lon=yyyyyy&appid=YOUR_OPENWEATHERMAP_APP_ID";
            urlForecastHourly = urlForecastHourly.replace("xxxxxx", location.getLatitude());
            urlForecastHourly = urlForecastHourly.replace("yyyyyy", location.getLongitude());
            urlForecastHourly += "&lang=" + Locale.getDefault().getLanguage();

            //nếu metric
            switch (LauncherPrefs.getInstance().getWeatherUnits()) {
                case 0:
                    urlForecastHourly += "&units=metric";
                    break;

                case 1:
                    urlForecastHourly += "&units=imperial";
                    break;

                case 2:
                    break;
            }

            Logger.debug("url weather forecast hourly: " + urlForecastHourly);

            Request request = new Request.Builder()
                    .url(urlForecastHourly)
                    .build();
            Response response = BaseApplication.getInstance().getHttpClient().newCall(request).execute();

            if (response.isSuccessful()) {
                String js = response.body().string();
                JSONObject jsonObjectForecast = new JSONObject(js);
                if (jsonObjectForecast.getInt("cod") == 200) {
                    // The timezone comes from the city object; the daily reply sets it again
                    // below, so its value wins when both requests succeed.
                    int timezone = jsonObjectForecast.getJSONObject("city").getInt("timezone");
                    forecast.setTimeZone(timezone);

                    JSONArray jsonArray = jsonObjectForecast.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each list element is turned back into a JSON string and parsed into its
                        // own Hourly object.
                        Hourly hourly = new Gson().fromJson(jsonArray.getString(i), Hourly.class);
                        forecast.getHourlies().add(hourly);
                    }
                }

            } else {
                response.close();
            }

            String urlForecastDaily = BaseApplication.host("weather.apiHost", "http://api.openweathermap.org") + "/data/2.5/forecast/daily?lat=xxxxxx&lon=yyyyyy&appid=YOUR_OPENWEATHERMAP_APP_ID&cnt=8";
            urlForecastDaily = urlForecastDaily.replace("xxxxxx", location.getLatitude());
            urlForecastDaily = urlForecastDaily.replace("yyyyyy", location.getLongitude());
            urlForecastDaily += "&lang=" + Locale.getDefault().getLanguage();

            //nếu metric
            switch (LauncherPrefs.getInstance().getWeatherUnits()) {
                case 0:
                    urlForecastDaily += "&units=metric";
                    break;

                case 1:
                    urlForecastDaily += "&units=imperial";
                    break;

                case 2:
                    break;
            }

            Logger.debug("url weather forecast daily: " + urlForecastDaily);

            Request request2 = new Request.Builder()
                    .url(urlForecastDaily)
                    .build();
            Response response2 = BaseApplication.getInstance().getHttpClient().newCall(request2).execute();

            if (response2.isSuccessful()) {
                // Parsed the same way as the hourly reply, but each element becomes a Daily and
                // goes into the dailies list.
                String js = response2.body().string();
                JSONObject jsonObjectForecast = new JSONObject(js);
                if (jsonObjectForecast.getInt("cod") == 200) {
                    int timezone = jsonObjectForecast.getJSONObject("city").getInt("timezone");
                    forecast.setTimeZone(timezone);

                    JSONArray jsonArray = jsonObjectForecast.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Daily daily = new Gson().fromJson(jsonArray.getString(i), Daily.class);
                        forecast.getDailies().add(daily);
                    }

                }

            } else {
                response2.close();
            }

            // An error is reported only when both lists are empty, so one successful request is
            // enough to save and deliver a forecast.
            if (forecast.getDailies().size() == 0 && forecast.getHourlies().size() == 0) {
                if (callback != null) {
                    callback.onError("forecast không có dữ liệu", new Exception("null"));
                }
            } else {
                // The forecast is written to disk before init() is called, and only then is the
                // initialised object passed to the callback.
                saveForecast(ctx, forecast, location.getId());
                forecast.init();

                if (callback != null) {
                    callback.onForecastLoaded(forecast);
                }
            }

        } catch (Exception e) {
            if (callback != null) {
                callback.onError("forecast", e);
            }
        }

    }

    /**
     * Asks for the air pollution history between local midnight today and local midnight tomorrow,
     * both in epoch seconds.
     */
    private static void fetchAirData(LocationWeather location, Context ctx, WeatherCallback callback) {
        try {
            // Lấy ngày hôm nay
            java.sql.Timestamp today = java.sql.Timestamp.valueOf(ViewUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd") + " 00:00:00");

            // Tính ngày mai (cộng thêm 24 giờ)
            java.sql.Timestamp tomorrow = java.sql.Timestamp.valueOf(ViewUtils.formatTime((System.currentTimeMillis() + (24 * 60 * 60 * 1000)), "yyyy-MM-dd") + " 00:00:00");

            // Timestamp.valueOf reads the formatted text in the default time zone. At 15:00, for
            // example, start is that day's 00:00 and end is the next day's 00:00. Adding 24 hours
            // to the current time before formatting is what selects the next calendar date.
            String urlAir = BaseApplication.host("weather.apiHost", "http://api.openweathermap.org") + "/data/2.5/air_pollution/history?lat=xxxxxx&lon=yyyyyy&start=aaaaaa&end=bbbbbb&appid=YOUR_OPENWEATHERMAP_APP_ID";
            urlAir = urlAir.replace("xxxxxx", location.getLatitude());
            urlAir = urlAir.replace("yyyyyy", location.getLongitude());
            urlAir = urlAir.replace("aaaaaa", today.getTime() / 1000 + "");
            urlAir = urlAir.replace("bbbbbb", tomorrow.getTime() / 1000 + "");

            Logger.debug("url weather urlAir: " + urlAir);

            Request request = new Request.Builder()
                    .url(urlAir)
                    .build();
            Response response = BaseApplication.getInstance().getHttpClient().newCall(request).execute();

            if (response.isSuccessful()) {
                String js = response.body().string();
                JSONObject jsonObjectAir = new JSONObject(js);
                JSONArray jsonArray = jsonObjectAir.getJSONArray("list");
                // Only the first list entry is kept. An empty list, a null parse or an
                // unsuccessful status all fall through to the shared close-and-error path below.
                if (jsonArray.length() > 0) {
                    Air air = new Gson().fromJson(jsonArray.getString(0), Air.class);

                    if (air != null) {
                        saveAirData(ctx, air, location.getId());

                        if (callback != null) {
                            callback.onAirLoaded(air);
                        }
                        // Returning here skips that path, so the error is reached only when no Air
                        // was delivered.
                        return;
                    }
                }
            }

            response.close();
            if (callback != null) {
                callback.onError("air", new Exception("null"));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError("air", e);
            }
        }
    }

    /**
     * Writes toString() output to the path getCurrentDataFromFile reads, then asks the application
     * to refresh the weather widgets; a null value writes nothing and triggers no refresh.
     */
    private static void saveCurrentData(Context ctx, CurrentData currentData, String locationId) {
        if (currentData != null) {
            File file = new File(ctx.getFilesDir().getPath() + "/txt/currentData_" + locationId + ".txt");
            ViewUtils.writeFile(file, currentData.toString());
            Application.getInstance2().updateWeatherWidgets();
        }
    }

    /**
     * Same pattern for the forecast file read by getForecastFromFile; it runs once per forecast,
     * after both requests.
     */
    private static void saveForecast(Context ctx, Forecast forecast, String locationId) {
        if (forecast != null) {
            File file = new File(ctx.getFilesDir().getPath() + "/txt/forecast_" + locationId + ".txt");
            ViewUtils.writeFile(file, forecast.toString());
            Application.getInstance2().updateWeatherWidgets();
        }
    }

    /**
     * Same pattern for the air file read by getAirFromFile.
     */
    private static void saveAirData(Context ctx, Air air, String locationId) {
        if (air != null) {
            File file = new File(ctx.getFilesDir().getPath() + "/txt/air_" + locationId + ".txt");
            ViewUtils.writeFile(file, air.toString());
            Application.getInstance2().updateWeatherWidgets();
        }
    }

    /**
     * String.valueOf turns a null query into the text "null" before URL encoding, so the request
     * is still sent. The host comes from the weather.searchHost setting and defaults to the
     * configured weather host.
     */
    private static void searchLocations(String q, SearchCallback callback) {
        ArrayList<SearchLocation> searchLocationAdapters = new ArrayList<>();
        try {
            String url = BaseApplication.host("weather.searchHost", BaseApplication.getInstance().getBaseConfig().getWeatherHost())
                    + "/android/apps/search_city.php?city=" + URLEncoder.encode(String.valueOf(q), "UTF-8");
            Logger.debug("url search location: " + url);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = BaseApplication.getInstance().getHttpClient().newCall(request).execute();

            if (response.isSuccessful()) {
                String js = response.body().string();
                // The reply must be a JSON array. An empty array gives onSuccess with an empty
                // list, and any other body throws into the catch below.
                JSONArray jsonArray = new JSONArray(js);
                for (int i = 0; i < jsonArray.length(); i++) {
                    SearchLocation searchLocationAdapter = new Gson().fromJson(jsonArray.getString(i), SearchLocation.class);
                    searchLocationAdapters.add(searchLocationAdapter);
                }
                if (callback != null) {
                    callback.onSuccess(searchLocationAdapters);
                }
            } else {
                if (callback != null) {
                    callback.onFailure("search khong isSuccessful");
                }
            }

        } catch (Exception e) {
            // Every failure after the request is built, including network and parse errors, is
            // logged as a warning and then reported through onFailure with the exception's
            // message.
            Logger.warning("search location " + e.getMessage());
            if (callback != null) {
                callback.onFailure("current: " + e.getMessage());
            }
        }
    }
}
