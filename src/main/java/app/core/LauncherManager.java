package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.BaseApplication;

/**
 * Where the first-run flow stands, kept in the app's preferences. A new install is ready for the
 * splash intro (agreement and wallpaper); refresh() marks the intro done, so later starts go on to
 * the permission screen; prepare() marks the whole setup done before the home screen opens.
 */
public class LauncherManager {
    private static final int STATE_NEW = 0;
    private static final int STATE_INTRO_DONE = 1;
    private static final int STATE_PREPARED = 2;
    private static LauncherManager instance;

    private final SharedPreferences prefs;

    private LauncherManager(Context context) {
        prefs = context.getSharedPreferences("launcher_manager", Context.MODE_PRIVATE);
    }

    public static synchronized LauncherManager getInstance() {
        if (instance == null) {
            instance = new LauncherManager(BaseApplication.getInstance());
        }
        return instance;
    }

    /** True until the splash intro was passed once. */
    public boolean isReady() {
        return prefs.getInt("state", STATE_NEW) == STATE_NEW;
    }

    public void refresh() {
        if (prefs.getInt("state", STATE_NEW) < STATE_INTRO_DONE) {
            prefs.edit().putInt("state", STATE_INTRO_DONE).apply();
        }
    }

    public void prepare() {
        prefs.edit().putInt("state", STATE_PREPARED).apply();
    }
}
