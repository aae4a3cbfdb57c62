package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.base.BaseApplication;

/**
 * The base module's own settings: purchase flags, ad and config bookkeeping, fonts and the
 * screen insets seen so far. Kept apart from the launcher settings (LauncherPrefs), so a reset
 * of those leaves these alone.
 */
public class AppPrefs {
    private static AppPrefs instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final long launcherStartTime;
    /** 1 picks the first IronSource key, any other value the alternate one. */
    public int ironSourceVariant;

    private AppPrefs(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        launcherStartTime = System.currentTimeMillis();
        ironSourceVariant = preferences.getInt("iron_source_variant", 1);
        if (!preferences.contains("install_date")) {
            preferences.edit().putLong("install_date", launcherStartTime).apply();
        }
    }

    /** Built on first use over the application, which BaseApplication.onCreate does first. */
    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs(BaseApplication.getInstance());
        }
        return instance;
    }

    // Purchase state: the billing code (Application.updatePurchases) stores each owned
    // subscription as a true flag and clears both first; nothing else writes them.
    public boolean isPurchased() {
        return preferences.getBoolean("subs_premium_month", false)
                || preferences.getBoolean("subs_premium_year", false);
    }

    public boolean isPremium() {
        return isPurchased();
    }

    public boolean isPro() {
        return isPurchased();
    }

    /** Nothing records a last check, so the flags are re-read from billing on every start. */
    public boolean shouldCheckPurchases() {
        return true;
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(int resId, long defValue) {
        return preferences.getLong(context.getString(resId), defValue);
    }

    public void putLong(int resId, long value) {
        preferences.edit().putLong(context.getString(resId), value).apply();
    }

    /** When this process created the settings, i.e. when the launcher started. */
    public long getLauncherStartTime() {
        return launcherStartTime;
    }

    /** The first start's time, recorded when the settings were first created. */
    public long getInstallDate() {
        return preferences.getLong("install_date", 0L);
    }

    public String getCountry() {
        return preferences.getString("country", "");
    }

    public void setCountry(String country) {
        preferences.edit().putString("country", country).apply();
    }

    /** When the base config was last fetched. */
    public long getLastTime() {
        return preferences.getLong("last_time", 0L);
    }

    public void setLastTime(long time) {
        preferences.edit().putLong("last_time", time).apply();
    }

    public void setLastResetTime(long time) {
        preferences.edit().putLong("last_reset_time", time).apply();
    }

    /** 0 while the test-device check has not run, then 1 for a test device and -1 otherwise. */
    public int getTestDeviceCount() {
        return preferences.getInt("test_device", 0);
    }

    public void setTestDevice(boolean testDevice) {
        preferences.edit().putInt("test_device", testDevice ? 1 : -1).apply();
    }

    public boolean isIronSourceEnabled() {
        return preferences.getBoolean("check_is", false);
    }

    public boolean isTouchEnabled() {
        return preferences.getBoolean("touch_enabled", false);
    }

    /** The chosen font, a BaseTypeface.STYLE name. */
    public String getFontName() {
        return preferences.getString("font_name", "Roboto");
    }

    public void setFontName(String name) {
        preferences.edit().putString("font_name", name).apply();
    }

    public boolean isFavorite(String fontName) {
        return preferences.getBoolean("font_favorite_" + fontName, false);
    }

    public void setFavorite(String fontName, boolean favorite) {
        preferences.edit().putBoolean("font_favorite_" + fontName, favorite).apply();
    }

    /**
     * The largest top inset (status bar or cutout) seen so far; before any is seen, the system's
     * status bar height.
     */
    public int getSavedTopInset() {
        return preferences.getInt("saved_top_inset", systemDimension("status_bar_height"));
    }

    public void setSavedTopInset(int inset) {
        preferences.edit().putInt("saved_top_inset", inset).apply();
    }

    /** The height of the navigation bar at the bottom. */
    public int getBottomInset() {
        return systemDimension("navigation_bar_height");
    }

    /** The accessibility strip over the status bar area is as tall as the top inset. */
    public int getOverlayHeight() {
        return getSavedTopInset();
    }

    private static int systemDimension(String name) {
        int id = Resources.getSystem().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : Resources.getSystem().getDimensionPixelSize(id);
    }
}
