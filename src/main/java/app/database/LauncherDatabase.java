/*
 * Manages a launcher's SQLite store: a prebuilt database file is copied from the app assets into
 * the app's databases directory, and this class then reads and writes recent app launches, control
 * center tiles, categories and weather locations in it. The constructor compares a version kept in
 * SharedPreferences with databaseVersion and sets needsUpgrade. initDatabase then copies the asset
 * when the file is missing or an upgrade is due, and opens the shared db handle through
 * openDatabase. On upgrade, the visible control center layout and the saved locations are read
 * from the old file and written back into the fresh copy. Every query goes through the single db
 * field, so initDatabase or openDatabase must run first; before that, methods return empty or
 * default results.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.model.LocationWeather;

import app.core.AppManager;
import util.Logger;
import app.model.CategoryItem;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * onCreate and onUpgrade are empty because the schema and its rows come from the asset file. The
 * helper is used only through getReadableDatabase and close inside initDatabase; queries use the
 * handle that openDatabase opens directly.
 */
public class LauncherDatabase extends SQLiteOpenHelper {
    /**
     * Compared with the "version_nor" preference in the constructor. Raising it makes the next
     * construction set needsUpgrade, so initDatabase replaces the file with the asset copy and
     * keeps the control center and location rows.
     */
    private final int databaseVersion = 20;
    private final Context context;
    private String dbPath = "";
    /**
     * The one handle every query and write uses. openDatabase sets it and close() closes it; it
     * stays null until a successful open.
     */
    private SQLiteDatabase db;
    /**
     * Set only in the constructor and read only by initDatabase, which picks the copy-and-restore
     * path when it is true.
     */
    private boolean needsUpgrade;
    /**
     * Private preferences named after the package; they hold the "version_nor" key across
     * launches.
     */
    private SharedPreferences preferences;
    /* Table Recent App */
    private String recentTable = "recent_app";
    private String recentIdColumn = "id";
    private String recentPackageColumn = "packagename";
    private String recentTimeColumn = "time";
    /**
     * Status values used here: "0" from addRecentApp, "1" read by getRecentApps() and "2" counted
     * by getOpenCount. They are stored as text and compared as quoted strings.
     */
    private String recentStatusColumn = "status";
    /*Table Control Center*/
    private String controlCenterTable = "control_center";
    private String controlCenterIdColumn = "id";
    private String controlCenterNameColumn = "name";
    private String controlCenterPositionColumn = "position";
    private String controlCenterStatusColumn = "status";
    /*Table Slide Menu*/
    private String slideMenuTable = "slide_menu";
    private String slideMenuIdColumn = "id";
    private String slideMenuPositionColumn = "position";
    private String slideMenuStatusColumn = "status";
    /* Table Location*/
    private String locationTable = "location";
    private String locationIdColumn = "id";
    private String locationNameColumn = "name";
    private String locationLatitudeColumn = "latitude";
    private String locationLongitudeColumn = "longitude";
    private String locationAddressColumn = "address";
    /* Table Tmp*/
    private String tmpTable = "tmp";
    /* Table Category*/
    private String categoryTable = "category";
    private String categoryIdColumn = "id";
    private String categoryNameColumn = "name";
    private String categoryPositionColumn = "position";
    /**
     * Category rows are matched on this column, not on the id column, by updateCategories,
     * getCategoryName and getCategoryPosition.
     */
    private String categoryIdKeyColumn = "categoryId";

    /**
     * The version preference is written with commit as soon as the flag is set, so a later
     * instance no longer sees an upgrade as due, whether or not initDatabase ran.
     */
    public LauncherDatabase(Context context) {
        super(context, "vmblauncher.db", null, 11);

        // The asset copy and openDatabase use this path: the helper's own databases directory,
        // so the copy replaces the file the helper manages.
        dbPath = context.getDatabasePath("vmblauncher.db").getParent() + "/";
        this.context = context;
        preferences = this.context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Example: on a first install the stored value is 0, so 0 < 20 and needsUpgrade is true.
        // initDatabase still takes the missing-file path, because checkDatabaseExists returns
        // false when there is no file.
        int version = preferences.getInt("version_nor", 0);
        if (version < databaseVersion) {
            needsUpgrade = true;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("version_nor", 20);
            editor.commit();
        }
    }

