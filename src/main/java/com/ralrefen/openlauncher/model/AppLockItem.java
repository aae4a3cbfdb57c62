package com.ralrefen.openlauncher.model;

/**
 * A row of the app lock list: the app, whether it is locked, and a note shown with it.
 */
public class AppLockItem {
    private boolean status;
    private App app;
    private String msg;

    public AppLockItem(boolean status, App app, String msg) {
        this.status = status;
        this.app = app;
        this.msg = msg;
    }

    public App getApp() {
        return app;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }
}
