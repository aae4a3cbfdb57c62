package com.ralrefen.openlauncher.activity;

import android.content.DialogInterface;

/**
 * Cancel button of ThemeDetailActivity's reset dialog: closes the dialog and changes nothing.
 */
class ignore_updateDialog implements DialogInterface.OnClickListener {
    final ThemeDetailActivity activity;

    ignore_updateDialog(ThemeDetailActivity themeDetailActivity) {
        activity = themeDetailActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
