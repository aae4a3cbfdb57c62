/*
 * Feeds notifications to NotificationServiceCustom by hand and checks how the overlay shows them.
 * The shadow's active list is filled first, then onListenerConnected, onNotificationPosted or
 * onNotificationRemoved is called as the system would call it. Tests then read either the
 * notification center's adapter items, opened through drawNC, or the lock screen's notification
 * list, raised by a SCREEN_OFF broadcast. Rows are reached through the private bindings with
 * ReflectionHelpers and tapped by view id. In the center, adapter position p shows items[p - 1],
 * so row positions run one above item indexes.
 */
package app.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.settings.SettingsTestSupport;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.binding.LockScreenBinding;
import app.binding.SwipeMenuBinding;
import app.core.LauncherPrefs;

/**
 * The notification center: notifications reaching NotificationServiceCustom show in the open
 * center's list, a new one first, older ones grouped one row per app; a tapped group expands, its
 * title's show-less folds it, the older ones' clear button clears them and a tapped notification opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class NotificationViewTest {

    @Before
    public void setUp() {
        LauncherPrefs.instance = null;
        OverlayService.overlayService = null;
        NotificationServiceCustom.myService = null;
        com.ralrefen.openlauncher.activity.Home.instance = null;
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Each notification's content intent has the action "open.<title>", which is how a test tells
     * which one was opened. The request code is the id, which keeps the PendingIntents apart. The
     * tag and the override group key are null, and uid and pid are 0.
     */
    private static StatusBarNotification sbn(String pkg, int id, String title, long postTime) {
        Context app = RuntimeEnvironment.getApplication();
        Notification n = new Notification.Builder(app, "test").setContentTitle(title)
                .setContentIntent(PendingIntent.getActivity(app, id, new Intent("open." + title), PendingIntent.FLAG_IMMUTABLE))
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        return new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, Process.myUserHandle(), null, postTime);
    }

    @Test
    public void postedNotificationShowsFirstOlderOnesGroupedAndTapsExpandFoldClearAndOpenThem() {
        OverlayService overlay = startOverlay();
        // Posted an hour ago, these three land among the older notifications, behind whatever is
        // posted fresh.
        long hourAgo = System.currentTimeMillis() - 3600_000L;
        NotificationServiceCustom listener = connectListener(sbn("com.example.mail", 1, "Mail 1", hourAgo),
                sbn("com.example.mail", 2, "Mail 2", hourAgo + 1000), sbn("com.example.chat", 3, "Chat", hourAgo + 2000));

        // Opened as the edge strip and the touch panel open it.
        overlay.drawNC(() -> overlay.notificationCenter.setOpen(true));
        NotificationView center = overlay.notificationCenter;
        assertNotNull(center);
        // The two mail notifications and the chat one make three items: the older-section title,
        // chat, and one group row for mail.
        waitUntil(() -> center.adapter.items.size() == 3);

        StatusBarNotification fresh = sbn("com.example.maps", 4, "Maps", System.currentTimeMillis());
        shadowOf(listener).addActiveNotification(fresh);
        listener.onNotificationPosted(fresh);
        // The fresh Maps notification goes first, in front of the older-section title, which gives
        // four items.
        waitUntil(() -> center.adapter.items.size() == 4);

        ArrayList<SbnExtNew> rows = center.adapter.items;
        assertEquals("com.example.maps", rows.get(0).getPackageName());
        assertEquals(SbnExtNew.ITEM_TYPE.TITLE_OLD, rows.get(1).getType());
        assertEquals("com.example.chat", rows.get(2).getPackageName());
        assertEquals(SbnExtNew.ITEM_TYPE.GROUP, rows.get(3).getType());
        assertEquals(2, rows.get(3).getList().size());
        // The adapter counts one row more than its items (5 against 4). This is why the group at
        // items index 3 is tapped at position 4.
        assertEquals(5, center.adapter.getItemCount());

        // A tap on the group's card expands it into a title row and its two notifications.
        SwipeMenuBinding binding = ReflectionHelpers.getField(center, "binding");
        SettingsTestSupport.tap(binding.recyclerList.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.content_layout));
        // Expanded, the group's row becomes a title, and its two notifications follow it: 4 - 1 +
        // 3 = 6 items.
        assertEquals(SbnExtNew.ITEM_TYPE.TITLE_GROUP, rows.get(3).getType());
        assertEquals(6, rows.size());
        // The show-less button on the group's title folds it back into one row.
        SettingsTestSupport.tap(binding.recyclerList.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.contentLayout_03c9));
        assertEquals(4, rows.size());
        // The clear button on the title over the older ones clears them all.
        SettingsTestSupport.tap(binding.recyclerList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.icon_033c));
        assertEquals(1, center.adapter.items.size());
        // Clearing reaches the listener: its active list drops to the one notification left, Maps.
        assertEquals(1, listener.getActiveNotifications().length);
        // A tap on the single notification left opens its content and clears it.
        SettingsTestSupport.tap(binding.recyclerList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentLayout_03c2));
        assertEquals("open.Maps", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Opening the notification also cancels it, so the listener has none left.
        assertEquals(0, listener.getActiveNotifications().length);
    }

    @Test
    public void aTappedNotificationGoesAndTheRowsLeftShowTheOthers() {
        OverlayService overlay = startOverlay();
        connectListener(recentThree());
        overlay.drawNC(() -> overlay.notificationCenter.setOpen(true));
        NotificationView center = overlay.notificationCenter;
        waitUntil(() -> center.adapter.items.size() == 3);
        SwipeMenuBinding binding = ReflectionHelpers.getField(center, "binding");
        // Three notifications fill positions 1 to 3, and the wait lasts until the last one is
        // bound.
        waitUntil(() -> binding.recyclerList.findViewHolderForAdapterPosition(3) != null);

        // Newest first: News, Music, Maps. Music, in the middle, is tapped.
        SettingsTestSupport.tap(binding.recyclerList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.contentLayout_03c2));
        assertEquals("open.Music", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Two seconds let the removal run out and the list rebind, so each position shows its new
        // row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[News]", texts(binding.recyclerList.findViewHolderForAdapterPosition(1).itemView).toString());
        assertEquals("[Maps]", texts(binding.recyclerList.findViewHolderForAdapterPosition(2).itemView).toString());
    }

    /** The titles a row shows. */
    private static ArrayList<String> texts(View view) {
        // Depth-first walk that keeps only visible TextViews with the subtitle id, so hidden or
        // other texts do not count.
        ArrayList<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && view.getId() == R.id.subtitleText_06bf) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void aFullScreenNotificationWithoutCategoryTakesTheLockScreenDown() {
        Context app = RuntimeEnvironment.getApplication();
        OverlayService overlay = startOverlay();
        NotificationServiceCustom listener = connectListener();
        // A full-screen intent with no category stands for a ringing screen. Posting it must take
        // down the lock screen raised here.
        lockScreen(overlay);

        // An alarm or a call app's ringing screen: a full-screen intent, no category set.
        Notification n = new Notification.Builder(app, "test").setContentTitle("Ringing")
                .setFullScreenIntent(PendingIntent.getActivity(app, 5, new Intent("ring"), PendingIntent.FLAG_IMMUTABLE), true)
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        StatusBarNotification ringing = new StatusBarNotification("com.example.voip", "com.example.voip", 5, null, 0, 0, n,
                Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(listener).addActiveNotification(ringing);
        listener.onNotificationPosted(ringing);
        waitUntil(() -> overlay.lockScreen == null);
    }

    @Test
    public void anAppsNotificationRemovedLeavesAnotherAppsWithTheSameIdOnTheLockScreen() {
        OverlayService overlay = startOverlay();
        NotificationServiceCustom listener = connectListener();
        lockScreen(overlay);
        LockScreenBinding binding = ReflectionHelpers.getField(overlay.lockScreen, "binding");

        // Both notifications use id 7 but come from different packages. Their keys therefore
        // differ, and removing one must not take the other.
        StatusBarNotification mail = sbn("com.example.mail", 7, "Mail", System.currentTimeMillis());
        StatusBarNotification chat = sbn("com.example.chat", 7, "Chat", System.currentTimeMillis());
        for (StatusBarNotification posted : new StatusBarNotification[]{mail, chat}) {
            shadowOf(listener).addActiveNotification(posted);
            listener.onNotificationPosted(posted);
        }
        waitUntil(() -> binding.lockScreenView.notifications.size() == 2);

        // The shadow's active list is updated before the callback, so the listener sees the same
        // state the system would show it.
        listener.cancelNotification(mail.getKey());
        listener.onNotificationRemoved(mail);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.lockScreenView.notifications.size());
        assertEquals("com.example.chat", binding.lockScreenView.notifications.get(0).getPackageName());
    }

    @Test
    public void theLockScreenStackOpenedAgainAfterARemovalListsTheNotificationsLeft() {
        OverlayService overlay = startOverlay();
        StatusBarNotification[] posted = recentThree();
        NotificationServiceCustom listener = connectListener(posted);
        lockScreen(overlay);
        LockScreenBinding binding = ReflectionHelpers.getField(overlay.lockScreen, "binding");
        waitUntil(() -> binding.lockScreenView.notifications.size() == 3);
        // The stack flung away opens the list of its notifications.
        binding.lockScreenView.dismiss();
        waitUntil(() -> binding.swipeMenuList.getChildCount() == 4);

        listener.cancelNotification(posted[1].getKey());
        listener.onNotificationRemoved(posted[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // One removal leaves two in the stack. The list opened again must then count 2 + 1 = 3
        // rows.
        assertEquals(2, binding.lockScreenView.notifications.size());
        binding.lockScreenView.dismiss();
        waitUntil(() -> binding.swipeMenuList.getAdapter().getItemCount() == 3);
        // Without this idle, rows from the first opening could still be attached while the new
        // layout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, binding.swipeMenuList.getChildCount());
    }

    @Test
    public void aNotificationPostedIntoTheEmptyOpenCenterHidesTheEmptyFooter() {
        OverlayService overlay = startOverlay();
        NotificationServiceCustom listener = connectListener();
        overlay.drawNC(() -> overlay.notificationCenter.setOpen(true));
        NotificationView center = overlay.notificationCenter;
        SwipeMenuBinding binding = ReflectionHelpers.getField(center, "binding");
        // An empty open center shows the footer, so the check waits for it to appear before
        // posting.
        waitUntil(() -> binding.footerText.getVisibility() == View.VISIBLE);

        StatusBarNotification fresh = sbn("com.example.maps", 4, "Maps", System.currentTimeMillis());
        shadowOf(listener).addActiveNotification(fresh);
        listener.onNotificationPosted(fresh);
        waitUntil(() -> center.adapter.items.size() == 1);
        assertEquals(View.GONE, binding.footerText.getVisibility());
    }

    private static OverlayService startOverlay() {
        Context app = RuntimeEnvironment.getApplication();
        // The plain intent has no action, so the service only starts and draws nothing until a
        // test asks for it.
        return Robolectric.buildService(OverlayService.class, new Intent(app, OverlayService.class)).create().startCommand(0, 1).get();
    }

    /** The listener service, connected while these notifications are active. */
    private static NotificationServiceCustom connectListener(StatusBarNotification... active) {
        // The service is only created, never bound. onListenerConnected is called after the active
        // list is filled, so the listener sees these notifications at connection.
        NotificationServiceCustom listener = Robolectric.buildService(NotificationServiceCustom.class).create().get();
        for (StatusBarNotification one : active) shadowOf(listener).addActiveNotification(one);
        listener.onListenerConnected();
        return listener;
    }

    /** Maps, Music and News, posted a second apart in the last few seconds. */
    private static StatusBarNotification[] recentThree() {
        // Times are counted back from now: Maps 3 s, Music 2 s and News 1 s ago, which makes News
        // the newest.
        long now = System.currentTimeMillis();
        return new StatusBarNotification[]{sbn("com.example.maps", 1, "Maps", now - 3000),
                sbn("com.example.music", 2, "Music", now - 2000), sbn("com.example.news", 3, "News", now - 1000)};
    }

    /** The screen going off puts the lock screen up. */
    private static void lockScreen(OverlayService overlay) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        waitUntil(() -> overlay.lockScreen != null);
    }

    private static void waitUntil(BooleanSupplier condition) {
        // Same polling as the lock screen tests: a wall-clock limit of 10 s, with looper time
        // advanced in 100 ms steps between short real sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