    /**
     * Tests for the file by opening it and closing it at once; initDatabase is the only caller.
     */
    private boolean checkDatabaseExists() {
        SQLiteDatabase tmpDb = null;
        try {
            // NO_LOCALIZED_COLLATORS alone makes this a read-write open. Any failure,
            // including a missing file, is reported as "does not exist".
            tmpDb = SQLiteDatabase.openDatabase(dbPath + "vmblauncher.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (Exception e) {
        }
        if (tmpDb != null) {
            tmpDb.close();
        }
        return tmpDb != null;
    }

    /**
     * Overwrites the database file with the asset byte for byte through a 1 KB buffer.
     * initDatabase calls close() before this, so the db handle is not held on the file while it is
     * replaced.
     */
    private void copyDatabaseFromAssets() {
        InputStream mInput = null;
        OutputStream mOutput = null;
        try {
            mInput = context.getAssets().open("vmblauncher.db");
            String outFileName = dbPath + "vmblauncher.db";
            File vmbPath = new File(dbPath);
            // The directory comes from getDatabasePath and may not exist yet, and FileOutputStream
            // cannot create missing parent directories.
            if (!vmbPath.exists()) {
                vmbPath.mkdirs();
            }
            mOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            while (true) {
                int mLength = mInput.read(buffer);
                // A read of 0 or -1 ends the copy, and the streams are closed there. On an
                // exception the failure is logged, the streams are closed and a partial copy is removed.
                if (mLength > 0) {
                    mOutput.write(buffer, 0, mLength);
                } else {
                    mOutput.flush();
                    mOutput.close();
                    mInput.close();
                    return;
                }
            }
        } catch (Exception e) {
            Logger.logException("copy db", e);
            closeQuietly(mInput);
            closeQuietly(mOutput);
            // The file is deleted only if the output stream was created, so a failure to open the
            // asset leaves any existing database file alone.
            if (mOutput != null) {
                new File(dbPath + "vmblauncher.db").delete();
            }
        }
    }

    /**
     * Swallows the IOException from close, so a failure on one stream does not stop cleanup of the
     * other.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Groups every launch row by package, whatever its status, and orders the groups by row count.
     * Example: A with 5 rows and B with 2 gives [A, B]. Only the package column is read, so it
     * does not matter which row of each group select * returns.
     */
    public ArrayList<String> getRecentPackageNames() {
        ArrayList<String> resultList = new ArrayList();
        try {
            if (db == null) {
                return resultList;
            }
            String selectQuery = "select *, count(*) from " + recentTable + " group by " + recentPackageColumn + " order by count(*) desc";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        resultList.add(cursor.getString(cursor.getColumnIndex(recentPackageColumn)));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            Logger.logException("getTimeRecent", e);
        }
        return resultList;
    }

    /**
     * Counts only rows with status "2" for the bound package name. It returns 0 when db is null,
     * when there are no rows, or on any error.
     */
    public int getOpenCount(String packageName) {
        int count = 0;
        try {
            if (db == null) {
                return 0;
            }
            String selectQuery = "select count(*) from " + recentTable + " WHERE " + recentPackageColumn + " = ? and " +
                    recentStatusColumn + " = \"2\"";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(packageName)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            Logger.logException("getTimeRecent", e);
        }
        return count;
    }

    /**
     * Walks status "1" rows newest first and resolves each package through AppManager. Packages
     * that are not shown and packages already collected (checked with App equality) are skipped.
     * Each app is inserted at index 0, so rows C(t3), B(t2), A(t1) produce [A, B, C]. The size
     * check runs after each row, so the list holds at most 16 apps. A null db throws inside the
     * try and gives an empty list.
     */
    public ArrayList<App> getRecentApps() {
        ArrayList<App> listCurrent = new ArrayList();
        App appRecent;
        try {
            String selectQuery = "select " + recentPackageColumn + " from " + recentTable + " where " + recentStatusColumn + " = \"1\" order by " + recentTimeColumn + " desc";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        appRecent = AppManager.getInstance(Application.getInstance2()).findShownAppByPackage(cursor.getString(0));
                        if (appRecent != null) {
                            if (!listCurrent.contains(appRecent)) {
                                listCurrent.add(0, appRecent);
                            }
                        }
                    } while (cursor.moveToNext() && listCurrent.size() < 16);
                }
                cursor.close();
            }
        } catch (Exception e) {
            Logger.error("getListRecentAdd " + e.getMessage());
        }
        return listCurrent;
    }

    /**
     * Builds suggestions in two passes, each in its own try so that a failure in the first still
     * lets the second run. The first pass adds up to 4 apps launched within an hour of the given
     * time's hour during the last seven days, most-launched first. The second pass fills the list
     * up to 8 with other packages by recency. A non-empty status limits both passes to rows with
     * that status through a bound argument.
     */
    public ArrayList<App> getRecentApps(long time, String status) {
        ArrayList<App> listCurrent = new ArrayList();
        int hour_before = 0;
        int hour_after = 0;
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(time);
        // At hour 0 the window covers hours -1 to 1; launch hours are shifted by a day below so
        // that matches across midnight still count.
        int currentHour = currentCal.get(Calendar.HOUR_OF_DAY);
        hour_before = currentHour - 1;
        hour_after = currentHour + 1;
        try {
            // Only entries from the last seven days
            long day = System.currentTimeMillis() - 604800000;
            // With select * and group by, SQLite takes the bare columns from one row of each
            // group. So the hour tested below is that row's time, not the time of every launch of
            // the package.
            String selectQueryDay = "select *, count(*) from " + recentTable + " where " + recentTimeColumn + " >= " + day + " group by " + recentPackageColumn + " order by count(*) desc";
            String[] selectionArgsDay = null;
            if (!TextUtils.isEmpty(status)) {
                selectQueryDay = "select *, count(*) from " + recentTable + " where " + recentTimeColumn + " >= " + day + " and " + recentStatusColumn +
                        " = ? group by " + recentPackageColumn + " order by count(*) desc";
                selectionArgsDay = new String[]{status};
            }
            Cursor cursorDay = db.rawQuery(selectQueryDay, selectionArgsDay);
            if (cursorDay != null) {
                if (cursorDay.moveToFirst()) {
                    do {
                        Calendar cursorCal = Calendar.getInstance();
                        cursorCal.setTimeInMillis(cursorDay.getLong(cursorDay.getColumnIndex(recentTimeColumn)));
                        int hour = cursorCal.get(Calendar.HOUR_OF_DAY);
                        // Example: current hour 23 and row hour 0 gives 23 - 0 > 12, so the hour
                        // becomes 24, which falls in the window 22..24. Current hour 0 and row
                        // hour 23 gives 23 - 0 > 12, so it becomes -1, which falls in -1..1.
                        if (hour - currentHour > 12) {
                            hour -= 24;
                        } else if (currentHour - hour > 12) {
                            hour += 24;
                        }
                        if (hour >= hour_before) {
                            if (hour <= hour_after) {
                                App app = AppManager.getInstance(context).findShownAppByPackage(cursorDay.getString(cursorDay.getColumnIndex(recentPackageColumn)));
                                if (app != null) {
                                    if (!listCurrent.contains(app)) {
                                        listCurrent.add(app);
                                    }
                                }
                            }
                        }
                    } while (cursorDay.moveToNext() && listCurrent.size() < 4);
                }
                cursorDay.close();
            }
        } catch (Exception e) {
        }
        try {
            // Apps from the first pass keep their places at the front. Each group is ordered by
            // the time of the row SQLite keeps for that package, and already listed apps are
            // skipped until 8 are collected.
            String selectQuery = "select " + recentPackageColumn + " from " + recentTable + " GROUP BY " + recentPackageColumn + " order by " + recentTimeColumn + " desc";
            String[] selectionArgs = null;
            if (!TextUtils.isEmpty(status)) {
                selectQuery = "select " + recentPackageColumn + " from " + recentTable + " where " + recentStatusColumn +
                        " = ? GROUP BY " + recentPackageColumn + " order by " + recentTimeColumn + " desc";
                selectionArgs = new String[]{status};
            }
            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        App appRecent = AppManager.getInstance(context).findShownAppByPackage(cursor.getString(cursor.getColumnIndex(recentPackageColumn)));
                        if (appRecent != null) {
                            if (!listCurrent.contains(appRecent)) {
                                listCurrent.add(appRecent);
                            }
                        }
                    } while (cursor.moveToNext() && listCurrent.size() < 8);
                }
                cursor.close();
            }
        } catch (Exception e2) {
        }
        return listCurrent;
    }

    /**
     * Reads columns 0 to 4 by position in the table's column order. When no row matches or the
     * query fails, it returns new LocationWeather("1") instead of null, so callers always get an
     * object.
     */
    public LocationWeather getLocation(String id) {
        LocationWeather item = null;
        try {
            String selectQuery = "SELECT * FROM " + locationTable + " WHERE " + locationIdColumn + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    item = new LocationWeather(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        if (item == null) {
            return new LocationWeather("1");
        }
        return item;
    }

    /**
     * Builds each item from columns 0 to 4 by position, in the same way as getLocation. Errors
     * return the items gathered so far.
     */
    public ArrayList<LocationWeather> getLocations() {
        ArrayList<LocationWeather> locationWeathersList = new ArrayList();
        try {
            String selectQuery = "SELECT * FROM " + locationTable;
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor != null) {
                // On an empty table the list stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        locationWeathersList.add(new LocationWeather(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return locationWeathersList;
    }

    /**
     * Shared insert path for saveLocation and addRecentAppWithStatus. The row id returned by
     * insert is ignored, and failures are only logged.
     */
    public void insertData(String table, ContentValues val) {
        try {
            if (db != null) {
                db.insert(table, null, val);
            }
        } catch (Exception e) {
            Logger.logException("insert data sql", e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Opens the asset-derived file read-write directly rather than through the helper. If the open
     * fails, the exception is logged and db keeps its previous value.
     */
    public void openDatabase() {
        try {
            db = SQLiteDatabase.openDatabase(dbPath + "vmblauncher.db", null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLException sqle) {
            Logger.logException("open db", sqle);
        }
    }

    /**
     * Deletes by the item's id as a bound argument. Any exception, including one from a null item,
     * is swallowed.
     */
    public void deleteLocationWeather(LocationWeather item) {
        try {
            db.delete(locationTable, locationIdColumn + " = ?", new String[]{String.valueOf(item.getId())});
        } catch (Exception e) {
        }
    }

    /**
     * SQLiteDatabase.delete with an empty where clause removes every row, which clears all
     * recorded launches. The category order is then reset: the list index becomes the position, so
     * Work is 0, Weather 1 and so on through Others at 11.
     */
    public void resetDatabase() {
        try {
            if (db != null) {
                db.delete(recentTable, "", null);
            }
        } catch (Exception e) {
            Logger.logException("delete data sql", e);
        }
        try {
            ArrayList<CategoryItem> tmp = new ArrayList();
            tmp.add(new CategoryItem(101, context.getString(R.string.Work)));
            tmp.add(new CategoryItem(100, context.getString(R.string.Weather)));
            tmp.add(new CategoryItem(4, context.getString(R.string.Entertainment)));
            tmp.add(new CategoryItem(8, context.getString(R.string.Photo_Music)));
            tmp.add(new CategoryItem(3, context.getString(R.string.Books)));
            tmp.add(new CategoryItem(7, context.getString(R.string.Tools)));
            tmp.add(new CategoryItem(2, context.getString(R.string.Education)));
            tmp.add(new CategoryItem(6, context.getString(R.string.Social_Media)));
            tmp.add(new CategoryItem(5, context.getString(R.string.Games)));
            tmp.add(new CategoryItem(1, context.getString(R.string.Buildings)));
            tmp.add(new CategoryItem(0, context.getString(R.string.All_Apps)));
            tmp.add(new CategoryItem(9, context.getString(R.string.Others)));
            updateCategories(tmp);
        } catch (Exception e2) {
        }
    }

    /**
     * Writes each item's name and its list index as position into the row whose categoryId matches
     * the item's id. An item with no matching row changes nothing. Unlike most methods here, a
     * database error is not caught.
     */
    public void updateCategories(ArrayList<CategoryItem> tmp) {
        int index = 0;
        while (index < tmp.size()) {
            CategoryItem categoryItem = tmp.get(index);
            ContentValues cat = new ContentValues();
            cat.put(categoryNameColumn, categoryItem.getName());
            cat.put(categoryPositionColumn, index);
            if (db != null) {
                db.update(categoryTable, cat, categoryIdKeyColumn + "=" + categoryItem.getId(), null);
            }
            index++;
        }
    }

    /**
     * Position comes from tmp.indexOf(item), which returns the first equal element. Name, position
     * and status are written to the row with the same id, so a restored list brings back the saved
     * order and visibility.
     */
    public void updateControlCenterItems(ArrayList<ControlCenterItem> tmp) {
        Iterator it = tmp.iterator();
        while (it.hasNext()) {
            ControlCenterItem item = (ControlCenterItem) it.next();
            ContentValues cat = new ContentValues();
            cat.put(controlCenterNameColumn, item.getName());
            cat.put(controlCenterPositionColumn, Integer.valueOf(tmp.indexOf(item)));
            cat.put(controlCenterStatusColumn, Integer.valueOf(item.getStatus()));
            if (db != null) {
                db.update(controlCenterTable, cat, controlCenterIdColumn + "=" + item.getId(), null);
            }
        }
    }

    /**
     * Clears the table, then saves each item, so the table ends up holding exactly the items that
     * saveLocation stored from the list.
     */
    public void updateLocationWeathers(ArrayList<LocationWeather> tmp) {
        if (db != null) {
            db.delete(locationTable, "", null);
        }
        Iterator it = tmp.iterator();
        while (it.hasNext()) {
            saveLocation((LocationWeather) it.next());
        }
    }

    public void updateData(String table, ContentValues val, String condition) {
        try {
            if (db != null) {
                db.update(table, val, condition, null);
            }
        } catch (Exception e) {
            Logger.logException("update data sql: ", e);
        }
    }

    /**
     * Works as an upsert keyed on id: if a row with this id exists, its other four columns are
     * updated; otherwise a full row is inserted. The id in the update clause is escaped with
     * sqlEscapeString, because updateData takes a raw condition.
     */
    public void saveLocation(LocationWeather item) {
        boolean isEquals = false;
        try {
            String selectQuery = "SELECT * FROM " + locationTable + " WHERE " + locationIdColumn + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(item.getId())});
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    isEquals = true;
                }
                if (isEquals) {
                    ContentValues cat = new ContentValues();
                    cat.put(locationNameColumn, item.getName());
                    cat.put(locationLatitudeColumn, item.getLatitude());
                    cat.put(locationLongitudeColumn, item.getLongitude());
                    cat.put(locationAddressColumn, item.getAddress());
                    updateData(locationTable, cat, locationIdColumn + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(item.getId())));
                    cursor.close();
                    return;
                }
                ContentValues cat2 = new ContentValues();
                cat2.put(locationIdColumn, item.getId());
                cat2.put(locationNameColumn, item.getName());
                cat2.put(locationLatitudeColumn, item.getLatitude());
                cat2.put(locationLongitudeColumn, item.getLongitude());
                cat2.put(locationAddressColumn, item.getAddress());
                insertData(locationTable, cat2);
                cursor.close();
            }
        } catch (Exception e) {
            Logger.logException("addLocationWeather", e);
        }
    }

    /**
     * Closes the directly opened handle first, then lets the helper close any handle it opened
     * through getReadableDatabase.
     */
    @Override
    public synchronized void close() {
        if (db != null) {
            db.close();
        }
        super.close();
    }

    /**
     * Records a launch with status "0", which getRecentApps() ignores and getOpenCount does not
     * count.
     */
    public void addRecentApp(String packageName) {
        addRecentAppWithStatus(packageName, "0");
    }

    public void addRecentAppWithStatus(String packageName, String status) {
        try {
            ContentValues cat = new ContentValues();
            cat.put(recentPackageColumn, packageName);
            // Stored in epoch milliseconds; getRecentApps(time, status) compares this value
            // against a seven-day cutoff and reads its hour.
            cat.put(recentTimeColumn, Long.valueOf(System.currentTimeMillis()));
            cat.put(recentStatusColumn, status);
            insertData(recentTable, cat);
        } catch (Exception e) {
            Logger.logException("add recent: ", e);
        }
    }

    /**
     * Takes one of three paths. If the file exists and an upgrade is due, it copies the asset over
     * the file and restores the saved state. If the file exists and no upgrade is due, it only
     * reopens it. If the file is missing, it copies the asset and adjusts tiles for notched
     * screens. Each path ends with db opened through openDatabase.
     */
    public void initDatabase() throws IOException {
        boolean dbExist = checkDatabaseExists();
        ArrayList<LocationWeather> tmp;
        ContentValues val;
        ContentValues val2;
        if (dbExist) {
            if (needsUpgrade) {
                Logger.info("--------------- UPDATE DB");
                openDatabase();
                // The snapshot must be taken before the copy, because copyDatabaseFromAssets
                // overwrites these rows with the asset's defaults. Only visible tiles are kept, so
                // restored hidden tiles keep the asset's values.
                ArrayList<ControlCenterItem> tmpCenter = new ArrayList();
                tmpCenter.addAll(getControlCenterItems());
                tmp = new ArrayList();
                tmp.addAll(getLocations());
                // getReadableDatabase lets the helper open the file in its directory, creating it
                // if needed. close() then releases both that handle and db before the file is
                // overwritten.
                getReadableDatabase();
                close();
                copyDatabaseFromAssets();
                openDatabase();
                updateControlCenterItems(tmpCenter);
                // After restoring, fewer than 12 visible tiles means id 18 is hidden at position
                // 0. The second check then shows id 19 at a position equal to the visible count.
                // Example: 10 visible tiles, none of them 18, gives 19 position 10 and status 1.
                if (getControlCenterItems().size() < 12) {
                    val2 = new ContentValues();
                    val2.put(controlCenterPositionColumn, Integer.valueOf(0));
                    val2.put(controlCenterStatusColumn, Integer.valueOf(0));
                    if (db != null) {
                        db.update(controlCenterTable, val2, controlCenterIdColumn + "=18", null);
                    }
                }
                if (getControlCenterItems().size() < 12) {
                    val2 = new ContentValues();
                    val2.put(controlCenterPositionColumn, Integer.valueOf(getControlCenterItems().size()));
                    val2.put(controlCenterStatusColumn, Integer.valueOf(1));
                    if (db != null) {
                        db.update(controlCenterTable, val2, controlCenterIdColumn + "=19", null);
                    }
                }
                // Locations are written back one at a time through saveLocation, so ids already
                // present in the asset copy are updated instead of duplicated.
                for (LocationWeather lw : tmp) {
                    saveLocation(lw);
                }
                return;
            }
            getReadableDatabase();
            close();
            openDatabase();
            return;
        } else {
            getReadableDatabase();
            close();
            copyDatabaseFromAssets();
            openDatabase();
            // A boolean resource that can differ by device configuration. When it is true, tile 17
            // is hidden at position 0 and tile 20 is shown at position 5 in the fresh copy.
            if (context.getResources().getBoolean(R.bool.screen_has_notch)) {
                val = new ContentValues();
                val.put(controlCenterPositionColumn, Integer.valueOf(0));
                val.put(controlCenterStatusColumn, Integer.valueOf(0));
                if (db != null) {
                    db.update(controlCenterTable, val, controlCenterIdColumn + "=17", null);
                }
                val2 = new ContentValues();
                val2.put(controlCenterPositionColumn, Integer.valueOf(5));
                val2.put(controlCenterStatusColumn, Integer.valueOf(1));
                if (db != null) {
                    db.update(controlCenterTable, val2, controlCenterIdColumn + "=20", null);
                }
            }

        }
    }

    /**
     * Returns id-only items in ascending position order, the order resetDatabase and
     * updateCategories assign. Any failure returns the items gathered so far.
     */
    public ArrayList<CategoryItem> getCategoryIds() {
        ArrayList<CategoryItem> newList = new ArrayList();
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + categoryTable + " order by " + categoryPositionColumn + " asc", null);
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    newList.add(new CategoryItem(cursor.getInt(cursor.getColumnIndex(categoryIdKeyColumn))));
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
        }
        return newList;
    }

    /**
     * Returns "" when no row has this categoryId or the query fails.
     */
    public String getCategoryName(int categoryId) {
        String name = "";
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + categoryTable + " WHERE " + categoryIdKeyColumn + " = " + categoryId, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(categoryNameColumn));
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * Returns -1 when no row has this categoryId or the query fails; otherwise it returns the
     * stored position.
     */
    public int getCategoryPosition(int categoryId) {
        int position = -1;
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + categoryTable + " WHERE " + categoryIdKeyColumn + " = " + categoryId, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    position = cursor.getInt(cursor.getColumnIndex(categoryPositionColumn));
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return position;
    }

    /**
     * Returns visible tiles (status 1) in position order, passing columns 0, 2, 3 and then 1 to
     * the constructor. The size check runs after each add and allows adding while the size is 12
     * or less, so at most 13 items come back.
     */
    public ArrayList<ControlCenterItem> getControlCenterItems() {
        ArrayList<ControlCenterItem> controlCenterItems = new ArrayList();
        ControlCenterItem tmp;
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + controlCenterTable + " WHERE " + controlCenterStatusColumn + " = 1 order by " + controlCenterPositionColumn + " asc", null);
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    tmp = new ControlCenterItem(cursor.getInt(0), cursor.getInt(2), cursor.getInt(3), cursor.getString(1));
                    controlCenterItems.add(tmp);
                } while (cursor.moveToNext() && controlCenterItems.size() <= 12);
                cursor.close();
            }
        } catch (Exception e) {
        }
        return controlCenterItems;
    }

    /**
     * Same column mapping as getControlCenterItems, but for hidden tiles (status 0) and with no
     * size limit.
     */
    public ArrayList<ControlCenterItem> getHiddenControlCenterItems() {
        ArrayList<ControlCenterItem> controlCenterItems = new ArrayList();
        ControlCenterItem tmp;
        try {
            Cursor cursor = db.rawQuery("SELECT * FROM " + controlCenterTable + " WHERE " + controlCenterStatusColumn + " = 0 order by " + controlCenterPositionColumn + " asc", null);
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    tmp = new ControlCenterItem(cursor.getInt(0), cursor.getInt(2), cursor.getInt(3), cursor.getString(1));
                    controlCenterItems.add(tmp);
                } while (cursor.moveToNext());
                cursor.close();
            }

        } catch (Exception e) {
        }
        return controlCenterItems;
    }
}
