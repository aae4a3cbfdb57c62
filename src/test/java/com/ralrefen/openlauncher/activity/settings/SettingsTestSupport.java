package com.ralrefen.openlauncher.activity.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainer;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppLockManager;
import app.core.AppManager;
import app.core.LauncherPrefs;
import app.overlay.view.AppIconView2;

/** Shared set-up of the settings job tests. */
public final class SettingsTestSupport {
    private SettingsTestSupport() {
    }

    /** The singletons keep the context and storage of the previous test's application. */
    public static void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Installs a launcher activity pkg/pkg.Main in the shadow package manager. */
    public static ComponentName installApp(String pkg) {
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
        return c;
    }

    /** A finger's tap on the middle of the view where it shows in its window (a view of no size gets none). */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's slow drag up the middle of the window, held at the end so that nothing flings. */
    public static void dragUp(View root, float fromY, float toY) {
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i <= 16; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 16 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + i * 50L, action, 360, fromY + (toY - fromY) * Math.min(i, 10) / 10f, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the key with this label on a PIN pad; false when the pad has no such key. */
    public static boolean press(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            tap(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (background tasks post back to it). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The typeface of each text a view draws (an icon's label), drawn on a canvas that records them. */
    static List<Typeface> drawnText(View view) {
        List<Typeface> drawn = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(paint.getTypeface());
            }
        });
        return drawn;
    }

    /** The icons on Home's desktop pages. */
    static List<AppIconView2> desktopIcons(Home home) {
        List<AppIconView2> icons = new ArrayList<>();
        for (CellContainer page : home.binding.desktop.getPages()) {
            for (View v : page.getAllCells()) if (v instanceof AppIconView2) icons.add((AppIconView2) v);
        }
        return icons;
    }

    /** Home's icon (desktop or dock) for that app; any class of the package when cls is null. */
    static View icon(Home home, String pkg, String cls) {
        List<CellContainer> pages = new ArrayList<>(home.binding.desktop.getPages());
        pages.add(home.binding.dock.getCurrentPage());
        for (CellContainer page : pages) {
            for (View v : page.getAllCells()) {
                if (v.getTag() instanceof Item && pkg.equals(((Item) v.getTag()).getPackageName())
                        && (cls == null || cls.equals(((Item) v.getTag()).getClassName()))) return v;
            }
        }
        return null;
    }

    /** This app's screen (the settings hub, the theme store), opened by a tap on its icon on Home. */
    public static <T extends Activity> T fromHome(Home home, Class<T> screen) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        waitUntil(() -> icon(home, pkg, screen.getName()) != null);
        tap(icon(home, pkg, screen.getName()));
        return started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), screen);
    }

    /** The screen that activity started last, which must be of that class, created and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return started(shadowOf(from).getNextStartedActivity(), screen);
    }

    private static <T extends Activity> T started(Intent intent, Class<T> screen) {
        Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first view of that type in the tree, depth first. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
