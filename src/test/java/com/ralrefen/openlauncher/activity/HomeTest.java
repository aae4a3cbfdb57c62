/*
 * Drives the Home activity under Robolectric while the StandInServers class rule answers for
 * country GB. setUp first clears the cached instances of AppManager, AppLockManager and
 * LauncherPrefs and the static OverlayService.overlayService. It then registers five launcher
 * activities, so each test's Home builds its desktop and dock from fresh state. Most tests go
 * through startHome, which waits until every package in PACKAGES has a cell on a desktop page or
 * in the dock; findCell and findWidget then locate views by the Item in their tag. Touches are
 * built as MotionEvents and dispatched by hand. Popup rows are clicked after the popup's list is
 * laid out at a fixed size.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.waitUntil;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.StandInServers;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.model.LocationWeather;
import com.ralrefen.openlauncher.model.WeatherData;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.widget.CellContainer;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widgets.receiver.Battery22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Photo22Provider;
import com.ralrefen.openlauncher.widgets.receiver.Weather11Provider;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

import app.capture.WeatherService;
import app.core.AppLockManager;
import app.core.AppManager;
import app.core.ItemPopup;
import app.core.LauncherPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Started once before the first test of the class and stopped after the last; the weather
     * widget test expects this server to give London's current weather.
     */
    @ClassRule
    public static final StandInServers SERVERS = new StandInServers("GB");

    // On first start the apps after the launcher's own three entries fill the dock (three free
    // cells beside the action); the rest go on the desktop, so five apps put some on both.
    private static final String[] PACKAGES = {"com.example.mail", "com.example.maps", "com.example.notes",
            "com.example.music", "com.example.photos"};

    @Before
    public void setUp() throws Exception {
        // The singletons keep the context and storage of the previous test's application.
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class}) {
            // The private static instance field is set to null, so the next getInstance builds an
            // object on this test's application; a class without that field throws
            // NoSuchFieldException and fails every test.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // A service left by an earlier test would otherwise be told when Home stops.
        OverlayService.overlayService = null;
        // Each package gets an activity named pkg + ".Main" with a MAIN/LAUNCHER filter, so the
        // package manager lists it as launchable; addActivityIfNotPresent avoids adding the same
        // component twice across tests.
        for (String pkg : PACKAGES) {
            ComponentName c = component(pkg);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
        }
    }

    /**
     * Each app's view must sit at the x and y stored for it, so the layout reads positions from
     * storage and does not recompute them.
     */
    @Test
    public void showsInstalledAppsInTheirSavedCells() {
        Home home = startHome();
        for (String pkg : PACKAGES) {
            View cell = findCell(home, pkg);
            assertNotNull(pkg, cell);
            // Stored items are looked up with the same MAIN/LAUNCHER intent and component that
            // setUp registered.
            Item stored = AppLockManager.getInstance().findItem(launchIntent(pkg));
            CellContainer.LayoutParams lp = (CellContainer.LayoutParams) cell.getLayoutParams();
            assertEquals(stored.x, lp.x);
            assertEquals(stored.y, lp.y);
        }
    }

    @Test
    public void tapLaunchesTheApp() {
        Home home = startHome();
        findCell(home, PACKAGES[0]).performClick();
        // The shadow application records the intent that the click starts, so the test reads the
        // component from it without a real launch.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(component(PACKAGES[0]), started.getComponent());
    }

    @Test
    public void longPressPopupRemoveRowTakesTheIconOff() {
        Home home = startHome();
        // Uses an app on the desktop page now shown, not one in the dock.
        String pkg = pkgOnCurrentPage(home);
        // Full menu of an app: hide, edit, info, share, edit home, remove, uninstall (ItemPopupTest taps uninstall).
        openPopup(findCell(home, pkg));
        // Index 5 is remove in the seven-row order above; any change to that order moves the row.
        clickPopupRow(5);
        // Drains the main looper so whatever the removal posted has run before the view and the
        // stored item are checked.
        ShadowLooper.idleMainLooper();
        assertNull(findCell(home, pkg));
        assertNull(AppLockManager.getInstance().findItem(launchIntent(pkg)));
    }

    @Test
    public void editModeMovesAnIconAndTheCellIsKept() {
        Home home = startHome();
        String pkg = pkgOnCurrentPage(home);
        CellContainer page = home.binding.desktop.getCurrentPage();
        View cell = findCell(home, pkg);
        // Taken before edit mode: the last free 1x1 cell when the page is scanned from its
        // bottom-right corner.
        int[] free = freeCell(page);
        home.toggleEditMode();
        assertTrue(home.editMode);

        // The start is the icon's centre in page coordinates, and the target is the free cell's
        // centre: padding plus (column + 0.5) times the icon's width. With free = {3, 4}, a width
        // of 180 and no padding, toX is 3.5 × 180 = 630. This uses the icon's width as the column
        // width, which holds only while an app icon spans one column.
        float fromX = cell.getLeft() + cell.getWidth() / 2f;
        float fromY = cell.getTop() + cell.getHeight() / 2f;
        float toX = page.getPaddingLeft() + (free[0] + 0.5f) * cell.getWidth();
        float toY = page.getPaddingTop() + (free[1] + 0.5f) * page.getCellHeight();
        // Goes to the page itself: a DOWN, a single MOVE straight to the target, then an UP.
        touch(page, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(page, MotionEvent.ACTION_MOVE, toX, toY);
        touch(page, MotionEvent.ACTION_UP, toX, toY);

        // Reloaded from storage, the icon is at its new cell.
        home.binding.desktop.loadPages();
        CellContainer.LayoutParams lp = (CellContainer.LayoutParams) findCell(home, pkg).getLayoutParams();
        assertEquals(free[0], lp.x);
        assertEquals(free[1], lp.y);
    }

    @Test
    public void editHomeScreenRowEntersEditModeWithThePopupClosed() {
        Home home = startHome();
        openPopup(findCell(home, pkgOnCurrentPage(home)));
        // Row 4 is edit home in the app menu order listed in the removal test.
        clickPopupRow(4);
        ShadowLooper.idleMainLooper();
        assertTrue(home.editMode);
        assertNull(ItemPopup.popupWindow);
        assertEquals(View.VISIBLE, home.binding.constraintB.getVisibility());
    }

    @Test
    public void iconDroppedOnTheRightEdgeGoesToTheNextPageAndStaysAfterRestart() throws Exception {
        // The controller is kept so the same Home can be recreated at the end.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = waitForApps(controller.get());
        String pkg = pkgOnCurrentPage(home);
        // Index of the page after the one shown, where the dropped icon must end up.
        int next = home.binding.desktop.getCurrentItem() + 1;
        home.toggleEditMode();

        // Dragged by the finger from its cell to the right edge of the screen.
        View root = home.getWindow().getDecorView();
        int[] at = new int[2];
        View cell = findCell(home, pkg);
        cell.getLocationInWindow(at);
        // Locations come from getLocationInWindow to match the decor view's coordinates; the drag
        // keeps the cell's vertical centre.
        float y = at[1] + cell.getHeight() / 2f;
        touch(root, MotionEvent.ACTION_DOWN, at[0] + cell.getWidth() / 2f, y);
        // Two pixels inside the right edge; the 100 ms of looper time lets delayed work after the
        // move run before dragRightView is checked.
        touch(root, MotionEvent.ACTION_MOVE, root.getWidth() - 2, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, home.binding.dragRightView.getVisibility());
        touch(root, MotionEvent.ACTION_UP, root.getWidth() - 2, y);
        assertEquals(View.GONE, home.binding.dragRightView.getVisibility());
        // findCell searches every page and the dock, so the contains check is what pins the icon
        // to page next.
        assertTrue(home.binding.desktop.getPages().get(next).getAllCells().contains(findCell(home, pkg)));

        // Started again, Home reads the items back from storage.
        Field f = AppLockManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        controller.recreate();
        Home restarted = waitForApps(controller.get());
        assertTrue(restarted.binding.desktop.getPages().get(next).getAllCells().contains(findCell(restarted, pkg)));
    }

    @Test
    public void topStripShowsWhileHomeIsStoppedAndHidesWhenItResumes() {
        // With overlay drawing allowed, the service's start command can add its views; centerExt
        // is its private strip, read by reflection.
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<OverlayService> service = Robolectric.buildService(OverlayService.class,
                new Intent(OverlayService.ACION_DRAW_CENTER)).create().startCommand(0, 1);
        View strip = ReflectionHelpers.getField(service.get(), "centerExt");
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        // Order of states: hidden while Home is resumed, shown after pause and stop, hidden again
        // after restart and resume.
        assertEquals(View.GONE, strip.getVisibility());
        controller.pause().stop();
        assertEquals(View.VISIBLE, strip.getVisibility());
        controller.restart().resume();
        assertEquals(View.GONE, strip.getVisibility());
        // Destroyed here, and setUp also clears OverlayService.overlayService, so later tests do
        // not notify this service.
        service.destroy();
    }

    @Test
    public void folderOpensWithItsApps() {
        Home home = startHome();
        // A folder holding the first two test apps is written straight into storage at page 0;
        // insertItem returning -1 means it was not stored.
        Item group = new Item(Item.Type.GROUP);
        group.setLabel("Folder");
        for (int i = 0; i < 2; i++) {
            Item app = new Item(Item.Type.APP);
            app.setIntent(launchIntent(PACKAGES[i]));
            group.getItems().add(app);
        }
        assertTrue(AppLockManager.getInstance().insertItem(group, 0) != -1);
        // refresh plus a looper idle puts the new folder's view on page 0.
        home.refresh();
        ShadowLooper.idleMainLooper();

        View folder = null;
        for (View v : home.binding.desktop.getPages().get(0).getAllCells()) {
            if (v.getTag() instanceof Item && ((Item) v.getTag()).getType() == Item.Type.GROUP) folder = v;
        }
        assertNotNull(folder);
        folder.performClick();
        assertEquals(View.VISIBLE, home.binding.groupPopup.getVisibility());
        // The folder's grid follows its title.
        List<View> cells = ((CellContainer) home.binding.groupPopup.getChildAt(1)).getAllCells();
        assertEquals(2, cells.size());
        assertEquals(PACKAGES[1], ((Item) cells.get(1).getTag()).getPackageName());
    }

    @Test
    public void widgetIsAddedToAPageAndRemoved() {
        Home home = startHome();
        // Ids are bound directly through the shadow manager, so no host allocation is involved;
        // each test picks its own.
        int id = 1;
        WidgetContainer widget = placeWidget(home, id, Battery22Provider.class, R.layout.widget_battery_2_2);
        assertNotNull(widget);
        Item item = (Item) widget.getTag();
        assertTrue(item.spanX >= 1 && item.spanY >= 1);

        // Widget menu: edit, edit home screen, remove.
        ItemPopup.showItemPopup(home, widget, item, new ItemPopup.ActionListener() {
        }, true, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Remove is the last widget row, taken as popupRows() - 1.
        clickPopupRow(popupRows() - 1);
        ShadowLooper.idleMainLooper();
        assertNull(findWidget(home, id));
        // Reloading from storage shows the widget was deleted there, not only taken off the page.
        home.binding.desktop.loadPages();
        assertNull(findWidget(home, id));
    }

    @Test
    public void backingOutOfAPlacedWidgetsSettingsKeepsItsId() {
        Home home = startHome();
        int id = 4;
        placeWidget(home, id, Battery22Provider.class, R.layout.widget_battery_2_2);
        // With a configure component set, editWidget starts a configure activity; Robolectric only
        // records the start, so that class need not exist.
        AppWidgetManager.getInstance(home).getAppWidgetInfo(id).configure = new ComponentName(home, "com.example.WidgetSettings");
        List<Integer> deleted = new ArrayList<>();
        AppWidgetHost host = Home.appWidgetHost;
        // Swapped for a host that records deleteAppWidgetId calls instead of deleting; the finally
        // puts the static back for later tests.
        Home.appWidgetHost = new AppWidgetHost(home, 1) {
            @Override
            public void deleteAppWidgetId(int appWidgetId) {
                deleted.add(appWidgetId);
            }
        };
        try {
            // The widget's own settings are opened again; the user backs out of them.
            home.editWidget(id);
            Intent configure = shadowOf(home).getNextStartedActivityForResult().intent;
            assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.getAction());
            // Delivers a cancelled result carrying the widget id, as when the user backs out; no
            // id may be deleted and the widget must stay on its page.
            shadowOf(home).receiveResult(configure, Activity.RESULT_CANCELED,
                    new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
            assertTrue(deleted.isEmpty());
            assertNotNull(findWidget(home, id));
        } finally {
            Home.appWidgetHost = host;
        }
    }

    @Test
    public void widgetsOnAPageShowWhatTheirProvidersDraw() {
        Home home = startHome();
        // Placed before any data arrives; showProviderUpdate later waits for each provider's
        // RemoteViews.
        WidgetContainer battery = placeWidget(home, 1, Battery22Provider.class, R.layout.widget_battery_2_2);
        WidgetContainer weather = placeWidget(home, 2, Weather11Provider.class, R.layout.widget_weather_1_1);
        // Level 57 while discharging: the battery widget must read "57%" with its bolt hidden.
        Intent level = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        RuntimeEnvironment.getApplication().sendBroadcast(level);
        // The stand-in server's weather for London, saved as the device's location.
        CountDownLatch loaded = new CountDownLatch(1);
        // Asks the configured server for the weather at 51.5085, -0.1257; the latch opens when
        // current data is loaded, and waitUntil polls for it.
        WeatherService.loadCurrentWeather(home, new LocationWeather("1", "", "51.5085", "-0.1257", ""),
                new WeatherService.WeatherCallback() {
                    @Override
                    public void onCurrentLoaded(WeatherData.CurrentData data) {
                        loaded.countDown();
                    }
                });
        waitUntil(() -> loaded.getCount() == 0);

        View shown = showProviderUpdate(battery);
        assertEquals("57%", ((TextView) shown.findViewById(R.id.widget_battery_text)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.widget_battery_bolt).getVisibility());
        // The newest image of the device's gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        WidgetContainer photo = placeWidget(home, 3, Photo22Provider.class, R.layout.widget_photo);
        // Android's first update of a widget that has just been bound.
        new Photo22Provider().onUpdate(home, AppWidgetManager.getInstance(home), new int[]{3});
        waitUntil(() -> ((ImageView) showProviderUpdate(photo).findViewById(R.id.widget_photo_image)).getDrawable() instanceof BitmapDrawable);
        shown = showProviderUpdate(weather);
        assertEquals("London", ((TextView) shown.findViewById(R.id.widget_weather_address)).getText().toString());
        TextView temp = shown.findViewById(R.id.widget_weather_temp);
        assertEquals("12°", temp.getText().toString());
        // Shown whole inside the widget's cell, not clipped off.
        android.graphics.Rect seen = new android.graphics.Rect();
        // The visible rect must be at least one line tall and as wide as the first line's text, so
        // "12°" shows whole inside its cell.
        assertTrue(temp.isShown() && temp.getGlobalVisibleRect(seen) && seen.height() >= temp.getLineHeight()
                && seen.width() >= temp.getLayout().getLineWidth(0));
    }

    @Test
    public void statusBarShowsTimeAndBattery() {
        Home home = startHome();
        // Formats the current time with the same 24-hour preference: kk gives hours 1–24, hh gives
        // 01–12. showsText matches by prefix, so trailing text after the minutes still counts.
        String hour = new java.text.SimpleDateFormat(LauncherPrefs.getInstance().is24HourFormatEnabled() ? "kk:mm" : "hh:mm")
                .format(new java.util.Date());
        assertTrue(showsText(home.binding.statusBar, hour));

        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 57);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        ImageView icon = home.binding.statusBar.findViewById(R.id.im_bat);
        // Level 57 is expected to show the battery_level_30 drawable, checked by the resource the
        // shadow drawable was created from.
        waitUntil(() -> icon.getDrawable() != null
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.battery_level_30);
        // The icon shows at the far side of the bar from the clock.
        View clock = home.binding.statusBar.findViewById(R.id.tvTitle);
        int[] clockAt = new int[2];
        int[] iconAt = new int[2];
        clock.getLocationInWindow(clockAt);
        icon.getLocationInWindow(iconAt);
        // The icon must have a size and start to the right of the clock's right edge.
        assertTrue(icon.getWidth() > 0 && icon.getHeight() > 0 && iconAt[0] > clockAt[0] + clock.getWidth());
    }

    @Test
    public void swipesOpenTheSlideMenuAndTheAppLibrary() {
        Home home = startHome();
        View desktop = home.binding.desktop;
        float y = desktop.getHeight() / 2f;
        // From the first page a left-to-right drag must bring slideMenu to translationX 0 within 1
        // px, fully open; from the last page a right-to-left drag must do the same for appLibrary.
        home.binding.desktop.setCurrentItem(0, false);
        drag(desktop, 10, desktop.getWidth() - 10, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, home.binding.slideMenu.getTranslationX(), 1f);

        // The slide menu is closed first so it does not cover the second swipe.
        home.hideSlideMenu(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.binding.desktop.setCurrentItem(home.binding.desktop.getPages().size() - 1, false);
        drag(desktop, desktop.getWidth() - 10, 10, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, home.binding.appLibrary.getTranslationX(), 1f);
    }

    // ---- helpers ----

    private static ComponentName component(String pkg) {
        // The component for pkg is pkg/pkg.Main, the same in setUp, launchIntent and findCell's
        // lookups.
        return new ComponentName(pkg, pkg + ".Main");
    }

    private static Intent launchIntent(String pkg) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(component(pkg));
        return intent;
    }

    private Home startHome() {
        return waitForApps(Robolectric.buildActivity(Home.class).setup().get());
    }

    /**
     * Apps are placed after setup returns, so this polls until every package in PACKAGES has a
     * cell.
     */
    private Home waitForApps(Home home) {
        waitUntil(() -> {
            for (String pkg : PACKAGES) if (findCell(home, pkg) == null) return false;
            return true;
        });
        return home;
    }

    private static List<CellContainer> allPages(Home home) {
        // A copy, so adding the dock's page leaves the desktop's own list unchanged.
        List<CellContainer> pages = new ArrayList<>(home.binding.desktop.getPages());
        pages.add(home.binding.dock.getCurrentPage());
        return pages;
    }

    /**
     * Returns the first view whose Item has that package, or null; the removal tests rely on the
     * null.
     */
    private static View findCell(Home home, String pkg) {
        for (CellContainer page : allPages(home)) {
            for (View v : page.getAllCells()) {
                if (v.getTag() instanceof Item && pkg.equals(((Item) v.getTag()).getPackageName())) return v;
            }
        }
        return null;
    }

    private static WidgetContainer findWidget(Home home, int id) {
        for (CellContainer page : home.binding.desktop.getPages()) {
            for (View v : page.getAllCells()) {
                // Widgets are matched by their Item's intValue, which carries the id passed to
                // addWidget.
                if (v instanceof WidgetContainer && ((Item) v.getTag()).intValue == id) return (WidgetContainer) v;
            }
        }
        return null;
    }

    /** The device's gallery as MediaStore lists it: one image. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores uri, projection and selection: every query gets one row with _ID 7.
            MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            images.addRow(new Object[]{7});
            return images;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each call writes a new 64x64 PNG to the cache and opens it read-only; a write
            // failure is rethrown as FileNotFoundException, the one checked exception openFile may
            // throw.
            File file = new File(getContext().getCacheDir(), "gallery.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A provider's widget, bound to id, put on a page as Home does with the one WidgetChoose returns. */
    private static WidgetContainer placeWidget(Home home, int id, Class<?> provider, int layout) {
        // A 110x110 provider is registered and bound to id, then added as Home adds a chosen
        // widget; the result is null if Home placed nothing for that id.
        ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(home));
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(home, provider);
        info.initialLayout = layout;
        info.minWidth = 110;
        info.minHeight = 110;
        manager.addInstalledProvider(info);
        manager.bindAppWidgetId(id, info.provider);
        home.addWidget(id);
        return findWidget(home, id);
    }

    /**
     * Android's part, which Robolectric's widget host leaves out: the provider's last RemoteViews
     * applied to the widget's host view, once there are some. Returns the view they show, laid out.
     */
    public static View showProviderUpdate(View widget) {
        // The widget container's first child is the host view; widgetInfos is the shadow manager's
        // private map from id to info, whose lastRemoteViews is the last update a provider sent.
        AppWidgetHostView host = (AppWidgetHostView) ((ViewGroup) widget).getChildAt(0);
        Map<Integer, ?> widgets = ReflectionHelpers.getField(shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())), "widgetInfos");
        Supplier<RemoteViews> last = () -> ReflectionHelpers.getField(widgets.get(host.getAppWidgetId()), "lastRemoteViews");
        waitUntil(() -> last.get() != null);
        host.updateAppWidget(last.get());
        shadowOf(Looper.getMainLooper()).idle();
        // The view the applied RemoteViews produced is taken as the host's last child.
        return host.getChildAt(host.getChildCount() - 1);
    }

    private static String pkgOnCurrentPage(Home home) {
        for (View v : home.binding.desktop.getCurrentPage().getAllCells()) {
            if (v.getTag() instanceof Item) {
                String pkg = ((Item) v.getTag()).getPackageName();
                for (String p : PACKAGES) if (p.equals(pkg)) return p;
            }
        }
        // Fails the test when the shown page holds none of the test apps.
        throw new AssertionError("no test app on the current page");
    }

    private static boolean showsText(View view, String prefix) {
        // Depth-first search for any TextView whose text starts with prefix.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), prefix)) return true;
            }
        }
        return false;
    }

    private static int[] freeCell(CellContainer page) {
        for (int y = page.rowCount - 1; y >= 0; y--) {
            for (int x = page.columnCount - 1; x >= 0; x--) {
                // Scans rows from the bottom and columns from the right, returning {x, y} of the
                // first 1x1 free cell found.
                if (page.isFree(x, y, 1, 1, null)) return new int[]{x, y};
            }
        }
        throw new AssertionError("page full");
    }

    private static void openPopup(View cell) {
        cell.performLongClick();
        // Gives the popup 500 ms to appear; ItemPopup.popupWindow is static and non-null while it
        // shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotNull(ItemPopup.popupWindow);
    }

    private static RecyclerView popupList() {
        RecyclerView list = ItemPopup.popupWindow.getContentView().findViewById(2131363076);
        // An exact 800x3000 measure and layout makes the list bind view holders for every row that
        // fits; without layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 3000);
        return list;
    }

    private static int popupRows() {
        return popupList().getAdapter().getItemCount();
    }

    private static void clickPopupRow(int position) {
        RecyclerView list = popupList();
        // A position with no bound holder gives null here and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; the event is recycled after
        // dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(View view, float fromX, float toX, float y) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        // Ten even MOVE steps: from 10 to 710 each step is 70 px, giving moves at 80, 150, and so
        // on up to 710.
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10f, y);
        }
        touch(view, MotionEvent.ACTION_UP, toX, y);
    }
}
