/*
 * Drives the floating touch button end to end under Robolectric. Switching the toggle in
 * SettingsTouch makes the app start OverlayService with a draw action, and drawTouchButton builds
 * the service from that captured intent. openPanel then feeds the button a tap as synthetic touch
 * events and advances the main looper until the panel has appeared. The service must be drawn
 * before any panel is opened, because both the button and the panel are fields that the started
 * service fills in. setUp empties four singletons and registers one launchable app, so every test
 * starts from fresh preferences and a known app list.
 */
package app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.waitUntil;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.activity.settings.SettingsTouch;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.AppLockManager;
import app.core.AppManager;
import app.core.LauncherPrefs;
import util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class FloatingButtonTest {
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");

    @Before
    public void setUp() throws Exception {
        // Static fields outlive a single test, so each singleton's instance is nulled. The next
        // getInstance call then builds it anew, and no preference set in an earlier test carries
        // over.
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class, AppPrefs.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // The shadow package manager has to list NOTES as an activity before it can take an intent
        // filter for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(NOTES);
        // ACTION_MAIN with CATEGORY_LAUNCHER makes NOTES show up wherever the app queries for
        // launchable apps, so AppManager can find it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(NOTES, filter);
        // Lets OverlayService add its windows; without this it would have no permission to draw
        // over other apps.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void tapOpensThePanelAndAFavoriteLaunches() {
        // Home loads the apps the panel's favorites are looked up in.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The favorite slot is resolved against AppManager's loaded list, so the test waits until
        // NOTES is in it. Otherwise the tap on the slot would find no app to launch.
        waitUntil(() -> AppManager.getInstance(home).findAppByPackageAndClass(NOTES.getPackageName(), NOTES.getClassName()) != null);
        OverlayService service = drawTouchButton();

        // A tap (the default single-tap action 1) shows the panel.
        TouchButtonPanel panel = openPanel(service);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Favorites, then a slot holding "package-class", launches that app and closes the panel.
        LauncherPrefs.getInstance().setTouchShortcut(0, NOTES.getPackageName() + "-" + NOTES.getClassName());
        panel.refreshAppIcons();
        SettingsTestSupport.tap(panel.findViewById(R.id.touchPanel7));
        // The shortcut was stored at index 0, and the slot that shows it is image1: slot indexes
        // start at 0 while the view ids start at 1.
        SettingsTestSupport.tap(panel.findViewById(R.id.image1));
        // The shadow application records every startActivity, so the launch can be checked without
        // a real app.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NOTES, started.getComponent());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void eachPanelButtonAnswersATap() {
        // Without the circular reveals: under Robolectric a reveal never ends, and the panel
        // neither opens nor closes again while one runs.
        LauncherPrefs.getInstance().setTouchAnimationEnabled(false);
        OverlayService service = drawTouchButton();
        List<View> clicked = new ArrayList<>();
        View.OnClickListener record = clicked::add;
        // A global perform-click listener sees every view whose performClick runs. The check
        // therefore proves that the tap reached the button, whatever the button then does.
        ShadowView.addGlobalPerformClickListener(record);
        // The panel is reopened for each button, because a tap may close the panel or switch it to
        // the device page.
        for (int i = 1; i <= 13; i++) {
            TouchButtonPanel panel = openPanel(service);
            // touchPanel8 to touchPanel13 are on the device panel, which touchPanel2 opens.
            if (i >= 8) SettingsTestSupport.tap(panel.findViewById(R.id.touchPanel2));
            // The ids touchPanel1 to touchPanel13 are looked up by name, so one loop covers all
            // thirteen buttons.
            View button = panel.findViewById(panel.getResources().getIdentifier("touchPanel" + i, "id", panel.getContext().getPackageName()));
            SettingsTestSupport.tap(button);
            assertTrue("touchPanel" + i, clicked.contains(button));
        }
        ShadowView.removeGlobalPerformClickListener(record);
    }

    @Test
    public void panelClosedWhileTheButtonFadesOutBringsTheButtonBack() {
        LauncherPrefs.getInstance().setTouchAnimationEnabled(false);
        OverlayService service = drawTouchButton();
        // A down followed by an up is a single tap. The panel waits out the double-tap interval
        // before it opens.
        touch(service.touchButton, MotionEvent.ACTION_DOWN);
        touch(service.touchButton, MotionEvent.ACTION_UP);
        // The panel opens after the double-tap wait and starts the button's 150 ms fade-out.
        for (int i = 0; i < 100 && service.touchPanel.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(View.VISIBLE, service.touchPanel.getVisibility());

        // A tap outside closes the panel before that fade has ended.
        touch(service.touchPanel, MotionEvent.ACTION_DOWN);
        touch(service.touchPanel, MotionEvent.ACTION_UP);
        // A full second covers the rest of the fade, so any leftover animation step has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, service.touchPanel.getVisibility());
        assertEquals(View.VISIBLE, service.touchButton.getVisibility());
    }

    /** The touch setting switched on asks the overlay service to draw the button. */
    private static OverlayService drawTouchButton() {
        // Earlier started services are cleared, so the next started service read below is the one
        // this toggle caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        SettingsTouch settings = Robolectric.buildActivity(SettingsTouch.class).setup().get();
        SettingsTestSupport.tap(settings.findViewById(R.id.toggle_switch));
        Intent draw = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OverlayService.ACION_DRAW_TOUCH, draw.getAction());
        // startCommand(0, 1) delivers the captured draw intent to onStartCommand, with flags 0 and
        // start id 1.
        OverlayService service = Robolectric.buildService(OverlayService.class, draw).create().startCommand(0, 1).get();
        assertNotNull(service.touchButton);
        return service;
    }

    /** A tap on the floating button, then time for the panel to grow; first a tap outside the panel closes it if it is open. */
    private static TouchButtonPanel openPanel(OverlayService service) {
        if (service.touchPanel.getVisibility() == View.VISIBLE) {
            touch(service.touchPanel, MotionEvent.ACTION_DOWN);
            touch(service.touchPanel, MotionEvent.ACTION_UP);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        touch(service.touchButton, MotionEvent.ACTION_DOWN);
        touch(service.touchButton, MotionEvent.ACTION_UP);
        // One second of looper time covers the double-tap wait and the panel's opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return service.touchPanel;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The event is a point at (10, 10) with no meta state. It is recycled after dispatch
        // because obtain hands out pooled instances.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
