/*
 * Sorts apps so the most-opened come first, reading each app's open count from the application
 * database on every comparison.
 */
package com.ralrefen.openlauncher.view;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;

import java.util.Comparator;

class AppUsageComparator implements Comparator<App> {
    final SearchTextWatcher searchWatcher;

    AppUsageComparator(SearchTextWatcher searchTextWatcher) {
        this.searchWatcher = searchTextWatcher;
    }

    /**
     * Returns -1 when app has more opens, 0 on a tie or when a lookup throws, and 1 otherwise; for
     * example, counts 5 and 2 give -1, so the 5-open app sorts ahead.
     */
    public int compare(App app, App otherApp) {
        try {
            long countOpenedApp = Application.getInstance2().database.getOpenCount(app.getPackageName());
            long otherCountOpenedApp = Application.getInstance2().database.getOpenCount(otherApp.getPackageName());
            if (countOpenedApp > otherCountOpenedApp) {
                return -1;
            }
            if (countOpenedApp >= otherCountOpenedApp) {
                return 0;
            }
            return 1;
        } catch (Exception unused) {
            return 0;
        }
    }
}
