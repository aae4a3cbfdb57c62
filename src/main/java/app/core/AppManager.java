/*
 * Keeps the launcher's in-memory list of launchable activities, plus a lazily built subset of
 * those not marked Gone. loadApps queries the package manager and puts default packages first. It
 * then adds two entries for this app's own activities, seeds the dock once, swaps the result into
 * apps under the instance lock and hands it to the listener. Package added and fully removed
 * broadcasts edit both lists in place and notify the listener. Lookups scan the list linearly
 * while holding the same instance lock.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.ThemeActivity;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import util.BackgroundExecutor;
import util.Logger;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

public class AppManager {
    /**
     * Shared instance made by the first getInstance call; later calls ignore their context
     * argument.
     */
    private static AppManager instance;
    /**
     * Full ordered list, replaced wholesale by loadApps and edited in place by package events;
     * getApps hands out this same list object.
     */
    private List<App> apps;
    /**
     * Cache of apps not marked Gone; null means stale, and the next getShownApps call rebuilds it.
     */
    private List<App> shownApps;
    private PackageManager packageManager;
    private r.AppListener listener = null;
    private Context context;

    public AppManager(Context context) {
        apps = new ArrayList<>();
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    private void scheduleLoad() {
        // Loading runs through BackgroundExecutor, and the listener is called from whichever
        // thread runs loadApps.
        BackgroundExecutor.execute(this::loadApps);
    }

    public static AppManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppManager(context);
        }
        return instance;
    }


    // get app list again and again app still empty
    private void loadApps() {
        // Retries every three seconds until the launcher query yields at least one activity; only
        // a non-empty result is published and ends the loop.
        while (true) {
            List<App> appList = new ArrayList<>();
            try {
                // Fills AppConstants.defaultPackages before slots 1, 2, 3, 10 and 11 are read
                // below; a failure is logged and the pass goes on with whatever the list holds.
                AppConstants.seedDefaultPackages(getContext());
            } catch (Exception ex) {
                Logger.error("add package name default", ex);
            }
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> packageActivities = packageManager.queryIntentActivities(intent, 0);
                int index = 0;
                App chrome = null;
                App messenger = null;
                App facebook = null;
                App calculator = null;


                for (ResolveInfo info : packageActivities) {
                    App ai = new App(info);
                    try {
                        // The first package whose name contains "calculator" fills slot 11, but
                        // only when that slot is empty and the list has more than 11 entries.
                        if (ai.getPackageName().toLowerCase().contains("calculator")) {
                            if (AppConstants.defaultPackages.size() > 11)
                                if (TextUtils.isEmpty(AppConstants.defaultPackages.get(11))) {
                                    AppConstants.defaultPackages.set(11, ai.getPackageName());
                                }
                        }
                    } catch (Exception e) {
                        Logger.error("cal", e);
                    }

                    // find dock default active
                    if (chrome == null || messenger == null || facebook == null || calculator == null) {
                        try {
                            if (ai.getPackageName().equals(AppConstants.defaultPackages.get(1))) {
                                chrome = ai;
                            } else if (ai.getPackageName().equals(AppConstants.defaultPackages.get(2))) {
                                messenger = ai;
                            } else if (ai.getPackageName().equals(AppConstants.defaultPackages.get(3))) {
                                facebook = ai;
                            } else if (ai.getPackageName().equals(AppConstants.defaultPackages.get(10))) {
                                calculator = ai;
                            }
                        } catch (Exception ex) {
                            // a failed lookup only skips the dock match for this app
                        }
                    }

                    // sort by default
                    if (AppConstants.defaultPackages.contains(ai.getPackageName())) {
                        // pick home to left position
                        if (ai.getPackageName().equals(context.getPackageName())) {
                            appList.add(0, ai);
                        } else {
                            appList.add(index, ai);
                        }
                        index++;
                    } else {
                        // Non-default apps are appended, skipping any equal to an entry already in
                        // the list.
                        if (!appList.contains(ai))
                            appList.add(ai);
                    }
                }
                // Positions 1 and 2 receive entries for this app's weather and theme activities,
                // labelled from string resources, pushing every later entry down by two.
                if (appList.size() > 0) {
                    appList.add(1, new App(context.getString(2131887280), context.getPackageName(), WeatherActivity.class.getName()));
                    appList.add(2, new App(context.getString(2131887220), context.getPackageName(), ThemeActivity.class.getName()));
                }

                try {
                    // Dock seeding runs only while its pending flag is set. The four candidates, then
                    // the remaining apps, are inserted until insertItem returns -1. An exception
                    // before the flag is cleared leaves it set, so seeding runs again on the next
                    // load.
                    if (LauncherPrefs.getInstance().isDockSeedingPending()) {
                        AppLockManager.getInstance().addItem(Item.newActionItem(0));

                        if (chrome != null)
                            AppLockManager.getInstance().insertItem(Item.newAppItemDock(chrome), 0);
                        if (messenger != null)
                            AppLockManager.getInstance().insertItem(Item.newAppItemDock(messenger), 0);
                        if (facebook != null)
                            AppLockManager.getInstance().insertItem(Item.newAppItemDock(facebook), 0);
                        if (calculator != null)
                            AppLockManager.getInstance().insertItem(Item.newAppItemDock(calculator), 0);

                        try {
                            // Starts at 3, so the first sorted app and the two entries inserted at
                            // 1 and 2 are not offered through this loop.
                            for (int i = 3; i < appList.size(); i++) {
                                App ap = appList.get(i);
                                // A -1 from insertItem ends the loop; an exception here is only
                                // logged, so the pending flag is still cleared below.
                                if (AppLockManager.getInstance().insertItem(Item.newAppItemDock(ap), 0) == -1)
                                    break;
                            }
                        } catch (Exception ex) {
                            Logger.debug("add dock default 1 " + ex.getMessage());
                        }

                        LauncherPrefs.getInstance().setDockSeedingPending(false);
                    }
                } catch (Exception ex) {
                }

            } catch (Exception e) {
                Logger.debug("add dock default 0 " + e.getMessage());
            }
            if (appList.size() > 0) {

                // The swap and cache reset share the lock the lookups use, so a lookup sees either
                // the old or the new contents; nulling shownApps makes the next getShownApps
                // rebuild from the new list.
                synchronized (this) {
                    apps.clear();
                    apps.addAll(appList);

                    shownApps = null;
                }

                // The listener receives the local list, not the apps field.
                if (listener != null)
                    listener.onAppsLoaded(appList);
                return;
            } else {
                try {
                    // An interrupted sleep is swallowed and the loop simply tries again.
                    Thread.sleep(3000);
                } catch (Exception ex) {

                }

            }
        }
    }

    private void handlePackageEventAsync(Intent intent) {
        handlePackageEvent(intent);
    }

    /**
     * Matches on both package and class of the intent's component. An intent without a component,
     * or with no matching app, yields null; any exception is logged and also yields null.
     */
    public synchronized App findAppByIntent(Intent targetIntent) {
        try {
            if (targetIntent == null || targetIntent.getComponent() == null) {
                return null;
            }
            String packageName = targetIntent.getComponent().getPackageName();
            String className = targetIntent.getComponent().getClassName();
            for (App app : getApps()) {
                if (app.getClassName().equals(className) && app.getPackageName().equals(packageName)) {
                    return app;
                }
            }
        } catch (Exception ex) {
            Logger.error("findApp", ex);
        }

        return null;
    }


    /**
     * Delegates using the item's intent; a null item returns null.
     */
    public synchronized App findAppForItem(Item item) {
        if (item == null) {
            return null;
        }

        Intent targetIntent = item.getIntent();

        return findAppByIntent(targetIntent);
    }

    /**
     * Returns the first app of the package, so a package with several launcher activities matches
     * only its earliest entry in apps.
     */
    public synchronized App findAppByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        List<App> appList = getApps();
        for (App app : appList) {
            if (app.getPackageName().equals(packageName)) {
                return app;
            }
        }

        return null;
    }

    public synchronized App findAppByPackageAndClass(String packageName, String className) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(className)) {
            return null;
        }

        List<App> appList = getApps();
        for (App app : appList) {
            if (app.getPackageName().equals(packageName) && app.getClassName().equals(className)) {
                return app;
            }
        }

        return null;
    }

    /**
     * Like findAppByPackage but searches only the shown subset, building it first if it is stale.
     */
    public synchronized App findShownAppByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        List<App> appList = getShownApps();
        for (App app : appList) {
            if (app.getPackageName().equals(packageName)) {
                return app;
            }
        }

        return null;
    }

    /**
     * Returns the live list, not a copy; a caller that changes it changes the manager's state.
     */
    public synchronized List<App> getApps() {
        return apps;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Builds the cache once from apps, keeping each app whose AppLockManager state differs from
     * the Gone ordinal; later calls return the same list until it is nulled. If building throws,
     * the error is logged and this call returns a new empty list.
     */
    public synchronized List<App> getShownApps() {
        try {
            if (shownApps == null) {
                shownApps = new ArrayList<>();
                List<App> appList = getApps();
                for (App app : appList) {
                    if (AppLockManager.getInstance().getState(Item.toIntent(app)) != AppConstants.AppVisibility.Gone.ordinal()) {
                        if (shownApps != null)
                            shownApps.add(app);
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error("getShowApps", ex);
            return new ArrayList<>();
        }
        return shownApps;
    }

    /**
     * Starts a fresh background load whose result replaces apps and resets the shown cache.
     */
    public void reloadApps() {
        scheduleLoad();
    }

    /**
     * Replaces, at the same index, the first entry with matching package and class; with no match
     * the list is unchanged.
     */
    public void updateApp(App app) {
        List<App> appList = getApps();
        for (App a : appList) {
            if (a.getPackageName().equals(app.getPackageName()) && a.getClassName().equals(app.getClassName())) {
                int position = getApps().indexOf(a);
                getApps().set(position, app);
                break;
            }
        }
    }

    public void handlePackageEvent(Intent intent) {
        try {
            // Package broadcasts carry a package: URI whose scheme-specific part is the package
            // name, e.g. package:com.example.app gives com.example.app.
            String packageName = intent.getData().getSchemeSpecificPart();
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                try {
                    // Records the package in the database with status "1" first; a failure is
                    // logged and the rest still runs.
                    Application.getInstance2().database.addRecentAppWithStatus(packageName, String.valueOf(1));
                } catch (Exception ex) {
                    Logger.error("onAppUpdated(context,intent) 0", ex);
                }

                Intent launchIntent = new Intent(Intent.ACTION_MAIN, null);
                launchIntent.setPackage(packageName);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Resolves the package's launcher activity; a package without one is recorded
                // above but never joins apps.
                ResolveInfo ri = packageManager.resolveActivity(launchIntent, 0);
                if (ri == null) {
                    return;
                }
                App ai = new App(ri);
                boolean added = false;
                synchronized (this) {
                    // Relies on App equality; an app already present is left alone and the
                    // listener is not told.
                    if (!apps.contains(ai)) {
                        // Builds the shown cache before the new app joins apps.
                        getShownApps();
                        // Were the cache built after this add, it would already contain the new
                        // app and the sorted insert below would add it a second time.
                        apps.add(ai);
                        try {
                            // Inserts before the first shown app whose label collates at or after
                            // the new one, keeping the shown list in collation order. Example:
                            // shown labels Camera, Maps and new label Clock put it at index 1.
                            for (int i = 0; i < getShownApps().size(); i++) {
                                App appShown = getShownApps().get(i);
                                if (Collator.getInstance().compare(appShown.getLabel(), ai.getLabel()) >= 0) {
                                    getShownApps().add(i, ai);
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                            Logger.error("onAppUpdated(context,intent) 1", ex);
                        } // if error or index out of range this app will always added to the end of list
                        if (!getShownApps().contains(ai)) {
                            getShownApps().add(ai);
                        }
                        added = true;
                    }
                }

                // The listener is called outside the lock, and only when the app was newly added.
                if (added && listener != null)
                    listener.onAppAdded(ai);
            } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_FULLY_REMOVED)) {
                synchronized (this) {
                    // Removes every entry of the package, since one package can have several
                    // launcher activities; i-- rechecks the slot the next entry shifted into. A
                    // built cache drops the same objects.
                    for (int i = 0; i < apps.size(); i++) {
                        App ai = apps.get(i);
                        if (ai.getPackageName().equals(packageName)) {
                            apps.remove(i);
                            if (shownApps != null)
                                shownApps.remove(ai);
                            i--;
                        }
                    }
                }
                // The listener is told even when no entry matched.
                if (listener != null)
                    listener.onAppRemoved(packageName);
            }
        } catch (Exception ex) {
            Logger.error("onAppUpdated(context,intent) 2", ex);
        }
    }

    public void onPackageEvent(final Intent intent) {
        // Queues the event on BackgroundExecutor; handlePackageEvent can be called directly to
        // handle it on the current thread.
        BackgroundExecutor.execute(() -> handlePackageEventAsync(intent));
    }

    /**
     * Marks the shown cache stale so the next getShownApps call rebuilds it from apps.
     */
    public void invalidateShownApps() {
        shownApps = null;
    }

    public void setListener(r.AppListener listener) {
        this.listener = listener;
    }
}
