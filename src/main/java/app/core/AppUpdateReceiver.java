/*
 * Receives package broadcasts and passes them to AppManager. Plain events go to onPackageEvent. A
 * reinstall over an existing package (ACTION_PACKAGE_ADDED with EXTRA_REPLACING) either refreshes
 * the stored App or, when the launcher activity class has changed, replays the intent as a full
 * removal and then an add through handlePackageEvent. Exceptions are logged and not rethrown.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ralrefen.openlauncher.model.App;

import util.Logger;

public class AppUpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // The package name is the scheme-specific part of the data URI, so
            // "package:com.example" gives "com.example".
            String packageName = intent.getData().getSchemeSpecificPart();
            Logger.log("AppUpdateReceiver " + action + " " + packageName + "    " + intent.getExtras().getBoolean(Intent.EXTRA_REPLACING));
            boolean replacing = false;
            // A failure here is logged and leaves replacing false, so the event takes the plain
            // onPackageEvent path.
            try {
                replacing = intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED) && intent.getExtras().getBoolean(Intent.EXTRA_REPLACING);
            } catch (Exception e) {
                Logger.logException("AppUpdateReceiver", e);
            }
            if (!replacing) {
                AppManager.getInstance(context).onPackageEvent(intent);
            }else {
                // If AppManager has no App for the package, or the package has no launcher
                // activity, a replacing event does nothing further.
                App app = AppManager.getInstance(context).findAppByPackage(packageName);
                if (app != null) {
                    Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                    mainIntent.setPackage(packageName);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(mainIntent, 0);
                    if (resolveInfo != null) {
                        // A changed launcher activity is handled as a remove followed by an add.
                        if (!app.getClassName().equals(resolveInfo.activityInfo.name)) {
                            // The received intent object is reused: its action is rewritten before
                            // each call, so the removal is always handled before the add.
                            intent.setAction(Intent.ACTION_PACKAGE_FULLY_REMOVED);
                            AppManager.getInstance(context).handlePackageEvent(intent);
                            intent.setAction(Intent.ACTION_PACKAGE_ADDED);
                            AppManager.getInstance(context).handlePackageEvent(intent);
                        } else {
                            // With the same class, a fresh App built from the new ResolveInfo
                            // replaces the stored one through updateApp.
                            AppManager.getInstance(context).updateApp(new App(resolveInfo));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError("AppUpdateReceiver " + e.getMessage());
        }
    }
}
