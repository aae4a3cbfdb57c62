package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.BaseApplication;

/**
 * Stored theme switches that outlive the loaded icon pack. usingBack tells whether icons that the
 * pack doesn't draw itself are put on the pack's back images (appfilter "iconback").
 */
public class ThemeSettings {
    private static ThemeSettings instance;
    private final SharedPreferences prefs;

    private ThemeSettings(Context context) {
        prefs = context.getSharedPreferences("theme_settings", Context.MODE_PRIVATE);
    }

    public static synchronized ThemeSettings get() {
        if (instance == null) {
            instance = new ThemeSettings(BaseApplication.getInstance());
        }
        return instance;
    }

    public void usingBack(boolean usingBack) {
        prefs.edit().putBoolean("using_back", usingBack).apply();
    }

    public boolean isUsingBack() {
        return prefs.getBoolean("using_back", true);
    }
}
