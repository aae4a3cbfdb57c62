/*
 * Drives Home's slide menu under Robolectric: its app search with open counts, the popup on a held
 * hit, the store search button, and widgets added to, kept in, removed from and dragged within the
 * menu. setUp resets three singletons and the static OverlayService.overlayService, then registers
 * three launcher activities. openMenu builds Home, waits for AppManager to list Mail, shows the
 * menu, settles the background executor and taps the search field, and the search tests start from
 * it. Background results are awaited with waitUntil or settle. Gestures are built as MotionEvents
 * and dispatched straight to views.
 */
package com.ralrefen.openlauncher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.waitUntil;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeTest;
import com.ralrefen.openlauncher.activity.WidgetChoose;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.widget.CellContainer;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widgets.receiver.Battery11Provider;
import com.ralrefen.openlauncher.widgets.receiver.Battery22Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.core.AppConstants;
import app.core.AppLockManager;
import app.core.AppManager;
import app.core.ItemPopup;
import app.core.LauncherPrefs;
import util.BackgroundExecutor;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuNewTest {
    // Package and install order put "Music Notes" before "Music Player" in the shown apps.
    private static final String[][] APPS = {{"com.example.notes", "Music Notes"},
            {"com.example.player", "Music Player"}, {"com.example.mail", "Mail"}};

    @Before
    public void setUp() throws Exception {
        // Sets the private static instance field of each singleton to null, so the next use does
        // not reuse an object from an earlier test.
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // A service left by an earlier test would otherwise be told when Home stops.
        OverlayService.overlayService = null;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String[] app : APPS) {
            // Each app gets one activity named pkg.Main with its label, plus a filter on
            // ACTION_MAIN with CATEGORY_LAUNCHER, so it shows as a launchable app.
            ActivityInfo activity = new ActivityInfo();
            activity.packageName = app[0];
            activity.name = app[0] + ".Main";
            activity.nonLocalizedLabel = app[1];
            pm.addOrUpdateActivity(activity);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(new ComponentName(app[0], app[0] + ".Main"), filter);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void searchListsMatchingAppsMostOpenedFirst() {
        SlideMenuNew menu = openMenu();

        // Opening "Music Player" by a finger's tap on the hit counts as an open.
        menu.binding.searchInput.setText("music");
        // Both Music apps contain "music". The wait also needs two laid-out children, so the
        // tapped hit has a holder.
        waitUntil(() -> labels(menu).size() == 2 && menu.binding.appList.getChildCount() == 2);
        // The hit is looked up by label, since the order before any open is not asserted.
        int hit = labels(menu).indexOf("Music Player");
        SettingsTestSupport.tap(menu.binding.appList.findViewHolderForAdapterPosition(hit).itemView);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.player", "com.example.player.Main"), started.getComponent());

        // settle runs before the second query, so the background work started by the launch has
        // ended and its posts are handled.
        settle();
        menu.binding.searchInput.setText("mus");
        List<String> expected = List.of("Music Player", "Music Notes");
        // Expects Music Player ahead of Music Notes after its one open. If the wait fails,
        // assertEquals reports the labels actually shown.
        try {
            waitUntil(() -> labels(menu).equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, labels(menu));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aSearchHitHeldAndLiftedShowsItsPopupAndLaunchesNothing() {
        SlideMenuNew menu = openMenu();
        menu.binding.searchInput.setText("mail");
        // Only Mail contains "mail". The wait also needs one laid-out row, so position 0 has a
        // holder.
        waitUntil(() -> labels(menu).equals(List.of("Mail")) && menu.binding.appList.getChildCount() == 1);
        View row = menu.binding.appList.findViewHolderForAdapterPosition(0).itemView;
        touch(row, MotionEvent.ACTION_DOWN);
        // Holds past the long-press timeout by 100 ms before lifting. A popup must then be open,
        // and no activity may start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(row, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ItemPopup.popupWindow);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ItemPopup.dismissPopup();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void storeButtonSearchesTheQuery() {
        SlideMenuNew menu = openMenu();
        menu.binding.searchInput.setText("mail");
        waitUntil(() -> labels(menu).equals(List.of("Mail")));
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=mail"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.example.store";
        storeApp.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, storeApp);
        SettingsTestSupport.tap(menu.binding.searchLabel);
        assertEquals(store.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void batteryWidgetAddedInTheSlideMenuStaysThereUntilRemoved() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(RuntimeEnvironment.getApplication(), Battery22Provider.class);
        info.initialLayout = R.layout.widget_battery_2_2;
        // 110 dp, as battery_2_2_provider.xml says, at xhdpi.
        info.minWidth = 220;
        info.minHeight = 220;
        widgets.addInstalledProvider(info);
        widgets.setAllowedToBindAppWidgets(true);
        // The controller is kept so the same Home can be recreated later in the test.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        home.showSlideMenu(false);
        settle();

        // A long press in the slide menu starts edit mode, whose add button lists the widgets.
        touch(home.binding.slideMenu, MotionEvent.ACTION_DOWN);
        // The hold lasts twice the long-press timeout plus 100 ms before edit mode is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L + 100));
        assertTrue(home.editMode);
        // The finger is lifted after the hold, not as a tap (which would leave edit mode).
        Thread.sleep(150);
        touch(home.binding.slideMenu, MotionEvent.ACTION_UP);
        assertTrue(home.editMode);
        // The edit bar's add button shows above the open menu.
        SettingsTestSupport.tap(home.binding.imageD);
        // The add button starts WidgetChoose for a result, and that same intent is used to build
        // the chooser.
        Intent choose = shadowOf(home).getNextStartedActivityForResult().intent;
        WidgetChoose chooser = Robolectric.buildActivity(WidgetChoose.class, choose).setup().get();
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // The header's first button picks the battery widget.
        SettingsTestSupport.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.eightCtrl3));
        // The chooser's result code and intent are handed back to Home by hand.
        shadowOf(home).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The new widget's id is -1 if the result has no id, and -1 matches no widget.
        int id = shadowOf(chooser).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        shadowOf(Looper.getMainLooper()).idle();
        View added = widgetIn(home, id);
        // The added widget must be at least the provider's minimum of 220 by 220 px.
        assertTrue(added.getWidth() >= info.minWidth && added.getHeight() >= info.minHeight);
        // It shows the level and, charging, the bolt.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        View shown = HomeTest.showProviderUpdate(added);
        assertEquals("57%", ((TextView) shown.findViewById(R.id.widget_battery_text)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.widget_battery_bolt).getVisibility());

        // Started again, Home reads the slide menu's widgets back from storage.
        Field f = AppLockManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        controller.recreate();
        home = controller.get();
        View widget = widgetIn(home, id);
        assertNotNull(widget);

        // Long press on the widget, then the popup's last row, remove.
        touch(widget, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        RecyclerView rows = ItemPopup.popupWindow.getContentView().findViewById(R.id.popupList);
        // The popup list is measured and laid out at 800 by 3000 px, so its last row has a holder.
        // That last row is then clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 3000);
        rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView.performClick();
        assertNull(widgetIn(home, id));
        // After removal, AppLockManager holds no items for the SlideMenu position.
        assertTrue(AppLockManager.getInstance().getItems(AppConstants.ItemPosition.SlideMenu).isEmpty());
    }

    private static View widgetIn(Home home, int id) {
        // Returns the slide menu's WidgetContainer cell whose Item tag has intValue equal to id,
        // or null if there is none.
        for (View v : home.binding.slideMenu.getSmChild().getAllCells()) {
            if (v instanceof WidgetContainer && ((Item) v.getTag()).intValue == id) return v;
        }
        return null;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Both downTime and eventTime are now. The point is the view's centre in its own
        // coordinates.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Home with the apps loaded, its slide menu open, the menu's own background loads done and its search field tapped. */
    private static SlideMenuNew openMenu() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Returns once AppManager lists Mail among its shown apps.
        waitUntil(() -> AppManager.getInstance(home).findShownAppByPackage("com.example.mail") != null);
        home.showSlideMenu(false);
        // The menu's own loads run in the background; a late one would replace the results.
        settle();
        SettingsTestSupport.tap(home.binding.slideMenu.binding.searchInput);
        return home.binding.slideMenu;
    }

    /**
     * Labels of the search adapter's apps, in the adapter's order.
     */
    private static List<String> labels(SlideMenuNew menu) {
        List<String> labels = new ArrayList<>();
        for (App app : menu.appAdapter.getApps()) labels.add(app.getLabel());
        return labels;
    }

    private static void settle() {
        ThreadPoolExecutor pool;
        try {
            // Reads BackgroundExecutor's private static executor. A missing field fails the test
            // as an AssertionError.
            Field f = BackgroundExecutor.class.getDeclaredField("executor");
            f.setAccessible(true);
            pool = (ThreadPoolExecutor) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The pool must have no running task and an empty queue, and then the main looper runs
        // what they posted.
        waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void widgetDroppedAtTheRightEdgeOfTheSlideMenuAfterADesktopDragMovesThere() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(RuntimeEnvironment.getApplication(), Battery11Provider.class);
        info.initialLayout = R.layout.widget_battery_1_1;
        widgets.addInstalledProvider(info);
        // Binds widget id 1 to the Battery11 provider, so addWidget(1) below has a provider to
        // show.
        widgets.bindAppWidgetId(1, info.provider);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Returns once the desktop's current page has at least one cell, which the first drag
        // uses.
        waitUntil(() -> !home.binding.desktop.getCurrentPage().getAllCells().isEmpty());
        home.toggleEditMode();
        // An icon dragged on the desktop shows the page-edge zones; dropped, they hide.
        dragToTheRightEdge(home.binding.desktop.getCurrentPage().getAllCells().get(0));
        home.showSlideMenu(false);
        // With the slide menu shown, widget 1 is added to it, where widgetIn then finds it.
        home.addWidget(1);
        settle();

        View widget = widgetIn(home, 1);
        dragToTheRightEdge(widget);
        // After the drop at the right edge, the widget's cell x must be 3.
        assertEquals(3, ((CellContainer.LayoutParams) widget.getLayoutParams()).x);
    }

    /** A finger from the middle of the view to the right edge zone of the screen (24 dp) and up there. */
    private static void dragToTheRightEdge(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // The move and the lift land 40 px from the root's right edge, at the view's vertical
        // centre in window coordinates. At xhdpi, 24 dp is 48 px, so 40 px lies inside the edge
        // zone.
        float[] xs = {at[0] + view.getWidth() / 2f, root.getWidth() - 40, root.getWidth() - 40};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], xs[i], at[1] + view.getHeight() / 2f, 0);
            // Events go to the root view with 100 ms of main-looper time after each step, so the
            // whole hierarchy routes the drag.
            root.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
