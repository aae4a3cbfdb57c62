package com.ralrefen.openlauncher.model;

/**
 * An app in the App Library category picker. The default category is the one the app had when
 * the list was built; taking it out of a category puts it back there.
 */
public class AlSelectItem {
    private App app;
    private int defaultCategoryId;

    public AlSelectItem(App app) {
        this.app = app;
        this.defaultCategoryId = app.getCategoryId();
    }

    public App getApp() {
        return app;
    }

    public int getDefaultCategoryId() {
        return defaultCategoryId;
    }
}
