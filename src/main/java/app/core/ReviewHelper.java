/*
 * Builds a dialog titled with the app's name; cancel only dismisses, OK passes the activity's own
 * package name to ViewUtils.openStorePage.
 */
package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.R;

import util.ViewUtils;

/**
 * Asks the user to rate the launcher; yes opens its store page.
 */
public class ReviewHelper {

    public static void showRateDialog(Activity activity) {
        // Nothing is kept, so each call shows a new dialog.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setMessage(R.string.rate_app_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ViewUtils.openStorePage(activity, activity.getPackageName()))
                .show();
    }
}
