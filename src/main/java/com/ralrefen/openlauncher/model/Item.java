package com.ralrefen.openlauncher.model;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Random;

import app.base.BaseApplication;
import app.core.AppConstants;
import app.core.AppLockManager;
import app.core.AppManager;
import app.core.LauncherPrefs;

/**
 * One thing placed on the home screen: an app, a shortcut, a group of items, a launcher action or
 * a widget. The cell is x/y with a span of spanX/spanY on a page; itemPosition says whether that
 * page is the desktop, the dock or the slide menu. intValue holds the appWidgetId of a widget and
 * the action of an action item. AppLockManager stores the items.
 */
public class Item {

    public enum Type {APP, SHORTCUT, GROUP, ACTION, WIDGET}

    private static final Random random = new Random();

    private Type type;
    private Integer id;
    private String label = "";
    private Intent intent;
    public int x;
    public int y;
    public int spanX = 1;
    public int spanY = 1;
    private int page;
    private AppConstants.ItemPosition itemPosition = AppConstants.ItemPosition.Desktop;
    public int intValue;
    private ArrayList<Item> items = new ArrayList<>();

    public Item(Type type) {
        this.type = type;
        this.id = random.nextInt(Integer.MAX_VALUE);
    }

    public static Item newAppItem(App app) {
        Item item = new Item(Type.APP);
        item.label = app.getLabel();
        item.intent = toIntent(app);
        return item;
    }

    public static Item newAppItemDock(App app) {
        Item item = newAppItem(app);
        item.itemPosition = AppConstants.ItemPosition.Dock;
        return item;
    }

    /**
     * An action item sits in the last dock column; action says which action it starts.
     */
    public static Item newActionItem(int action) {
        Item item = new Item(Type.ACTION);
        item.intValue = action;
        item.itemPosition = AppConstants.ItemPosition.Dock;
        item.x = LauncherPrefs.getInstance().getDockColumnCount() - 1;
        return item;
    }

    public static Intent toIntent(App app) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(app.getPackageName(), app.getClassName()));
        return intent;
    }

    public Type getType() {
        return type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getPackageName() {
        if (intent == null || intent.getComponent() == null) return "";
        return intent.getComponent().getPackageName();
    }

    public String getClassName() {
        if (intent == null || intent.getComponent() == null) return "";
        return intent.getComponent().getClassName();
    }

    /**
     * The icon of the app the item starts; null for items that start no known app.
     */
    public Drawable getIcon() {
        App app = AppManager.getInstance(BaseApplication.getInstance()).findAppForItem(this);
        return app == null ? null : app.getIcon();
    }

    /**
     * The stored visibility of the item's app, as an AppConstants.AppVisibility ordinal.
     */
    public int getState() {
        return AppLockManager.getInstance().getState(intent);
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public AppConstants.ItemPosition getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(AppConstants.ItemPosition itemPosition) {
        this.itemPosition = itemPosition;
    }

    public ArrayList<Item> getItems() {
        return items;
    }
}
