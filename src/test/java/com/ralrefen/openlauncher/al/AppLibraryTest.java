/*
 * Drives Home's app library under Robolectric with three fake launcher apps. It checks the
 * category folders, the A-to-Z list and its search, the recent folder, long-press popups, the
 * category order set in SettingsAL, and the pull-down that opens search. Each test resets the
 * AppManager, AppLockManager and LauncherPrefs singletons and installs the apps before Home is
 * built. startHome then waits for AppManager to list the last app, and openLibrary waits for the
 * adapter to file the first one into a folder. Results built on background threads are awaited
 * with waitUntil or settle rather than read at once. Grids are measured and laid out at 1080 by
 * 3000 px before any view holder is looked up.
 */
package com.ralrefen.openlauncher.al;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.waitUntil;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsAL;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.widget.CellContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.text.Collator;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.core.AppLockManager;
import app.core.AppManager;
import app.core.ItemPopup;
import app.core.LauncherPrefs;
import app.model.CategoryItem;
import util.BackgroundExecutor;

@RunWith(RobolectricTestRunner.class)
public class AppLibraryTest {
    // Package, label and ApplicationInfo.category (-1: none, which the category table files under "Others").
    private static final String[][] APPS = {
            {"com.example.chess", "Chess", "0"}, {"com.example.chat", "Chat", "4"}, {"com.example.mail", "Mail", "-1"}};

