/*
 * Puts the lock screen up by sending ACTION_SCREEN_OFF to an OverlayService built by hand, then
 * unlocks it with typed keys or a drawn pattern. Whether it is still locked is judged two ways:
 * the service's lockScreen field, and the views the shadow window manager holds. setUp nulls the
 * static preference, service and Home instances, so each test reads its own lock settings.
 * Asynchronous work is awaited with waitUntil. This helper advances the main looper's clock and
 * also sleeps in real time, because some steps finish off the main thread.
 */
package app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.andrognito.patternlockview.PatternLockView;
import com.ralrefen.openlauncher.activity.settings.SettingsPatternActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.LauncherPrefs;

/**
 * The lock screen that the screen going off puts over everything: with a PIN set (as
 * SettingsPINActivity and the lock-screen settings store it), a wrong PIN keeps it and the right
 * one unlocks; holding its torch button switches the torch.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenViewTest {

    @Before
    public void setUp() {
        // A fresh LauncherPrefs is needed so the lock settings written below are the only ones in
        // force.
        LauncherPrefs.instance = null;
        OverlayService.overlayService = null;
        com.ralrefen.openlauncher.activity.Home.instance = null;
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void rightPinUnlocksAndWrongPinDoesNot() {
        Context app = RuntimeEnvironment.getApplication();
        // With this PIN setup, the swipe-up leads to a four-digit PIN pad, as the assertions after
        // hideLockScreen confirm.
        LauncherPrefs.getInstance().setLockPasscode("2580");
        LauncherPrefs.getInstance().setLockCodeType(0);
        LauncherPrefs.getInstance().setLockPin4Digit(true);
        LauncherPrefs.getInstance().setLockCodeEnabled(true);
        OverlayService overlay = Robolectric.buildService(OverlayService.class,
                new Intent(app, OverlayService.class)).create().startCommand(0, 1).get();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        waitUntil(() -> overlay.lockScreen != null);
        LockScreenView lock = overlay.lockScreen;
        // The lock screen is a window of its own: it appears among the views added to the window
        // manager.
        assertTrue(windows(app).contains(lock));
        // The swipe up shows the PIN pad instead of unlocking.
        lock.hideLockScreen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, lock.binding.containerLayout.getVisibility());
        assertEquals(View.VISIBLE, lock.binding.pinKeyboard.getVisibility());
        assertNotNull(overlay.lockScreen);

        // A full four-digit wrong entry gives the pad a complete code to reject, yet both the
        // window and the field remain.
        type(lock, "1111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(overlay.lockScreen);
        assertTrue(windows(app).contains(lock));

        type(lock, "2580");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the right code, the service drops its reference and removes the window.
        assertNull(overlay.lockScreen);
        assertFalse(windows(app).contains(lock));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void patternSetInSettingsUnlocksAfterASlideUpOnTheHandle() {
        Context app = RuntimeEnvironment.getApplication();
        LauncherPrefs.getInstance().setLockCodeEnabled(true);
        SettingsPatternActivity settings = Robolectric.buildActivity(SettingsPatternActivity.class).setup().get();
        PatternLockView setPattern = settings.findViewById(com.ralrefen.openlauncher.R.id.lockPattern);
        assertEquals(setPattern.getWidth(), setPattern.getHeight());
        // The same pattern is drawn twice, once to set it and once to confirm it, after which the
        // settings screen finishes. Dots 0, 1, 2, 5 are the top row and then the middle of the
        // right column.
        drawPattern(setPattern, 0, 1, 2, 5);
        drawPattern(setPattern, 0, 1, 2, 5);
        assertTrue(settings.isFinishing());
        OverlayService overlay = Robolectric.buildService(OverlayService.class,
                new Intent(app, OverlayService.class)).create().startCommand(0, 1).get();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The wait continues until the view has a height, because the touch coordinates below are
        // taken from the laid-out size.
        waitUntil(() -> overlay.lockScreen != null && overlay.lockScreen.getHeight() > 0);
        LockScreenView lock = overlay.lockScreen;
        // Below the notification stack, the list has room.
        assertTrue(lock.binding.swipeMenuList.getHeight() > 0);
        // The drag starts 20 px above the bottom edge, on the handle, and moves 600 px up.
        float x = lock.getWidth() / 2f, y = lock.getHeight() - 20;
        long now = SystemClock.uptimeMillis();
        lock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y - 600, 0));
        lock.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y - 600, 0));
        waitUntil(() -> lock.binding.patternLockView.isShown() && lock.binding.patternLockView.getHeight() > 0);
        assertEquals(lock.binding.patternLockView.getWidth(), lock.binding.patternLockView.getHeight());

        // Only the first three dots of the stored pattern are drawn, so the lock must stay.
        drawPattern(lock.binding.patternLockView, 0, 1, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(overlay.lockScreen);
        drawPattern(lock.binding.patternLockView, 0, 1, 2, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(overlay.lockScreen);
    }

    /** A finger dragged across the dots (row * 3 + column) of a pattern grid where it shows in its window. */
    private static void drawPattern(PatternLockView view, int... dots) {
        // Coordinates are taken in window space and sent to the root view. The events then reach
        // the grid through normal hit-testing, as a real finger's would.
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int i = 0; i < dots.length; i++) {
            // Each dot maps to the centre of its grid cell. For dot 5, the column is 5 % 3 = 2 and
            // the row is 5 / 3 = 1, so x = left + 2.5 * width / 3 and y = top + 1.5 * height / 3.
            float x = at[0] + (dots[i] % 3 + 0.5f) * view.getWidth() / 3, y = at[1] + (dots[i] / 3 + 0.5f) * view.getHeight() / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + i, action, x, y, 0));
            // The last dot also gets an ACTION_UP at the same point, which ends the gesture so the
            // grid checks the pattern.
            if (i == dots.length - 1) view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    @Test
    public void holdingTheTorchButtonTurnsTheTorchOn() {
        Context app = RuntimeEnvironment.getApplication();
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A camera with id "0" gives the torch button a camera to switch.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        OverlayService overlay = Robolectric.buildService(OverlayService.class,
                new Intent(app, OverlayService.class)).create().startCommand(0, 1).get();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        waitUntil(() -> overlay.lockScreen != null);

        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, so the button stays held and no up or cancel ever arrives.
        overlay.lockScreen.binding.iconImage5.dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        waitUntil(() -> {
            try {
                // Any exception while reading the mode counts as the torch still being off, and
                // polling goes on.
                return shadowOf(camera).getTorchMode("0");
            } catch (Exception e) {
                return false;
            }
        });
    }

    private static List<View> windows(Context app) {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static void type(LockScreenView lock, String code) {
        // press returns whether a key with that label was found and pressed. Asserting on it stops
        // a missing key from passing silently.
        for (char c : code.toCharArray()) assertTrue(SettingsTestSupport.press(lock.binding.pinKeyboard, String.valueOf(c)));
    }

    private static void waitUntil(BooleanSupplier condition) {
        // The limit is wall-clock time. Each round advances the looper by 100 ms of its own clock
        // and sleeps 20 ms of real time for work on other threads.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
