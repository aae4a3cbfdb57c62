/*
 * Acts as the launcher's process-wide Application object. onCreate stores it in a static field,
 * starts image loading, the event bus and the database, and registers receivers for screen,
 * battery, headset, clock-tick and package broadcasts. It also starts a purchase check. Broadcasts
 * and phone-state callbacks are handed to BackgroundExecutor, cache battery, headset and signal
 * values in public fields, and ask Home's status bar and OverlayService's lock screen,
 * notification center and control center to refresh. Widget methods build RemoteViews for battery,
 * photo and weather widgets and push them through AppWidgetManager, optionally removing matching
 * widget views from Home afterwards.
 */
package com.ralrefen.openlauncher;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.android.billingclient.api.*;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.WeatherActivity;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widget.CellContainer;
import com.ralrefen.openlauncher.widgets.receiver.Battery11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather21Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather22Provider;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.alnolor.base.dao.BaseTypeface;

import app.base.BaseApplication;

import util.AppPrefs;
import util.Logger;
import util.BackgroundExecutor;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

import app.capture.HomeTransitions;
import app.capture.WeatherService;

import app.database.LauncherDatabase;

import app.core.AppUpdateReceiver;
import app.core.AppConstants;
import core.ScreenStateHelper;
import app.core.ActionEvent;
import app.core.PermissionHelper;
import app.core.LauncherPrefs;
import app.core.EventSubscriberIndex;

/**
 * onCreate sets instance2, so static helpers and the widget code reach this object through
 * getInstance2() rather than through a passed-in Context.
 */
public class Application extends BaseApplication {
    /**
     * Null until onCreate assigns it. The widget builders use it for the package name, as the
     * PendingIntent context and as the Glide context, so calling them earlier throws.
     */
    private static Application instance2;
    public boolean isReady = false;
    /**
     * Grid metrics read only by updatePhotoWidgets to turn a widget's cell span into pixels. This
     * class never assigns them, so they stay 0 until set from outside.
     */
    public int cellWidth, cellHeight, paddingLeft, paddingTop, paddingRight, paddingBottom;
    public Bitmap placeholderBitmap;
    public LauncherDatabase database;

