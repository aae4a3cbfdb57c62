/*
 * Handles the apply button of the app lock settings screen. A click shows the loading overlay and
 * writes each item's checked state to AppLockManager on a background thread. It then returns to
 * the UI thread to hide the overlay and decide what comes next. Depending on the lock mode and
 * whether a lock type and passcode are stored, it closes the screen, opens SettingsAppLockPass
 * directly, or first shows a dialog whose buttons are NeutralDialogListener and
 * PositiveDialogListener.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.model.AppLockItem;

import app.core.AppLauncher;
import app.core.AppLockManager;
import app.core.LauncherPrefs;
import app.core.PermissionUtils;

import util.BackgroundExecutor;

class ApplyClickListener implements View.OnClickListener {
    final SettingsAppLock lock;

    ApplyClickListener(SettingsAppLock lock) {
        this.lock = lock;
    }

    private void handleApplyResult() {
        lock.binding.frameLayout.setVisibility(View.GONE);
        // In lock mode 0 no passcode is involved, so the screen just closes once the states are
        // saved.
        if (AppLockManager.getInstance().getLockMode() == 0) {
            lock.finish();
        } else {
            // A missing lock type or an empty passcode means one must be set up before locking
            // works; otherwise a toast confirms and the screen closes.
            if (LauncherPrefs.getInstance().getAppLockType() == -1 || TextUtils.isEmpty(LauncherPrefs.getInstance().getAppLockPasscode())) {
                if ((PermissionUtils.isRequired() &&
                        PermissionUtils.hasOverlayPermission(lock) &&
                        PermissionUtils.hasUsagePermission(lock))) {
                    AlertDialog.Builder dialog = AppLauncher.createDialogBuilder(lock);
                    dialog.setTitle(lock.getString(2131886205));
                    dialog.setMessage(lock.getString(2131886206));
                    dialog.setIcon(2131231304);
                    dialog.setNeutralButton(lock.getString(2131886274), new NeutralDialogListener(this));
                    dialog.setPositiveButton(lock.getString(2131886664), new PositiveDialogListener(this));
                    dialog.setCancelable(false);
                    AlertDialog alert = dialog.create();
                    alert.show();
                } else {
                    Intent intent = new Intent(lock, SettingsAppLockPass.class);
                    lock.startActivity(intent);
                }
            } else {
                Toast.makeText(lock, lock.getString(2131886212), Toast.LENGTH_SHORT).show();
                lock.finish();
            }
        }
    }

    private void saveLockStates() {
        // Saves every entry of allItems, including ones hidden by the current search filter.
        for (AppLockItem appLockItem : lock.allItems) {
            AppLockManager.getInstance().setAppLocked(appLockItem.getApp().getPackageName(), appLockItem.getApp().getClassName(), appLockItem.isStatus() ? 1 : 0);
        }
        // Switches back to the UI thread because handleApplyResult changes views and starts
        // activities.
        lock.runOnUiThread(this::handleApplyResult);
    }

    @Override
    public void onClick(View view) {
        lock.binding.frameLayout.setVisibility(View.VISIBLE);
        BackgroundExecutor.execute(this::saveLockStates);
    }
}
