package app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.service.OverlayService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.binding.ControlCenterBinding;
import app.core.ActionEvent;
import app.core.LauncherPrefs;

/**
 * The control center as OverlayService draws it when Home starts the service: its tiles follow
 * the control_center table (order and shown/hidden), and the dark-mode tile flips the launcher's
 * dark mode and tells the rest of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterViewTest {
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ActionEvent event) {
        events.add(event.getAction());
    }

    @Before
    public void setUp() {
        LauncherPrefs.instance = null;
        OverlayService.overlayService = null;
        com.ralrefen.openlauncher.activity.Home.instance = null;
        ShadowSettings.setCanDrawOverlays(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void tilesFollowTheDatabaseAndDarkModeTileFlipsDarkMode() {
        Context app = RuntimeEnvironment.getApplication();
        // Saved as the tile settings save it: dark mode (19) moved to the front, the tile then
        // last hidden, so eleven tiles are shown.
        ArrayList<ControlCenterItem> shown = Application.getInstance2().database.getControlCenterItems();
        ArrayList<ControlCenterItem> hidden = Application.getInstance2().database.getHiddenControlCenterItems();
        ControlCenterItem dark = null;
        for (ControlCenterItem item : shown) if (item.getId() == 19) dark = item;
        shown.remove(dark);
        shown.add(0, dark);
        ControlCenterItem out = shown.remove(shown.size() - 1);
        out.setStatus(0);
        hidden.add(out);
        Application.getInstance2().database.updateControlCenterItems(shown);
        Application.getInstance2().database.updateControlCenterItems(hidden);

        OverlayService service = Robolectric.buildService(OverlayService.class,
                new Intent(app, OverlayService.class)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        ControlCenterView center = service.controlCenter;
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(center));
        ControlCenterBinding binding = ReflectionHelpers.getField(center, "binding");
        assertEquals(View.INVISIBLE, binding.itemSix.getVisibility());

        // Opened as the touch panel and the edge strip open it.
        center.setVisibility(View.VISIBLE);
        center.setPanelVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, center.getAlpha(), 0.01f);

        boolean wasDark = LauncherPrefs.getInstance().isDarkMode();
        binding.itemThree.performClick();
        assertNotEquals(wasDark, LauncherPrefs.getInstance().isDarkMode());
        assertTrue(events.contains("action_change_darkmode"));
    }
}
