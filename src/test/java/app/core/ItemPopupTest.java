/*
 * Exercises ItemPopup, the popup menu of a launcher item, under Robolectric. Each test starts with
 * fresh singletons and a plain Activity holding one 100 by 100 anchor view. clickRow opens the
 * short menu on that anchor through showItemPopup, lays out its content by hand so the
 * RecyclerView of rows has view holders, and clicks one row by adapter position. The uninstall
 * test instead starts Home with four installed apps and finds the desktop cell of the fourth. It
 * then uses openUninstallDialog to long-press that cell, tap the last row of the full menu and
 * return the dialog that row shows.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.tap;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The popup menu of a home item and what its rows do (the short menu every caller opens, and the
 * full one of an icon on Home with its uninstall dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemPopupTest {
    /**
     * The host for short-menu popups, rebuilt for each test in setUp.
     */
    private Activity activity;
    private View anchor;

    @Before
    public void setUp() throws Exception {
        SettingsTestSupport.resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
    }

    /** Opens the popup for the item and clicks its menu row at the given position. */
    private void clickRow(Item item, ItemPopup.ActionListener listener, int position) {
        ItemPopup.showItemPopup(activity, anchor, item, listener, false, false);
        // The popup just opened is read back from the static ItemPopup.popupWindow.
        ViewGroup content = (ViewGroup) ItemPopup.popupWindow.getContentView();
        // Without a measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; 600 wide exactly and up to 1200 tall lets
        // the content take the height its rows need.
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 600, content.getMeasuredHeight());
        RecyclerView list = content.findViewById(2131363076);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs whatever the click posted to the main looper before the test checks its effects.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void appInfoRowOpensTheAppsDetailsScreen() {
        // The row only starts the settings screen when something handles it.
        ComponentName details = new ComponentName("com.android.settings", "com.android.settings.AppDetails");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(details);
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(details, filter);
        // A one-element array so the anonymous listener can record the callback.
        final boolean[] told = {false};
        Item item = Item.newAppItem(new App("Notes", "com.example.notes", "com.example.notes.Main"));

        // Rows of an app's short menu: edit, info, share, remove.
        clickRow(item, new ItemPopup.ActionListener() {
            @Override
            public void onAppDetails() {
                told[0] = true;
            }
        }, 1);

        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The details screen is aimed at one app by a package: URI of its package name.
        assertEquals("package:com.example.notes", started.getDataString());
        assertTrue(told[0]);
    }

    @Test
    public void removeRowOfAShortcutDeletesItFromTheDesktop() {
        Item shortcut = new Item(Item.Type.SHORTCUT);
        shortcut.setLabel("Compose");
        shortcut.setIntent(new Intent(Intent.ACTION_SEND).setComponent(new ComponentName("com.example.mail", "com.example.mail.Compose")));
        // Page 0 of the desktop; the check below confirms it is the only item there.
        AppLockManager.getInstance().insertItem(shortcut, 0);
        assertEquals(1, AppLockManager.getInstance().getItemPages(false).get(0).size());

        // A shortcut's short menu: edit, info, share, remove.
        clickRow(shortcut, null, 3);

        // Removing the only item leaves no desktop pages at all, not one empty page.
        assertTrue(AppLockManager.getInstance().getItemPages(false).isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void uninstallRowOnHomeAsksThenUninstallsRemovesOrCancels() {
        // The first three apps fill the dock beside the App Library action, the fourth goes on the desktop.
        for (String pkg : new String[]{"com.example.mail", "com.example.maps", "com.example.music", "com.example.notes"}) {
            SettingsTestSupport.installApp(pkg);
        }
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        View[] cell = new View[1];
        // The notes cell may turn up only after Home has laid out its apps, so the current desktop
        // page is polled until a cell tagged with its Item appears.
        waitUntil(() -> {
            for (View v : home.binding.desktop.getCurrentPage().getAllCells()) {
                if (v.getTag() instanceof Item && "com.example.notes".equals(((Item) v.getTag()).getPackageName())) cell[0] = v;
            }
            return cell[0] != null;
        });

        Dialog dialog = openUninstallDialog(cell[0]);
        // The first button tapped starts the system uninstall, ACTION_DELETE on the package: URI,
        // and closes the dialog.
        tap(dialog.findViewById(2131363482));
        Intent uninstall = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        assertFalse(dialog.isShowing());

        // Cancel leaves the icon on Home; remove takes it off.
        dialog = openUninstallDialog(cell[0]);
        tap(dialog.findViewById(2131363470));
        assertFalse(dialog.isShowing());
        // The same view object is checked, so the icon must stay in place rather than be rebuilt.
        assertTrue(home.binding.desktop.getCurrentPage().getAllCells().contains(cell[0]));
        dialog = openUninstallDialog(cell[0]);
        tap(dialog.findViewById(2131363542));
        assertFalse(dialog.isShowing());
        assertFalse(home.binding.desktop.getCurrentPage().getAllCells().contains(cell[0]));
    }

    /** A finger held on the icon opens its full menu; a tap on the last row, uninstall, asks in a dialog. */
    private static Dialog openUninstallDialog(View cell) {
        // The touch goes to the centre of the cell in window coordinates, dispatched from the root
        // view so normal touch routing picks the target.
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        cell.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 700 ms of main-looper time pass with the finger down, so the long-press fires before the
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // The up keeps the down time of the same gesture.
        cell.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Time for the popup to show before its list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = ItemPopup.popupWindow.getContentView().findViewById(2131363076);
        // The last row is found by the adapter's item count minus one, so rows added above it do
        // not change which one is tapped.
        tap(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        // ShadowDialog gives back the dialog shown most recently, the one the row just opened.
        return ShadowDialog.getLatestDialog();
    }
}
