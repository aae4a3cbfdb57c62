package com.ralrefen.openlauncher.model;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;

import app.base.BaseApplication;

/**
 * A row of the notification lists: one notification, several notifications of one app (GROUP),
 * the title row of an expanded group (TITLE_GROUP) or the "older" title row (TITLE_OLD). The first
 * notification in the list is the one the row shows.
 */
public class SbnExtNew {

    public enum ITEM_TYPE {NOTIFICATION, GROUP, TITLE_GROUP, TITLE_OLD}

    private ITEM_TYPE type;
    private String packageName = "";
    private ArrayList<StatusBarNotification> list = new ArrayList<>();

    public SbnExtNew(StatusBarNotification sbn) {
        this.type = ITEM_TYPE.NOTIFICATION;
        addSbn(sbn);
    }

    public SbnExtNew(ITEM_TYPE type) {
        this.type = type;
    }

    public SbnExtNew(ITEM_TYPE type, String packageName) {
        this.type = type;
        this.packageName = packageName;
    }

    /**
     * Adds a notification; a row holding more than one becomes a GROUP.
     */
    public void addSbn(StatusBarNotification sbn) {
        list.add(sbn);
        packageName = sbn.getPackageName();
        if (list.size() > 1) {
            type = ITEM_TYPE.GROUP;
        }
    }

    public ITEM_TYPE getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<StatusBarNotification> getList() {
        return list;
    }

    /**
     * One NOTIFICATION row per notification, for expanding a group.
     */
    public ArrayList<SbnExtNew> getListSbnExtNew() {
        ArrayList<SbnExtNew> rows = new ArrayList<>();
        for (StatusBarNotification sbn : list) {
            rows.add(new SbnExtNew(sbn));
        }
        return rows;
    }

    public long getPostTime() {
        return list.isEmpty() ? 0 : list.get(0).getPostTime();
    }

    public String getTitle() {
        if (list.isEmpty()) return "";
        CharSequence title = list.get(0).getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
        return title == null ? "" : title.toString();
    }

    public String getMsg() {
        if (list.isEmpty()) return "";
        CharSequence text = list.get(0).getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
        return text == null ? "" : text.toString();
    }

    /**
     * The label of the app that posted the notifications.
     */
    public String getLabel() {
        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * The icon of the app that posted the notifications, or null.
     */
    public Drawable getIcon() {
        try {
            return BaseApplication.getInstance().getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The notification's own large icon (a photo or picture), or null when it has none.
     */
    public Drawable getIconSmall() {
        if (list.isEmpty()) return null;
        Context context = BaseApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Icon icon = list.get(0).getNotification().getLargeIcon();
            return icon == null ? null : icon.loadDrawable(context);
        }
        Bitmap bitmap = list.get(0).getNotification().largeIcon;
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
