/*
 * Wraps one launchable activity, built either from a resolved ResolveInfo or from explicit label,
 * package and class strings, and derives its display data lazily. Each getter fills its empty
 * field on first use and caches it: package and class come from the ResolveInfo or from the
 * launcher's own settings screen, and the label comes from a stored item, the system label or a
 * resource string. The first letter and the search key are then derived from that label. Identity
 * is the package/class pair, shared by equals and hashCode, and resetEdit replaces the label and
 * clears the derived caches.
 */
package com.ralrefen.openlauncher.model;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.theme.IconPackManager;

import app.base.BaseApplication;

import util.ViewUtils;

import util.Logger;

import app.core.AppLockManager;
import app.core.AppConstants;
import app.core.AppLauncher;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public class App {

    /**
     * Null when built from strings; icon and label then come only from stored items, the built-in
     * class cases or resources.
     */
    public ResolveInfo resolveInfo;
    /**
     * An empty string marks a value not yet derived, and the getters for label, package and class
     * treat empty as missing.
     */
    private String label = "";
    /**
     * These start null; their getters use TextUtils.isEmpty, so both null and empty trigger
     * derivation from the label.
     */
    private String labelSearch;
    private String firstChar;
    private String packageName = "";
    private String className = "";
    /**
     * Stays -1 until setCategoryId is called.
     */
    private int categoryId = -1;

    public App(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public App(String label, String packageName, String className) {
        this.label = label;
        this.packageName = packageName;
        this.className = className;
    }

    private Drawable getDrawable(int id) {
        return ResourcesCompat.getDrawable(BaseApplication.getInstance().getResources(), id, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof App) {
            App app = (App) obj;
            // Compares through the getters, so an App built from a ResolveInfo equals one built
            // from the same package and class strings, matching the pair hashCode uses.
            return getPackageName().equals(app.getPackageName()) && getClassName().equals(app.getClassName());
        }
        return false;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getClassName() {
        // A blank class becomes the settings activity when the package is this launcher's own,
        // otherwise the resolved activity's name; with neither, it stays empty and is retried on
        // the next call.
        if (className.equals("")) {
            if (getPackageName().equals(BaseApplication.getInstance().getPackageName())) {
                className = SettingsActivity.class.getName();
            } else {
                if (resolveInfo != null) {
                    className = resolveInfo.activityInfo.name;
                }
            }
        }
        return className;
    }

    public ComponentName getComponentName() {
        return new ComponentName(getPackageName(), getClassName());
    }

    public String getFirstChar() {
        if (TextUtils.isEmpty(this.firstChar)) {
            // Upper-cases the first character of getLabel before normalizing it, and keeps the
            // result until resetEdit clears it.
            this.firstChar = ViewUtils.normalize(String.valueOf(getLabel().charAt(0)).toUpperCase(), false, false);
        }
        return this.firstChar;
    }

    public synchronized Drawable getIcon() {
        // icon the user picked for this component, if any
        Drawable drawable = AppLauncher.loadIcon(BaseApplication.getInstance(), getPackageName() + "_" + getClassName());
        if (drawable != null) {
            // A picked icon still gets the active custom pack's back layer, looked up for this
            // app's item; without a custom pack it is only wrapped.
            if (IconPackManager.get().customIconPack()) {
                return IconPackManager.get().getIcon(drawable, IconPackManager.get().getBack(Item.newAppItem(this)));
            } else {
                return new DrawableWrapper(drawable);
            }
        } else {
            return getIconDefault();
        }
    }

    public synchronized Drawable getIconDefault() {
        // A custom icon pack takes precedence over every built-in choice below.
        if (IconPackManager.get().customIconPack()) {
            return IconPackManager.get().getIcon(this);
        }

        // Each built-in case below picks one of two drawables by this flag.
        boolean isStandard = ((Application) BaseApplication.getInstance().getApplicationContext()).isStandardIconPack();

        // Apps built from strings have no system icon, so only these two launcher activities get
        // bundled icons and any other class returns null.
        if (resolveInfo == null) {
            if (getClassName().equals(WeatherActivity.class.getName())) {
                return isStandard ? getDrawable(2131231329) : getDrawable(2131231207);
            } else if (getClassName().equals(ThemeActivity.class.getName())) {
                return isStandard ? getDrawable(2131231328) : getDrawable(2131231206);
            } else {
                return null;
            }
        }
        // The position in AppConstants.packageNames selects a bundled icon for a few listed
        // packages; -1 and any other index fall to the default branch.
        switch (AppConstants.packageNames.indexOf(getPackageName())) {
            case 0:
                return isStandard ? getDrawable(2131689473) : getDrawable(2131689474);
            case 6:
                return isStandard ? getDrawable(2131231312) : getDrawable(2131231190);
            case 8:
                return isStandard ? getDrawable(2131231316) : getDrawable(2131231194);
            default:
                try {
                    if (resolveInfo != null) {
                        return new DrawableWrapper(resolveInfo.loadIcon(BaseApplication.getInstance().getPackageManager()));
                    }
                } catch (Throwable ex) {
                }
                // Reached when the system icon could not be loaded, so a bundled fallback icon is
                // wrapped instead.
                return new DrawableWrapper(ResourcesCompat.getDrawable(BaseApplication.getInstance().getResources(), 2131689472, null));
        }
    }

    public String getLabel() {
        // Each source is tried only while the label is still empty: the label on the matching
        // AppLockManager item, then the cleaned system label, then a resource string.
        if (TextUtils.isEmpty(this.label)) {
            Item item = AppLockManager.getInstance().findItem(Item.toIntent(this));
            if (item != null) {
                this.label = item.getLabel();
            }
        }
        if (TextUtils.isEmpty(this.label) && resolveInfo != null) {
            this.label = ViewUtils.cleanLabel(resolveInfo.loadLabel(BaseApplication.getInstance().getPackageManager()).toString());
        }

        if (TextUtils.isEmpty(this.label)) {
            this.label = Application.getInstance2().getString(2131887257);
        }
        return this.label;
    }

    public String getPackageName() {
        try {
            // Fills the package from the resolved activity once; any exception is logged and the
            // current value, possibly empty, is returned.
            if (TextUtils.isEmpty(this.packageName) && resolveInfo != null) {
                this.packageName = resolveInfo.activityInfo.packageName;
            }
        } catch (Exception e) {
            Logger.error("getPackageName", e);
        }
        return this.packageName;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public String get_labelSearch() {
        if (TextUtils.isEmpty(labelSearch)) {
            // Caches the whole label normalized with both options on; resetEdit clears it.
            labelSearch = ViewUtils.normalize(getLabel(), true, true);
        }
        return labelSearch;
    }

    @Override
    public int hashCode() {
        // Package p and class c hash as the string "p/c", the same pair equals compares.
        return (getPackageName() + '/' + getClassName()).hashCode();
    }

    public void resetEdit(String label) {
        // Clearing the derived caches makes the search key and first letter follow the new label.
        // An empty label makes getLabel derive it again.
        this.label = label;
        labelSearch = "";
        firstChar = "";
        try {
            // Asks the home screen's app library to reload so the new label shows; any exception,
            // for example when Home.instance is not set, is swallowed.
            Home.instance.binding.appLibrary.reloadAppsAsync(true);
        }catch (Exception e){

        }
    }
}