    @Before
    public void setUp() throws Exception {
        // The singletons keep the context and storage of the previous test's application.
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class}) {
            // Sets each class's private static instance field to null. If a class has no field by
            // that name, getDeclaredField throws and every test fails in setup.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // The apps are installed before Home is built, so its first app load already sees all
        // three. The category column is parsed back to the int that ApplicationInfo.category
        // takes.
        for (String[] app : APPS) install(app[0], app[1], Integer.parseInt(app[2]));
    }

    @Test
    public void eachFolderIsTitledByItsAppsCategoryAndATapLaunchesIt() {
        Home home = startHome();
        CategoryAdapter adapter = openLibrary(home);
        // Chess has category 0 (CATEGORY_GAME) and is filed under Games. Mail has -1 and is filed
        // under Others. sectionOf ignores folder ids of 100 and above, so a recent folder that
        // happens to hold the same app cannot match.
        assertEquals("Games", sectionOf(adapter, "com.example.chess").getTitle());
        assertEquals("Others", sectionOf(adapter, "com.example.mail").getTitle());

        RecyclerView grid = home.binding.appLibrary.findViewById(R.id.recyclerView);
        // Taps the first icon of the folder at position 0. The started package is checked against
        // that folder's own first app, so the check does not depend on which folder comes first.
        firstIcon(grid, 0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(adapter.getItems().get(0).getApps().get(0).getPackageName(), started.getComponent().getPackageName());
    }

    @Test
    public void theAToZListHoldsEveryAppByLabelOnFirstOpenAndSearchFindsChatAndChess() {
        Home home = startHome();
        openLibrary(home);
        // After this click the library's recyclerView holds an AppListAdapter, which the cast
        // below relies on.
        home.binding.appLibrary.findViewById(R.id.backBlur).performClick();
        RecyclerView list = home.binding.appLibrary.findViewById(R.id.recyclerView);
        AppListAdapter results = (AppListAdapter) list.getAdapter();
        List<App> sorted = new ArrayList<>(AppManager.getInstance(home).getShownApps());
        // The expected list is every shown app sorted by label with the default Collator: Chat,
        // Chess, Mail.
        sorted.sort((a, b) -> Collator.getInstance().compare(a.getLabel(), b.getLabel()));
        // The list is filled asynchronously, so the test waits for a non-empty result before
        // comparing the whole order.
        waitUntil(() -> !results.getApps().isEmpty());
        assertEquals(sorted, results.getApps());

        ((EditText) home.binding.appLibrary.findViewById(R.id.editSearch)).setText("ch");
        // Filtering on "ch" also runs asynchronously, and the wait ends once the list is shorter
        // than the full one. Chat and Chess contain "ch" and must stay; Mail does not and must be
        // gone.
        waitUntil(() -> results.getApps().size() < sorted.size());
        List<String> labels = new ArrayList<>();
        for (App a : results.getApps()) labels.add(a.getLabel());
        assertTrue(labels.toString(), labels.contains("Chat") && labels.contains("Chess") && !labels.contains("Mail"));
    }

    @Test
    public void anAppInstalledWhileHomeRunsJoinsItsFolder() {
        Home home = startHome();
        CategoryAdapter adapter = openLibrary(home);
        // The library is hidden before the install, so the reopen below is what rebuilds its
        // folders.
        home.hideAppLibrary();

        install("com.example.cards", "Cards", ApplicationInfo.CATEGORY_GAME);
        // A package-added broadcast with EXTRA_REPLACING false announces Cards as a new install to
        // the running Home.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.cards"))
                .putExtra(Intent.EXTRA_REPLACING, false));
        home.openAppLibrary(false);
        // Cards and Chess both carry CATEGORY_GAME, so the wait ends once both are in the same
        // category folder, and that folder is not null.
        waitUntil(() -> sectionOf(adapter, "com.example.cards") == sectionOf(adapter, "com.example.chess")
                && sectionOf(adapter, "com.example.chess") != null);
    }

    @Test
    public void appsLaunchedFromTheLibraryShowInItsRecentFolderWhenReopened() {
        Home home = startHome();
        CategoryAdapter adapter = openLibrary(home);
        // Home's start can queue more than one full build; a late one, which read no launches,
        // would replace the recent folder after the reopen, so they all end first.
        settle();
        RecyclerView grid = home.binding.appLibrary.findViewById(R.id.recyclerView);
        List<String> launched = new ArrayList<>();
        // Records the first app of the folders at positions 0 and 1 before clicking each one, so
        // the recorded list holds exactly what was launched.
        for (int i = 0; i < 2; i++) {
            launched.add(adapter.getItems().get(i).getApps().get(0).getPackageName());
            firstIcon(grid, i).performClick();
        }
        home.hideAppLibrary();

        home.openAppLibrary(false);
        // Reads folder id 101 as the recent folder. The wait ends once it holds exactly two apps.
        // Both launched packages must then be in it, in any order.
        waitUntil(() -> section(adapter, 101) != null && section(adapter, 101).getApps().size() == 2);
        List<String> recent = new ArrayList<>();
        for (App a : section(adapter, 101).getApps()) recent.add(a.getPackageName());
        assertTrue(recent.toString(), recent.containsAll(launched));
    }

    @Test
    public void aFolderIconHeldAndLiftedShowsItsPopupAndLaunchesNothing() {
        Home home = startHome();
        openLibrary(home);
        // longPress holds past the long-press timeout and then lifts. A popup must be open, and no
        // activity may start, so the lift must not count as a tap.
        longPress(firstIcon(home.binding.appLibrary.findViewById(R.id.recyclerView), 0));
        assertNotNull(ItemPopup.popupWindow);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ItemPopup.dismissPopup();
    }

    @Test
    public void anAToZRowHeldAndLiftedShowsItsPopupAndLaunchesNothing() {
        Home home = startHome();
        openLibrary(home);
        home.binding.appLibrary.findViewById(R.id.backBlur).performClick();
        RecyclerView list = home.binding.appLibrary.findViewById(R.id.recyclerView);
        AppListAdapter results = (AppListAdapter) list.getAdapter();
        waitUntil(() -> !results.getApps().isEmpty());
        // Measuring and laying out the list binds a holder for row 0. Without it,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        // The held view is the child of row 0 with that numeric id.
        longPress(list.findViewHolderForAdapterPosition(0).itemView.findViewById(2131363122));
        assertNotNull(ItemPopup.popupWindow);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ItemPopup.dismissPopup();
    }

    @Test
    public void anAppInAnOpenedFolderHeldAndLiftedShowsItsPopupAndLaunchesNothing() {
        // Past four apps the folder opens into a grid of all of them.
        for (int i = 0; i < 4; i++) install("com.example.game" + i, "Game " + i, ApplicationInfo.CATEGORY_GAME);
        Home home = startHome();
        CategoryAdapter adapter = openLibrary(home);
        // Chess plus the four Game apps make five apps in the Games folder, one more than the
        // folder shows before it opens into a grid.
        waitUntil(() -> sectionOf(adapter, "com.example.chess").getApps().size() == 5);
        RecyclerView grid = home.binding.appLibrary.findViewById(R.id.recyclerView);
        ((View) firstIcon(grid, adapter.getItems().indexOf(sectionOf(adapter, "com.example.chess"))).getParent()).performClick();
        CellContainer cells = home.binding.appLibrary.findViewById(R.id.cellScroll);
        longPress(cells.getAllCells().get(0));
        assertNotNull(ItemPopup.popupWindow);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ItemPopup.dismissPopup();
    }

    /**
     * A screen 1600 dp tall lets more rows of the settings list be laid out at once. The loop over
     * getChildCount can only find Games among rows that are laid out.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aCategoryDraggedToTheTopInSettingsIsTheFirstFolder() {
        Home home = startHome();
        CategoryAdapter adapter = openLibrary(home);
        home.hideAppLibrary();

        SettingsAL settings = Robolectric.buildActivity(SettingsAL.class).setup().get();
        // The settings list and each row's title are found by numeric view id. The loop keeps the
        // row whose title reads Games.
        RecyclerView rows = settings.findViewById(2131363092);
        waitUntil(() -> rows.getChildCount() > 0);
        View games = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            CharSequence label = ((TextView) rows.getChildAt(i).findViewById(2131363523)).getText();
            if ("Games".contentEquals(label)) games = rows.getChildAt(i);
        }
        assertNotNull(games);
        // Press the row's drag handle, pull the row up in small steps until its top passes the
        // first row's (any further and the list would scroll on and on), and let go there.
        View handle = games.findViewById(2131362648);
        // x is the centre of the drag handle in the list's coordinates, and y is the centre of the
        // Games row. last is the finger height at which the row's top sits one pixel above the
        // first row's top, because the finger stays at the row's middle.
        float x = games.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = games.getTop() + games.getHeight() / 2f;
        float last = rows.getChildAt(0).getTop() + games.getHeight() / 2f - 1;
        long down = SystemClock.uptimeMillis();
        touch(rows, down, MotionEvent.ACTION_DOWN, x, y);
        // Forty moves go from y to two pixels past last, with 50 ms of main-looper time after
        // each. The drag therefore advances over time rather than jumping. At i = 40 the finger is
        // at last + 2.
        for (int i = 1; i <= 40; i++) {
            touch(rows, down, MotionEvent.ACTION_MOVE, x, y + (last + 2 - y) * i / 40f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The finger comes back to last and is lifted there, so the row is dropped just above the
        // first row.
        touch(rows, down, MotionEvent.ACTION_MOVE, x, last);
        touch(rows, down, MotionEvent.ACTION_UP, x, last);
        shadowOf(Looper.getMainLooper()).idle();
        // After the drop, the view with that id is clicked. The next open of the library must then
        // list Games as its first folder.
        settings.findViewById(2131363545).performClick();

        home.openAppLibrary(false);
        waitUntil(() -> "Games".equals(adapter.getItems().get(0).getTitle()));
    }

    /**
     * Registers pkg with the given label and category, plus one activity pkg.Main that is filtered
     * on ACTION_MAIN with CATEGORY_LAUNCHER, so a launcher-activity query returns it.
     */
    private static void install(String pkg, String label, int category) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.category = category;
        pm.installPackage(info);
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(c);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(c, filter);
    }

    private static Home startHome() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Returns once AppManager lists the last entry of APPS among its shown apps.
        waitUntil(() -> AppManager.getInstance(home).findShownAppByPackage(APPS[APPS.length - 1][0]) != null);
        return home;
    }

    /** Waits until no background task runs, then lets the main looper take what they posted. */
    private static void settle() {
        // BackgroundExecutor's private static executor is read by reflection. The active count and
        // the queue must both be zero, because a task taken from the queue counts as active until
        // it finishes.
        ThreadPoolExecutor executor = ReflectionHelpers.getStaticField(BackgroundExecutor.class, "executor");
        waitUntil(() -> executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
        // Anything those tasks posted to the main thread runs only when the main looper is idled
        // here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CategoryAdapter openLibrary(Home home) {
        home.openAppLibrary(false);
        RecyclerView grid = home.binding.appLibrary.findViewById(R.id.recyclerView);
        CategoryAdapter adapter = (CategoryAdapter) grid.getAdapter();
        // Returns once the first app of APPS sits in a category folder, so later lookups find
        // built folders.
        waitUntil(() -> sectionOf(adapter, APPS[0][0]) != null);
        return adapter;
    }

    private static CategoryItem sectionOf(CategoryAdapter adapter, String pkg) {
        // Iterates over a copy of the adapter's items. Only folders with an id below 100 count.
        // Returns null when no such folder holds pkg.
        for (CategoryItem s : new ArrayList<>(adapter.getItems())) {
            for (App a : s.getApps()) if (pkg.equals(a.getPackageName()) && s.getId() < 100) return s;
        }
        return null;
    }

    private static CategoryItem section(CategoryAdapter adapter, int id) {
        // Returns the first folder with exactly this id, or null while none exists yet.
        for (CategoryItem s : new ArrayList<>(adapter.getItems())) if (s.getId() == id) return s;
        return null;
    }

    /** The first app icon of the folder at this grid position, laid out as on a phone screen. */
    private static ImageView firstIcon(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 3000);
        // Looks up the group with that numeric id in the holder at this position and returns its
        // first ImageView child. Throws AssertionError if the group has no ImageView. The holder
        // is null if the position is not laid out in the 3000 px height.
        ViewGroup folder = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(2131362210);
        for (int i = 0; i < folder.getChildCount(); i++) {
            if (folder.getChildAt(i) instanceof ImageView) return (ImageView) folder.getChildAt(i);
        }
        throw new AssertionError("no icon");
    }

    /** A finger held on the middle of the view past the long-press time, then lifted. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        // Idles the main looper for the long-press timeout plus 100 ms, so a long press posted on
        // the down event fires before the up event arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(view, down, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // Every event of one gesture shares the same downTime, while eventTime is the current
        // uptime. Each event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void pullingTheGridDownOpensTheSearchOnFirstOpen() {
        Home home = startHome();
        home.openAppLibrary(false);
        AppLibrary library = home.binding.appLibrary;
        RecyclerView grid = library.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getChildCount() > 0 && grid.isShown());
        View search = library.findViewById(R.id.layoutBtn2);
        // On the first open of the library, the search row layoutBtn2 is GONE.
        assertEquals(View.GONE, search.getVisibility());

        int[] at = new int[2];
        grid.getLocationOnScreen(at);
        // The touch starts 10 px below the grid's top edge, horizontally centred, in screen
        // coordinates. The events go to the library itself rather than to the grid.
        float x = at[0] + grid.getWidth() / 2f, y = at[1] + 10;
        long now = SystemClock.uptimeMillis();
        library.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves 100 px and then 600 px down within 30 ms and lifts at the second point. After
        // that, the search row must be VISIBLE and editSearch must be shown.
        library.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, y + 100, 0));
        library.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y + 600, 0));
        library.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, y + 600, 0));
        assertEquals(View.VISIBLE, search.getVisibility());
        assertTrue(library.findViewById(R.id.editSearch).isShown());
    }
}
