/*
 * Stateless static helpers for display-density conversion, haptic feedback, date formatting, text
 * normalization for matching labels to queries, UTF-8 file and asset I/O, and starting view, share
 * or store intents. File and asset reads go through readStream and copy, which read in 8 KB chunks
 * until the end of the stream and decode the collected bytes as UTF-8 once. Intents started from a
 * context that is not an Activity get FLAG_ACTIVITY_NEW_TASK, which Android requires to start an
 * activity outside an activity task.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small helpers shared by views and services: sizes, time formats, text files, text matching,
 * and opening links or other apps.
 */
public class ViewUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which Math.round makes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void vibrate(Context context, int ms) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A context with no vibrator service gives null, and the call then does nothing.
        if (vibrator == null) {
            return;
        }
        // API 26 replaced the millisecond overload with VibrationEffect; older devices have only
        // the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(ms);
        }
    }

    /** Formats a time in the device's zone with a SimpleDateFormat pattern. */
    public static String formatTime(long time, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String formatTimeInZone(TimeZone timeZone, long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Without this the formatter uses the JVM default zone; with it, time 0 and pattern HH in
        // a UTC+1 zone give 01.
        format.setTimeZone(timeZone);
        return format.format(new Date(time));
    }

    public static void openUrl(Context context, String url) {
        startView(context, Uri.parse(url));
    }

    /** The store app when there is one, else the store's web page. */
    public static void openStorePage(Context context, String packageName) {
        // startView returns false when no activity handles the market scheme, so the web URL is
        // the fallback; if that fails too, it is only logged.
        if (!startView(context, Uri.parse("market://details?id=" + packageName))) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    private static boolean startView(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // An Activity starts the intent in its own task, but other contexts such as an Application
        // or a Service need NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.error("open " + uri, e);
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 request the basic package info; only whether the lookup throws
            // NameNotFoundException matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void shareText(Context context, String text, String subject, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        // Same task rule as startView, but ActivityNotFoundException is not caught here.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static boolean hasOverlayPermission(Context context) {
        // Before API 23 the overlay permission was granted at install, so older devices count as
        // having it.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Strips accents (Vietnamese đ included) so that labels and queries match without them;
     * optionally lower-cases and drops whitespace.
     */
    public static String normalize(String text, boolean lowerCase, boolean removeSpaces) {
        // NFD splits an accented letter into its base letter and combining marks, which \p{M} then
        // removes, so 'é' becomes 'e'; đ and Đ have no decomposition and are replaced by hand.
        String result = Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "")
                .replace('đ', 'd').replace('Đ', 'D');
        if (lowerCase) {
            // Locale.ROOT makes the result independent of the device language; under a Turkish
            // locale, for example, 'I' would otherwise become a dotless i.
            result = result.toLowerCase(Locale.ROOT);
        }
        if (removeSpaces) {
            // By default \s matches only ASCII whitespace, so a no-break space survives this step.
            result = result.replaceAll("\\s", "");
        }
        return result;
    }

    /** Drops invisible format characters (such as direction marks) and surrounding blanks. */
    public static String cleanLabel(String label) {
        // The no-break space becomes a plain space before trim, because trim removes only
        // characters up to U+0020 and would leave it in place.
        return label.replaceAll("\\p{Cf}", "").replace('\u00A0', ' ').trim();
    }

    public static String readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readStream(in);
        }
    }

    public static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return readStream(in);
        }
    }

    private static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        // The bytes are decoded once, at the end, so a multi-byte UTF-8 character split across two
        // 8 KB reads still decodes intact.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A failed write is logged; the callers go on without the file. */
    public static void writeFile(File file, String text) {
        // FileOutputStream truncates an existing file; if the parent directory is missing, the
        // open fails and the failure is logged.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error("write " + file, e);
        }
    }

    /** Copies the stream to the file at path and closes the stream. */
    public static void copyToFile(InputStream in, String path) throws IOException {
        // Declaring the caller's stream as a resource makes sure it is closed, even when opening
        // the output file throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
            copy(input, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // A read may fill less than the buffer, so only the n bytes actually read are written.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