    /**
     * Raw EXTRA_LEVEL from the last battery broadcast, or -1 when the extra is missing. It is 0
     * before the first broadcast. Battery widgets show it followed by "%" and pass it to
     * PermissionHelper.getBatteryIcon.
     */
    public int batteryLevel;
    /**
     * True for both CHARGING and FULL status, so a full battery still on the charger keeps the
     * bolt visible in the battery widgets.
     */
    public boolean batteryCharging;
    /**
     * Signal bars from 0 to 4, written by handleSignalStrength on a background thread. Each change
     * is followed by refresh requests to the status bar and the overlay surfaces.
     */
    public int signalLevel = 0;
    /**
     * Stays -1 until the first ACTION_HEADSET_PLUG arrives, then holds that broadcast's "state"
     * extra, or -1 again if the extra is absent.
     */
    public int headsetState = -1;
    /**
     * Registered in onCreate for screen on/off, battery changed, headset plug and time tick.
     * onReceive only hands the intent to BackgroundExecutor, so every branch of handleReceive runs
     * after onReceive has returned.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        private void handleReceive(Intent intent, Context context) {
            // A switch on a null String throws NullPointerException, so intents without an action
            // are dropped before the switch.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                // Refreshes the cached battery fields first, then every surface that draws them,
                // then all battery home-screen widgets.
                case Intent.ACTION_BATTERY_CHANGED:
                    try {
                        // A parsing failure is only logged, and the refresh calls after the try
                        // still run with whatever values the fields already held.
                        batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                        batteryCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                    } catch (Exception e) {
                        Logger.error("broadcastReceiver", e);
                    }

                    // Each overlay component is checked on its own because the service can exist
                    // while any of its lock screen, notification center or control center is still
                    // null.
                    if (OverlayService.overlayService != null) {
                        if (OverlayService.overlayService.lockScreen != null) {
                            OverlayService.overlayService.lockScreen.updateBatteryStatusAsync();
                        }
                        if (OverlayService.overlayService.notificationCenter != null) {
                            OverlayService.overlayService.notificationCenter.scheduleBatteryUpdate();
                        }
                        if (OverlayService.overlayService.controlCenter != null) {
                            OverlayService.overlayService.controlCenter.updateBatteryAsync();
                        }
                    }
                    // The status bar is reached through binding, so both Home.instance and its
                    // binding must be non-null before posting.
                    if (Home.instance != null) {
                        if (Home.instance.binding != null) {
                            Home.instance.binding.statusBar.postUpdateNetwork();
                        }
                    }

                    // A null id array makes updateBatteryWidgets collect the widgets of all three
                    // battery providers. False keeps their views on the desktop.
                    updateBatteryWidgets(null, false);
                    break;
                case Intent.ACTION_HEADSET_PLUG:
                    try {
                        // The "state" extra is stored as is, -1 when absent. The status bar then
                        // reads headsetState on its own refresh.
                        headsetState = intent.getIntExtra("state", -1);
                        if (Home.instance != null) {
                            Home.instance.binding.statusBar.postUpdateHeadphone();
                        }
                    } catch (Exception e) {
                        Logger.error("ACTION_HEADSET_PLUG", e);
                    }
                    break;
                // ACTION_TIME_TICK arrives once a minute. One snapshot of time, network, Bluetooth
                // and airplane state is built here and handed to every surface, so they all show
                // the same values for that minute.
                case Intent.ACTION_TIME_TICK:
                    try {
                        // The 24-hour preference picks the "kk:mm" pattern, otherwise "hh:mm".
                        // Neither pattern carries an AM/PM marker.
                        String sTime = ViewUtils.formatTime(System.currentTimeMillis(), LauncherPrefs.getInstance().is24HourFormatEnabled() ? "kk:mm" : "hh:mm");

                        int sWifiLevel = 0;
                        // 0 = wifi, 1 = mobile data, -1 = no connection
                        int sNetworkType = -1;
                        String sMobileOperator = "";

                        // Wi-Fi is tested before mobile data, so sWifiLevel and the operator name
                        // are never both filled in one tick.
                        if (isWifiConnected()) {
                            WifiManager wm = (WifiManager) getApplicationContext().getApplicationContext().getSystemService(Application.WIFI_SERVICE);
                            // calculateSignalLevel with 4 levels maps the current RSSI into the
                            // range 0 to 3, which is what sWifiLevel carries to the status bar and
                            // overlays.
                            sWifiLevel = WifiManager.calculateSignalLevel(wm.getConnectionInfo().getRssi(), 4);
                            sNetworkType = 0;
                        } else {
                            if (isMobileDataConnected()) {
                                // The operator name is looked up only on mobile data. On Wi-Fi or
                                // with no connection it stays the empty string.
                                sMobileOperator = PermissionHelper.getOperatorName(getApplicationContext());
                                sNetworkType = 1;
                            }
                        }

                        boolean sAirplane = Settings.Global.getInt(getApplicationContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1) == 1;
                        // sBluetooth is true only when a Bluetooth adapter exists and is enabled. A
                        // device without an adapter reports false.
                        boolean sBluetooth = BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled();

                        // GPS state is read only when Home can show it. The lock screen and
                        // notification center calls below take no GPS argument.
                        if (Home.instance != null && Home.instance.binding != null) {
                            LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                            boolean sGps = false;
                            try {
                                // isProviderEnabled can throw, for example when the GPS provider
                                // is unknown. Any failure leaves sGps false instead of aborting
                                // the tick.
                                sGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                            } catch (Exception e) {
                            }
                            // sNetworkType is 0 on Wi-Fi and 1 on mobile data, with the operator
                            // name filled only for mobile. Wi-Fi wins when both report connected.
                            Home.instance.binding.statusBar.postUpdateStatus(sTime, sNetworkType, sMobileOperator, sWifiLevel, sGps, sBluetooth, sAirplane);
                        }

                        // The lock screen and notification center receive the date as "<weekday>,
                        // <month> <day>", built from three PermissionHelper calls.
                        String sDate = PermissionHelper.getWeekday() + ", " + PermissionHelper.getMonth() + " " + PermissionHelper.getDayOfMonth();
                        if (OverlayService.overlayService != null) {
                            if (OverlayService.overlayService.lockScreen != null) {
                                // A visible lock screen gets the new time and status. Otherwise
                                // the tick goes to ScreenStateHelper.onTimeTick with this
                                // Application as context.
                                if (OverlayService.overlayService.lockScreen.getVisibility() == View.VISIBLE) {
                                    OverlayService.overlayService.lockScreen.updateTimeAsync(sTime,
                                            sDate, sNetworkType, sWifiLevel, sMobileOperator, sBluetooth, sAirplane);
                                } else {
                                    ScreenStateHelper.onTimeTick(Application.this);
                                }
                            }
                            // The notification center and control center are refreshed only while
                            // the screen is on, and the control center only while it is visible,
                            // so ticks during screen-off skip them.
                            if (OverlayService.isScreenOn(getApplicationContext())) {
                                if (OverlayService.overlayService.notificationCenter != null) {
                                    OverlayService.overlayService.notificationCenter.scheduleStatusRowUpdate(sTime,
                                            sDate, sNetworkType, sWifiLevel, sMobileOperator, sBluetooth, sAirplane);
                                }
                                if (OverlayService.overlayService.controlCenter != null && OverlayService.overlayService.controlCenter.getVisibility() == View.VISIBLE) {
                                    OverlayService.overlayService.controlCenter.updateNetworkAsync(sNetworkType, sMobileOperator, sWifiLevel, sAirplane);
                                }

                            }
                        }
                    } catch (Exception e) {
                        // An exception anywhere in the tick skips the remaining updates for that
                        // minute. The next tick rebuilds everything from scratch.
                        Logger.error("tik tak overlay service", e);
                    }
                    break;
                // screenReceiver's filter does not list these actions, since the package filter in
                // onCreate goes to AppUpdateReceiver. These cases therefore do nothing here.
                case Intent.ACTION_PACKAGE_FULLY_REMOVED:
                case Intent.ACTION_PACKAGE_ADDED:
                    break;
                // With this receiver's filter, only ACTION_SCREEN_ON and ACTION_SCREEN_OFF reach
                // this branch.
                default:
                    Logger.log("action on/off: " + intent.getAction());
                    // Because handling runs later on the executor, isScreenOn is checked again, so
                    // the off-screen transition starts only if the screen is still off by then.
                    if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                        if (!OverlayService.isScreenOn(context)) {
                            HomeTransitions.startOffScreen();
                        }

                        // The lock screen is added at screen-off, not at screen-on, so it is
                        // already in place when the display turns back on. Compact mode is then
                        // set from whether the keyguard is currently locked.
                        if (OverlayService.overlayService != null && LauncherPrefs.getInstance().isLockScreenEnabled()) {
                            OverlayService.overlayService.addLockScreen();
                            KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                            LauncherPrefs.getInstance().setCompactMode(myKM.isKeyguardLocked());
                        }
                    } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                        // Only rootView is checked before reaching binding.homeRotation.
                        if (Home.instance != null)
                            if (Home.instance.rootView != null)
                                Home.instance.binding.homeRotation.tryRotate();
                        if (OverlayService.overlayService != null) {
                            if (OverlayService.overlayService.lockScreen != null) {
                                // Fingerprint listening starts at screen-on, and only on a lock
                                // screen that already exists.
                                OverlayService.overlayService.lockScreen.startFingerprintAsync();
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The lambda captures intent and context, and both are used after onReceive has
            // returned.
            BackgroundExecutor.execute(() -> handleReceive(intent, context));
        }
    };
    /**
     * Set when a ringing or active call takes the lock screen away. It is read and cleared at
     * CALL_STATE_IDLE, so the lock screen is restored at most once per removal.
     */
    public boolean lockScreenRemovedByCall = false;
    /**
     * Registered by registerPhoneStateListener for call-state and signal-strength events.
     * Call-state handling runs on the callback thread, while signal work goes to
     * BackgroundExecutor.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        private void handleSignalStrength(SignalStrength strength) {
            try {
                // getLevel, available from API 23, already returns 0 to 4. If it throws,
                // signalLevel keeps its previous value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        signalLevel = strength.getLevel();
                    } catch (Exception e) {
                    }
                }
                // fall back to the GSM signal strength (4..31 are valid, 99 means unknown)
                if (signalLevel == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Worked mapping of the GSM value: 4 to 10 gives 1 bar, 11 to 17 gives 2, 18
                    // to 24 gives 3, 25 to 31 gives 4. For example 15 gives 2. This path also runs
                    // when getLevel reported 0, so a 0 from getLevel is re-derived from the GSM
                    // value.
                    int gsmSignalStrength = strength.getGsmSignalStrength();
                    if (gsmSignalStrength >= 4 && gsmSignalStrength <= 31) {
                        if (gsmSignalStrength <= 10) {
                            signalLevel = 1;
                        } else if (gsmSignalStrength <= 17) {
                            signalLevel = 2;
                        } else if (gsmSignalStrength <= 24) {
                            signalLevel = 3;
                        } else {
                            signalLevel = 4;
                        }
                    } else if (gsmSignalStrength == 99) {
                        signalLevel = 0;
                    } else {
                        signalLevel = 0;
                    }
                }
                // Home.instance is read once into a local, so the null check and the call use the
                // same object even if the static changes meanwhile.
                Home home = Home.instance;
                if (home != null && home.binding != null) {
                    home.binding.statusBar.postUpdateSignal();
                }
                if (OverlayService.overlayService != null) {
                    if (OverlayService.overlayService.lockScreen != null) {
                        OverlayService.overlayService.lockScreen.updateSignalAsync();
                    }
                    if (OverlayService.overlayService.controlCenter != null) {
                        OverlayService.overlayService.controlCenter.updateSignalAsync();
                    }
                    if (OverlayService.overlayService.notificationCenter != null) {
                        OverlayService.overlayService.notificationCenter.scheduleSignalUpdate();
                    }
                }
            } catch (Exception e) {
                Logger.error("onSignalStrengthsChanged", e);
            }
        }

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // Both an incoming ring and an active call remove the lock screen, and the flag is set
            // only when a lock screen was actually there to remove.
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                OverlayService overlayService = OverlayService.overlayService;
                if (overlayService != null && overlayService.lockScreen != null) {
                    lockScreenRemovedByCall = true;
                    overlayService.removeLS();
                    HomeTransitions.resetOnScreen();
                }
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                // On idle, the lock screen comes back only if a call removed it and the
                // lock-screen switch is still on. An overlay service that is gone by then
                // makes this a no-op.
                boolean removedByCall = lockScreenRemovedByCall;
                // The flag is cleared before the check, so a second IDLE event, or a failure in
                // addLockScreen, cannot re-add the lock screen again.
                lockScreenRemovedByCall = false;
                if (removedByCall && LauncherPrefs.getInstance().isLockScreenEnabled()) {
                    OverlayService overlayService = OverlayService.overlayService;
                    if (overlayService != null) {
                        overlayService.addLockScreen();
                    }
                }
            }
            // The superclass callback is called after the lock-screen handling, not before it.
            super.onCallStateChanged(state, phoneNumber);
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength strength) {
            super.onSignalStrengthsChanged(strength);
            // The SignalStrength object is captured by the lambda and read later on the executor
            // thread.
            BackgroundExecutor.execute(() -> handleSignalStrength(strength));
        }
    };

    /**
     * Does nothing for a null or empty list or when Home is gone. View removal is posted to Home's
     * UI thread because it changes the desktop and slide-menu view trees.
     */
    private void removeWidgetsOnUiThread(ArrayList<Integer> widgetIds) {
        if (widgetIds != null && widgetIds.size() > 0) {
            Activity activity = Home.instance;
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    removeWidgetViews(widgetIds);
                });
            }
        }
    }

    /**
     * Rebuilds one battery widget from batteryLevel and batteryCharging. Any exception is
     * swallowed, for example when getAppWidgetInfo returns null for an id that no longer exists,
     * and that widget is then left unchanged.
     */
    private void updateBatteryWidget(AppWidgetManager appWidgetManager, int appWidgetId) {
        try {
            AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
            String className = appWidgetInfo.provider.getClassName();
            // Every branch reassigns layout. Any provider that is neither the 1x1 nor the 2x1
            // class gets the 2x2 layout.
            int layout = R.layout.widget_battery_1_1;
            if (className.equals(Battery11Provider.class.getName())) {
                layout = R.layout.widget_battery_1_1;
            } else if (className.equals(Battery21Provider.class.getName())) {
                layout = R.layout.widget_battery_2_1;
            } else {
                layout = R.layout.widget_battery_2_2;
            }

            RemoteViews views = new RemoteViews(instance2.getPackageName(), layout);

            views.setViewVisibility(R.id.widget_battery_bolt, (batteryCharging) ? View.VISIBLE : View.GONE);
            views.setTextViewText(R.id.widget_battery_text, batteryLevel + "%");
            views.setImageViewResource(R.id.widget_battery_image, PermissionHelper.getBatteryIcon(batteryLevel, true));

            // With blur on, the background and a primary-colour tint on text, icon and bolt
            // override the layout's defaults. With blur off, the layout's own colours stay.
            if (LauncherPrefs.getInstance().isWidgetBlurEnabled()) {
                views.setInt(R.id.widget_battery_root, "setBackgroundResource", R.drawable.bkg_widget_blur);
                views.setTextColor(R.id.widget_battery_text, ContextCompat.getColor(this, R.color.colorPrimary));
                views.setInt(R.id.widget_battery_icon, "setColorFilter", ContextCompat.getColor(this, R.color.colorPrimary));
                views.setInt(R.id.widget_battery_bolt, "setColorFilter", ContextCompat.getColor(this, R.color.colorPrimary));
            }

            // A tap opens the system power-usage screen, but only if some activity resolves that
            // action. Otherwise the widget gets no click handler at all.
            Intent powerIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            powerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (powerIntent.resolveActivity(instance2.getPackageManager()) != null) {
                PendingIntent powerPendingIntent = null;
                // FLAG_IMMUTABLE exists only from API 23, so older versions pass
                // FLAG_UPDATE_CURRENT alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    powerPendingIntent = PendingIntent.getActivity(instance2, 0, powerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    powerPendingIntent = PendingIntent.getActivity(instance2, 0, powerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (powerPendingIntent != null) {
                    views.setOnClickPendingIntent(R.id.widget_battery_root, powerPendingIntent);
                }
            }
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null before onCreate has run.
     */
    public static Application getInstance2() {
        return instance2;
    }

    /**
     * Removes every WidgetContainer whose Item intValue is in widgetIds, first across all desktop
     * pages, then in the slide menu. Each part has its own try, so a failure on the desktop still
     * lets the slide menu be cleaned.
     */
    private static void removeWidgetViews(ArrayList widgetIds) {
        try {
            for (CellContainer cellContainer : Home.instance.binding.desktop.getPages()) {
                for (View view : cellContainer.getAllCells()) {
                    if (view instanceof WidgetContainer && view.getTag() != null) {
                        if (view.getTag() instanceof Item) {
                            Item item = (Item) view.getTag();
                            if (widgetIds.contains(item.intValue)) {
                                cellContainer.removeView(view);
                                // The page index comes from indexOf on the page list, so
                                // onItemRemoved learns which desktop page held the widget.
                                Home.instance.binding.desktop.onItemRemoved(item, Home.instance.binding.desktop.getPages().indexOf(cellContainer));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            for (View view : Home.instance.binding.slideMenu.getSmChild().getAllCells()) {
                if (view instanceof WidgetContainer && view.getTag() != null) {
                    if (view.getTag() instanceof Item) {
                        Item item = (Item) view.getTag();
                        if (widgetIds.contains(item.intValue)) {
                            Home.instance.binding.slideMenu.getSmChild().removeView(view);
                            // The slide menu is a single container, so its removals always report
                            // position 0.
                            Home.instance.binding.slideMenu.getSmChild().onItemRemoved(item, 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Assumes Home.instance is non-null. Its only caller checks this before posting.
     */
    private static void recreateHome() {
        Home.instance.recreate();
    }

    /**
     * On Android 12 and later the listener is registered only when READ_PHONE_STATE is granted, so
     * without it no call or signal events arrive. Earlier versions register without checking.
     */
    public void registerPhoneStateListener() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        } else {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    /**
     * Clears the pending-reset flag and resets the typeface cache before Home is recreated on its
     * UI thread, then resets the overlay service. Without a live Home only the flag, typeface and
     * service are reset.
     */
    public void resetAndRecreate() {
        LauncherPrefs.getInstance().setResetPending(false);
        BaseTypeface.reset();
        Activity activity = Home.instance;
        if (activity != null) {
            activity.runOnUiThread(() -> recreateHome());
        }
        OverlayService.resetService();
    }

    /**
     * Runs only when AppPrefs asks for a purchase check. Every step below is skipped unless its
     * result's getResponseCode() is 0.
     */
    public void updatePurchases() {
        if (AppPrefs.getInstance().shouldCheckPurchases()) {
            Logger.log("updatePurchase");
            // A new BillingClient is built on each call. Its purchase-update listener only logs,
            // so purchases are recorded only by the query below.
            BillingClient billingClient = BillingClient.newBuilder(Application.this)
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull final BillingResult billingResult, @Nullable final List<Purchase> list) {
                            Logger.log("onPurchasesUpdated --------");
                        }
                    }).enablePendingPurchases()
                    .build();
            // startConnection is asynchronous. The query and the preference writes happen later in
            // onBillingSetupFinished, not before updatePurchases returns.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(final BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {

                            @Override
                            public void onQueryPurchasesResponse(@NonNull final BillingResult billingResult1, @NonNull final List<Purchase> list) {
                                if (billingResult1.getResponseCode() == 0) {
                                    // Both premium flags are reset before the loop, so a
                                    // subscription missing from the result ends up false. Example:
                                    // one purchase whose skus hold "subs_premium_year" leaves
                                    // month false and year true.
                                    AppPrefs.getInstance().putBoolean("subs_premium_month", false);
                                    AppPrefs.getInstance().putBoolean("subs_premium_year", false);
                                    for (Purchase purchase : list) {
                                        // Every string from purchase.getSkus() is stored as a true
                                        // boolean preference.
                                        for (String sku : purchase.getSkus()) {
                                            AppPrefs.getInstance().putBoolean(sku, true);
                                        }
                                        // Purchases that are not acknowledged are passed to
                                        // billingClient.acknowledgePurchase with params built
                                        // from purchase.getPurchaseToken(). The result is ignored.
                                        if (!purchase.isAcknowledged()) {
                                            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                                    .setPurchaseToken(purchase.getPurchaseToken())
                                                    .build();
                                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                                                @Override
                                                public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult2) {
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        }
    }

    /**
     * A null widgetIds collects every widget of the three battery providers, while an array is
     * used exactly as given. If collecting throws, the ids gathered so far are still updated. With
     * removeInvalidWidget, those same ids are then removed from Home's views.
     */
    public void updateBatteryWidgets(int[] widgetIds, boolean removeInvalidWidget) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getInstance2().getApplicationContext());

        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        try {
            if (widgetIds == null) {
                for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this, Battery11Provider.class))) {
                    widgetIdsNeedUpdate.add(appWidgetId);
                }
                for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this, Battery21Provider.class))) {
                    widgetIdsNeedUpdate.add(appWidgetId);
                }
                for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this, Battery22Provider.class))) {
                    widgetIdsNeedUpdate.add(appWidgetId);
                }
            } else {
                for (int appWidgetId : widgetIds) {
                    widgetIdsNeedUpdate.add(appWidgetId);
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetBatteries widgetIdsNeedUpdate", e);
        }

        // Each id is updated on its own. updateBatteryWidget swallows its errors, so one bad id
        // doesn't stop the rest.
        for (int appWidgetId : widgetIdsNeedUpdate) {
            updateBatteryWidget(appWidgetManager, appWidgetId);
        }

        if (removeInvalidWidget) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    /**
     * Looks up Home's widget items, collects the photo widget ids and queries MediaStore for the
     * newest image. For each widget it computes a pixel size, chooses an image, sets a view action
     * and loads the bitmap with Glide. Removal of Home views, when requested, runs at the end even
     * if the query failed.
     */
    public void updatePhotoWidgets(int[] widgetIds, boolean removeInvalidWidget) {
        // Maps each desktop and slide-menu widget Item by intValue. The map is later looked up
        // with app widget ids, so intValue serves as the widget id. A slide-menu entry overwrites
        // a desktop entry with the same key.
        HashMap<Integer, Item> inHomePhotoWidgets = new HashMap<>();
        try {
            if (Home.instance != null) {
                for (CellContainer cellContainer : Home.instance.binding.desktop.getPages()) {
                    for (View view : cellContainer.getAllCells()) {
                        if (view instanceof WidgetContainer) {
                            WidgetContainer container = (WidgetContainer) view;
                            if (container.getTag() != null && container.getTag() instanceof Item) {
                                Item item = (Item) container.getTag();
                                inHomePhotoWidgets.put(item.intValue, item);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos 0", e);
        }

        try {
            if (Home.instance != null) {
                for (View view : Home.instance.binding.slideMenu.getSmChild().getAllCells()) {
                    if (view instanceof WidgetContainer) {
                        WidgetContainer container = (WidgetContainer) view;
                        if (container.getTag() != null && container.getTag() instanceof Item) {
                            Item item = (Item) container.getTag();
                            inHomePhotoWidgets.put(item.intValue, item);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos 1", e);
        }

        // Unlike updateBatteryWidgets, this takes the manager from this object directly rather
        // than through getInstance2().
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);

        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        try {
            if (widgetIds == null) {
                for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this, Photo11Provider.class))) {
                    widgetIdsNeedUpdate.add(appWidgetId);
                }
                for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this, Photo21Provider.class))) {
                    widgetIdsNeedUpdate.add(appWidgetId);
                }
                for (int appWidgetId : appWidgetManager.getAppWidgetIds(new ComponentName(this, Photo22Provider.class))) {
                    widgetIdsNeedUpdate.add(appWidgetId);
                }
            } else {
                for (int appWidgetId : widgetIds) {
                    widgetIdsNeedUpdate.add(appWidgetId);
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos widgetIdsNeedUpdate", e);
        }

        try {
            // Only _ID is read from the result. The other columns are requested but not used.
            String[] projections = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED
            };
            // DATE_ADDED DESC puts the most recently added image in the first row. A null cursor
            // skips all widget updates, but the removal step still runs.
            Cursor cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projections,
                    "",
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC"
            );
            if (cursor != null) {
                try {
                // With no images at all, the loop never runs and every photo widget keeps its
                // previous content.
                if (cursor.moveToFirst()) {
                    long image_id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    // last_uri is the fallback picture for any widget that has no chosen image.
                    Uri last_uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image_id);

                    for (int appWidgetId : widgetIdsNeedUpdate) {
                        try {
                        AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
                        // A null provider info means the id isn't bound to a widget any more, so
                        // it is skipped without touching the others.
                        if (appWidgetInfo == null) {
                            continue;
                        }

                        // Default spans follow the provider: 1x1 uses 2x2 cells, 2x1 uses 4x2, and
                        // anything else 4x4. An Item found on Home replaces them with its real
                        // spanX and spanY.
                        int cSpanX = 4;
                        int cSpanY = 4;
                        int w = 0;
                        int h = 0;

                        try {
                            if (appWidgetInfo.provider.getClassName().equals(Photo11Provider.class.getName())) {
                                cSpanX = 2;
                                cSpanY = 2;
                            } else if (appWidgetInfo.provider.getClassName().equals(Photo21Provider.class.getName())) {
                                cSpanX = 4;
                                cSpanY = 2;
                            } else {
                                cSpanX = 4;
                                cSpanY = 4;
                            }
                            Item tmpItem = inHomePhotoWidgets.get(appWidgetId);
                            if (tmpItem != null) {
                                cSpanX = tmpItem.spanX;
                                cSpanY = tmpItem.spanY;
                            }
                            // Width example: spanX 2, cellWidth 200 and side paddings of 10 give
                            // 2*200-10-10 = 380 pixels.
                            w = cSpanX * getInstance2().cellWidth - getInstance2().paddingLeft - getInstance2().paddingRight;
                            // Slide-menu cells lose a quarter of the top and bottom padding per
                            // row, plus half of each overall. With spanY 4, cellHeight 200 and
                            // paddings 40: slide menu 4*(200-10-10)-20-20 = 680, desktop
                            // 4*200-40-40 = 720. Integer division truncates each quarter and half.
                            if (tmpItem != null && tmpItem.getItemPosition() == AppConstants.ItemPosition.SlideMenu) {
                                h = cSpanY * (getInstance2().cellHeight - getInstance2().paddingTop / 4 - getInstance2().paddingBottom / 4) - getInstance2().paddingTop / 2 - getInstance2().paddingBottom / 2;
                            } else {
                                h = cSpanY * getInstance2().cellHeight - getInstance2().paddingTop - getInstance2().paddingBottom;
                            }
                        } catch (Exception e) {
                            Logger.error("widget gen w h", e);
                            // If sizing throws, the provider's minWidth and minHeight minus the
                            // paddings are used instead.
                            w = appWidgetInfo.minWidth - getInstance2().paddingLeft - getInstance2().paddingRight;
                            h = appWidgetInfo.minHeight - getInstance2().paddingTop - getInstance2().paddingBottom;
                        }

                        Uri imageUri = null;
                        Item tmpItem = inHomePhotoWidgets.get(appWidgetId);
                        if (tmpItem != null) {
                            // image_id is reused for the widget's own choice from getFolderIdFor,
                            // where -1 means none. last_uri was built before this, so the fallback
                            // is not affected.
                            image_id = LauncherPrefs.getInstance().getFolderIdFor(tmpItem.intValue);
                            if (image_id != -1) {
                                imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image_id);
                            }
                        }

                        // This first push only attaches the tap action, before the bitmap is
                        // ready. The Glide callback later pushes a second RemoteViews that carries
                        // just the bitmap.
                        RemoteViews views = new RemoteViews(instance2.getPackageName(), R.layout.widget_photo);

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType((imageUri == null) ? last_uri : imageUri, "image/*");

                        // Every widget uses request code 0, but PendingIntents with different data
                        // URIs are distinct. Widgets pointing at the same image share one, and
                        // FLAG_UPDATE_CURRENT refreshes it.
                        PendingIntent pendingIntent = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pendingIntent = PendingIntent.getActivity(instance2, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(instance2, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        if (pendingIntent != null) {
                            views.setOnClickPendingIntent(R.id.widget_photo_image, pendingIntent);
                        }
                        appWidgetManager.updateAppWidget(appWidgetId, views);

                        Bitmap customIconBitmap = null;
                        // Runs only for Home widgets without a MediaStore id. The stored string is
                        // either "theme_data:" followed by a key for IconPackManager (for
                        // "theme_data:abc" the key is "abc"), or a URI to parse. An empty string
                        // leaves imageUri null, so the newest image is used.
                        if (tmpItem != null && imageUri == null) {
                            String iconLink = LauncherPrefs.getInstance().getFolderName(tmpItem.intValue);
                            if (iconLink.contains("theme_data:")) {
                                String packageName = iconLink.replace("theme_data:", "");
                                customIconBitmap = IconPackManager.get().getBitmap(packageName);
                            } else {
                                if (!TextUtils.isEmpty(iconLink)) {
                                    imageUri = Uri.parse(iconLink);
                                }
                            }
                        }

                        com.bumptech.glide.RequestBuilder<Bitmap> glide_proxy;
                        // An icon-pack bitmap is only resized to w by h. Every other source is
                        // also centre-cropped and given 20 dp rounded corners.
                        if (customIconBitmap != null) {
                            glide_proxy = com.bumptech.glide.Glide.with(instance2).asBitmap()
                                    .load(customIconBitmap).override(w, h);
                        } else {
                            glide_proxy = com.bumptech.glide.Glide.with(instance2).asBitmap()
                                    .load((imageUri == null) ? last_uri : imageUri).override(w, h)
                                    .transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(ViewUtils.dpToPx(instance2, 20))));
                        }

                        // The bitmap is pushed when Glide delivers it, after updatePhotoWidgets
                        // has returned. A failure in that push is swallowed.
                        glide_proxy.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                try {
                                    RemoteViews views = new RemoteViews(instance2.getPackageName(), R.layout.widget_photo);
                                    views.setImageViewBitmap(R.id.widget_photo_image, resource);
                                    appWidgetManager.updateAppWidget(appWidgetId, views);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                        } catch (Exception e) {
                            // Each widget has its own try, so one failing widget is logged and the
                            // loop moves on to the next id.
                            Logger.error("updateWidgetPhotos widget", e);
                        }
                    }
                }
                } finally {
                    // The cursor is closed even when a widget update throws past the inner
                    // handlers.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Logger.error("updateWidgetPhotos", e);
        }
        // Removal uses every collected id, whether or not its update succeeded.
        if (removeInvalidWidget) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    /**
     * Refreshes all three weather sizes with their own provider's ids and never removes Home
     * views.
     */
    public void updateWeatherWidgets() {
        AppWidgetManager appWidgetManager =  AppWidgetManager.getInstance(this);
        updateWeather11Widgets(appWidgetManager.getAppWidgetIds(new ComponentName(this, Weather11Provider.class)), false);
        updateWeather21Widgets(appWidgetManager.getAppWidgetIds(new ComponentName(this, Weather21Provider.class)), false);
        updateWeather22Widgets(appWidgetManager.getAppWidgetIds(new ComponentName(this, Weather22Provider.class)), false);
    }

    /**
     * Reads the current-weather data stored under "1" once, then uses it for every widget. When it
     * is null, each widget shows the placeholder instead of the content block.
     */
    public void updateWeather11Widgets(int[] widgetIds, boolean removeInvalidWidget) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        WeatherData.CurrentData currentData = WeatherService.getCurrentDataFromFile(instance2, "1");

        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        for (int widgetId : widgetIds) {
            widgetIdsNeedUpdate.add(widgetId);

            try {
                RemoteViews views = new RemoteViews(instance2.getPackageName(), R.layout.widget_weather_1_1);
                if (currentData == null) {
                    views.setViewVisibility(R.id.widget_weather_placeholder, View.VISIBLE);
                    views.setViewVisibility(R.id.widget_weather_content, View.GONE);
                } else {
                    views.setViewVisibility(R.id.widget_weather_placeholder, View.GONE);
                    views.setViewVisibility(R.id.widget_weather_content, View.VISIBLE);
                    views.setTextViewText(R.id.widget_weather_address, currentData.getName());
                    views.setTextViewText(R.id.widget_weather_temp, currentData.getMain().getTemp() + "°");

                    // Icon and background come from the first weather entry. An empty list throws
                    // here, the whole update for that widget is skipped and the error is logged.
                    views.setImageViewResource(R.id.widget_weather_icon, currentData.getWeather().get(0).getIcon());
                    views.setInt(R.id.widget_weather_root, "setBackgroundResource", currentData.getWeather().get(0).getBG());


                    try {
                        // Only the first letter is upper-cased: "light rain" becomes "Light rain".
                        // An empty description throws inside the inner try, so only the
                        // description keeps the layout's default.
                        String wDescription = currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1);
                        views.setTextViewText(R.id.widget_weather_description, wDescription);
                    } catch (Exception e) {
                        Logger.error("updateWidgetWeathers11 0", e);
                    }

                    // Formats as "H:<max>° L:<min>°", using the values exactly as the getters
                    // return them.
                    String wMaxMin = "H:" + currentData.getMain().getTemp_max() + "° L:" + currentData.getMain().getTemp_min() + "°";
                    views.setTextViewText(R.id.widget_weather_max_min, wMaxMin);
                }

                // All weather widgets open WeatherActivity with the same intent and request code
                // 0, so they share a single PendingIntent.
                Intent w = new Intent(instance2, WeatherActivity.class);
                w.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingWIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingWIntent = PendingIntent.getActivity(instance2, 0, w, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingWIntent = PendingIntent.getActivity(instance2, 0, w, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (pendingWIntent != null) {
                    views.setOnClickPendingIntent(R.id.widget_weather_root, pendingWIntent);
                }

                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Exception e) {
                Logger.error("updateWidgetWeathers11", e);
            }
        }
        // Removes Home views for every id passed in, after each one was pushed.
        if (removeInvalidWidget) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    /**
     * Shows content only when both current data and forecast loaded. Either one missing falls back
     * to the placeholder.
     */
    public void updateWeather21Widgets(int[] widgetIds, boolean removeInvalidWidget) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        WeatherData.CurrentData currentData = WeatherService.getCurrentDataFromFile(instance2, "1");
        WeatherData.Forecast forecast = WeatherService.getForecastFromFile(instance2, "1");

        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        for (int widgetId : widgetIds) {
            widgetIdsNeedUpdate.add(widgetId);

            try {
                RemoteViews views = new RemoteViews(instance2.getPackageName(), R.layout.widget_weather_2_1);
                if (currentData == null || forecast == null) {
                    views.setViewVisibility(R.id.widget_weather_placeholder, View.VISIBLE);
                    views.setViewVisibility(R.id.widget_weather_content, View.GONE);
                } else {
                    views.setViewVisibility(R.id.widget_weather_placeholder, View.GONE);
                    views.setViewVisibility(R.id.widget_weather_content, View.VISIBLE);
                    views.setTextViewText(R.id.widget_weather_address, currentData.getName());
                    views.setTextViewText(R.id.widget_weather_temp, currentData.getMain().getTemp() + "°");

                    views.setImageViewResource(R.id.widget_weather_icon, currentData.getWeather().get(0).getIcon());
                    views.setInt(R.id.widget_weather_root, "setBackgroundResource", currentData.getWeather().get(0).getBG());

                    try {
                        String wDescription = currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1);
                        views.setTextViewText(R.id.widget_weather_description, wDescription);
                    } catch (Exception e) {
                        Logger.error("updateWidgetWeathers21 0", e);
                    }

                    String wMaxMin = "H:" + currentData.getMain().getTemp_max() + "° L:" + currentData.getMain().getTemp_min() + "°";
                    views.setTextViewText(R.id.widget_weather_max_min, wMaxMin);

                    // init() is called before getHourlies is read.
                    forecast.init();
                    ArrayList<WeatherData.Hourly> hourlies = forecast.getHourlies();
                    // Six hourly slots are filled in order. A slot without data gets empty text
                    // and icon resource -1, so a forecast with three hourlies fills slots 1 to 3
                    // and blanks 4 to 6.
                    if (hourlies.size() > 0) {
                        WeatherData.Hourly hourly = hourlies.get(0);
                        // getTimeZone is a seconds offset, so ×1000 gives milliseconds for
                        // SimpleTimeZone. For example 19800 becomes 19,800,000, which is UTC+5:30.
                        // getDt is in seconds and is widened with 1000L before multiplying.
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_1, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_1, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_1, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_1, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_1, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_1, "");
                    }


                    // Slots 2 to 6 repeat the same fill-or-blank step for indices 1 to 5.
                    if (hourlies.size() > 1) {
                        WeatherData.Hourly hourly = hourlies.get(1);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_2, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_2, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_2, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_2, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_2, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_2, "");
                    }


                    if (hourlies.size() > 2) {
                        WeatherData.Hourly hourly = hourlies.get(2);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_3, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_3, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_3, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_3, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_3, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_3, "");
                    }

                    if (hourlies.size() > 3) {
                        WeatherData.Hourly hourly = hourlies.get(3);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_4, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_4, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_4, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_4, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_4, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_4, "");
                    }


                    if (hourlies.size() > 4) {
                        WeatherData.Hourly hourly = hourlies.get(4);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_5, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_5, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_5, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_5, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_5, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_5, "");
                    }


                    if (hourlies.size() > 5) {
                        WeatherData.Hourly hourly = hourlies.get(5);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_6, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_6, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_6, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_6, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_6, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_6, "");
                    }
                }

                // The tap target is rebuilt for every widget even though it is the same for all of
                // them.
                Intent w = new Intent(instance2, WeatherActivity.class);
                w.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingWIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingWIntent = PendingIntent.getActivity(instance2, 0, w, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingWIntent = PendingIntent.getActivity(instance2, 0, w, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (pendingWIntent != null) {
                    views.setOnClickPendingIntent(R.id.widget_weather_root, pendingWIntent);
                }

                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Exception e) {
                Logger.error("updateWidgetWeathers21", e);
            }
        }
        if (removeInvalidWidget) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    /**
     * Same as the 2x1 builder with the same six hourly slots, plus five daily rows.
     */
    public void updateWeather22Widgets(int[] widgetIds, boolean removeInvalidWidget) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        WeatherData.CurrentData currentData = WeatherService.getCurrentDataFromFile(instance2, "1");
        WeatherData.Forecast forecast = WeatherService.getForecastFromFile(instance2, "1");

        ArrayList<Integer> widgetIdsNeedUpdate = new ArrayList<>();
        for (int widgetId : widgetIds) {
            widgetIdsNeedUpdate.add(widgetId);

            try {
                RemoteViews views = new RemoteViews(instance2.getPackageName(), R.layout.widget_weather_2_2);
                if (currentData == null || forecast == null) {
                    views.setViewVisibility(R.id.widget_weather_placeholder, View.VISIBLE);
                    views.setViewVisibility(R.id.widget_weather_content, View.GONE);
                } else {
                    views.setViewVisibility(R.id.widget_weather_placeholder, View.GONE);
                    views.setViewVisibility(R.id.widget_weather_content, View.VISIBLE);
                    views.setTextViewText(R.id.widget_weather_address, currentData.getName());
                    views.setTextViewText(R.id.widget_weather_temp, currentData.getMain().getTemp() + "°");

                    views.setImageViewResource(R.id.widget_weather_icon, currentData.getWeather().get(0).getIcon());
                    views.setInt(R.id.widget_weather_root, "setBackgroundResource", currentData.getWeather().get(0).getBG());

                    try {
                        String wDescription = currentData.getWeather().get(0).getDescription().substring(0, 1).toUpperCase() + currentData.getWeather().get(0).getDescription().substring(1);
                        views.setTextViewText(R.id.widget_weather_description, wDescription);
                    } catch (Exception e) {
                        Logger.error("updateWidgetWeathers22 0", e);
                    }

                    String wMaxMin = "H:" + currentData.getMain().getTemp_max() + "° L:" + currentData.getMain().getTemp_min() + "°";
                    views.setTextViewText(R.id.widget_weather_max_min, wMaxMin);

                    forecast.init();
                    ArrayList<WeatherData.Hourly> hourlies = forecast.getHourlies();
                    if (hourlies.size() > 0) {
                        WeatherData.Hourly hourly = hourlies.get(0);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_1, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_1, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_1, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_1, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_1, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_1, "");
                    }


                    if (hourlies.size() > 1) {
                        WeatherData.Hourly hourly = hourlies.get(1);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_2, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_2, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_2, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_2, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_2, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_2, "");
                    }


                    if (hourlies.size() > 2) {
                        WeatherData.Hourly hourly = hourlies.get(2);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_3, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_3, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_3, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_3, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_3, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_3, "");
                    }

                    if (hourlies.size() > 3) {
                        WeatherData.Hourly hourly = hourlies.get(3);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_4, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_4, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_4, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_4, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_4, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_4, "");
                    }


                    if (hourlies.size() > 4) {
                        WeatherData.Hourly hourly = hourlies.get(4);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_5, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_5, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_5, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_5, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_5, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_5, "");
                    }


                    if (hourlies.size() > 5) {
                        WeatherData.Hourly hourly = hourlies.get(5);
                        String hourDisplay = ViewUtils.formatTimeInZone(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"), hourly.getDt() * 1000L, "kk");
                        views.setTextViewText(R.id.widget_weather_hour_6, hourDisplay);
                        views.setImageViewResource(R.id.widget_weather_hour_icon_6, hourly.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_temp_hour_6, hourly.getMain().getTemp() + "°");
                    } else {
                        views.setTextViewText(R.id.widget_weather_hour_6, "");
                        views.setImageViewResource(R.id.widget_weather_hour_icon_6, -1);
                        views.setTextViewText(R.id.widget_weather_temp_hour_6, "");
                    }

                    // One Calendar in the forecast's offset zone is reused for every day. Names
                    // use the long weekday form in the device's default locale.
                    ArrayList<WeatherData.Daily> dailies = forecast.getDailies();
                    Calendar calendar = Calendar.getInstance(new SimpleTimeZone(forecast.getTimeZone() * 1000, "GMT"));
                    // Missing days hide their whole row instead of blanking it, so three dailies
                    // show days 1 to 3 and hide days 4 and 5.
                    if (dailies.size() > 0) {
                        WeatherData.Daily daily = dailies.get(0);
                        views.setViewVisibility(R.id.widget_weather_day_1, View.VISIBLE);
                        // Daily dt is in seconds. ×1000L converts it to milliseconds in long
                        // arithmetic.
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        views.setTextViewText(R.id.widget_weather_day_name_1, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.widget_weather_day_icon_1, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_day_max_1, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.widget_weather_day_min_1, daily.getTemp().getMin() + "°");
                    } else {
                        views.setViewVisibility(R.id.widget_weather_day_1, View.GONE);
                    }


                    if (dailies.size() > 1) {
                        WeatherData.Daily daily = dailies.get(1);
                        views.setViewVisibility(R.id.widget_weather_day_2, View.VISIBLE);
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        views.setTextViewText(R.id.widget_weather_day_name_2, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.widget_weather_day_icon_2, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_day_max_2, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.widget_weather_day_min_2, daily.getTemp().getMin() + "°");
                    } else {
                        views.setViewVisibility(R.id.widget_weather_day_2, View.GONE);
                    }


                    if (dailies.size() > 2) {
                        WeatherData.Daily daily = dailies.get(2);
                        views.setViewVisibility(R.id.widget_weather_day_3, View.VISIBLE);
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        views.setTextViewText(R.id.widget_weather_day_name_3, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.widget_weather_day_icon_3, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_day_max_3, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.widget_weather_day_min_3, daily.getTemp().getMin() + "°");
                    } else {
                        views.setViewVisibility(R.id.widget_weather_day_3, View.GONE);
                    }

                    if (dailies.size() > 3) {
                        WeatherData.Daily daily = dailies.get(3);
                        views.setViewVisibility(R.id.widget_weather_day_4, View.VISIBLE);
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        views.setTextViewText(R.id.widget_weather_day_name_4, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.widget_weather_day_icon_4, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_day_max_4, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.widget_weather_day_min_4, daily.getTemp().getMin() + "°");
                    } else {
                        views.setViewVisibility(R.id.widget_weather_day_4, View.GONE);
                    }

                    if (dailies.size() > 4) {
                        WeatherData.Daily daily = dailies.get(4);
                        views.setViewVisibility(R.id.widget_weather_day_5, View.VISIBLE);
                        calendar.setTimeInMillis(daily.getDt() * 1000L);
                        views.setTextViewText(R.id.widget_weather_day_name_5, calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
                        views.setImageViewResource(R.id.widget_weather_day_icon_5, daily.getWeather().get(0).getIcon());
                        views.setTextViewText(R.id.widget_weather_day_max_5, daily.getTemp().getMax() + "°");
                        views.setTextViewText(R.id.widget_weather_day_min_5, daily.getTemp().getMin() + "°");
                    } else {
                        views.setViewVisibility(R.id.widget_weather_day_5, View.GONE);
                    }
                }

                Intent w = new Intent(instance2, WeatherActivity.class);
                w.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingWIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingWIntent = PendingIntent.getActivity(instance2, 0, w, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingWIntent = PendingIntent.getActivity(instance2, 0, w, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (pendingWIntent != null) {
                    views.setOnClickPendingIntent(R.id.widget_weather_root, pendingWIntent);
                }

                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Exception e) {
                Logger.error("updateWidgetWeathers22", e);
            }
        }
        if (removeInvalidWidget) {
            removeWidgetsOnUiThread(widgetIdsNeedUpdate);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install must run in attachBaseContext, before code from secondary dex files is
        // needed. It comes after super so the base context is already attached.
        MultiDex.install(this);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Posts an ActionEvent with key "action_visible_or_gone_ccext" and value false on the
        // default bus once BaseApplication's init has run.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ActionEvent("action_visible_or_gone_ccext", false));
    }

    @Override
    public float getLetterSpacing() {
        // A custom icon pack's theme config decides letter spacing. Otherwise it is a fixed 0.03.
        if (IconPackManager.get().customIconPack()) {
            return IconPackManager.get().themeConfig.text_letter_spacing;
        }
        return 0.03F;
    }

    @Override
    public void onCreate() {
        // BaseApplication.onCreate runs first, so getInstance2() still returns null while it
        // executes.
        super.onCreate();
        instance2 = this;
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        try {
            // installDefaultEventBus throws if a default instance already exists, for example when
            // getDefault() was called earlier. The catch logs it and the existing bus, without the
            // subscriber index, stays in use.
            org.greenrobot.eventbus.EventBus.builder().addIndex(new EventSubscriberIndex()).installDefaultEventBus();
        } catch (Exception e) {
            Logger.error("installDefaultEventBus", e);
        }
        // The database object is created even if initDatabase then fails. The failure is only
        // logged, so callers may get an uninitialised database.
        database = new LauncherDatabase(getApplicationContext());
        try {
            database.initDatabase();
        } catch (Exception e) {
            Logger.error("creat, open db", e);
        }
        try {
            // These broadcasts are delivered only to receivers registered at runtime.
            // ACTION_BATTERY_CHANGED is sticky, so the current battery state is delivered soon
            // after registration.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(Intent.ACTION_TIME_TICK);
            registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
            Logger.error("registerReceiver 0", e);
        }
        try {
            IntentFilter filter = new IntentFilter();
            // Package broadcasts carry a "package:" data URI, so this filter needs the scheme to
            // match. They get their own filter because a data scheme would stop the data-less
            // actions above from matching.
            filter.addDataScheme("package");
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
            // The AppUpdateReceiver instance isn't stored anywhere, so this class has no way to
            // unregister it.
            registerReceiver(new AppUpdateReceiver(), filter);
        } catch (Exception e) {
            Logger.error("registerReceiver 1", e);
        }
        // Runs on every process start. AppPrefs decides inside updatePurchases whether a check
        // actually happens.
        updatePurchases();
    }

    // Portrait screen size in pixels, system bars included.
    public int getScreenWidth() {
        return getRealShortSide();
    }

    /**
     * The long side of the real screen, so in landscape it is still the portrait height.
     */
    public int getScreenHeight() {
        return getRealLongSide();
    }

    /**
     * Uses the short side, or the long side when Home reports landscape. Without Home, portrait is
     * assumed. On a 1080x2400 screen: portrait gives 1080 primary and 2400 secondary, landscape
     * gives 2400 and 1080.
     */
    public int getPrimaryDimension() {
        return (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) ? getScreenHeight() : getScreenWidth();
    }

    public int getSecondaryDimension() {
        return (Home.instance != null && Home.instance.orientation == Configuration.ORIENTATION_LANDSCAPE) ? getScreenWidth() : getScreenHeight();
    }

    /**
     * True when the mobile NetworkInfo is connected or still connecting. A missing network type or
     * any exception gives false.
     */
    public boolean isMobileDataConnected() {
        boolean hasMobile = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                hasMobile = true;
            }
        } catch (Exception e) {
        }
        return hasMobile;
    }

    /**
     * Counts "connecting" as connected, the same rule as isMobileDataConnected. Any exception
     * returns false.
     */
    public boolean isWifiConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Returns true when a custom icon pack is active, or when the theme style is 0 (classic).
     */
    public boolean isStandardIconPack() {
        if (IconPackManager.get().customIconPack()) return true;
        return LauncherPrefs.getInstance().getThemeStyle() == 0;
    }

    public void onActivityNotified(Activity activity, String action) {
    }

}
