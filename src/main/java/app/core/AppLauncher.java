/*
 * Starts apps and the home screen, caches the system wallpaper as a file, and wraps small UI
 * chores: the keyboard, number and color dialogs, icon-pack discovery, user icons and finding blur
 * views. launchApp reads the lock state from AppLockManager and the lock type and passcode from
 * LauncherPrefs to choose between the password screen and the app's own activity, then records a
 * successful start in the application's database. getWallpaperFile writes the system wallpaper
 * once per wallpaper id; getWallpaperBitmap and getBackgroundBitmap decode that file, and toBitmap
 * draws any non-bitmap wallpaper into a bitmap first. The class keeps no state of its own.
 */
package app.core;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.AppLockPassActivity;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.theme.ItemIconPack;
import com.ralrefen.openlauncher.widget.BlurViewNotification;
import com.skydoves.colorpickerview.ColorPickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import util.Logger;

/**
 * Static helpers for starting apps and the home screen, the soft keyboard, the launcher's dialogs,
 * icon packs, user icons and the wallpaper.
 */
public class AppLauncher {

    /**
     * Hides the keyboard through the view's window token; does nothing when the view or the input
     * manager is null.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The view takes focus first, since the soft input is shown for the focused view;
            // SHOW_IMPLICIT marks the request as not made explicitly by the user.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void launchApp(Context context, App app) {
        launchApp(context, app, null);
    }

    /**
     * Starts the app's launcher activity in its own task, growing out of the given view when there
     * is one, and records the launch in the recent apps.
     */
    public static void launchApp(Context context, App app, View view) {
        // A null app is ignored silently.
        if (app == null) return;
        // An app locked in SettingsAppLock, once a password is set, opens through the password screen.
        if (AppLockManager.getInstance().isAppLocked(app.getPackageName(), app.getClassName())
                && LauncherPrefs.getInstance().getAppLockType() != -1 && !TextUtils.isEmpty(LauncherPrefs.getInstance().getAppLockPasscode())) {
            // NEW_TASK lets this start from a context that is not an activity; the password screen
            // gets the package and class as extras.
            Intent pass = new Intent(context, AppLockPassActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(pass.putExtra("packageName", app.getPackageName()).putExtra("className", app.getClassName()));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(app.getPackageName(), app.getClassName()));
        // NEW_TASK with RESET_TASK_IF_NEEDED brings the app's existing task forward, reset when
        // needed, rather than stacking it on the launcher.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            if (view != null) {
                // The app grows from the view's own bounds: from its top-left corner (0, 0) over
                // its full width and height.
                ActivityOptions options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
                context.startActivity(intent, options.toBundle());
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Logger.error("launchApp " + app.getPackageName(), e);
            // A failed start, such as a component that no longer exists, is logged and ends here,
            // so nothing is added to the recent apps.
            return;
        }
        // A separate try, so a database failure is only logged and does not count as a failed
        // launch.
        try {
            Application.getInstance2().database.addRecentApp(app.getPackageName());
        } catch (Exception e) {
            Logger.error("addRecentApp", e);
        }
    }

