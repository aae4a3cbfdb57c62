/*
 * Forwards messages to android.util.Log, all under the single TAG, at error, warning, info or
 * debug level. Each method is a one-line static pass-through with no state, buffering or
 * filtering. The method a caller picks decides only the level and whether a Throwable's stack
 * trace is appended.
 */
package util;

import android.util.Log;

/**
 * The app's log calls, written to android.util.Log under one tag. The several names for each
 * level are the ones the callers use.
 */
public class Logger {
    /**
     * All methods log under this tag, so changing it changes the logcat filter needed to see any
     * of the app's messages.
     */
    private static final String TAG = "Launcher";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void logException(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void logThrowable(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void exception(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void warning(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void logMessage(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * The only debug-level method that also takes a Throwable and prints its stack trace.
     */
    public static void debug(String msg, Throwable t) {
        Log.d(TAG, msg, t);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
