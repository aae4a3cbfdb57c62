/*
 * Tests of the flow from the bundled-wallpaper grid to the preview screen and applying the
 * wallpaper to home. applyToHome opens WallpaperActivity and clicks the tile at position 1. It
 * then builds the preview from the intent that tile starts, clicks apply and then the home target,
 * and polls until the progress view is gone. It returns the home resource recorded by
 * HostWallpaperManager. One test expects that wallpaper, a toast and an untouched lock screen. The
 * other sets refuse and expects nothing set and no toast.
 */
package com.ralrefen.openlauncher.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.HostWallpaperManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.DefaultWallpapers;

/**
 * A bundled wallpaper picked in the grid, previewed, and set as the home screen's wallpaper only
 * (WallpaperManager answered by the host's HostWallpaperManager).
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
    /**
     * Raw view ids are named here for the preview's apply control and its target row.
     */
    private static final int TITLE_TEXT = 2131362375;
    private static final int LABEL_THREE = 2131363468;

    @Test
    public void pickedWallpaperIsSetOnTheHomeScreen() throws InterruptedException {
        // The tile at adapter position 1 should give wallpapers[1] on home.
        assertEquals(DefaultWallpapers.wallpapers[1], applyToHome());
        // The toast's text must equal that string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(2131887275), ShadowToast.getTextOfLatestToast());
        // A lockResId of 0 means no lock-screen wallpaper was recorded.
        assertEquals(0, HostWallpaperManager.lockResId);
    }

    @Test
    public void refusedWallpaperIsNotReportedAsSet() throws InterruptedException {
        // The host's shadow keeps its state from test to test.
        HostWallpaperManager.reset();
        // With refuse set, home must stay at 0 and no toast must show.
        HostWallpaperManager.refuse = true;
        try {
            assertEquals(0, applyToHome());
            assertNull(ShadowToast.getLatestToast());
        } finally {
            // The flag is cleared in finally because the shadow keeps state between tests.
            // Otherwise a failed assertion would leave later tests refused.
            HostWallpaperManager.refuse = false;
        }
    }

    /** Picks the second bundled wallpaper, applies it to home and answers what home got. */
    private static int applyToHome() throws InterruptedException {
        WallpaperActivity grid = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // The grid is found as the first RecyclerView in the window, depth first.
        RecyclerView list = SettingsTestSupport.find(grid.getWindow().getDecorView(), RecyclerView.class);
        // A 1080 by 4000 layout is large enough for the holder at position 1 to be bound before it
        // is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(WallpaperActivityPreview.class.getName(), open.getComponent().getClassName());

        WallpaperActivityPreview preview = Robolectric.buildActivity(WallpaperActivityPreview.class, open).setup().get();
        // Apply opens the panel of targets; "home" is the second.
        View apply = preview.findViewById(TITLE_TEXT);
        // A view of zero size would be one the user could not tap.
        assertTrue("the apply button shows", apply.getWidth() > 0 && apply.getHeight() > 0);
        apply.performClick();
        preview.findViewById(LABEL_THREE).performClick();
        View progress = preview.findViewById(2131363065);
        // The loop runs for at most 150 rounds of 20 ms, about 3 seconds. Sleeping lets the
        // background work finish, and idling runs what it posts back to the main looper.
        for (int i = 0; i < 150 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The test fails if the progress view still shows after the polling ends.
        assertEquals(View.GONE, progress.getVisibility());
        return HostWallpaperManager.homeResId;
    }
}
