package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrefen.openlauncher.model.App;

/**
 * The App Library's own store of the category the user gave each package. A package without a
 * row keeps the category the App Library works out for it.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "app_category";
    private static final String PACKAGE = "packagename";
    private static final String CATEGORY = "categoryId";
    private SQLiteDatabase db;

    public AppDatabase(Context context) {
        super(context, "appcategory.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + PACKAGE + " TEXT PRIMARY KEY, " + CATEGORY + " INTEGER)");
    }

    public void open() {
        db = getWritableDatabase();
    }

    public void ensureTables() {
        createTables(db);
    }

    /**
     * The category stored for the package, or -1 when it has none.
     */
    public int findCategoryId(String packageName) {
        Cursor cursor = db.rawQuery("SELECT " + CATEGORY + " FROM " + TABLE + " WHERE " + PACKAGE + " = ?", new String[]{packageName});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    public void updateApp(App app) {
        ContentValues values = new ContentValues();
        values.put(PACKAGE, app.getPackageName());
        values.put(CATEGORY, app.getCategoryId());
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void clearAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
