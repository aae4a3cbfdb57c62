package app.core;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.start.PermissionActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The special permissions the overlays need, the filter deciding which notifications are listed,
 * and the small status texts and icons (date, operator, battery) the screens show.
 */
public class PermissionHelper {

    public interface ResultCallback {
        /** 1 granted, 2 not granted (the settings screen was opened to grant it). */
        void onResult(int result);
    }

    public interface PermissionCallback {
        /** 0 nothing missing, 1 the overlay permission is missing, 2 notification access is off. */
        void onResult(int result);
    }

    // ---- permissions ----

    /**
     * Reports whether the app may draw over other apps. When it may not, the system screen that
     * grants it is opened.
     */
    public static void request(Context context, ResultCallback callback) {
        if (PermissionUtils.hasOverlayPermission(context)) {
            callback.onResult(1);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        callback.onResult(2);
    }

    /** Turns the overlays that need the permission (control center, notification center) on or off. */
    public static void setEnabled(Context context, boolean enabled) {
        LauncherPrefs.getInstance().setControlCenterEnabled(enabled);
        LauncherPrefs.getInstance().setNotificationCenterEnabled(enabled);
    }

    /** Finds the first missing permission of the overlays, in the order PermissionActivity asks. */
    public static void checkPermissions(Context context, PermissionCallback callback) {
        if (!PermissionUtils.hasOverlayPermission(context)) {
            callback.onResult(1);
        } else if (!NotificationAccess.isNotificationListenerEnabled(context)) {
            callback.onResult(2);
        } else {
            callback.onResult(0);
        }
    }

    /** Opens the permission screen; closeCaller also finishes the calling screen. */
    public static void showPermissionRequest(Activity activity, boolean closeCaller) {
        activity.startActivity(new Intent(activity, PermissionActivity.class).putExtra("isSettings", true));
        if (closeCaller) activity.finish();
    }

    // ---- notifications ----

    /**
     * 0 when the notification is listed. Otherwise why not: 1 it is the launcher's own, 2 it is
     * ongoing (music, downloads, services), 3 it only summarises a group whose members are listed.
     */
    public static int checkNotification(Context context, StatusBarNotification sbn) {
        if (sbn.getPackageName().equals(context.getPackageName())) return 1;
        if (sbn.isOngoing()) return 2;
        if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0) return 3;
        return 0;
    }

    // ---- texts and icons ----

    /** The day's name, e.g. "Monday". */
    public static String getWeekday() {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());
    }

    /** The month's name, e.g. "December". */
    public static String getMonth() {
        return new SimpleDateFormat("MMMM", Locale.getDefault()).format(new Date());
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    /** The battery icon: the charge level when showLevel, else the charging icon. */
    public static int getBatteryIcon(int level, boolean showLevel) {
        if (!showLevel) return R.drawable.ic_power;
        if (level < 20) return R.drawable.battery_level_0;
        if (level < 30) return R.drawable.battery_level_20;
        if (level < 70) return R.drawable.battery_level_30;
        return R.drawable.battery_level_70;
    }

    public static void updateBatteryIcon(int level, boolean charging, ImageView view) {
        view.setImageResource(getBatteryIcon(level, !charging));
    }
}
