/*
 * Two first-start tests that follow the chain of screens: SplashActivity, then PermissionActivity,
 * then SelectThemeActivityV3, then Home. Each screen is built from the intent the previous one
 * started. Each test first clears four singletons by reflection. nextStarted consumes the next
 * started intent and checks its class, idle advances the main looper by two seconds, and showsApp
 * scans the desktop pages and the dock's current page for an item of a package. The second test
 * skips the notification step and checks it is not shown on the next start but is still reachable
 * through PermissionHelper.
 */
package com.ralrefen.openlauncher.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralrefen.openlauncher.HostWallpaperManager;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.widget.CellContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppLockManager;
import app.core.DefaultWallpapers;
import app.core.AppManager;
import app.core.LauncherManager;
import app.core.LauncherPrefs;
import app.core.PermissionHelper;

/** A first start as a user makes it: agree, grant, pick a theme, and the home screen with the apps. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * This is the package of a fake app installed in the shadow package manager for Home to show.
     */
    private static final String MAIL = "com.example.mail";

    @Test
    public void agreeGrantPickThemeThenHomeShowsTheApps() throws Exception {
        // Singletons keep the context of an earlier test's application.
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class, LauncherManager.class}) {
            // Reflection reaches each class's instance field even when it is not public.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        ComponentName mail = new ComponentName(MAIL, MAIL + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        // A MAIN/LAUNCHER filter makes the fake activity appear in launcher queries.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View start = splash.findViewById(2131363553);
        start.performClick();
        // With the other box unticked, the first click starts nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // The default-theme box is ticked on a fresh install: the first wallpaper is set, then on.
        assertTrue(((CompoundButton) splash.findViewById(2131362238)).isChecked());
        ((CompoundButton) splash.findViewById(2131362228)).setChecked(true);
        start.performClick();
        // Setting the wallpaper takes time, so the loop polls for up to 10 seconds.
        // peekNextStartedActivity looks without consuming, which leaves the intent for
        // nextStarted.
        long wallpaperSet = System.currentTimeMillis() + 10000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < wallpaperSet) {
            idle();
            Thread.sleep(20);
        }
        // The first default wallpaper must be on home before the permission screen opens.
        assertEquals(DefaultWallpapers.WALLPAPERS[0], HostWallpaperManager.homeResId);
        Intent next = nextStarted(PermissionActivity.class);

        ActivityController<PermissionActivity> permission =
                Robolectric.buildActivity(PermissionActivity.class, next).setup();
        // Idling lets the screen's posted work run before the grant button's size is checked.
        idle();
        View grant = permission.get().findViewById(com.ralrefen.openlauncher.R.id.grantButton);
        assertTrue("the grant button shows", grant.getWidth() > 0 && grant.getHeight() > 0);
        grant.performClick();
        assertTrue(Arrays.asList(shadowOf(permission.get()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        // requestPermissions alone grants nothing in Robolectric, so the shadow grants the
        // permissions directly.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        // The notification listener counts as enabled when its flattened component is in this
        // secure setting.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationServiceCustom.class).flattenToString());
        // Pausing and resuming makes the permission screen check again and move on to theme
        // selection.
        permission.pause().resume();
        idle();
        next = nextStarted(SelectThemeActivityV3.class);

        // visible() attaches the window, so views get sizes and the apply check can pass.
        SelectThemeActivityV3 theme = Robolectric.buildActivity(SelectThemeActivityV3.class, next).setup().visible().get();
        idle();
        // The apply control shows a word where it can be tapped.
        TextView apply = theme.findViewById(2131363553);
        assertTrue(apply.getText().length() > 0 && apply.getWidth() > 0 && apply.getHeight() > 0);
        apply.performClick();
        // Applying stores this app's own package as the theme package.
        assertEquals(app.getPackageName(), LauncherPrefs.getInstance().getThemePackage());
        next = nextStarted(Home.class);

        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        // Loading apps is asynchronous, so the loop polls for up to 10 seconds. assertTrue fails
        // with that message once time runs out.
        long end = System.currentTimeMillis() + 10000;
        while (!showsApp(home, MAIL)) {
            assertTrue("Home shows the installed app", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aSkippedNotificationStepIsNotAskedAgainOnTheNextStartButStillFromSettings() throws Exception {
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class, LauncherManager.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Everything except the notification listener is granted up front, so that is the only
        // step the permission screen still has.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        ShadowSettings.setCanDrawOverlays(true);
        // The intro was agreed on an earlier start, so the splash hands on to the permission screen.
        LauncherManager.getInstance().refresh();
        Robolectric.buildActivity(SplashActivity.class).setup();
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, nextStarted(PermissionActivity.class)).setup().get();
        idle();
        View later = permission.findViewById(com.ralrefen.openlauncher.R.id.laterButton);
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        // The intents started by the later button are cleared, so the next nextStarted sees only
        // what the second start launches.
        shadowOf(app).clearNextStartedActivities();

        // The launcher started again goes home without the permission screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On the second start the permission screen is still started but finishes at once.
        assertTrue(Robolectric.buildActivity(PermissionActivity.class, nextStarted(PermissionActivity.class)).setup().get().isFinishing());
        nextStarted(Home.class);
        // A request with false must start a permission screen that stays open.
        PermissionHelper.showPermissionRequest(splash, false);
        // The permissions row in settings still shows the step.
        assertFalse(Robolectric.buildActivity(PermissionActivity.class, nextStarted(PermissionActivity.class)).setup().get().isFinishing());
    }

    private static Intent nextStarted(Class<?> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The test fails if the next started activity is of another class. With no started
        // activity left, it throws on the null intent instead.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void idle() {
        // idleFor advances the looper's clock by two seconds, so delayed posts due within that
        // time run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean showsApp(Home home, String pkg) {
        List<CellContainer> pages = new ArrayList<>(home.binding.desktop.getPages());
        // Only the dock's current page is searched, besides all the desktop pages.
        pages.add(home.binding.dock.getCurrentPage());
        for (CellContainer page : pages) {
            for (View v : page.getAllCells()) {
                if (v.getTag() instanceof Item && pkg.equals(((Item) v.getTag()).getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
