/*
 * Both callbacks pass the system-given ids to the Application method for this weather size only.
 * The flag is false for an update and true for deleted widgets. Context and manager are not passed
 * on.
 */
package com.ralrefen.openlauncher.widgets.receiver;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.ralrefen.openlauncher.Application;

/**
 * The 2x2 weather widget. Application draws it.
 */
public class Weather22Provider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Application.getInstance2().updateWeather22Widgets(appWidgetIds, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Same call, with the flag marking these ids as belonging to removed widgets.
        Application.getInstance2().updateWeather22Widgets(appWidgetIds, true);
    }
}
