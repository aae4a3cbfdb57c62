/*
 * Hides one installed app through the settings screens and checks what Home's AppManager shows
 * afterwards. With Home paused, the last row of SettingsHideApps opens SettingsHideAppsSelect. The
 * row for the package is clicked there and the confirm layout tapped. The select screen must
 * finish and the app's stored state must be Gone. After Home resumes, the app must leave
 * getShownApps() while findAppByPackage still finds it.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.HideAppItem;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import app.core.AppConstants;
import app.core.AppLockManager;
import app.core.AppManager;

/**
 * An app hidden through SettingsHideApps -> SettingsHideAppsSelect leaves the shown apps once Home
 * comes back and reloads (the save sets the flag Home reads on resume).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsHideAppsTest {
    private static final String PKG = "com.example.notes";

    @Before
    public void setUp() throws Exception {
        SettingsTestSupport.resetSingletons();
        SettingsTestSupport.installApp(PKG);
    }

    /**
     * Measures and lays out the list at 1080 by 3000 px so the RecyclerView creates holders for
     * its rows without a window, then returns the same list for chaining.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    @Test
    public void hiddenAppLeavesTheShownAppsAfterHomeReloads() throws Exception {
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        AppManager apps = AppManager.getInstance(home.get());
        // Waits until AppManager knows PKG before the baseline below is taken.
        SettingsTestSupport.waitUntil(() -> apps.findAppByPackage(PKG) != null);
        App app = apps.findAppByPackage(PKG);
        // The app is shown before hiding, so its later absence is a real change.
        assertTrue(apps.getShownApps().contains(app));
        home.pause();

        // The "+" row after the hidden apps opens the picker.
        SettingsHideApps hidden = Robolectric.buildActivity(SettingsHideApps.class).setup().get();
        RecyclerView list = hidden.findViewById(2131363092);
        // Waits for the view with that id to go GONE before the list is laid out and clicked.
        SettingsTestSupport.waitUntil(() -> hidden.findViewById(2131363065).getVisibility() == View.GONE);
        laidOut(list);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        Intent next = shadowOf(hidden).getNextStartedActivity();
        assertEquals(SettingsHideAppsSelect.class.getName(), next.getComponent().getClassName());

        SettingsHideAppsSelect select = Robolectric.buildActivity(SettingsHideAppsSelect.class, next).setup().get();
        // The hideItems list is read by reflection with access forced, so renaming that field
        // breaks the test at run time.
        Field f = SettingsHideAppsSelect.class.getDeclaredField("hideItems");
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<HideAppItem> items = (List<HideAppItem>) f.get(select);
        // The same list object is polled, so items added to it after setup are seen.
        SettingsTestSupport.waitUntil(() -> !items.isEmpty());
        int row = -1;
        for (int i = 0; i < items.size(); i++) {
            // With duplicates the last matching index wins. If PKG is absent, row stays -1 and the
            // holder lookup below fails.
            if (PKG.equals(items.get(i).getItem().getPackageName())) row = i;
        }
        RecyclerView grid = laidOut(select.findViewById(R.id.recyclerView));
        grid.findViewHolderForAdapterPosition(row).itemView.performClick();
        select.findViewById(R.id.layout).performClick();
        SettingsTestSupport.waitUntil(select::isFinishing);

        // The state stored for the app's intent must equal the ordinal of AppVisibility.Gone
        // before Home resumes.
        assertEquals(AppConstants.AppVisibility.Gone.ordinal(), AppLockManager.getInstance().getState(Item.toIntent(app)));
        home.resume();
        SettingsTestSupport.waitUntil(() -> !apps.getShownApps().contains(app));
        // The hidden app is still found by package, so it left only the shown list.
        assertNotNull(apps.findAppByPackage(PKG));
    }
}
