package app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsTouch;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.core.AppLockManager;
import app.core.AppManager;
import app.core.LauncherPrefs;

@RunWith(RobolectricTestRunner.class)
public class FloatingButtonTest {
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");

    @Before
    public void setUp() throws Exception {
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(NOTES);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(NOTES, filter);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void tapOpensThePanelAndAFavoriteLaunches() {
        // Home loads the apps the panel's favorites are looked up in.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitUntil(() -> AppManager.getInstance(home).findAppByPackageAndClass(NOTES.getPackageName(), NOTES.getClassName()) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        // The touch setting switched on asks the overlay service to draw the button.
        SettingsTouch settings = Robolectric.buildActivity(SettingsTouch.class).setup().get();
        settings.findViewById(R.id.toggle_switch).performClick();
        Intent draw = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OverlayService.ACION_DRAW_TOUCH, draw.getAction());
        OverlayService service = Robolectric.buildService(OverlayService.class, draw).create().startCommand(0, 1).get();
        FloatingButton button = service.touchButton;
        assertNotNull(button);

        // A tap (the default single-tap action 1) shows the panel.
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        TouchButtonPanel panel = service.touchPanel;
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Favorites, then a slot holding "package-class", launches that app and closes the panel.
        LauncherPrefs.getInstance().setPageTitle(0, NOTES.getPackageName() + "-" + NOTES.getClassName());
        panel.refreshAppIcons();
        panel.findViewById(R.id.touchPanel7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel.findViewById(R.id.image1).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NOTES, started.getComponent());
        assertEquals(View.GONE, panel.getVisibility());
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void waitUntil(BooleanSupplier condition) {
        long wallEnd = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > wallEnd) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
