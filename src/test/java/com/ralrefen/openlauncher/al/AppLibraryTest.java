package com.ralrefen.openlauncher.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.core.AppLockManager;
import app.core.AppManager;
import app.core.LauncherPrefs;

@RunWith(RobolectricTestRunner.class)
public class AppLibraryTest {
    private static final String GAME = "com.example.chess";
    private static final String MAIL = "com.example.mail";

    @Before
    public void setUp() throws Exception {
        // The singletons keep the context and storage of the previous test's application.
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
        pm.installPackage(game);
        for (String pkg : new String[]{GAME, MAIL}) {
            ComponentName c = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(c);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(c, filter);
        }
    }

    @Test
    public void gameLandsInTheGamesFolderAndATapLaunchesIt() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitUntil(() -> AppManager.getInstance(home).findShownAppByPackage(GAME) != null);

        home.openAppLibrary(false);
        RecyclerView grid = home.binding.appLibrary.findViewById(R.id.recyclerView);
        CategoryAdapter adapter = (CategoryAdapter) grid.getAdapter();
        waitUntil(() -> adapter.getItemCount() > 0);

        // The game's manifest category (CATEGORY_GAME, 0) is its section; the mail app has none
        // and goes to "others" (9). Sections are in ascending id order.
        assertEquals(0, adapter.getItems().get(0).getId());
        assertEquals(GAME, adapter.getItems().get(0).getApps().get(0).getPackageName());
        assertEquals(Application.getInstance2().database.getCategoryName(0), adapter.getItems().get(0).getName());
        boolean mailInOthers = false;
        for (app.model.CategoryItem s : adapter.getItems()) {
            for (com.ralrefen.openlauncher.model.App a : s.getApps()) {
                if (MAIL.equals(a.getPackageName())) mailInOthers = s.getId() == 9;
            }
        }
        assertTrue(mailInOthers);

        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 3000);
        ViewGroup folder = (ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(2131362210);
        ImageView first = null;
        for (int i = 0; i < folder.getChildCount(); i++) {
            if (folder.getChildAt(i) instanceof ImageView && first == null) first = (ImageView) folder.getChildAt(i);
        }
        assertNotNull(first);
        first.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName(GAME, GAME + ".Main"), started.getComponent());
    }

    @Test
    public void appOpenedFromASearchJoinsTheRecentFolderOnTheNextOpen() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitUntil(() -> AppManager.getInstance(home).findShownAppByPackage(MAIL) != null);
        home.openAppLibrary(false);
        CategoryAdapter adapter = (CategoryAdapter) ((RecyclerView) home.binding.appLibrary.findViewById(R.id.recyclerView)).getAdapter();
        waitUntil(() -> adapter.getItemCount() > 0);
        int sections = adapter.getItemCount();
        home.hideAppLibrary();

        // Launches from a search list are stored with status "2"; the next open adds the recent
        // folder (101) after the others without rebuilding the sections.
        Application.getInstance2().database.addRecentAppWithStatus(MAIL, "2");
        home.openAppLibrary(false);
        waitUntil(() -> adapter.getItemCount() == sections + 1);
        app.model.CategoryItem recent = adapter.getItems().get(sections);
        assertEquals(101, recent.getId());
        assertEquals(MAIL, recent.getApps().get(0).getPackageName());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void pullingTheGridDownOpensTheSearchOnFirstOpen() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitUntil(() -> AppManager.getInstance(home).findShownAppByPackage(GAME) != null);
        home.openAppLibrary(false);
        AppLibrary library = home.binding.appLibrary;
        RecyclerView grid = library.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getChildCount() > 0 && grid.isShown());
        View search = library.findViewById(R.id.layoutBtn2);
        assertEquals(View.GONE, search.getVisibility());

        int[] at = new int[2];
        grid.getLocationOnScreen(at);
        float x = at[0] + grid.getWidth() / 2f, y = at[1] + 10;
        long now = SystemClock.uptimeMillis();
        library.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        library.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y + 100, 0));
        library.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y + 600, 0));
        library.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y + 600, 0));
        assertEquals(View.VISIBLE, search.getVisibility());
        assertTrue(library.findViewById(R.id.editSearch).isShown());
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
