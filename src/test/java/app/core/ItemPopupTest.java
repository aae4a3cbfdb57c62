package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The popup menu of a home item and what its rows do (the short menu every caller opens).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemPopupTest {
    private Activity activity;
    private View anchor;

    @Before
    public void setUp() {
        AppLockManager.instance = null;
        LauncherPrefs.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
    }

    /** Opens the popup for the item and clicks its menu row at the given position. */
    private void clickRow(Item item, ItemPopup.ActionListener listener, int position) {
        ItemPopup.showItemPopup(activity, anchor, item, listener, false, false);
        ViewGroup content = (ViewGroup) ItemPopup.popupWindow.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 600, content.getMeasuredHeight());
        RecyclerView list = content.findViewById(2131363076);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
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
        assertEquals("package:com.example.notes", started.getDataString());
        assertTrue(told[0]);
    }

    @Test
    public void removeRowOfAShortcutDeletesItFromTheDesktop() {
        Item shortcut = new Item(Item.Type.SHORTCUT);
        shortcut.setLabel("Compose");
        shortcut.setIntent(new Intent(Intent.ACTION_SEND).setComponent(new ComponentName("com.example.mail", "com.example.mail.Compose")));
        AppLockManager.getInstance().insertItem(shortcut, 0);
        assertEquals(1, AppLockManager.getInstance().getItemPages(false).get(0).size());

        // A shortcut's short menu: edit, info, share, remove.
        clickRow(shortcut, null, 3);

        assertTrue(AppLockManager.getInstance().getItemPages(false).isEmpty());
    }
}
