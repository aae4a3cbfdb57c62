/*
 * Neutral button of the dialog from ApplyClickListener: stores 0 as the default home page, opens
 * SettingsAppLockPass and finishes the lock settings screen so Back does not return to it.
 */
package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;
import android.content.Intent;

import app.core.LauncherPrefs;

class NeutralDialogListener implements DialogInterface.OnClickListener {
    final ApplyClickListener listener;

    NeutralDialogListener(ApplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        LauncherPrefs.getInstance().setDefaultHomePage(0);
        Intent intent = new Intent(listener.lock, SettingsAppLockPass.class);
        listener.lock.startActivity(intent);
        listener.lock.finish();
    }
}
