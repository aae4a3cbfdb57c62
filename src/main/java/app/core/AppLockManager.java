package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralrefen.openlauncher.model.Item;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseApplication;
import util.Logger;

/**
 * Keeps the home items (desktop pages, dock, slide menu; a group holds its items inside it), the
 * visibility state of each app (AppConstants.AppVisibility) and the app lock of each app. All of
 * it lives in the app's own SharedPreferences: the items as one JSON array, the states and locks
 * as one int per "package/class".
 */
public class AppLockManager {
    private static final String PREFS = "home_items";
    private static final String KEY_ITEMS = "items";
    static AppLockManager instance;

    private final SharedPreferences prefs;
    private final List<Item> items = new ArrayList<>();

    private AppLockManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_ITEMS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                items.add(fromJson(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            Logger.error("load home items", e);
        }
    }

    public static synchronized AppLockManager getInstance() {
        if (instance == null) {
            instance = new AppLockManager(BaseApplication.getInstance());
        }
        return instance;
    }

    // ---- home items ----

    /** Stores the item where it already says it is. */
    public synchronized void addItem(Item item) {
        items.add(item);
        save();
    }

    /**
     * Puts the item into the first free cell of the given page of its place (desktop, dock or
     * slide menu) and stores it. Returns -1 when that page has no free cell for it, else the page.
     */
    public synchronized int insertItem(Item item, int page) {
        int columns;
        int rows;
        if (item.getItemPosition() == AppConstants.ItemPosition.Dock) {
            columns = LauncherPrefs.getInstance().getDockColumnCount();
            rows = 1;
        } else {
            columns = LauncherPrefs.getInstance().getGridColumns();
            rows = LauncherPrefs.getInstance().getGridRows();
        }
        List<Item> onPage = new ArrayList<>();
        int usedRows = 0;
        for (Item stored : items) {
            if (stored.getItemPosition() == item.getItemPosition() && stored.getPage() == page) {
                onPage.add(stored);
                usedRows = Math.max(usedRows, stored.y + stored.spanY);
            }
        }
        if (item.getItemPosition() == AppConstants.ItemPosition.SlideMenu) {
            // The slide menu grows by rows, so there is always room below the last one.
            rows = usedRows + item.spanY;
        }
        for (int y = 0; y + item.spanY <= rows; y++) {
            for (int x = 0; x + item.spanX <= columns; x++) {
                if (isFree(onPage, x, y, item.spanX, item.spanY)) {
                    item.x = x;
                    item.y = y;
                    item.setPage(page);
                    items.add(item);
                    save();
                    return page;
                }
            }
        }
        return -1;
    }

    private static boolean isFree(List<Item> onPage, int x, int y, int spanX, int spanY) {
        for (Item o : onPage) {
            if (x < o.x + o.spanX && o.x < x + spanX && y < o.y + o.spanY && o.y < y + spanY) {
                return false;
            }
        }
        return true;
    }

    /** Stores the item's new values (cell, label, items) on the given page. */
    public synchronized void updateItem(Item item, int page) {
        item.setPage(page);
        saveItem(item);
    }

    /** Stores the item, replacing the stored one with the same id. */
    public synchronized void saveItem(Item item) {
        if (!replace(items, item)) {
            items.add(item);
        }
        save();
    }