    public static Intent getHomeIntent(Context context) {
        Intent intent = new Intent(context, Home.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    public static void openHome(Context context) {
        context.startActivity(getHomeIntent(context));
    }

    /** Starts the home screen afresh in a new task, dropping the calling screens. */
    public static void relaunch(Activity activity) {
        Intent intent = getHomeIntent(activity);
        // CLEAR_TASK together with NEW_TASK clears the task before Home starts; finish then closes
        // the calling screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Opens the system's recent apps through the launcher's accessibility service, when it is on. */
    public static void openRecents(Context context) {
        // The instance is null while the accessibility service is not running, and the request is
        // then dropped.
        if (AccessibilityServiceExt.instance != null) {
            AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
        }
    }

    /** Adds each app answering the icon-pack intent that the list does not hold yet. */
    public static void addIconPacks(Context context, List<ItemIconPack> iconPacks, Intent intent) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(intent, PackageManager.GET_META_DATA)) {
            String packageName = info.activityInfo.packageName;
            boolean known = false;
            // The list is checked again for each result and already holds packs added earlier in
            // this loop, so a package with several matching activities is added only once.
            for (ItemIconPack pack : iconPacks) {
                if (pack.getPackageName().equals(packageName)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                iconPacks.add(new ItemIconPack(info.loadLabel(pm).toString(), packageName));
            }
        }
    }

    /** The icon the user picked, kept as files/icons/KEY.png; null when there is none. */
    public static Drawable loadIcon(Context context, String key) {
        // The key becomes the file name directly: key "abc" reads files/icons/abc.png.
        File file = new File(context.getFilesDir(), "icons/" + key + ".png");
        if (!file.exists()) return null;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // null also when the file exists but cannot be decoded.
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public static AlertDialog.Builder createDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static ColorPickerDialog.Builder createColorPickerBuilder(Context context) {
        return new ColorPickerDialog.Builder(context);
    }

    /** Asks for a number from min to max, starting at current. */
    public static void showValueDialog(Context context, String title, int min, int max, int current, ValueSelectListener listener) {
        final NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // The start value is clamped into range: min 0, max 10 and current 15 start the picker at
        // 10.
        picker.setValue(Math.max(min, Math.min(max, current)));
        picker.setWrapSelectorWheel(false);
        createDialogBuilder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Clearing focus commits a value typed into the picker's text field before
                    // getValue reads it.
                    picker.clearFocus();
                    if (listener != null) listener.onValueSelected(picker.getValue());
                })
                .show();
    }

    /** Every BlurViewNotification inside the group, at any depth. */
    public static List<BlurViewNotification> findBlurViews(ViewGroup group) {
        List<BlurViewNotification> found = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BlurViewNotification) {
                found.add((BlurViewNotification) child);
            }
            // A BlurViewNotification that is itself a ViewGroup is both added and searched, depth
            // first.
            if (child instanceof ViewGroup) {
                found.addAll(findBlurViews((ViewGroup) child));
            }
        }
        return found;
    }

    /**
     * The home-screen wallpaper as a file under files/wallpaper, named after the system's wallpaper
     * id, so a new wallpaper gives a new name. Written on first use.
     */
    public static File getWallpaperFile(Context context) {
        try {
            WallpaperManager wm = WallpaperManager.getInstance(context);
            // Before API 24 the id is always 0, so the file is always home_0.jpg and is kept once
            // written.
            int id = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? wm.getWallpaperId(WallpaperManager.FLAG_SYSTEM) : 0;
            File dir = new File(context.getFilesDir(), "wallpaper");
            File file = new File(dir, "home_" + id + ".jpg");
            if (!file.exists()) {
                Bitmap bitmap = toBitmap(wm.getDrawable());
                if (bitmap == null) return null;
                dir.mkdirs();
                File[] old = dir.listFiles();
                // Every older file in the folder is deleted before the new one is written, so only
                // the current id's file remains: home_5.jpg gives way to home_6.jpg.
                if (old != null) for (File f : old) f.delete();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Stored as JPEG at quality 90.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            return file;
        } catch (Exception e) {
            // Any exception while reading the wallpaper or writing the file gives null.
            Logger.error("getWallpaperFile", e);
            return null;
        }
    }

    public static Bitmap getWallpaperBitmap(Context context) {
        File file = getWallpaperFile(context);
        // null when there is no wallpaper file or it cannot be decoded.
        return file == null ? null : BitmapFactory.decodeFile(file.getPath());
    }

    /** The launcher's background: the home-screen wallpaper. */
    public static Bitmap getBackgroundBitmap(Context context) {
        return getWallpaperBitmap(context);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // A BitmapDrawable hands back its own bitmap, not a copy.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        // Drawables without an intrinsic size report -1, so Math.max keeps the bitmap at least 1
        // by 1 pixel.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
