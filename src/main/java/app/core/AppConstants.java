package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import com.ralrefen.openlauncher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fixed lists and enums shared by the launcher.
 */
public class AppConstants {

    /**
     * Packages the launcher treats specially, by position: they are sorted first in the app list
     * (AppManager), fill the dock on first start (1-3 and the calculator), get their own icon
     * (App) or App Library category, and are suggested for locking (SettingsAppLock). Slot 0 is
     * this launcher, 7 the camera and 11 the calculator found on the device; those three are
     * filled by seedDefaultPackages and AppManager. Slots the code reads but whose package it
     * does not tell stay empty; an empty slot matches no package.
     */
    public static final List<String> defaultPackages = new ArrayList<>(Arrays.asList(
            "",                                // 0 this launcher
            "com.android.chrome",              // 1 browser (dock)
            "com.facebook.orca",               // 2 messenger (dock)
            "com.facebook.katana",             // 3 facebook (dock)
            "", "", "",                        // 4-6
            "",                                // 7 camera
            "", "",                            // 8-9
            "com.google.android.calculator",   // 10 calculator (dock)
            "",                                // 11 calculator found on the device
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", ""));  // 12-63

    /** The same list, under the names other callers use. */
    public static final List<String> defaultApps = defaultPackages;
    public static final List<String> packageNames = defaultPackages;
    public static final List<String> knownPackages = defaultPackages;

    /**
     * Fills the device-dependent slots: this launcher (0) and the camera app (7). Slot 11 is left
     * to AppManager's calculator search.
     */
    public static void seedDefaultPackages(Context context) {
        defaultPackages.set(0, context.getPackageName());
        ResolveInfo camera = context.getPackageManager().resolveActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), 0);
        if (camera != null && camera.activityInfo != null && !"android".equals(camera.activityInfo.packageName)) {
            defaultPackages.set(7, camera.activityInfo.packageName);
        }
    }

    /** Visibility of an app: shown, hidden from the app lists, or taken off the home screen. */
    public enum AppVisibility {Visible, Gone, Delete}

    /** Where a home item is placed. */
    public enum ItemPosition {Desktop, Dock, SlideMenu, Group}

    /** A built-in theme: its label (a string resource) in the theme list and the name reported when it is picked. */
    public static class Theme {
        private final int label;
        private final String name;

        public Theme(int label, String name) {
            this.label = label;
            this.name = name;
        }

        public int getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }
    }

    /** The page scrolling effects of Home's desktop (LauncherPrefs.getThemeIndex): a plain slide, a cube, a zoom. */
    public static final Theme[] themes = {new Theme(R.string.page_effect_slide, "slide"), new Theme(R.string.page_effect_cube, "cube"), new Theme(R.string.page_effect_zoom, "zoom")};
    public static final Theme[] THEMES = themes;
}