    private static boolean replace(List<Item> list, Item item) {
        for (int i = 0; i < list.size(); i++) {
            Item stored = list.get(i);
            if (stored.getId().equals(item.getId())) {
                list.set(i, item);
                return true;
            }
            if (stored.getType() == Item.Type.GROUP && replace(stored.getItems(), item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the item out of storage, also from inside a group. With deleteSubItems a group's
     * items go with it; without, they are kept on the group's page and cell.
     */
    public synchronized void deleteItem(Item item, boolean deleteSubItems) {
        remove(items, item.getId());
        if (!deleteSubItems && item.getType() == Item.Type.GROUP) {
            for (Item sub : item.getItems()) {
                sub.setItemPosition(item.getItemPosition());
                sub.setPage(item.getPage());
                sub.x = item.x;
                sub.y = item.y;
                items.add(sub);
            }
        }
        save();
    }

    private static boolean remove(List<Item> list, Integer id) {
        for (int i = 0; i < list.size(); i++) {
            Item stored = list.get(i);
            if (stored.getId().equals(id)) {
                list.remove(i);
                return true;
            }
            if (stored.getType() == Item.Type.GROUP && remove(stored.getItems(), id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored items of the dock (true) or of the desktop (false), one list per page, pages in
     * order (a page without items is an empty list). Apps hidden or taken off the home screen are
     * left out.
     */
    public synchronized List<List<Item>> getItemPages(boolean dock) {
        AppConstants.ItemPosition position = dock ? AppConstants.ItemPosition.Dock : AppConstants.ItemPosition.Desktop;
        List<List<Item>> pages = new ArrayList<>();
        for (Item item : items) {
            if (item.getItemPosition() != position) continue;
            if (item.getType() == Item.Type.APP && getState(item.getIntent()) != AppConstants.AppVisibility.Visible.ordinal()) {
                continue;
            }
            while (pages.size() <= item.getPage()) {
                pages.add(new ArrayList<>());
            }
            pages.get(item.getPage()).add(item);
        }
        if (dock && pages.isEmpty()) {
            pages.add(new ArrayList<>());
        }
        return pages;
    }

    /** The stored items of one place (e.g. the slide menu), in the order they were stored. */
    public synchronized List<Item> getItems(AppConstants.ItemPosition position) {
        List<Item> list = new ArrayList<>();
        for (Item item : items) {
            if (item.getItemPosition() == position) list.add(item);
        }
        return list;
    }

    /** The stored app item that starts the same component as the intent, or null. */
    public synchronized Item findItem(Intent intent) {
        String key = keyOf(intent);
        if (key == null) return null;
        return find(items, key);
    }

    private static Item find(List<Item> list, String key) {
        for (Item item : list) {
            if (item.getType() == Item.Type.APP && key.equals(keyOf(item.getIntent()))) {
                return item;
            }
            if (item.getType() == Item.Type.GROUP) {
                Item found = find(item.getItems(), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- visibility of apps ----

    /**
     * Records the visibility of the item's app. Delete also takes the app's items off the home
     * screen.
     */
    public synchronized void setState(Item item, AppConstants.AppVisibility state) {
        String key = keyOf(item.getIntent());
        if (key == null) return;
        prefs.edit().putInt("state_" + key, state.ordinal()).apply();
        if (state == AppConstants.AppVisibility.Delete) {
            Item stored;
            while ((stored = find(items, key)) != null) {
                remove(items, stored.getId());
            }
            save();
        }
    }

    /** The visibility of the app the intent starts, as an AppVisibility ordinal (Visible if none). */
    public int getState(Intent intent) {
        String key = keyOf(intent);
        if (key == null) return AppConstants.AppVisibility.Visible.ordinal();
        return prefs.getInt("state_" + key, AppConstants.AppVisibility.Visible.ordinal());
    }

    public int getVisibility(Item item) {
        return getState(item.getIntent());
    }

    /** Forgets the recorded visibility, so the app counts as Visible; removeItems also unplaces it. */
    public synchronized void removeState(Item item, boolean removeItems) {
        String key = keyOf(item.getIntent());
        if (key == null) return;
        prefs.edit().remove("state_" + key).apply();
        if (removeItems) {
            Item stored;
            while ((stored = find(items, key)) != null) {
                remove(items, stored.getId());
            }
            save();
        }
    }

    // ---- app lock ----

    /** 1 when at least one app is locked, 0 when none is (app lock not in use). */
    public int getLockMode() {
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("lock_") && prefs.getInt(key, 0) == 1) return 1;
        }
        return 0;
    }

    public boolean isAppLocked(String packageName, String className) {
        return prefs.getInt("lock_" + packageName + "/" + className, 0) == 1;
    }

    /** locked: 1 locked, 0 unlocked. */
    public void setAppLocked(String packageName, String className, int locked) {
        prefs.edit().putInt("lock_" + packageName + "/" + className, locked).apply();
    }

    /** Forgets every stored item, state and lock (the settings' data reset). */
    public synchronized void clearData() {
        items.clear();
        prefs.edit().clear().apply();
    }

    // ---- storage ----

    private static String keyOf(Intent intent) {
        if (intent == null || intent.getComponent() == null) return null;
        return intent.getComponent().getPackageName() + "/" + intent.getComponent().getClassName();
    }

    private void save() {
        try {
            JSONArray array = new JSONArray();
            for (Item item : items) {
                array.put(toJson(item));
            }
            prefs.edit().putString(KEY_ITEMS, array.toString()).apply();
        } catch (JSONException e) {
            Logger.error("save home items", e);
        }
    }

    private static JSONObject toJson(Item item) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("type", item.getType().name());
        o.put("id", item.getId());
        o.put("label", item.getLabel());
        if (item.getIntent() != null) o.put("intent", item.getIntent().toUri(0));
        o.put("x", item.x);
        o.put("y", item.y);
        o.put("spanX", item.spanX);
        o.put("spanY", item.spanY);
        o.put("page", item.getPage());
        o.put("position", item.getItemPosition().name());
        o.put("intValue", item.intValue);
        JSONArray subs = new JSONArray();
        for (Item sub : item.getItems()) {
            subs.put(toJson(sub));
        }
        o.put("items", subs);
        return o;
    }

    private static Item fromJson(JSONObject o) throws JSONException, URISyntaxException {
        Item item = new Item(Item.Type.valueOf(o.getString("type")));
        item.setId(o.getInt("id"));
        item.setLabel(o.optString("label", ""));
        if (o.has("intent")) item.setIntent(Intent.parseUri(o.getString("intent"), 0));
        item.x = o.getInt("x");
        item.y = o.getInt("y");
        item.spanX = o.getInt("spanX");
        item.spanY = o.getInt("spanY");
        item.setPage(o.getInt("page"));
        item.setItemPosition(AppConstants.ItemPosition.valueOf(o.getString("position")));
        item.intValue = o.getInt("intValue");
        JSONArray subs = o.getJSONArray("items");
        for (int i = 0; i < subs.length(); i++) {
            item.getItems().add(fromJson(subs.getJSONObject(i)));
        }
        return item;
    }
}
