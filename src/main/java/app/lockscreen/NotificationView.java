/*
 * Runs a full-screen overlay notification center that slides down over other apps. It shows the
 * notification list, status icons, torch and camera buttons and a notification-access prompt. A
 * reload goes through refreshNotifications, which reads the active notifications on a background
 * thread in loadActiveNotifications and posts the grouped result to applyNotifications on the UI
 * thread. addNotification instead adds one new entry to a copy of the current list.
 * reattachToWindow and showAnimated place the window above the screen, setOpen slides it in or
 * out, and handleTouch lets the user drag it upward. The blurUpdateEnabled flag is shared by the
 * drag handling and the pre-draw blur refresh, and the animator field is shared by the two button
 * touch listeners.
 */
package app.lockscreen;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.SbnExtNew;
import com.ralrefen.openlauncher.service.NotificationServiceCustom;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.theme.IconPackManager;
import com.ralrefen.openlauncher.widget.BlurViewNotification;

import app.base.BaseApplication;
import app.binding.SwipeMenuBinding;

import app.adapter.NotificationActionListener;
import app.adapter.NotificationAdapter;

import app.capture.LayoutParamsHelper;

import app.core.AppLauncher;
import app.core.FlashlightHelper;
import app.core.GridSpacingDecoration;
import app.core.LauncherPrefs;
import app.core.NotificationAccess;
import app.core.PermissionHelper;
import core.SwipeCallback;
import app.core.ThemeChangeListener;

import util.BackgroundExecutor;
import util.Logger;
import util.ViewUtils;

import animator.FadeItemAnimator;

import java.util.ArrayList;

/**
 * The view is its own WindowManager window; initViews builds the layout params that
 * reattachToWindow later passes to addView.
 */
public class NotificationView extends FrameLayout {
    /**
     * May be null after detachFromWindow clears it, so reattachToWindow and detachFromWindow fetch
     * the service again before using it.
     */
    private WindowManager windowManager;
    /**
     * Its items list is replaced as a whole by updateAdapterList and applyNotifications rather
     * than edited in place.
     */
    public NotificationAdapter adapter = null;
    private LinearLayoutManager layoutManager;
    private SwipeMenuBinding binding;
    /**
     * Holds the press animation of whichever button, iconMove or iconDelete, last got ACTION_DOWN;
     * the ACTION_UP or ACTION_CANCEL branch of either listener cancels it.
     */
    private ViewPropertyAnimator animator;
    /**
     * Raw screen Y of the last ACTION_DOWN; drag offsets in handleTouch are measured from it.
     */
    private float touchStartY;
    /**
     * Posted 180000 ms (three minutes) after an empty list is applied. It reloads the list, and
     * refreshNotifications and addNotification cancel it first.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            refreshNotifications(false);
        }
    };

    /**
     * initViews also starts the first background load of notifications.
     */
    public NotificationView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Replaces the whole list and rebinds every row; any exception from the adapter is logged, not
     * thrown.
     */
    private void updateAdapterList(ArrayList<SbnExtNew> newList) {
        try {
            adapter.items = newList;
            adapter.notifyDataSetChanged();
        } catch (Exception exc) {
            Logger.error("notify NC", exc);
        }
    }

    /**
     * The removed notification itself is not looked up; the whole list is reloaded from the
     * listener service.
     */
    public synchronized void onNotificationRemoved(StatusBarNotification sbn) {
        try {
            refreshNotifications(false);
        } catch (Exception exc) {
            Logger.error("remove notification nc", exc);
        }
    }

    /**
     * post runs the update on the view's UI thread, so these schedule methods can be called from
     * any thread.
     */
    public void scheduleBatteryUpdate() {
        post(this::updateBatteryStatus);
    }

    public void scheduleBackgroundUpdate(final Bitmap bitmap) {
        post(() -> updateBackground(bitmap));
    }

    public void scheduleSignalUpdate() {
        post(this::updateSignalIcon);
    }

    /**
     * The arguments are captured by the lambda and handed unchanged to updateStatusRow when the
     * posted task runs.
     */
    public void scheduleStatusRowUpdate(String time, String date, int networkType, int wifiLevel, String operatorName, boolean bluetoothOn, boolean airplaneModeOn) {
        post(() -> updateStatusRow(time, date, networkType, wifiLevel, operatorName, bluetoothOn, airplaneModeOn));
    }

