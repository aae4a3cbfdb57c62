package app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ScreenRecorderActivity;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.model.ControlCenterItem;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.widget.CCItemDb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowView;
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
 * the control_center table (order and shown/hidden), the dark-mode tile flips the launcher's
 * dark mode and tells the rest of the app, every tile takes a tap, its brightness and volume
 * sliders can be dragged, and the media and network blocks' keys below the tiles take a tap, no two
 * controls overlapping.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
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

        ControlCenterView center = drawn();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().contains(center));
        ControlCenterBinding binding = ReflectionHelpers.getField(center, "binding");
        assertEquals(View.INVISIBLE, binding.itemSix.getVisibility());

        open(center);
        assertEquals(1f, center.getAlpha(), 0.01f);

        boolean wasDark = LauncherPrefs.getInstance().isDarkMode();
        SettingsTestSupport.tap(binding.itemThree);
        assertNotEquals(wasDark, LauncherPrefs.getInstance().isDarkMode());
        assertTrue(events.contains("action_change_darkmode"));
    }

    @Test
    public void eachTileAnswersATapAndTheRecorderAsksForTheCapture() {
        Context app = RuntimeEnvironment.getApplication();
        ControlCenterView center = drawn();
        ControlCenterBinding binding = ReflectionHelpers.getField(center, "binding");
        List<View> clicked = new ArrayList<>();
        View.OnClickListener record = clicked::add;
        ShadowView.addGlobalPerformClickListener(record);
        for (CCItemDb tile : new CCItemDb[]{binding.itemOne, binding.itemTwo, binding.itemThree, binding.itemFour,
                binding.itemFive, binding.itemSix, binding.itemSeven, binding.itemEight, binding.itemNine, binding.itemTen,
                binding.itemEleven, binding.itemThirteen, binding.itemFourteen, binding.itemTwelve}) {
            // Opened again each time, as a tile's action may close it.
            open(center);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            SettingsTestSupport.tap(tile);
            assertTrue(app.getResources().getResourceEntryName(tile.getId()), clicked.contains(tile));
        }
        ShadowView.removeGlobalPerformClickListener(record);
        // The last tile, the recorder (the table's id 8 fills itemTwelve), had no capture consent,
        // so it opened the record screen to ask for one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScreenRecorderActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void mediaPlayAndANetworkToggleAnswerATapAndNoControlsOverlap() {
        Context app = RuntimeEnvironment.getApplication();
        ControlCenterView center = drawn();
        open(center);
        ControlCenterBinding binding = ReflectionHelpers.getField(center, "binding");
        // Tiles, sliders, toggles and keys each have a place of their own (the media card holds its keys).
        List<View> controls = new ArrayList<>();
        for (int i = 0; i < binding.getRoot().getChildCount(); i++) {
            View v = binding.getRoot().getChildAt(i);
            if ((v.isClickable() || v instanceof CardView) && v != binding.backgroundThree) controls.add(v);
        }
        for (View a : controls) for (View b : controls) {
            assertTrue(app.getResources().getResourceEntryName(a.getId()) + " over " + app.getResources().getResourceEntryName(b.getId()),
                    a == b || !Rect.intersects(new Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom()), new Rect(b.getLeft(), b.getTop(), b.getRight(), b.getBottom())));
        }

        // With no media session, play sends the play key; mobile data opens the connectivity panel.
        SettingsTestSupport.tap(binding.iconEight);
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents().get(0).getKeyCode());
        SettingsTestSupport.tap(binding.themePreview);
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void dragToThreeQuartersOfEachTrackSetsBrightnessAndMusicVolume() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setIsMusicActive(true);
        ControlCenterView center = drawn();
        open(center);
        ControlCenterBinding binding = ReflectionHelpers.getField(center, "binding");

        // A finger put down at the foot of each track and drawn up to a quarter of its height.
        drag(center, binding.backgroundOne);
        drag(center, binding.backgroundSix);
        // The values are written on a background thread.
        long end = System.currentTimeMillis() + 5000;
        while ((audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
                || Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1) == -1)
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(255 * 3 / 4, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 3 / 4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void castKeyOverHomeAsksFirstAndBothAnswersOpenCastSettings() {
        Robolectric.buildActivity(Home.class).setup();
        ControlCenterView center = drawn();
        ControlCenterBinding binding = ReflectionHelpers.getField(center, "binding");
        // OK opens the cast settings and leaves the hint to be shown again; the other button also
        // records it as shown.
        for (int id : new int[]{R.id.bt_dialog_ok, R.id.bt_dialog_cancel}) {
            open(center);
            SettingsTestSupport.tap(binding.iconTwo);
            Dialog help = ShadowDialog.getLatestDialog();
            SettingsTestSupport.tap(help.findViewById(id));
            assertFalse(help.isShowing());
            // The newest start: the cast settings, tried after the wireless display ones.
            assertEquals("android.settings.CAST_SETTINGS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
        assertEquals(1, LauncherPrefs.getInstance().getInt(R.string.string_02f0, 0));
    }

    private static void drag(View window, View track) {
        int[] at = new int[2];
        track.getLocationInWindow(at);
        assertTrue(track.getHeight() > 0);
        float x = at[0] + track.getWidth() / 2f;
        float bottom = at[1] + track.getHeight() - 1;
        float quarter = at[1] + track.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, quarter, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, quarter, 0));
    }

    /** The control center that OverlayService draws when it starts. */
    private static ControlCenterView drawn() {
        OverlayService service = Robolectric.buildService(OverlayService.class,
                new Intent(RuntimeEnvironment.getApplication(), OverlayService.class)).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return service.controlCenter;
    }

    /** Opened as the touch panel and the edge strip open it, then time for it to show. */
    private static void open(ControlCenterView center) {
        center.setVisibility(View.VISIBLE);
        center.setPanelVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
