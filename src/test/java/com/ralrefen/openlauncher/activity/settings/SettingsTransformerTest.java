/*
 * A single test runs two rounds against Home's desktop. In each round it opens SettingsTransformer
 * from the hub, clicks one row of its list, returns to Home and starts a swipe. Home is paused
 * while the settings screens run and resumed afterwards. The rotationY of the first page mid-swipe
 * shows whether the picked effect is active. Row 1 must turn the page, and row 0 must leave it
 * unturned.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.Desktop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.AppLockManager;

/**
 * The hub's page scrolling row: a picked effect is what Home's pages run with during a swipe, and
 * the first row brings back the plain slide.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTransformerTest {

    @Before
    public void freshInstances() throws Exception {
        // Clearing the singletons keeps an earlier test's application context and stored
        // transformer choice out of this run.
        SettingsTestSupport.resetSingletons();
    }

    /**
     * The helper sends a single event at half the view's height. It goes straight to the desktop,
     * not through the window root.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pickedEffectRunsOnAHomeSwipeAndTheFirstRowBringsBackTheSlide() {
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        Item folder = new Item(Item.Type.GROUP);
        folder.setLabel("Folder");
        // An insertItem result of -1 is treated as a failure.
        assertTrue(AppLockManager.getInstance().insertItem(folder, 1) != -1);
        // Row 1 comes first, so the second round checks that row 0 removes an effect that is
        // already on.
        for (int row : new int[]{1, 0}) {
            home.pause();
            SettingsActivity hub = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            // performClick skips touch handling, so the row works without the hub being laid out
            // or scrolled.
            hub.findViewById(R.id.container34).performClick();
            SettingsTransformer screen = Robolectric.buildActivity(SettingsTransformer.class, shadowOf(hub).getNextStartedActivity()).setup().get();
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            // The list is measured and laid out by hand so that its rows are bound. Without a
            // layout, findViewHolderForAdapterPosition would find no holder for rows 0 and 1.
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 3000);
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            home.resume();
            // Idling lets work posted during Home's resume run before the swipe starts.
            shadowOf(Looper.getMainLooper()).idle();

            Desktop desktop = home.get().binding.desktop;
            // Jumping to page 0 without animation gives a fixed scrollX baseline.
            desktop.setCurrentItem(0, false);
            View page = desktop.getPages().get(0);
            float width = desktop.getWidth();
            int scrollX = desktop.getScrollX();
            // The finger goes down 10 px from the right edge, then moves left by 8% of the width
            // per step, 40% in all. With a width of 720 that is from 710 to 422.
            touch(desktop, MotionEvent.ACTION_DOWN, width - 10);
            for (int i = 1; i <= 5; i++) touch(desktop, MotionEvent.ACTION_MOVE, width - 10 - width * 0.08f * i);
            // Mid-swipe: the pages have moved; only the picked effect turns the page.
            assertTrue(desktop.getScrollX() > scrollX);
            // The page is turned only when row 1 was picked.
            assertEquals(row == 1, page.getRotationY() != 0f);
            // Releasing ends the swipe, so the next round starts from a settled desktop.
            touch(desktop, MotionEvent.ACTION_UP, width * 0.6f);
        }
    }
}
