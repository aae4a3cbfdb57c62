/*
 * Sets up application-wide state at start-up. onCreate records the singleton, measures the screen
 * and starts Firebase Remote Config. It then loads a Gson-parsed BaseConfig from a saved copy in
 * the app's files or, if there is none, from the bundled asset. Finally it schedules a background
 * refresh that looks up the device country once and downloads a fresh config, which is saved over
 * the local copy. AppPrefs holds the last refresh time and the country, and that time decides when
 * a refresh is stale.
 */
package app.base;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.ralrefen.openlauncher.R;
import com.alnolor.base.dao.BaseConfig;

import util.AppPrefs;
import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseApplication extends Application{
    /**
     * Assigned in onCreate, so getInstance returns null until the platform has created the
     * application.
     */
    private static BaseApplication instance;
    public FirebaseRemoteConfig remoteConfig;
    private BaseConfig baseConfig = new BaseConfig();
    public void onInit() {
    }

    public float getLetterSpacing() {
        return 0.03f;
    }

    /**
     * Set from the usable display area by updateScreenMetrics, and left at 0 if the window service
     * is unavailable.
     */
    public int shortSide = 0;
    public int longSide = 0;
    /**
     * Holds the real (full-display) short side from the last measurement; 0 means nothing has been
     * measured yet.
     */
    private int lastShortSide = 0;
    private int realLongSide = 0;
    public BaseConfig getBaseConfig() {
        return baseConfig;
    }

    /**
     * getMetrics gives the usable area, while getRealMetrics gives the full display including
     * system bars. The return value only compares real short sides. For example, a first call
     * measuring 1080 returns false, a later call measuring 1080 returns false, and one measuring
     * 1200 returns true.
     */
    public boolean updateScreenMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        shortSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        longSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        int i = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        realLongSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Report a change when the real short side differs from the previously measured one.
        boolean s = false;
        if (lastShortSide != 0 && lastShortSide != i) s = true;
        lastShortSide = i;
        return s;
    }

    public int getRealLongSide() {
        // Before any successful measurement, the real sides fall back to 1920 by 1080.
        return realLongSide == 0 ? 1920 : realLongSide;
    }
    public int getRealShortSide() {
        return lastShortSide == 0 ? 1080 : lastShortSide;
    }
    private OkHttpClient httpClient;
    /**
     * The client is built on the first call with 10-second connect, read and write timeouts, and
     * is then reused by every request in this class.
     */
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPrefs.getInstance();

        // The return value is ignored here, because this first measurement can only set the
        // baseline.
        updateScreenMetrics();

        // Remote Config failures are logged and do not stop start-up. The settings allow a new
        // fetch at most once per hour, and defaults come from the bundled XML resource.
        try {

            remoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            remoteConfig.setConfigSettingsAsync(configSettings);

            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                        }
                    });
        } catch (Exception e) {
            Logger.error("firebaseRemoteConfig "  + e.getMessage());
        }

        // mkdirs does nothing when a folder already exists; the txt folder must exist before a
        // downloaded config can be written there.
        new File(this.getFilesDir().getPath() + "/txt/").mkdirs();
        new File(this.getFilesDir().getPath() + "/icons/").mkdirs();

        try {
            // A config downloaded earlier takes priority over the asset shipped with the app.
            if (new File(this.getApplicationContext().getFilesDir().getPath() + "/txt/base.txt").exists()) {
                String base = ViewUtils.readFile(new File(this.getApplicationContext().getFilesDir().getPath() + "/txt/base.txt"));
                baseConfig = new Gson().fromJson(base, BaseConfig.class);
                baseConfig.initMoreApps(getApplicationContext());
            } else {
                String configBase = ViewUtils.readAsset(this.getApplicationContext(), "base.txt");
                baseConfig = new Gson().fromJson(configBase, BaseConfig.class);
                baseConfig.initMoreApps(getApplicationContext());
            }
        } catch (Exception e) {
            Logger.error("init data base file: "  + e.getMessage());
        }
        // Gson returns null for empty input, so this keeps a default config when the file or asset
        // was empty.
        if (baseConfig == null) {
            baseConfig = new BaseConfig();
        }
        // A threshold of 0 minutes makes any elapsed time count as stale, so every launch starts a
        // refresh.
        fetchIfStale(null, 0);
    }

    public void fetchIfStale(ReadyCallback callback, long obsoleteInMin) {
        // Refresh only when the last fetch is at least obsoleteInMin minutes old.
        if (System.currentTimeMillis() - AppPrefs.getInstance().getLastTime() >= obsoleteInMin * 60 * 1000) {
            // The country is looked up only while none is stored. It runs as its own background
            // task, separate from the config download.
            if (TextUtils.isEmpty(AppPrefs.getInstance().getCountry())) BackgroundExecutor.execute(this::fetchCountry);
            BackgroundExecutor.execute(() -> loadAndNotify(callback));
        }
    }

    /**
     * Reads the country code from the JSON reply and stores it in lower case. Only after a
     * successful lookup is the upper-case code reported to the stats host. Errors are logged and
     * leave no country stored, so the next stale refresh tries again.
     */
    private void fetchCountry() {
        try {
            Request request = new Request.Builder()
                    .url(host("base.countryHost", "https://ipinfo.io") + "/json")
                    .build();
            Response response = getHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String json = response.body().string();
                JSONObject obj = new JSONObject(json);
                String country = obj.getString("country");
                AppPrefs.getInstance().setCountry(country.toLowerCase());
                request = new Request.Builder()
                        .url(host("base.statsHost", "http://stats.example") + "/api/countryTrack.php?countryName=" + URLEncoder.encode(AppPrefs.getInstance().getCountry().toUpperCase(), "UTF-8"))
                        .build();
                getHttpClient().newCall(request).execute().close();
            }
            response.close();
        } catch (Exception e) {
            Logger.error("ipinfo "  + e.getMessage());
        }
    }

    private void loadAndNotify(ReadyCallback callback) {
        // The time is recorded before the download, so a failed download still counts as a refresh
        // until the threshold passes again.
        AppPrefs.getInstance().setLastTime(System.currentTimeMillis());

        fetchBaseConfig(callback);
    }

    private void fetchBaseConfig(ReadyCallback readyCallback) {
        // If the package info can't be read, the version code stays 0.
        int i = 0;
        try {
            i = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode;
        } catch (Exception ignored) {
        }
        String url = host("base.configHost", "https://config.example") + "/android/apps/control-new.php?code=" + getString(R.string.controlCode)
                + "&date_install=" + AppPrefs.getInstance().getInstallDate()
                + "&version=" + i
                + "&deviceID=" + null
                + "&country=" + null
                + "&referrer=" + null
                + "&ipInfo=" + null
                + "&packageName=" + getPackageName()
                + "&is_pro=" + (AppPrefs.getInstance().isPro() ? 1 : 0);
        Logger.debug("url base: " + url);
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            Response response = getHttpClient().newCall(request).execute();
            // The current config is only replaced, and the raw JSON only saved for the next
            // launch, when the reply succeeds and parses to a non-null object.
            if (response.isSuccessful()) {
                String json = response.body().string();
                BaseConfig config = new Gson().fromJson(json, BaseConfig.class);
                if (config != null) {
                    baseConfig = config;
                    baseConfig.initMoreApps(getApplicationContext());
                    ViewUtils.writeFile(new File(getApplicationContext().getFilesDir().getPath() + "/txt/base.txt"), json);
                }
            }
            response.close();
        } catch (Exception e) {
            Logger.error("request base: "  + e.getMessage());
        }
        // This runs on whatever config is current, so after a failed request the config loaded at
        // start-up is still initialised.
        if (baseConfig != null) baseConfig.initMoreApps(getApplicationContext());
        // The callback fires after both success and failure, on the background thread that ran the
        // download.
        if (readyCallback != null) readyCallback.onReady();
    }

    /**
     * The host (scheme://name[:port]) of an outside server: the system property of that name,
     * else the host named here. Tests and the dev start point them at stubs/server.
     */
    public static String host(String property, String defaultHost) {
        return System.getProperty(property, defaultHost);
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
