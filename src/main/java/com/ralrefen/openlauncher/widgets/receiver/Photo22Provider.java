/*
 * Both widget callbacks pass the system-given ids to Application's photo method. The flag is false
 * for an update and true for deleted widgets. The Context and manager arguments are not passed on.
 */
package com.ralrefen.openlauncher.widgets.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.ralrefen.openlauncher.Application;

/**
 * The 2x2 photo widget. Application draws it.
 */
public class Photo22Provider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Application.getInstance2().updatePhotoWidgets(appWidgetIds, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Same call, with the flag marking these ids as belonging to removed widgets.
        Application.getInstance2().updatePhotoWidgets(appWidgetIds, true);
    }
}
