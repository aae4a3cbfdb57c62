/*
 * Each resource-id accessor turns its id into a key string with keyOf, then delegates to the ByKey
 * variant, except getFloat, which reads directly. Everything lives in one private file named after
 * the package plus _preferences, the name the default preference file also uses. Writes go through
 * apply, so a read right after a put sees the new value in memory while the disk write finishes in
 * the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the launcher's own preference file. Keys are string resources, or plain
 * strings for keys built at run time (a resource string with an index or name appended).
 */
public class BasePreferences {
    protected final Context context;
    protected final SharedPreferences preferences;

    public BasePreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    protected String keyOf(int resId) {
        // Throws Resources.NotFoundException if the id is not a string resource.
        return context.getString(resId);
    }

    public int getInt(int resId, int defValue) {
        return getIntByKey(keyOf(resId), defValue);
    }

    public void putInt(int resId, int value) {
        putIntByKey(keyOf(resId), value);
    }

    public boolean getBoolean(int resId, boolean defValue) {
        return getBooleanByKey(keyOf(resId), defValue);
    }

    public void putBoolean(int resId, boolean value) {
        putBooleanByKey(keyOf(resId), value);
    }

    public String getString(int resId, String defValue) {
        return getStringByKey(keyOf(resId), defValue);
    }

    public void putString(int resId, String value) {
        putStringByKey(keyOf(resId), value);
    }

    public long getLong(int resId, long defValue) {
        return getLongByKey(keyOf(resId), defValue);
    }

    public void putLong(int resId, long value) {
        putLongByKey(keyOf(resId), value);
    }

    public float getFloat(int resId, float defValue) {
        return preferences.getFloat(keyOf(resId), defValue);
    }

    /**
     * As with any SharedPreferences getter, a key stored with another type throws
     * ClassCastException instead of returning the default.
     */
    public int getIntByKey(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putIntByKey(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBooleanByKey(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBooleanByKey(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getStringByKey(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putStringByKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLongByKey(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLongByKey(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /** Removes every launcher setting. */
    public void clear() {
        // Removes run-time keys too, because the whole file is emptied. The removal is applied
        // asynchronously like the other writes.
        preferences.edit().clear().apply();
    }
}
