package app.adapter;

import android.service.notification.StatusBarNotification;

/**
 * Row actions of NotificationAdapter, implemented by the lock screen and the notification center.
 */
public interface NotificationActionListener {
    void onNotificationClick(StatusBarNotification sbn);

    /** The options button of a row: open that app's notification settings. */
    void onNotificationSettings(StatusBarNotification sbn);

    /** Called before a group is expanded or collapsed, so the rows are about to change. */
    void onNotificationRemoved();
}
