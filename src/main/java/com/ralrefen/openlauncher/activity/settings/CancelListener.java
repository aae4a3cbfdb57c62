package com.ralrefen.openlauncher.activity.settings;

import android.content.DialogInterface;

/**
 * Cancel button of SettingsDesktop's colour picker: closes the dialog and keeps the stored colour.
 */
class CancelListener implements DialogInterface.OnClickListener {
    final SettingsDesktop activity;

    CancelListener(SettingsDesktop _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
