package app.core;

import com.ralrefen.openlauncher.R;

/**
 * The wallpapers bundled with the launcher, and the pages of the settings screen.
 */
public class DefaultWallpapers {

    /** Drawable ids of the bundled wallpapers, in the order the pickers show them. */
    public static final int[] wallpapers = {
            R.drawable.wallpaper_1,
            R.drawable.wallpaper_2,
            R.drawable.wallpaper_3,
            R.drawable.wallpaper_4
    };
    public static final int[] WALLPAPERS = wallpapers;

    /** A page of the settings, opened by SettingsActivity.startSettingsPage. */
    public enum Page {
        DARKMODE, CC, NC, ASS_TOUCH, XHOMEBAR, THEME, DESKTOP, DOCK, SCROLL, FONT_STYLE, OTHER,
        WEATHER, DEFAULT_APP, WALLPAPER, APP_LOCK, HIDE_APP, LS, SYSTEM_LS, AL
    }
}
