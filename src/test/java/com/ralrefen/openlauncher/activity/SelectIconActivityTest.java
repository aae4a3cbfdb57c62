/*
 * Checks the icon edit round trip from Home to the picker and back. setUp clears three singletons
 * and the icon pack cache, then registers two launchable activities and gives only OTHER a solid
 * green icon. The test waits for EDITED's cell on Home and opens the picker through editItem. It
 * clicks OTHER's row and returns RESULT_OK to Home. It then expects a PNG on disk, a loadable icon
 * and green pixels in the cell.
 */
package com.ralrefen.openlauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ralrefen.openlauncher.activity.settings.SettingsTestSupport.waitUntil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.CellContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.core.AppLauncher;
import app.core.AppLockManager;
import app.core.AppManager;
import app.core.LauncherPrefs;

/**
 * Editing a Home item's icon: the picker lists the apps' icons, and the one chosen (another app's,
 * green here) is saved as the item's own icon and drawn on the desktop.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectIconActivityTest {
    /**
     * EDITED is the item whose icon changes; OTHER only supplies the replacement icon.
     */
    private static final String EDITED = "com.example.mail";
    private static final String OTHER = "com.example.maps";

    @Before
    public void setUp() throws Exception {
        // Each of these classes keeps its singleton in a static field named instance, nulled by
        // reflection so an object built in an earlier test is not reused here.
        for (Class<?> c : new Class<?>[]{AppManager.class, AppLockManager.class, LauncherPrefs.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        IconPackManager.release(true);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String pkg : new String[]{EDITED, OTHER}) {
            ComponentName c = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(c);
            // A MAIN action with the LAUNCHER category is how the platform marks an activity as
            // launchable, so both packages should be listed among the launcher's apps.
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(c, filter);
        }
        // Only OTHER gets an unbadged icon, and it is flat Color.GREEN, so green pixels on the
        // edited cell point to the chosen icon; the check before the edit confirms there are none
        // to start with.
        pm.setUnbadgedApplicationIcon(OTHER, new ColorDrawable(Color.GREEN));
    }

    @Test
    public void chosenIconIsSavedAndShownOnTheDesktop() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // The cell may not exist right after setup, so waitUntil polls until findCell finds it.
        waitUntil(() -> findCell(home, EDITED) != null);
        assertFalse(hasGreen(findCell(home, EDITED)));

        home.editItem((Item) findCell(home, EDITED).getTag());
        // The request is kept because the same intent is later used to deliver the picker's result
        // back to Home.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SelectIconActivity.class.getName(), request.intent.getComponent().getClassName());

        ActivityController<SelectIconActivity> picker = Robolectric.buildActivity(SelectIconActivity.class, request.intent).setup();
        RecyclerView grid = picker.get().findViewById(2131363092);
        // A RecyclerView only creates view holders for positions it has laid out, so the grid is
        // measured and laid out by hand at 800x3000 px; without this,
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 3000);
        List<App> apps = new ArrayList<>(AppManager.getInstance(home).getApps());
        // The picker's positions are taken to follow AppManager's app order. The loop keeps the
        // last index whose package is OTHER. If none matches it stays -1, and the lookup below
        // then returns null and the test fails.
        int other = -1;
        for (int i = 0; i < apps.size(); i++) if (OTHER.equals(apps.get(i).getPackageName())) other = i;
        grid.findViewHolderForAdapterPosition(other).itemView.performClick();
        assertTrue(picker.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());

        // The result carries null data, so the checks after it depend only on how Home handles the
        // result code. Idling the main looper then runs any work Home posted while handling it.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The file name joins package and activity class with an underscore, e.g.
        // icons/com.example.mail_com.example.mail.Main.png. loadIcon is given the same key without
        // the folder or extension.
        assertTrue(new File(home.getFilesDir(), "icons/" + EDITED + "_" + EDITED + ".Main.png").exists());
        assertNotNull(AppLauncher.loadIcon(home, EDITED + "_" + EDITED + ".Main"));
        assertTrue(hasGreen(findCell(home, EDITED)));
    }

    /**
     * Scans every desktop page plus only the dock's current page. Returns the first cell whose tag
     * is an Item for pkg, or null if there is none.
     */
    private static View findCell(Home home, String pkg) {
        List<CellContainer> pages = new ArrayList<>(home.binding.desktop.getPages());
        pages.add(home.binding.dock.getCurrentPage());
        for (CellContainer page : pages) {
            for (View v : page.getAllCells()) {
                if (v.getTag() instanceof Item && pkg.equals(((Item) v.getTag()).getPackageName())) return v;
            }
        }
        return null;
    }

    /**
     * Renders the cell into an ARGB bitmap and looks for a pixel exactly equal to Color.GREEN, so
     * tinted or blended pixels don't count. A zero-sized cell still gets a 1x1 bitmap, because
     * createBitmap rejects sizes of zero; such a cell returns false instead of throwing.
     */
    private static boolean hasGreen(View cell) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, cell.getWidth()), Math.max(1, cell.getHeight()), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.GREEN) return true;
            }
        }
        return false;
    }
}
