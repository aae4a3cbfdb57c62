/*
 * Stores and derives the launcher's settings through one lazily created instance built on
 * BasePreferences. Most getters read a key named by a string resource id and fall back to a
 * literal, a resource value or a default chosen by dark mode. A few keys are literal strings or a
 * resource prefix joined to an index, folder id, package name or hash code. Icon size, cell width
 * and spacing are never stored but recomputed on each call from the screen's short side, resource
 * integers and the stored icon size percent. Several hint getters change what they read, so
 * calling them has side effects.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.theme.IconPackManager;

import app.base.BaseApplication;
import prefs.BasePreferences;

public class LauncherPrefs extends BasePreferences {
    private LauncherPrefs(Context context) {
        super(context);
    }

    /**
     * Set by getInstance on its first call and reused afterwards; the constructor is private, so
     * getInstance is the only way to create it.
     */
    public static LauncherPrefs instance;

    /**
     * Built with Application.getInstance2() as its context, so that application object must exist
     * before the first call.
     */
    public static LauncherPrefs getInstance() {
        if (instance == null) {
            instance = new LauncherPrefs(com.ralrefen.openlauncher.Application.getInstance2());
        }
        return instance;
    }

    /**
     * Nothing is cached: each call recomputes the size from the current short side and the stored
     * percent.
     */
    public int getIconSize() {
        return computeIconSize();
    }

    /**
     * Shares its counter with incrementIntroHint: true while the count is 0 or 1, false once it
     * has been incremented twice.
     */
    public boolean isIntroHintPending() {
        return getInt(2131886859, 0) < 2;
    }


    /**
     * Stores false under the flag that isTutorialPending reads, where an unset flag counts as
     * true.
     */
    public void clearTutorialPending() {
        putBoolean(2131886866, false);
    }


    /**
     * The same integer resource also sets the portrait default of getGridColumns and the landscape
     * default of getGridRows.
     */
    public int computeIconSize() {
        // Integer division runs left to right, so each step truncates before the percentage is
        // applied. Example: short side 1080, integer resource 4, icon size 80 % gives 1080/4=270,
        // /2=135, *80=10800, /100=108.
        return BaseApplication.getInstance().getRealShortSide() / BaseApplication.getInstance().getResources().getInteger(2131427335) / 2 * getIconSizePercent() / 100;
    }

    public void incrementIntroHint() {
        putInt(2131886859, getInt(2131886859, 0) + 1);
    }

    public void setSearchBarEnabled(boolean enabled) {
        putBoolean(2131886798, enabled);
    }


    public int getLabelColor() {
        return getInt(2131886764, -1);
    }


    public void setCompactMode(boolean compact) {
        putBoolean(2131886860, compact);
    }

    /**
     * Returns true without reading any stored value.
     */
    public boolean isScrollingAllowed() {
        return true;
    }

    public boolean isLabelsEnabled() {
        // Until a value is stored, the default comes from a boolean resource.
        return getBoolean(2131886867, com.ralrefen.openlauncher.Application.getInstance2().getResources().getBoolean(2131034117));
    }

    /**
     * Adds a dimension resource, in pixels, to the label text size. With 21.6 from
     * getLabelTextSize and a 4-pixel dimension, the offset is 25.6.
     */
    public float getLabelOffset() {
        return getLabelTextSize() + BaseApplication.getInstance().getResources().getDimension(2131165962);
    }

    public boolean isCompactMode() {
        return getBoolean(2131886860, false);
    }

    public void setDockShadow(boolean shadow) {
        putBoolean(2131886780, shadow);
    }


    /**
     * Reads through getLaunchCount, so an unset count (default 1) becomes 2 on the first call.
     */
    public void incrementLaunchCount() {
        putInt(2131886758, getLaunchCount() + 1);
    }


    /**
     * Both branches read one key and differ only in the default (white for dark, black for light).
     * Once a color is stored, dark mode no longer changes the result. clearHomeSettings removes
     * the key.
     */
    public int getIconTextColor() {
        return isDarkMode() ? getInt(2131886779, Color.WHITE)
                : getInt(2131886779, Color.BLACK);
    }

    public void setAppLockPin4Digit(boolean is4Digit) {
        putBoolean(2131886704, is4Digit);
    }


    public boolean isDockShadow() {
        return getBoolean(2131886780, true);
    }

    /**
     * The same counter feeds isRateDialogPending, which turns false after two calls here.
     */
    public void incrementTutorialCount() {
        putInt(2131886802, getInt(2131886802, 0) + 1);
    }


    /**
     * Until a color is stored, the default is one of two color resources, chosen by isDarkMode at
     * read time.
     */
    public int getLightIconColor() {
        return isDarkMode() ? getInt(2131886781, ContextCompat.getColor(context, 2131099652))
                : getInt(2131886781, ContextCompat.getColor(context, 2131099738));
    }

    public boolean isAppLockPin4Digit() {
        return getBoolean(2131886704, false);
    }


    /**
     * Returns the value read before any increment. The first call with true returns 0 and stores
     * 1; with false it only reads.
     */
    public int takeSessionCount(boolean increment) {
        int count = getInt(2131886868, 0);
        if (increment) {
            putInt(2131886868, count + 1);
        }
        return count;
    }


    /**
     * The key is a string resource followed by the index, so index 3 appends "3". An unset name
     * reads as "".
     */
    public String getShortcutName(int index) {
        return getStringByKey(context.getString(2131886699) + index, "");
    }

    /**
     * Same pattern as getIconTextColor: one key, with a default that depends on dark mode.
     * clearHomeSettings removes it.
     */
    public int getDarkIconColor() {
        return isDarkMode() ? getInt(2131886782, Color.WHITE)
                : getInt(2131886782, Color.BLACK);
    }

    public void setLockPin4Digit(boolean is4Digit) {
        putBoolean(2131886766, is4Digit);
    }

    /**
     * Reads the counter that incrementTutorialCount raises.
     */
    public boolean isRateDialogPending() {
        return getInt(2131886802, 0) < 2;
    }

    public void setShortcutName(int index, String name) {
        putStringByKey(context.getString(2131886699) + index, name);
    }

    /**
     * Integer math multiplies before it divides. A cell width of 64 gives 64*5=320 and 320/6=53.
     */
    public int getGridCellHeight() {
        return computeCellWidth() * 5 / 6;
    }

    public boolean isLockPin4Digit() {
        return getBoolean(2131886766, false);
    }

    public int getSavedOrientation() {
        return getInt(2131886803, 1);
    }

    /**
     * Returns -1 while no home page has been stored.
     */
    public int getDefaultHomePage() {
        return getInt(2131886703, -1);
    }

    /**
     * Uses the stored column count where computeCellWidth uses the integer resource. Example:
     * short side 1080, 5 columns, icon 108 gives 1080-540=540, /6=90, /2=45. The result is
     * negative when the icons together are wider than the short side.
     */
    public int getColumnSpacing() {
        return (BaseApplication.getInstance().getRealShortSide()
                - getGridColumns() * getIconSize())
                / (getGridColumns() + 1) / 2;
    }


    public void setOverlayAlpha(int alpha) {
        putInt(2131886862, alpha);
    }

    public void setSavedOrientation(int orientation) {
        putInt(2131886803, orientation);
    }

    public boolean isAnimationEnabled() {
        return getBoolean(2131886829, true);
    }


    /**
     * Free width after n icons, split into n+1 gaps and halved, where n is the integer resource.
     * Example: short side 1080, n 4, icon 108 gives 1080-432=648, /5=129 (truncated), /2=64.
     */
    public int computeCellWidth() {
        return (BaseApplication.getInstance().getRealShortSide()
                - BaseApplication.getInstance().getResources().getInteger(2131427335)
                * computeIconSize())
                / (BaseApplication.getInstance().getResources().getInteger(2131427335) + 1)
                / 2;
    }

    /**
     * Two separate edits remove the dark icon color and icon text color keys. Afterwards both
     * getters fall back to their dark-mode-dependent defaults.
     */
    public void clearHomeSettings() {
        preferences.edit().remove(keyOf(2131886782)).apply();
        preferences.edit().remove(keyOf(2131886779)).apply();
    }

    public boolean isSavedOrientationPortrait() {
        int type = getInt(2131886803, 1);
        // An unset value reads as 1 (portrait), so this holds until another orientation is
        // stored. 9 is reverse portrait.
        return type == 1 || type == 9;
    }


    /**
     * Stores false under the key that isAnimationEnabled reads with a default of true.
     */
    public void resetAnimationFlag() {
        putBoolean(2131886829, false);
    }

    /**
     * Returns "" while no passcode is stored. It uses a different key from getLockPasscode.
     */
    public String getAppLockPasscode() {
        return getString(2131886785, "");
    }


    public void setDockReloadPending(boolean pending) {
        putBoolean(2131886789, pending);
    }

    public int getThemeStyle() {
        return getInt(2131886804, 0);
    }


    public void setSideHandleShownOnHome(boolean show) {
        putBoolean(2131886830, show);
    }


    public void setThemeStyle(int style) {
        putInt(2131886804, style);
    }

    public String getLockPasscode() {
        return getString(2131886716, "");
    }

    public boolean isDockReloadPending() {
        return getBoolean(2131886789, false);
    }

    public boolean isSideHandleShownOnHome() {
        return getBoolean(2131886830, true);
    }

    /**
     * Until a percent is stored, the default comes from an integer resource. computeIconSize
     * applies it as a percentage.
     */
    public int getIconSizePercent() {
        return getInt(2131886786, BaseApplication.getInstance().getResources().getInteger(2131427337));
    }


    public void setDefaultHomePage(int page) {
        putInt(2131886703, page);
    }

    public void setTouchAnimationEnabled(boolean enabled) {
        putBoolean(2131886807, enabled);
    }

    public boolean isCustomizeHintPending() {
        return getInt(2131886831, 0) < 3;
    }


    /**
     * An unset count reads as 1, not 0.
     */
    public int getLaunchCount() {
        return getInt(2131886758, 1);
    }

    /**
     * commit() writes synchronously and returns only after the write, unlike apply(). The
     * annotation silences the lint warning about using commit.
     */
    @SuppressLint("ApplySharedPref")
    public void setHomeRestartPending(boolean value) {
        preferences.edit().putBoolean(context.getString(2131886787), value).commit();
    }

    public boolean isTouchAnimationEnabled() {
        return getBoolean(2131886807, true);
    }


    public void incrementHintCount() {
        putInt(2131886831, getInt(2131886831, 0) + 1);
    }

    /**
     * Any stored value other than 0 or 1, including none, comes back as -1.
     */
    public int getLockCodeType() {
        int type = getInt(2131886776, -1);
        return type == 0 || type == 1 ? type : -1;
    }

    /**
     * isDarkMode treats 1 as dark and 2 as follow-system. Any other value reads as light.
     */
    public void setDarkModeSetting(int mode) {
        putInt(2131886835, mode);
    }


    /**
     * Reads as 100.0 until an alpha is stored.
     */
    public float getTouchButtonAlpha() {
        return getFloat(2131886806, 100.0F);
    }


    public boolean isSearchHintPending() {
        return getInt(2131886832, 0) < 3;
    }

    public int getAppLockType() {
        return getInt(2131886800, -1);
    }

    /**
     * Stores only 1 or 0, so a call ends following the system setting (mode 2).
     */
    public void setDarkModeEnabled(boolean value) {
        setDarkModeSetting(value ? 1 : 0);
    }


    /**
     * Key is a string resource prefix plus the index, as with setTouchShortcut. Unset slots read
     * as "".
     */
    public String getTouchShortcut(int index) {
        return getStringByKey(context.getString(2131886811) + index, "");
    }


    public void incrementSearchHint() {
        putInt(2131886832, getInt(2131886832, 0) + 1);
    }

    public int getHomeBarMode() {
        return getInt(2131886801, 0);
    }

    public void setHomeLayout(int layout) {
        putInt(2131886718, layout);
    }


    public void setTouchShortcut(int index, String shortcut) {
        putStringByKey(context.getString(2131886811) + index, shortcut);
    }

    // Mode 2 follows the system night mode, mode 1 forces dark.
    public boolean isDarkMode() {
        int mode = getDarkModeSetting();
        if (mode == 2) {
            int uiMode = BaseApplication.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiMode == Configuration.UI_MODE_NIGHT_NO) {
                return false;
            } else if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                return true;
            }
        }
        // In mode 2 this is reached only when the night bits are undefined, and then it gives
        // false.
        return mode == 1;
    }

    public int getSearchBarPosition() {
        return getInt(2131886805, 0);
    }


    /**
     * The key is chosen by the orientation of Home.instance, and no Home counts as portrait. The
     * landscape column key is the same key getGridRows reads in portrait, and the portrait column
     * key is the one it reads in landscape.
     */
    public void setGridColumns(int columns) {
        Home home = Home.instance;
        if (home != null && home.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            putInt(2131886726, columns);
        } else {
            putInt(2131886720, columns);
        }
    }

    public int getTouchAction(int slot) {
        // Slot 0 defaults to action 1. Every other slot defaults to 0.
        if (slot == 0) {
            return getIntByKey(context.getString(2131886808) + slot, 1);
        } else {
            return getIntByKey(context.getString(2131886808) + slot, 0);
        }
    }

    /**
     * Unset reads as 2, so by default dark mode follows the system.
     */
    public int getDarkModeSetting() {
        return getInt(2131886835, 2);
    }

    /**
     * Returns true on the first call, because the flag defaults to true, then stores false. Every
     * later call returns false.
     */
    public boolean consumeDockHint() {
        boolean show = getBoolean(2131886847, true);
        putBoolean(2131886847, false);
        return show;
    }


    public void setThemeIndex(int themeIndex) {
        putInt(2131886840, themeIndex);
    }

    public void setTouchAction(int slot, int action) {
        putIntByKey(context.getString(2131886808) + slot, action);
    }


    public void setDarkWallpaper(boolean dark) {
        putBoolean(2131886717, dark);
    }

    /**
     * Counts every call, including those that return false. Calls one to three see 0, 1 and 2 and
     * return true; the fourth and later return false.
     */
    public boolean isLaunchTipAllowed() {
        int count = getInt(2131886857, 0);
        putInt(2131886857, count + 1);
        return count < 3;
    }


    public void setShowTitles(boolean show) {
        putBoolean(2131886723, show);
    }

    public String getTouchActionLabel(int index) {
        // Actions 0 to 9 map to string resources. Any other stored value gives an empty label.
        switch (getTouchAction(index)) {
            case 0:
                return Application.getInstance2().getString(2131887149);
            case 1:
                return Application.getInstance2().getString(2131887150);
            case 2:
                return Application.getInstance2().getString(2131887251);
            case 3:
                return Application.getInstance2().getString(2131887146);
            case 4:
                return Application.getInstance2().getString(2131887253);
            case 5:
                return Application.getInstance2().getString(2131887252);
            case 6:
                return Application.getInstance2().getString(2131887141);
            case 7:
                return Application.getInstance2().getString(2131887245);
            case 8:
                return Application.getInstance2().getString(2131887247);
            case 9:
                return Application.getInstance2().getString(2131887244);
            default:
                return "";
        }
    }


    /**
     * Key is a string resource prefix plus the folder id. An unnamed folder reads as "".
     */
    public String getFolderName(int folderId) {
        return getStringByKey(BaseApplication.getInstance().getString(2131886836) + folderId, "");
    }


    /**
     * Counts every call. Only the first two return true.
     */
    public boolean isSwipeHintAllowed() {
        int count = getInt(2131886858, 0);
        putInt(2131886858, count + 1);
        return count < 2;
    }


    /**
     * Mirrors setGridColumns with the keys swapped, so portrait rows share a key with landscape
     * columns.
     */
    public void setGridRows(int rows) {
        Home home = Home.instance;
        if (home != null && home.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            putInt(2131886720, rows);
        } else {
            putInt(2131886726, rows);
        }
    }

    /**
     * Truncates 93% of the icon size, so 108 gives 100.44 and then 100.
     */
    public int getTouchButtonSize() {
        int base = getIconSize();
        float factor = 0.93F;
        return (int) (base * factor);
    }

    public void setFolderName(int folderId, String name) {
        putStringByKey(BaseApplication.getInstance().getString(2131886836) + folderId, name);
    }

    /**
     * Like consumeDockHint: true once, then false, because the flag is cleared on each read.
     */
    public boolean consumeSearchTip() {
        boolean show = getBoolean(2131886848, true);
        putBoolean(2131886848, false);
        return show;
    }


    public void setShowNavBar(boolean show) {
        putBoolean(2131886728, show);
    }


    public int getTouchButtonX() {
        return getInt(2131886813, 0);
    }


    /**
     * Uses a different key prefix from getFolderName; setFolderIdAt writes the same prefix.
     * Returns -1 when nothing is stored for the id.
     */
    public long getFolderIdFor(long folderId) {
        return getLongByKey(BaseApplication.getInstance().getString(2131886837) + folderId, -1L);
    }

    public void setShowGrid(boolean show) {
        putBoolean(2131886849, show);
    }


    public void setShowStatusBarIcons(boolean show) {
        putBoolean(2131886727, show);
    }

    /**
     * Reads as 400 until a position is saved; the X position defaults to 0.
     */
    public int getTouchButtonY() {
        return getInt(2131886814, 400);
    }

    public void setFolderIdAt(int slot, long value) {
        putLongByKey(BaseApplication.getInstance().getString(2131886837) + slot, value);
    }

    public boolean isShowGrid() {
        return getBoolean(2131886849, true);
    }


    public void setDockColumnCount(int columns) {
        putInt(2131886734, columns);
    }


    public void setTouchEdgeSnapEnabled(boolean enabled) {
        putBoolean(2131886810, enabled);
    }

    public void setShowBottomBar(boolean show) {
        putBoolean(2131886729, show);
    }


    public boolean isShowRecent() {
        return getBoolean(2131886760, true);
    }

    public void setShowSearchIcon(boolean show) {
        putBoolean(2131886783, show);
    }

    public boolean isTouchEdgeSnapEnabled() {
        return getBoolean(2131886810, true);
    }

    public boolean isShowBottomBar() {
        return getBoolean(2131886729, true);
    }

    public int getHomeBarHideTime() {
        return getInt(2131886761, 0);
    }


    public void setControlCenterEnabled(boolean enabled) {
        putBoolean(2131886748, enabled);
    }

    public float getTouchPanelAlpha() {
        return getFloat(2131886812, 100.0F);
    }

    public boolean isShowDrawerTab() {
        return getBoolean(2131886736, true);
    }

    public void setShowDrawerTab(boolean show) {
        putBoolean(2131886736, show);
    }


    public boolean isRecentPageEnabled() {
        return getBoolean(2131886762, true);
    }

    public void setHomeBarEnabled(boolean enabled) {
        putBoolean(2131886749, enabled);
    }

    public void setTouchPositionSaved(boolean saved) {
        putBoolean(2131886815, saved);
    }

    /**
     * Returns true without reading any stored value.
     */
    public boolean isTouchSupported() {
        return true;
    }


    /**
     * Until a theme package is stored, the default is this app's own package name.
     */
    public String getThemePackage() {
        return getString(2131886850, BaseApplication.getInstance().getPackageName());
    }

    public void setNotificationCenterEnabled(boolean enabled) {
        putBoolean(2131886750, enabled);
    }

    public boolean isTouchPositionSaved() {
        return getBoolean(2131886815, true);
    }

    public void setShowPageNumbers(boolean show) {
        putBoolean(2131886747, show);
    }


    public void setThemePackage(String packageName) {
        putString(2131886850, packageName);
    }


    public void setShowNotifications(boolean show) {
        putBoolean(2131886752, show);
    }

    public void setTouchButtonX(int x) {
        putInt(2131886813, x);
    }

    public boolean isShowPageNumbers() {
        return getBoolean(2131886747, true);
    }

    public int getCutoutLeftInset() {
        return getInt(2131886790, 0);
    }

    public void setSlideMenuContactsEnabled(boolean enabled) {
        putBoolean(2131886753, enabled);
    }

    public void setTouchButtonY(int y) {
        putInt(2131886814, y);
    }

    public void setSideHandleEnabled(boolean enabled) {
        putBoolean(2131886841, enabled);
    }

    public void setCutoutLeftInset(int inset) {
        putInt(2131886790, inset);
    }


    public void setDockSeedingPending(boolean pending) {
        putBoolean(2131886853, pending);
    }

    /**
     * Keyed by a resource prefix plus the package name. Unset packages count as visible;
     * resetAppVisibility stores false, after which this returns false.
     */
    public boolean isAppVisible(String packageName) {
        return getBooleanByKey(BaseApplication.getInstance().getString(2131886874) + packageName, true);
    }


    public boolean isSideHandleEnabled() {
        return getBoolean(2131886841, true);
    }


    public int getCutoutRightInset() {
        return getInt(2131886791, 0);
    }

    public void setShowFolders(boolean show) {
        putBoolean(2131886855, show);
    }

    public void resetAppVisibility(String packageName) {
        putBooleanByKey(BaseApplication.getInstance().getString(2131886874) + packageName, false);
    }

    public void setAccessibilityStripEnabled(boolean enabled) {
        putBoolean(2131886842, enabled);
    }

    public void setCutoutRightInset(int inset) {
        putInt(2131886791, inset);
    }


    public void setHomeBarFirstShowPending(boolean pending) {
        putBoolean(2131886756, pending);
    }


    public void setUse24HourFormat(boolean use) {
        putBoolean(2131886821, use);
    }

    public boolean isAccessibilityStripEnabled() {
        return getBoolean(2131886842, false);
    }

    /**
     * A custom icon pack whose theme config sets dark_wallpaper overrides the stored value with
     * its own dark_wallpaper_value.
     */
    public boolean isDarkWallpaper() {
        if (IconPackManager.get().customIconPack() && IconPackManager.get().themeConfig.darkLight.dark_wallpaper)
            return IconPackManager.get().themeConfig.darkLight.dark_wallpaper_value;
        return getBoolean(2131886717, true);
    }

    public void setShowDockDivider(boolean show) {
        putBoolean(2131886844, show);
    }


    /**
     * Until a choice is stored, the default follows the system's 24-hour setting at the time of
     * the call.
     */
    public boolean is24HourFormatEnabled() {
        return getBoolean(2131886821, DateFormat.is24HourFormat(Application.getInstance2()));
    }

    public void setShowHomeMenu(boolean show) {
        putBoolean(2131886751, show);
    }

    public boolean isShowTitles() {
        return getBoolean(2131886723, false);
    }


    public void setLabelColor(int color) {
        putInt(2131886764, color);
    }


    public int getClockStyle() {
        return getInt(2131886822, 1);
    }


    public boolean isShowHomeMenu() {
        return getBoolean(2131886751, true);
    }

    public boolean isShowNavBar() {
        return getBoolean(2131886728, true);
    }

    public void setLockScreenEnabled(boolean enabled) {
        putBoolean(2131886770, enabled);
    }

    public void setClockStyle(int style) {
        putInt(2131886822, style);
    }

    public boolean isIntroShown() {
        return getBoolean(2131886865, true);
    }


    public boolean isShowStatusBarIcons() {
        return getBoolean(2131886727, true);
    }

    public void setLockCodeEnabled(boolean enabled) {
        putBoolean(2131886772, enabled);
    }


    /**
     * Reads as 60 until an interval is stored.
     */
    public int getUpdateInterval() {
        return getInt(2131886825, 60);
    }


    public void clearIntroShown() {
        putBoolean(2131886865, false);
    }

    public boolean isShowSearchIcon() {
        return getBoolean(2131886783, false);
    }

    public void setIconTextColor(int color) {
        putInt(2131886779, color);
    }


    public void setUpdateInterval(int interval) {
        putInt(2131886825, interval);
    }

    public void setShowSearchBox(boolean show) {
        putBoolean(2131886755, show);
    }

    public boolean isControlCenterEnabled() {
        return getBoolean(2131886748, true);
    }

    public void setLightIconColor(int color) {
        putInt(2131886781, color);
    }


    public void setWeatherUpdateForced(boolean forced) {
        putBoolean(2131886826, forced);
    }


    public boolean isShowSearchBox() {
        return getBoolean(2131886755, true);
    }


    public boolean isHomeBarEnabled() {
        return getBoolean(2131886749, true);
    }

    public void setDarkIconColor(int color) {
        putInt(2131886782, color);
    }

    public boolean isWeatherUpdateForced() {
        return getBoolean(2131886826, false);
    }


    // Returns the stored flag once, then clears it.
    public boolean consumeHiddenAppFlag(int packageHashCode) {
        // The first read for a given hash code returns true, and every later read returns false.
        boolean value = getBooleanByKey(BaseApplication.getInstance().getString(2131886845) + packageHashCode, true);
        putBooleanByKey(BaseApplication.getInstance().getString(2131886845) + packageHashCode, false);
        return value;
    }

    public boolean isNotificationCenterEnabled() {
        return getBoolean(2131886750, true);
    }

    public void setAppLockPasscode(String passcode) {
        putString(2131886785, passcode);
    }

    public int getWeatherUnits() {
        return getInt(2131886828, 0);
    }


    /**
     * Unset reads as true, so it stays pending until false is stored.
     */
    public boolean isHomeBarFirstShowPending() {
        return getBoolean(2131886756, true);
    }

    public boolean isShowNotifications() {
        return getBoolean(2131886752, true);
    }

    public void setLockPasscode(String passcode) {
        putString(2131886716, passcode);
    }

    public void setWeatherUnits(int units) {
        putInt(2131886828, units);
    }

    public boolean isSlideMenuContactsEnabled() {
        return getBoolean(2131886753, true);
    }


    public void setIconSizePercent(int percent) {
        putInt(2131886786, percent);
    }

    public boolean isHomeRestartPending() {
        return getBoolean(2131886787, false);
    }


    /**
     * Unset reads as true until setDockSeedingPending(false) is called.
     */
    public boolean isDockSeedingPending() {
        return getBoolean(2131886853, true);
    }


    public void setLockCodeType(int type) {
        putInt(2131886776, type);
    }


    /**
     * Until a color is stored, the default is a color resource.
     */
    public int getStatusBarColor() {
        return getInt(2131886719, ContextCompat.getColor(context, 2131099790));
    }

    public boolean isShowFolderTab() {
        return getBoolean(2131886855, true);
    }

    public void setAppLockType(int type) {
        putInt(2131886800, type);
    }

    /**
     * Reads a color resource every time; nothing is stored, and no setter exists.
     */
    public int getAccentColor() {
        return ContextCompat.getColor(BaseApplication.getInstance(), 2131100064);
    }

    public boolean isShowDockDivider() {
        return getBoolean(2131886844, true);
    }


    public void setHomeBarMode(int mode) {
        putInt(2131886801, mode);
    }

    public int getHomeLayout() {
        return getInt(2131886718, 0);
    }

    public boolean isLockScreenEnabled() {
        return getBoolean(2131886770, true);
    }

    public void setSearchBarPosition(int pos) {
        putInt(2131886805, pos);
    }

    /**
     * Landscape defaults to 6 columns. Portrait defaults to the same integer resource that
     * computeIconSize divides by.
     */
    public int getGridColumns() {
        Home home = Home.instance;
        if (home != null && home.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return getInt(2131886726, 6);
        } else {
            return getInt(2131886720, BaseApplication.getInstance().getResources().getInteger(2131427335));
        }
    }

    public boolean isLockCodeEnabled() {
        return getBoolean(2131886772, false);
    }

    public void setDesktopReloadPending(boolean pending) {
        putBoolean(2131886823, pending);
    }

    /**
     * Any stored index at or past the end of AppConstants.THEMES is written back as 0, and 0 is
     * returned.
     */
    public int getThemeIndex() {
        int index = getInt(2131886840, 0);
        if (index >= AppConstants.THEMES.length) {
            setThemeIndex(0);
            return 0;
        }
        return index;
    }

    public boolean isDesktopReloadPending() {
        return getBoolean(2131886823, false);
    }

    public void setShowRecent(boolean show) {
        putBoolean(2131886760, show);
    }

    /**
     * Uses the column keys with orientations swapped: landscape defaults to the integer resource,
     * portrait to 6.
     */
    public int getGridRows() {
        Home home = Home.instance;
        if (home != null && home.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return getInt(2131886720, BaseApplication.getInstance().getResources().getInteger(2131427335));
        } else {
            return getInt(2131886726, 6);
        }
    }

    /**
     * One fifth of the icon size, scaled by the theme's text_size percent. Icon 108 with text_size
     * 120 gives 108*0.2*1.2=25.92.
     */
    public float getLabelTextSize() {
        return getIconSize() * 0.2F * (IconPackManager.get().themeConfig.home.text_size / 100.0F);
    }

    public void setHomeBarHideTime(int time) {
        putInt(2131886761, time);
    }

    /**
     * Until a count is stored, the default comes from an integer resource.
     */
    public int getDockColumnCount() {
        return getInt(2131886734, BaseApplication.getInstance().getResources().getInteger(2131427340));
    }

    /**
     * Reads as 0 while no sync time has been stored.
     */
    public long getLastSyncTime() {
        return getLong(2131886765, 0L);
    }

    public void setRecentPageEnabled(boolean enabled) {
        putBoolean(2131886762, enabled);
    }

    public int getDockColumnCountOr(int orig) {
        // Same key as getDockColumnCount, but with a default chosen by the caller.
        return getInt(2131886734, orig);
    }

    public void setLastSyncTime(long time) {
        putLong(2131886765, time);
    }

    public boolean isTutorialPending() {
        return getBoolean(2131886866, true);
    }

    // Written by SettingsOthers' battery switch through setSearchBarEnabled (same key).
    public boolean isShowBatteryPercent() {
        return getBoolean(2131886798, true);
    }

    /**
     * Default is 8 dp converted to pixels and rounded, so a density of 2.625 gives 21.
     */
    public int getBasePadding() {
        return getIntByKey("base_padding", Math.round(8 * context.getResources().getDisplayMetrics().density));
    }

    // 0 leaves BlurViewColor on its own default radius.
    public float getBlurRadius() {
        return getIntByKey("blur_radius", 0);
    }

    /**
     * Unset colors follow dark mode at read time, and so does getNotificationTextColor: white and
     * light gray when dark, black and dark gray when light.
     */
    public int getNotificationTitleColor() {
        return getIntByKey("notification_title_color", isDarkMode() ? Color.WHITE : Color.BLACK);
    }

    public int getNotificationTextColor() {
        return getIntByKey("notification_text_color", isDarkMode() ? Color.LTGRAY : Color.DKGRAY);
    }

    /**
     * This and the getters below use literal string keys rather than resource ids.
     */
    public boolean isRecordOptionOn() {
        return getBooleanByKey("record_option_on", false);
    }

    public void setRecordOptionOn(boolean on) {
        putBooleanByKey("record_option_on", on);
    }

    public boolean isWidgetBlurEnabled() {
        return getBooleanByKey("widget_blur", false);
    }

    /**
     * Pairs with isResetPending, which reads false until true is stored.
     */
    public void setResetPending(boolean pending) {
        putBooleanByKey("reset_pending", pending);
    }

    public boolean isResetPending() {
        return getBooleanByKey("reset_pending", false);
    }

    // Every getter reads SharedPreferences when called, so no cached value needs reloading.
    public void refreshNotificationConfig() {
    }
}
