/*
 * Checks whether this app is an enabled notification listener, and opens the system settings
 * screen for notification listeners.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import app.overlay.view.OverlayPermissionView;

public class NotificationAccess {
    public static boolean isNotificationListenerEnabled(Context context) {
        try {
            String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            // True when the package name appears anywhere in the stored setting string. A missing
            // setting or any exception gives false.
            if (!TextUtils.isEmpty(flat) && flat.contains(context.getPackageName())) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Nothing happens if no activity handles the action. Otherwise the overlay is shown
            // first, and NEW_TASK lets the application context start the settings activity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                OverlayPermissionView overlayPermissionView = new OverlayPermissionView(context);
                overlayPermissionView.show();

                context.getApplicationContext().startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
