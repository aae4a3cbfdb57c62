package com.ralrefen.openlauncher.model;

import android.appwidget.AppWidgetProviderInfo;

import java.util.ArrayList;

/**
 * The widgets of one app in the widget chooser: the app's label and its widget providers.
 */
public class WidgetChooseItem {
    private String label;
    private ArrayList<AppWidgetProviderInfo> list = new ArrayList<>();

    public WidgetChooseItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<AppWidgetProviderInfo> getList() {
        return list;
    }
}