    /**
     * true slides the panel to translationY 0 and hides the home bar at the end. false slides it
     * up by its own height, then removes it and restores the home bar.
     */
    public void setOpen(boolean show) {
        if (show) {
            // When the notification center is disabled the panel stays wherever it is, for example
            // at the offset showAnimated set above the screen.
            if (!LauncherPrefs.getInstance().isNotificationCenterEnabled()) {
                return;
            }
            // Refreshes the torch icon, the access prompt and the operator name before the panel
            // becomes visible.
            updateStatusInfo();
            animate().translationY(0.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    try {
                        // Any exception here, for example when the overlay service or its home bar
                        // is not there, only skips hiding the bar.
                        OverlayService.overlayService.homeBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                }
            }).start();
            return;
        }
        // Turns the pre-draw blur refresh back on after a drag has turned it off.
        blurUpdateEnabled = true;
        // With a height of 2400 px the target is -2400, so the panel ends fully above the top
        // edge.
        animate().translationY((float) (-getHeight())).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The overlay service removes the panel only once the slide has finished, so the
                // animation stays visible to its end.
                OverlayService.overlayService.removeNC();
                try {
                    OverlayService.overlayService.homeBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                // Home.instance is null when no Home activity is around, so the callback is
                // skipped then.
                Home home = Home.instance;
                if (home != null) {
                    home.onNotificationCenterHidden();
                }
            }
        }).start();
    }

    /**
     * Runs on the UI thread because loadActiveNotifications posts it. It always hides the loading
     * bar, even when the new list is empty.
     */
    private void applyNotifications(ArrayList<SbnExtNew> notifications, boolean animateItemChanges) {
        binding.loadingBar.setVisibility(View.GONE);

        try {
            adapter.items = notifications;
            // The animated path marks every row as changed so FadeItemAnimator plays its change
            // fade; the other path rebinds all rows without item animations.
            if (animateItemChanges) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            } else {
                adapter.notifyDataSetChanged();
            }

            // An empty list shows the footer and schedules hideRunnable. Each reload that is still
            // empty schedules it again, so the list is polled every three minutes while it stays
            // empty.
            if (notifications.size() == 0) {
                binding.footerText.setVisibility(View.VISIBLE);
                postDelayed(hideRunnable, 180000);
            } else {
                binding.footerText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.error("notify nc", e);
        }

    }

    /**
     * Runs on the BackgroundExecutor thread. With no listener service connected it only logs, so
     * nothing is posted and the list on screen keeps its old state.
     */
    private void loadActiveNotifications(final boolean animateItemChanges) {
        if (NotificationServiceCustom.myService != null) {
            try {
                ArrayList arrayList = new ArrayList();
                StatusBarNotification[] activeNotifications = NotificationServiceCustom.myService.getActiveNotifications();
                // A null or empty array from the service still leads to an empty list being
                // applied, which shows the footer.
                if (activeNotifications != null && activeNotifications.length > 0) {
                    arrayList.addAll(NotificationAdapter.groupByAge(activeNotifications));
                }
                // The adapter is only touched inside the posted call on the UI thread, never from
                // this background thread.
                post(() -> applyNotifications(arrayList, animateItemChanges));
            } catch (Throwable th) {
                // Any Throwable from the service call is caught, including errors, and only its
                // message is logged.
                Logger.warn("init notification nc " + th.getMessage());
            }
        } else {
            Logger.info("NotificationServiceCustom null");
        }
    }

    /**
     * Puts the panel back into the window manager from scratch. Failures of removeView (for
     * example when it was not added) and of addView are ignored.
     */
    public void reattachToWindow(final Runnable runnable) {
        if (windowManager == null) {
            windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        }
        try {
            windowManager.removeView(this);
        } catch (Exception e) {
        }
        // Stays invisible after being added until showAnimated has moved it off screen, so it is
        // not shown at its old position.
        setVisibility(View.INVISIBLE);
        try {
            // Reuses the WindowManager.LayoutParams stored by setLayoutParams in initViews.
            windowManager.addView(this, getLayoutParams());
        } catch (Exception e2) {
        }
        // Posting defers showAnimated until the tasks already queued on the view have run after
        // addView.
        post(() -> showAnimated(runnable));
    }

    /**
     * Uses the screen's longest side as the offset so the panel sits fully above the top edge in
     * both orientations.
     */
    private void showAnimated(Runnable runnable) {
        setTranslationY((float) (-BaseApplication.getInstance().getRealLongSide()));
        // These three calls only post their work, so the background, battery and signal updates
        // run after the runnable below has returned.
        scheduleBackgroundUpdate(null);
        scheduleBatteryUpdate();
        scheduleSignalUpdate();
        setVisibility(View.VISIBLE);
        // The caller's runnable runs last, once the panel is visible but still off screen.
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * On success the cached window manager is cleared; if removeView throws, the field keeps its
     * value.
     */
    public void detachFromWindow() {
        try {
            if (windowManager == null) {
                windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            }
            windowManager.removeView(this);
            windowManager = null;
        } catch (Exception e) {
        }
    }

    public void applyPreferences() {
        LauncherPrefs.getInstance().refreshNotificationConfig();
    }

    private void refresh() {
        refreshNotifications(false);
    }

    /**
     * Shows the loading bar and hides the footer, then reloads after a 1000 ms delay.
     * applyNotifications hides the loading bar again when the result arrives.
     */
    private void onRefreshClicked(View view) {
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.footerText.setVisibility(View.GONE);
        postDelayed(this::refresh, 1000);
    }

    /**
     * Passes this view and true to Home.updateSystemUi; any exception is ignored.
     */
    private void refreshHome() {
        try {
            Home.updateSystemUi(this, true);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the battery level and charging flag from the Application instance and draws them into
     * the iconShare view.
     */
    private void updateBatteryStatus() {
        try {
            PermissionHelper.updateBatteryIcon(Application.getInstance2().batteryLevel, Application.getInstance2().batteryCharging, binding.iconShare);
        } catch (Exception e) {
        }
    }

    /**
     * A null or recycled bitmap falls back to the launcher's background bitmap, and if that is
     * also missing or recycled, to a drawable resource.
     */
    private void updateBackground(Bitmap bitmap) {
        try {
            if (bitmap == null || bitmap.isRecycled()) {
                // showAnimated passes null, so a reattach always uses the launcher's background
                // bitmap here.
                bitmap = AppLauncher.getBackgroundBitmap(getContext());
            }
            if (bitmap == null || bitmap.isRecycled()) {
                setBackgroundResource(R.drawable.bg_notification_frame_real);
                return;
            }
            setBackground(new BitmapDrawable(getResources(), bitmap));
        } catch (Exception e2) {
            Logger.error("updateBg NC", e2);
        }
    }

    /**
     * Sets the iconPin view from the signal level: levels 1 to 4 pick a matching drawable, and any
     * other value, including 0 or a negative number, uses the level-0 drawable.
     */
    private void updateSignalIcon() {
        try {
            // A dark wallpaper selects the "_b_" drawable set; the second switch is the light set.
            if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                switch (Application.getInstance2().signalLevel) {
                    case 1:
                        binding.iconPin.setImageResource(R.drawable.signal_b_1);
                        return;
                    case 2:
                        binding.iconPin.setImageResource(R.drawable.signal_b_2);
                        return;
                    case 3:
                        binding.iconPin.setImageResource(R.drawable.signal_b_3);
                        return;
                    case 4:
                        binding.iconPin.setImageResource(R.drawable.signal_b_4);
                        return;
                    default:
                        binding.iconPin.setImageResource(R.drawable.signal_b_0);
                        return;
                }
            }
            switch (Application.getInstance2().signalLevel) {
                case 1:
                    binding.iconPin.setImageResource(R.drawable.signal_1);
                    return;
                case 2:
                    binding.iconPin.setImageResource(R.drawable.signal_2);
                    return;
                case 3:
                    binding.iconPin.setImageResource(R.drawable.signal_3);
                    return;
                case 4:
                    binding.iconPin.setImageResource(R.drawable.signal_4);
                    return;
                default:
                    binding.iconPin.setImageResource(R.drawable.signal_0);
                    return;
            }

        } catch (Exception e) {
            Logger.error("updateSignal", e);
        }
    }

    /**
     * Updates the status row: networkType 0 shows the wifi icon at {@code wifiLevel},
     * networkType 1 shows {@code operatorName} as text, anything else hides both.
     */
    private void updateStatusRow(String time, String date, int networkType, int wifiLevel, String operatorName, boolean bluetoothOn, boolean airplaneModeOn) {
        try {
            // The time and date go to the adapter, not to a view in this layout.
            adapter.setHeaderText(time, date);
            if (networkType == 0) {
                binding.iconLock.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
                if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                    // Wifi levels 0, 1, 2 and 3 map to drawables 0, 1, 2 and 4. Any other level
                    // leaves the icon's previous image in place while the icon stays visible.
                    switch (wifiLevel) {
                        case 0:
                            binding.iconLock.setImageResource(R.drawable.ic_wifi_b_0);
                            break;
                        case 1:
                            binding.iconLock.setImageResource(R.drawable.ic_wifi_b_1);
                            break;
                        case 2:
                            binding.iconLock.setImageResource(R.drawable.ic_wifi_b_2);
                            break;
                        case 3:
                            binding.iconLock.setImageResource(R.drawable.ic_wifi_b_4);
                            break;
                    }
                } else switch (wifiLevel) {
                    case 0:
                        binding.iconLock.setImageResource(R.drawable.ic_wifi_0);
                        break;
                    case 1:
                        binding.iconLock.setImageResource(R.drawable.ic_wifi_1);
                        break;
                    case 2:
                        binding.iconLock.setImageResource(R.drawable.ic_wifi_2);
                        break;
                    case 3:
                        binding.iconLock.setImageResource(R.drawable.ic_wifi_4);
                        break;
                }
            } else if (networkType == 1) {
                binding.iconLock.setVisibility(View.GONE);
                // An empty operator name hides the title instead of showing blank text.
                if (!operatorName.equals("")) {
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(operatorName);
                } else {
                    binding.titleText.setVisibility(View.GONE);
                }
            } else {
                binding.iconLock.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
            }
            // iconEdit is used as the Bluetooth indicator, in a white or black variant chosen by
            // wallpaper darkness.
            if (bluetoothOn) {
                if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                    binding.iconEdit.setImageResource(R.drawable.ic_edit_white);
                } else {
                    binding.iconEdit.setImageResource(R.drawable.ic_edit_black);
                }
                binding.iconEdit.setVisibility(View.VISIBLE);
            } else {
                binding.iconEdit.setVisibility(View.GONE);
            }
            // Airplane mode shows iconBack in place of the signal icon iconPin; the two are never
            // both visible after this method.
            if (airplaneModeOn) {
                if (LauncherPrefs.getInstance().isDarkWallpaper()) {
                    binding.iconBack.setImageResource(R.drawable.icon_back_white);
                } else {
                    binding.iconBack.setImageResource(R.drawable.icon_back_black);
                }
                binding.iconBack.setVisibility(View.VISIBLE);
                binding.iconPin.setVisibility(View.GONE);
            } else {
                binding.iconBack.setVisibility(View.GONE);
                binding.iconPin.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.error("tik tak NC", e);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The pre-draw listener lives only while the view is attached and is removed again in
        // onDetachedFromWindow.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        // Requests a redraw so the pre-draw listener runs at least once after attaching.
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters from the tree observer before super tears down the attachment, then also
        // takes the view out of the window manager.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        super.onDetachedFromWindow();
        detachFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return handleTouch(motionEvent);
    }

    /**
     * Every event is consumed, so touches never fall through to the windows underneath the
     * overlay.
     */
    private boolean handleTouch(MotionEvent motionEvent) {
        // ACTION_DOWN records the start Y, ACTION_MOVE drags the panel, and ACTION_UP or
        // ACTION_CANCEL closes it whatever the drag distance; other actions are consumed with no
        // effect.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        return true;
                    }
                } else {
                    // Raw coordinates are screen based, so they stay stable while the view itself
                    // moves. With a down at 800 and a move to 650 the offset is -150.
                    float rawY = motionEvent.getRawY() - touchStartY;
                    // Clamping positive offsets to 0 lets the panel be dragged only upward: a move
                    // from 800 to 900 gives +100, which becomes 0.
                    if (rawY > 0.0f) {
                        rawY = 0.0f;
                    }
                    setTranslationY(rawY);
                    // Stops blur refreshing during the drag; setOpen(false) on release turns it on
                    // again.
                    blurUpdateEnabled = false;
                    return true;
                }
            }
            setOpen(false);
            return true;
        }
        touchStartY = motionEvent.getRawY();
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Any change of window focus queues a system UI refresh through Home.
        scheduleHomeRefresh();
    }

    /**
     * A nonzero result from PermissionHelper.checkNotification drops the notification. While the
     * panel is visible it is spliced in; otherwise the whole list is reloaded.
     */
    public void addNotification(StatusBarNotification sbn) {
        ArrayList arrayList;
        SbnExtNew entry;
        if (PermissionHelper.checkNotification(getContext(), sbn) != 0) {
            return;
        }
        try {
            if (getVisibility() == View.VISIBLE) {
                // Works on a copy; the adapter receives the new list only inside the posted
                // runnable.
                arrayList = new ArrayList(adapter.items);
                int i = 0;
                while (true) {
                    // Only entries before the first TITLE_OLD item are scanned, so matches further
                    // down the list are kept.
                    if (i < arrayList.size()) {
                        entry = (SbnExtNew) arrayList.get(i);
                        if (entry.getType() == SbnExtNew.ITEM_TYPE.TITLE_OLD) {
                            break;
                        }
                        // An entry matches on tag, id and package of its first notification.
                        // Adding "" turns a null tag into "null", so two null tags compare equal.
                        if (entry.getList().size() != 0 && (("" + entry.getList().get(0).getTag()).equals("" + sbn.getTag()) && entry.getList().get(0).getId() == sbn.getId() && entry.getList().get(0).getPackageName().equals(sbn.getPackageName()))) {
                            arrayList.remove(entry);
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                // The new notification always goes to the top as its own entry, and the pending
                // empty-list reload is cancelled.
                arrayList.add(0, new SbnExtNew(sbn));
                removeCallbacks(hideRunnable);
                post(() -> {
                    binding.footerText.setVisibility(View.GONE);
                    updateAdapterList(arrayList);
                });
            } else {
                // While hidden, a full reload keeps the list in step with the service.
                refreshNotifications(false);
            }
        } catch (Exception e) {
            Logger.error("add notification nc", e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSwipeListener() {
        // Touches on the divider go through the same drag-to-close handling as touches on the
        // panel itself.
        binding.divider.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return handleTouch(motionEvent);
            }
        });
    }

    /**
     * khoi tao
     */
    private void initViews() {
        // Builds the layout, adapter and list, wires every button, starts the first load and
        // prepares the overlay window parameters.
        this.windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The inflated layout fills this FrameLayout as its only child.
        SwipeMenuBinding menuBinding = SwipeMenuBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.binding = menuBinding;
        addView(menuBinding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // With a custom icon pack, the torch and camera button icons come from the theme's
        // notification config.
        if (IconPackManager.get().customIconPack()) {
            binding.iconMove.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_torch_n));
            binding.iconDelete.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_tca_v));
        }

        // The listener's onNotificationRemoved does nothing; removal is handled through
        // onNotificationRemoved of this view.
        this.adapter = new NotificationAdapter(getContext(), new NotificationActionListener() {
            @Override
            public void onNotificationClick(StatusBarNotification statusBarNotification) {
                try {
                    // The content intent is sent only if the notification has one; either way the
                    // panel closes and the notification is cancelled by its key.
                    if (statusBarNotification.getNotification().contentIntent != null) {
                        statusBarNotification.getNotification().contentIntent.send();
                    }
                    setOpen(false);
                    NotificationServiceCustom.myService.cancelNotification(statusBarNotification.getKey());
                } catch (Exception e) {
                    Logger.error("send pending intent", e);
                }
            }

            @Override
            public void onNotificationRemoved() {

            }

            @Override
            public void onNotificationSettings(StatusBarNotification statusBarNotification) {
                Intent intent = new Intent();
                // From API 26 the settings screen takes the package under the provider's
                // app-package extra; older releases use the "app_package" and "app_uid" extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", statusBarNotification.getPackageName());
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", statusBarNotification.getPackageName());
                    try {
                        // If the package cannot be found, the uid extra is left out and the intent
                        // is still sent.
                        intent.putExtra("app_uid", NotificationView.this.getContext().getPackageManager().getApplicationInfo(statusBarNotification.getPackageName(), 0).uid);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                // FLAG_ACTIVITY_NEW_TASK is needed because this overlay's context starts the
                // activity outside an activity task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent is started only if some activity resolves it, and the panel closes in
                // both cases.
                if (intent.resolveActivity(NotificationView.this.getContext().getPackageManager()) != null) {
                    NotificationView.this.getContext().startActivity(intent);
                }
                setOpen(false);
            }
        }, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.layoutManager = linearLayoutManager;
        binding.recyclerList.setLayoutManager(linearLayoutManager);
        binding.recyclerList.setHasFixedSize(false);
        binding.recyclerList.setAdapter(this.adapter);
        binding.recyclerList.setItemAnimator(new FadeItemAnimator());
        // Items fade in over twice animDelay, while remove, move and change each take animDelay.
        binding.recyclerList.getItemAnimator().setAddDuration(NotificationAdapter.animDelay * 2L);
        binding.recyclerList.getItemAnimator().setRemoveDuration(NotificationAdapter.animDelay);
        binding.recyclerList.getItemAnimator().setMoveDuration(NotificationAdapter.animDelay);
        binding.recyclerList.getItemAnimator().setChangeDuration(NotificationAdapter.animDelay);
        // Attaches swipe gestures on list rows through SwipeCallback, which is given the adapter.
        new ItemTouchHelper(new SwipeCallback(this.adapter)).attachToRecyclerView(binding.recyclerList);
        // Row spacing comes from the theme's top and bottom item margins with a custom icon pack,
        // otherwise from the context.
        if (IconPackManager.get().customIconPack()) {
            binding.recyclerList.addItemDecoration(new GridSpacingDecoration(IconPackManager.get().themeConfig.notification.getItem_margin_top(), IconPackManager.get().themeConfig.notification.getItem_margin_bottom()));
        } else {
            binding.recyclerList.addItemDecoration(new GridSpacingDecoration(getContext()));
        }
        setupPlaceholder();
        setupSwipeListener();
        // The first load uses the animated path, so rows fade in through FadeItemAnimator.
        refreshNotifications(true);
        binding.footerText.setOnClickListener(view -> onRefreshClicked(view));
        // The torch button needs a hold: ACTION_DOWN starts a 240 ms grow to 1.1x, and only if
        // that animation ends does the torch toggle. Releasing earlier cancels it.
        binding.iconMove.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // The listener is swapped before cancel so the cancel callbacks go to this
                        // listener, whose end callback is empty. The hint toast shows only when a
                        // running animation is actually cancelled.
                        animator.setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (LauncherPrefs.getInstance().isLaunchTipAllowed()) {
                                    Toast.makeText(NotificationView.this.getContext(), NotificationView.this.getContext().getString(R.string.activity_preference_notification_msg_animation_cancel), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        animator.cancel();
                        // After cancelling, the button shrinks back to 1x over 120 ms with no
                        // listener attached.
                        animator.setListener(null).scaleX(1f).scaleY(1f).setDuration(120).start();
                    }
                } else {
                    animator = binding.iconMove.animate();
                    animator.scaleX(1.1f).scaleY(1.1f)
                            .setDuration(240).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Runs once the 240 ms hold completes: an optional hint toast, a 60 ms
                            // vibration, a shrink back to 1x, and then the torch query.
                            if (LauncherPrefs.getInstance().isSwipeHintAllowed()) {
                                Toast.makeText(NotificationView.this.getContext(), NotificationView.this.getContext().getString(R.string.activity_preference_notification_msg_animation_cancel), Toast.LENGTH_SHORT).show();
                            }
                            ViewUtils.vibrate(getContext(), 60);
                            animator.setListener(null).scaleX(1f).scaleY(1f).setDuration(120).start();
                            FlashlightHelper.queryTorchState(getContext(), new ThemeChangeListener() {
                                @Override
                                public void onTorchState(boolean torchOn) {
                                    // The torch state comes back through a callback, and post runs
                                    // the toggle and icon change on the view's UI thread.
                                    post(() -> toggleTorch(torchOn));
                                }

                                // Inverts the reported state: a lit torch is turned off and gets
                                // the normal icon, an unlit one is turned on and gets the pressed
                                // icon.
                                private void toggleTorch(boolean isOn) {
                                    if (isOn) {
                                        FlashlightHelper.turnOffTorch(getContext());
                                        binding.iconMove.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_torch_n));
                                    } else {
                                        FlashlightHelper.turnOnTorch(getContext());
                                        binding.iconMove.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_torch_pressed_n));
                                    }

                                }
                            });
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
                }
                return true;
            }
        });
        // The camera button uses the same hold pattern as the torch button, with its own hint
        // string.
        binding.iconDelete.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        animator.setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                if (LauncherPrefs.getInstance().isLaunchTipAllowed()) {
                                    Toast.makeText(NotificationView.this.getContext(), NotificationView.this.getContext().getString(R.string.activity_preference_notification_msg_animation_cancel_capture), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        });
                        animator.cancel();
                        animator.setListener(null).scaleX(1f).scaleY(1f).setDuration(120).start();
                    }
                } else {
                    animator = binding.iconDelete.animate();
                    animator.scaleX(1.1f).scaleY(1.1f)
                            .setDuration(240).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            try {
                                if (LauncherPrefs.getInstance().isSwipeHintAllowed()) {
                                    Toast.makeText(NotificationView.this.getContext(), NotificationView.this.getContext().getString(R.string.activity_preference_notification_msg_animation_cancel_capture), Toast.LENGTH_SHORT).show();
                                }
                                ViewUtils.vibrate(getContext(), 60);
                                animator.setListener(null).scaleX(1f).scaleY(1f).setDuration(120).start();

                                // From API 23, without the CAMERA permission the permission is
                                // requested through the Home activity with request code 1255 and
                                // the panel closes. If Home is absent nothing happens and the
                                // panel stays open.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                        ContextCompat.checkSelfPermission(NotificationView.this.getContext(),
                                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                                    Home home = Home.instance;
                                    if (home == null) {
                                        return;
                                    }
                                    ActivityCompat.requestPermissions(home, new String[]{Manifest.permission.CAMERA}, 1255);
                                    setOpen(false);
                                    return;
                                }

                                // Opens a still-image camera if one resolves, closing the panel
                                // first; otherwise a toast is shown and the panel stays open.
                                final Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                    setOpen(false);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    getContext().startActivity(intent);
                                } else {
                                    Toast.makeText(getContext(), getContext().getString(R.string.activity_preference_notification_msg_resolve_info), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Logger.error("onAnimationEnd", e);
                            }

                        }

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
                return true;
            }
        });
        binding.iconClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the panel, then tells Home about the close when a Home instance exists.
                setOpen(false);
                Home home = Home.instance;
                if (home != null) {
                    home.onCloseClicked();
                }
            }
        });
        binding.menuLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The access prompt closes the panel and opens the notification-access settings.
                setOpen(false);
                NotificationAccess.openNotificationSettings(getContext());
            }
        });

        WindowManager.LayoutParams layoutParams;
        // The window fills the screen, uses a translucent pixel format and is laid out in screen
        // coordinates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The overlay window type needs API 26; older releases use TYPE_PHONE.
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The window extends into the display cutout on short edges, from API 28.
            LayoutParamsHelper.setCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }

        // Stored on the view so reattachToWindow can pass the same parameters to addView.
        setLayoutParams(layoutParams);
        setOnSystemUiVisibilityChangeListener(new OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Changes in system UI visibility queue the same Home refresh as focus changes do.
                scheduleHomeRefresh();
            }
        });

        // Moves the subtitle clear of a left cutout: with an 80 px inset and 5 dp equal to 15 px,
        // the left margin becomes 95 px.
        if (LauncherPrefs.getInstance().getCutoutLeftInset() > 0) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.subtitleText.getLayoutParams();
            layoutParams1.leftMargin = LauncherPrefs.getInstance().getCutoutLeftInset() + ViewUtils.dpToPx(getContext(), 5);
            binding.subtitleText.setLayoutParams(layoutParams1);
        }
        // The right inset pushes the menu_list container in from the right edge in the same way,
        // plus 5 dp.
        if (LauncherPrefs.getInstance().getCutoutRightInset() > 0) {
            LinearLayout line = binding.getRoot().findViewById(R.id.menu_list);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) line.getLayoutParams();
            layoutParams1.rightMargin = LauncherPrefs.getInstance().getCutoutRightInset() + ViewUtils.dpToPx(getContext(), 5);
            line.setLayoutParams(layoutParams1);
        }
        // Refreshes the notification config in LauncherPrefs after all views are set up.
        applyPreferences();
    }

    private void setupPlaceholder() {

    }

    /**
     * Synchronized on this view. It cancels any pending empty-list reload, then loads on a
     * background thread; the result arrives later through a post.
     */
    public synchronized void refreshNotifications(boolean animateItemChanges) {
        removeCallbacks(hideRunnable);
        BackgroundExecutor.execute(() -> loadActiveNotifications(animateItemChanges));
    }

    private void scheduleHomeRefresh() {
        post(this::refreshHome);
    }

    // Shows or hides the notification-access prompt (menuLayout).
    public void setPermissionRequired(boolean required) {
        // binding is checked for null before the prompt is shown or hidden.
        if (binding != null) binding.menuLayout.setVisibility(required ? View.VISIBLE : View.GONE);
    }

    private void updateStatusInfo() {
        // Sets the torch icon from the reported torch state; the callback posts to the UI thread
        // before touching the view.
        FlashlightHelper.queryTorchState(getContext(), new ThemeChangeListener() {
            @Override
            public void onTorchState(boolean torchOn) {
                post(() -> showTorchIcon(torchOn));
            }

            private void showTorchIcon(boolean isOn) {
                if (isOn) {
                    binding.iconMove.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_torch_pressed_n));
                } else {
                    binding.iconMove.setImageDrawable(IconPackManager.get().themeConfig.notification.getIc1(R.drawable.ic_torch_n));
                }

            }
        });

        // The access prompt shows only when the home-menu preference is on and the listener is
        // either disabled or its service is not connected.
        if (LauncherPrefs.getInstance().isShowHomeMenu()) {
            if (NotificationAccess.isNotificationListenerEnabled(getContext()) && NotificationServiceCustom.myService != null) {
                binding.menuLayout.setVisibility(View.GONE);
            } else {
                binding.menuLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.menuLayout.setVisibility(View.GONE);
        }

        TelephonyManager telManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telManager != null) {
            String operator = telManager.getNetworkOperatorName();
            // TextUtils.isEmpty treats null and "" alike, so a missing operator name shows a
            // fallback string resource.
            if (android.text.TextUtils.isEmpty(operator)) {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(R.string.dialog_doc_erro);
            } else {
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setText(operator);
            }
        }
    }

    /**
     * Before each frame, while blur refresh is on, the panel is shown and a placeholder bitmap
     * exists, every blur view in the visible rows is redrawn from that bitmap. Returning true lets
     * the frame draw.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (blurUpdateEnabled && isShown()) {
                if (Application.getInstance2().placeholderBitmap != null) {
                    for (BlurViewNotification bv : getListBlur()) {
                        bv.updateBlur(true, Application.getInstance2().placeholderBitmap);
                    }
                }
            }
            return true;
        }
    };
    /**
     * Turned off by a drag in handleTouch and turned on again by setOpen(false).
     */
    private boolean blurUpdateEnabled = true;

    /**
     * Covers only the rows the RecyclerView currently has as children; contains keeps a view that
     * is found twice from being listed twice.
     */
    public ArrayList<BlurViewNotification> getListBlur() {
        ArrayList<BlurViewNotification> listBlur = new ArrayList<>();
        try {
            for (int index = 0; index < binding.recyclerList.getChildCount(); index++) {
                View child = binding.recyclerList.getChildAt(index);
                if (child instanceof ViewGroup) {
                    for (BlurViewNotification bv : AppLauncher.findBlurViews((ViewGroup) child)) {
                        if (!listBlur.contains(bv)) {
                            listBlur.add(bv);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return listBlur;
    }
}
