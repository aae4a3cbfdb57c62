/*
 * Keeps the launcher's floating windows on screen from a started Service: a lock screen, a home
 * bar, a control center and a notification center with two thin edge views, a top-centered view
 * inflated from layout_tai_tho, and a floating touch button with its panel. Callers send Intents
 * through startServiceExt or resetService, and onStartCommand matches the action string to one
 * draw or show step; an intent with no action tears everything down and draws it all again. Each
 * draw method first removes its old view, then posts the WindowManager add on handler after a
 * fixed delay, cancelling any earlier pending post so that rapid calls end in a single add. The
 * static overlayService field exposes the live instance, so other components can call
 * addLockScreen, addNotification, onStop and onResume directly. EventBus ActionEvents, delivered
 * on the main thread, map touch-button gestures to the stored touch actions and toggle the edge
 * views, the panel and the button.
 */
package com.ralrefen.openlauncher.service;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.ScreenRecorderActivity;
import com.ralrefen.openlauncher.model.App;

import app.base.BaseApplication;
import app.overlay.view.UnlockCallback;
import app.core.ActionEvent;
import app.core.AppConstants;
import app.core.AppLauncher;
import app.core.AppManager;
import app.core.LauncherPrefs;
import app.capture.HomeTransitions;
import app.capture.LayoutParamsHelper;
import app.capture.OverlayManager;
import util.AppPrefs;
import util.Logger;
import util.ViewUtils;
import app.lockscreen.ControlCenterView;
import app.lockscreen.FloatingButton;
import views.HomeBarView;
import app.lockscreen.LockScreenView;
import app.lockscreen.NotificationView;
import app.lockscreen.SideHandle;
import app.lockscreen.TouchButtonPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverlayService extends Service {

    /**
     * Points at the running instance. It is set in onCreate and again on every onStartCommand, and
     * cleared in onDestroy. startServiceExt with a null action reads it to skip starting a service
     * that is already up, and processAction reaches the panels through it.
     */
    @SuppressLint("StaticFieldLeak")
    public static OverlayService overlayService;
    /**
     * Created with no Looper argument, so it binds to the thread that builds the service, which is
     * the main thread for a Service. Every delayed window add and all the lock screen work go
     * through it, so they run in posting order on that thread.
     */
    public Handler handler = new Handler();

    public LockScreenView lockScreen = null;
    public HomeBarView homeBar;
    public ControlCenterView controlCenter;
    public TouchButtonPanel touchPanel;
    public FloatingButton touchButton;
    /**
     * Written only by centerExt's system UI visibility listener. It becomes false once the status
     * bar fullscreen flag is cleared and true when that flag is set again. It starts true before
     * any change is reported.
     */
    public boolean isFullScreen = true;

    /**
     * ccExt and centerExt are built in drawCenter, added by runnableAddCenter and taken out by
     * removeCenter. windowManager is fetched lazily wherever it is used, because runnables and
     * remove calls can run before onStartCommand assigns it.
     */
    private SideHandle ccExt;
    private View centerExt;
    private WindowManager windowManager;

    /**
     * Intent actions that onStartCommand compares with equals on the string value, not on the
     * field name. A sender must therefore use these constants rather than retyping the text,
     * because several values differ from their names.
     */
    public static final String ACION_SHOW_HELP = "ACION_SHOW_HELP";
    public static final String ACION_SHOW_HELP_EXT = "ACION_SHOW_HELP_EXT";
    public static final String ACION_SHOW_HELP_EXT1 = "ACION_SHOW_HELP_EXT1";
    public static final String ACION_SHOW_HELP_EXT2 = "ACION_SHOW_HELP_EXT2";
    public static final String ACTION_STOP = "ACTION_STOP";
    public static final String ACION_REMOVE_ALL_EXT = "ACION_REMOVE_ALL_EXT";
    public static final String ACION_DRAW_DIALOG = "ACION_DRAW_DIALOG";
    public static final String ACTION_DRAW_WATERMARK = "ACION_DRAW_WATERMARK";
    public static final String ACION_DRAW_TAI_THO = "ACTION_DRAW_TAI_THO";
    public static final String ACION_DRAW_CENTER = "ACTION_DRAW_CENTER";
    public static final String ACION_DRAW_HOME_BAR = "ACTION_DRAW_HOME_BAR";
    public static final String ACION_REQUEST_DEFAULT_LAUNCHER = "ACTION_REQUEST_DEFAULT_LAUNCHER";
    public static final String ACION_DRAW_TOUCH = "ACTION_DRAW_TOUCH";
    public static final String ACTION_REMOVE_WATERMARK = "ACTION_REMOVE_WATERMARK";
    public static final String ACTION_NOTIFICATION = "ACION_NOTIFICATION";

    // Runnable
    private Runnable runnableHideHomeBar = new Runnable() {
        // Posted on homeBar's own queue rather than on handler, so homeBar.removeCallbacks in
        // onStop can cancel a pending hide. The null check covers a bar that removeHomeBar took
        // away before the delay ended.
        @Override
        public void run() {
            if (homeBar != null) {
                homeBar.hide();
            }
        }
    };

    /**
     * Built and laid out by drawTaiTho, attached by runnableAddTaiThoView and detached by
     * removeTaiTho. It is null whenever the view is not wanted.
     */
    private View taithoView = null;
    /**
     * Removes the view before adding it and swallows both failures, so running it twice still
     * leaves the view attached only once. removeView throws when the view is not yet attached,
     * which is the normal first case. The add uses the layout params that drawTaiTho set on the
     * view.
     */
    private Runnable runnableAddTaiThoView = new Runnable() {
        @Override
        public void run() {
            if (taithoView == null) {
                return;
            }
            if (windowManager == null) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }
            try {
                windowManager.removeView(taithoView);
            } catch (Exception ignored) {
            }
            try {
                windowManager.addView(taithoView, taithoView.getLayoutParams());
            } catch (Exception ignored) {
            }
        }
    };

    /**
     * Does the same remove-then-add step for centerExt and then for ccExt, logging any add
     * failure. A null view is skipped, so with the side handle off only centerExt is added.
     * controlCenter is not added here; once the edge views are in place it is asked to rebuild its
     * own window.
     */
    private Runnable runnableAddCenter = new Runnable() {
        @Override
        public void run() {
            if (windowManager == null) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }
            if (centerExt != null) {
                try {
                    windowManager.removeView(centerExt);
                } catch (Exception e) {
                }
                try {
                    windowManager.addView(centerExt, centerExt.getLayoutParams());
                } catch (Exception e) {
                    Logger.logError("windowManager centerExt", e);
                }
            }
            if (ccExt != null) {
                try {
                    windowManager.removeView(ccExt);
                } catch (Exception e) {
                }
                try {
                    windowManager.addView(ccExt, ccExt.getLayoutParams());
                } catch (Exception e) {
                    Logger.logError("windowManager ccExt", e);
                }
            }
            if (controlCenter != null) {
                controlCenter.rebuildWindow();
            }
        }
    };

    /**
     * Shows the bar, then picks its auto-hide. In landscape it always hides after 3 s. In portrait
     * with isHomeBarFirstShowPending it hides after 6 s, but only while centerExt is GONE.
     */
    private Runnable runnableAddHomeBar = new Runnable() {
        @Override
        public void run() {
            if (homeBar == null) {
                return;
            }
            homeBar.show();
            // The orientation is read when the runnable fires, 800 ms after drawHomeBar, not when
            // the bar was created.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                homeBar.postDelayed(() -> {
                    if (homeBar != null) {
                        homeBar.hide();
                    }
                }, 3000);
            } else {
                if (LauncherPrefs.getInstance().isHomeBarFirstShowPending()) {
                    homeBar.postDelayed(() -> {
                        try {
                            // If removeCenter has cleared centerExt by the time this fires, the
                            // exception is swallowed and the bar stays shown.
                            if (centerExt.getVisibility() == View.GONE) {
                                homeBar.hide();
                            }
                        } catch (Exception e) {
                        }
                    }, 6000);
                    // The flag is cleared at once, not when the 6 s timer fires. The next
                    // drawHomeBar in portrait therefore takes the hide-time branch below, even if
                    // this bar is removed first.
                    LauncherPrefs.getInstance().setHomeBarFirstShowPending(false);
                } else {
                    // getHomeBarHideTime modes: 0 hides the bar at once, 4 keeps it shown with no
                    // timer, 2 hides it after 10 s, 3 after 15 s, and any other value after 3 s.
                    // onStop uses the same table.
                    if (LauncherPrefs.getInstance().getHomeBarHideTime() != 0) {
                        homeBar.showPersistent();
                        if (LauncherPrefs.getInstance().getHomeBarHideTime() != 4) {
                            int count = 3000;
                            int mode = LauncherPrefs.getInstance().getHomeBarHideTime();
                            if (mode == 2) count = 10000;
                            else if (mode == 3) count = 15000;
                            // This is the same runnable object that onStop cancels, so a later
                            // onStop replaces this timer with its own.
                            homeBar.postDelayed(runnableHideHomeBar, count);
                        }
                    } else {
                        homeBar.hide();
                    }
                }
            }
        }
    };

    // Functions
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound. It is driven only through startService
        // intents and the static overlayService field.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishing the instance before registering lets event handlers and static callers find
        // it as soon as the service exists. isRegistered guards against a second register, which
        // EventBus rejects. A failed register is logged, and the service then runs without events.
        overlayService = this;
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Logger.logError("register eventBus", e);
        }
    }

    @Override
    public void onDestroy() {
        // Removes every window, including the touch button, the lock screen and the center views.
        // This happens before the EventBus registration and the static reference are dropped, so
        // the windows are taken down while the fields still point at them.
        removeAll(true);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        overlayService = null;
        super.onDestroy();
    }

    /**
     * Static, so callers need no service instance. It returns PowerManager.isInteractive, or false
     * when the service is missing or the call throws, so a failed check reads as screen off.
     */
    public static boolean isScreenOn(Context context) {
        try {
            PowerManager pm = ((PowerManager) context.getSystemService(Context.POWER_SERVICE));
            if (pm == null) {
                return false;
            }
            return pm.isInteractive();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The counterpart of onResume. It brings back centerExt and ccExt, re-arms the home bar with
     * the same hide-time table as runnableAddHomeBar, and closes the control and notification
     * panels. It is a plain public method, not part of the Service lifecycle, so it runs only when
     * something calls it.
     */
    public void onStop() {
        if (centerExt != null && centerExt.getVisibility() != View.VISIBLE) {
            centerExt.setVisibility(View.VISIBLE);
        }
        if (ccExt != null) {
            // The bottom tip is shown only when ccExt exists and consumeDockHint returns true.
            if (LauncherPrefs.getInstance().consumeDockHint()) {
                OverlayManager.getInstance(this).showBottomTip();
            }
            ccExt.setVisibility(View.VISIBLE);
        }

        if (homeBar != null) {
            // The pending hide is cancelled first so that timers do not stack. With mode 2, two
            // calls made 4 s apart leave a single hide, 10 s after the second call.
            homeBar.removeCallbacks(runnableHideHomeBar);
            if (LauncherPrefs.getInstance().getHomeBarHideTime() != 0) {
                homeBar.showPersistent();
                if (LauncherPrefs.getInstance().getHomeBarHideTime() != 4) {
                    int count = 3000;
                    int mode = LauncherPrefs.getInstance().getHomeBarHideTime();
                    if (mode == 2) count = 10000;
                    else if (mode == 3) count = 15000;
                    homeBar.postDelayed(runnableHideHomeBar, count);
                }
            } else {
                homeBar.hide();
            }

        }
        if (controlCenter != null) {
            controlCenter.setPanelVisible(false);
        }
        if (notificationCenter != null) {
            notificationCenter.setOpen(false);
        }
    }

    /**
     * Hides the top strips and the home bar. ccExt stays visible when isSideHandleShownOnHome is
     * on.
     */
    public void onResume() {
        if (centerExt != null && centerExt.getVisibility() != View.GONE) {
            centerExt.setVisibility(View.GONE);
        }
        // centerExtAcc belongs to AccessibilityServiceExt and is reached through its static field.
        // It is hidden here, and onConfigurationChanged also hides it in landscape.
        if (AccessibilityServiceExt.centerExtAcc != null && AccessibilityServiceExt.centerExtAcc.getVisibility() != View.GONE) {
            AccessibilityServiceExt.centerExtAcc.setVisibility(View.GONE);
        }
        if (!LauncherPrefs.getInstance().isSideHandleShownOnHome() && ccExt != null && ccExt.getVisibility() != View.GONE) {
            ccExt.setVisibility(View.GONE);
        }
        if (homeBar != null) {
            homeBar.hide();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without the draw-over-apps permission no window can be added, so the service stops
        // itself before touching any view.
        if (!ViewUtils.hasOverlayPermission(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            String action = intent.getAction();
            Logger.logDebug("onStartCommand OverlayService " + action);
        } catch (Exception ignored) {
        }
        // Both are reset on every start, so the later branches and the posted runnables see a live
        // instance and window manager.
        overlayService = this;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Exactly one branch runs per intent. An action that matches none of them does nothing
        // beyond the assignments above.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(ACTION_STOP)) {
                // Takes every window down, leaves the foreground state and stops the service.
                // onDestroy then runs removeAll(true) again, which has nothing left to remove if
                // this first pass succeeded.
                removeAll(true);
                stopForeground(true);
                stopSelf();
            } else if (intent.getAction().equals(ACION_REMOVE_ALL_EXT)) {
                // Only the OverlayManager views go here; the lock screen, the bars and the touch
                // button stay. Home is then told the overlay is gone.
                OverlayManager.getInstance(this).removeViews();
                if (Home.instance != null) Home.instance.onOverlayRemoved();
            } else if (intent.getAction().equals(ACION_SHOW_HELP)) {
                OverlayManager.getInstance(this).showTopTip();
            } else if (intent.getAction().equals(ACION_SHOW_HELP_EXT)) {
                OverlayManager.getInstance(this).showHelp(1);
            } else if (intent.getAction().equals(ACION_SHOW_HELP_EXT1)) {
                OverlayManager.getInstance(this).showHelp(2);
            } else if (intent.getAction().equals(ACION_SHOW_HELP_EXT2)) {
                OverlayManager.getInstance(this).showHelp(3);
            } else if (intent.getAction().equals(ACION_DRAW_TAI_THO)) {
                drawTaiTho();
            } else if (intent.getAction().equals(ACION_DRAW_CENTER)) {
                drawCenter(true);
            } else if (intent.getAction().equals(ACION_DRAW_HOME_BAR)) {
                drawHomeBar();
            } else if (intent.getAction().equals(ACION_REQUEST_DEFAULT_LAUNCHER)) {
                OverlayManager.getInstance(this).showPanel();
            } else if (intent.getAction().equals(ACION_DRAW_DIALOG)) {
                // Reads title and msg as strings and style as an int that defaults to 1.
                // startServiceExt writes style on every intent it builds, so the default is not
                // used for intents sent through it.
                OverlayManager.getInstance(this).showDialog(intent.getExtras().getString("title"), intent.getExtras().getString("msg"), intent.getExtras().getInt("style", 1));
            } else if (intent.getAction().equals(ACION_DRAW_TOUCH)) {
                drawTouch();
            } else if (intent.getAction().equals(ACTION_NOTIFICATION)) {
                // icon falls back to R.drawable.ic_opera when the extra is absent, which is the
                // case when startServiceExt is called with icon -1.
                OverlayManager.getInstance(this).showNotification(intent.getExtras().getInt("icon", R.drawable.ic_opera), intent.getExtras().getString("title"), intent.getExtras().getString("msg"));
            } else if (intent.getAction().equals(ACTION_DRAW_WATERMARK)) {
                OverlayManager.getInstance(this).onResume();
            } else if (intent.getAction().equals(ACTION_REMOVE_WATERMARK)) {
                OverlayManager.getInstance(this).onPause();
            }
        } else {
            // This branch handles intents with no action: a null intent and the action-less
            // intents from resetService and startServiceExt(null). Everything is removed and drawn
            // again. drawCenter(false) creates centerExt hidden, whereas ACION_DRAW_CENTER draws
            // it visible.
            removeAll(true);

            drawTouch();
            drawTaiTho();
            drawCenter(false);
            drawHomeBar();
        }
        // START_NOT_STICKY means the system does not restart this service if the process is
        // killed. It comes back only through another startServiceExt or resetService call.
        return START_NOT_STICKY;
    }

    /**
     * ThreadMode.MAIN delivers each event on the main thread, so the view calls below run on the
     * UI thread whatever thread posted the event. The three gesture events map to processAction
     * index 0 for single click, 1 for double click and 2 for long press.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent e) {
        String action = e.getAction();
        switch (action) {
            case "action_double_click_touch_button":
                Logger.logDebug("double click");
                processAction(1);
                break;
            case "action_long_press_touch_button":
                Logger.logDebug("long press");
                processAction(2);
                break;
            case "action_single_click_touch_button":
                processAction(0);
                break;
            // Sets both edge views straight from e.isVisible(). It skips the
            // isSideHandleShownOnHome rule that drawCenter and onResume apply to ccExt.
            case "action_visible_or_gone_ccext":
                if (centerExt != null) {
                    if (e.isVisible()) {
                        centerExt.setVisibility(View.VISIBLE);
                    } else {
                        centerExt.setVisibility(View.GONE);
                    }
                }
                if (ccExt != null) {
                    if (e.isVisible()) {
                        ccExt.setVisibility(View.VISIBLE);
                    } else {
                        ccExt.setVisibility(View.GONE);
                    }
                }
                break;
            case "action_resume_touch_panel":
                if (touchPanel != null) {
                    touchPanel.refreshAppIcons();
                }
                break;
            case "action_show_touch_panel":
                if (touchPanel != null) {
                    // A zero delay shows the panel at once. Otherwise the show runs later on the
                    // panel's queue and re-reads the touchPanel field, so it acts on whatever
                    // panel exists then and does nothing if the field is null.
                    if (e.getDelay() == 0) {
                        touchPanel.showAnimated(e.isVisible());
                    } else {
                        touchPanel.postDelayed(() -> {
                            if (touchPanel != null) {
                                touchPanel.showAnimated(e.isVisible());
                            }
                        }, e.getDelay());

                    }
                }
                break;
            case "action_hide_touch_panel":
                if (touchPanel != null) {
                    touchPanel.hideTouchButton(true, e.getDelay());
                }
                break;
            case "action_hide_touch_button":
                if (touchButton != null) {
                    touchButton.removeCallbacks(runnableShowTouchButton);
                    touchButton.fadeOut();
                }
                break;
            case "action_hide_touch_button_delay":
                if (touchButton != null) {
                    // Cancelling first keeps only one scheduled show. The button fades out now,
                    // and runnableShowTouchButton fires after e.getDelay() ms. With a delay of
                    // 2000, it posts action_show_touch_button two seconds later and the button
                    // fades back in.
                    touchButton.removeCallbacks(runnableShowTouchButton);
                    touchButton.fadeOut();
                    touchButton.postDelayed(runnableShowTouchButton, e.getDelay());
                }
                break;
            case "action_show_touch_button":
                // fadeIn does nothing if the button is already visible and not fading out. It also
                // drops any pending delayed show.
                if (touchButton != null) {
                    touchButton.removeCallbacks(runnableShowTouchButton);
                    touchButton.fadeIn();
                }
                break;
            case "action_change_darkmode":
                // Both views are dropped and are not redrawn here. The next drawNC or
                // addLockScreen call builds fresh ones.
                removeNC();
                removeLS();
                break;
            case "action_touch_panel_remove_runnable_gone":
                if (touchPanel != null) {
                    touchPanel.cancelAutoHide();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Read in the lock screen's unlock callback. When it is true there, it is cleared before
     * openCamera runs, so setting it once opens the camera once.
     */
    public boolean isWaittingCamera = false;

    /**
     * Posted on handler so it can be called from any thread. The first call builds a full-screen
     * LockScreenView and adds it; later calls reuse the existing view and refresh it. In both
     * cases Home is told the lock screen is shown, and any exception inside the posted block is
     * swallowed. A missing overlay permission stops the service instead.
     */
    public void addLockScreen() {
        handler.post(() -> {
            try {
                if (!ViewUtils.hasOverlayPermission(OverlayService.this)) {
                    stopSelf();
                    return;
                }
                if (lockScreen == null) {
                    // The unlock callback is fixed when the view is created, so a reused view
                    // keeps the same callback for its whole life.
                    lockScreen = new LockScreenView(getApplicationContext(), new UnlockCallback() {
                        @Override
                        public void unLock() {
                            unLockScreen();
                            if (isWaittingCamera) {
                                isWaittingCamera = false;
                                openCamera();
                            }
                        }
                    });
                    WindowManager.LayoutParams params;
                    // From API 26 overlays must use TYPE_APPLICATION_OVERLAY, while older releases
                    // take TYPE_SYSTEM_ERROR. No NOT_FOCUSABLE flag is set here, so unlike the
                    // other overlays the lock screen can take focus and key input.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        params = new WindowManager.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                                PixelFormat.TRANSLUCENT);
                    } else {
                        params = new WindowManager.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                                PixelFormat.TRANSLUCENT);
                    }
                    // On API 28 and later the window may extend into the short-edge display
                    // cutout, so the lock screen also covers the cutout area.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        LayoutParamsHelper.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                    }
                    if (windowManager == null) {
                        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    }
                    lockScreen.setLayoutParams(params);
                    // Removing before adding avoids attaching the same view twice. The failure
                    // when the view was not attached is swallowed.
                    try {
                        windowManager.removeView(lockScreen);
                    } catch (Exception e) {
                    }
                    try {
                        windowManager.addView(lockScreen, lockScreen.getLayoutParams());
                    } catch (Exception e) {
                    }
                    // A new view gets refreshStatus(true). A reused one gets refreshStatus(false)
                    // plus clearNotifications(false). Both paths cancel any running fingerprint
                    // check before showing.
                    lockScreen.refreshStatus(true);
                    lockScreen.cancelFingerprint();
                    lockScreen.showLockScreen();
                } else {
                    lockScreen.refreshStatus(false);
                    lockScreen.cancelFingerprint();
                    lockScreen.showLockScreen();
                    lockScreen.clearNotifications(false);
                }
                if (Home.instance != null) {
                    Home.instance.onLockScreenShown();
                }
            } catch (Exception e) {

            }
        });
    }

    /**
     * Window removal and the flag resets are posted to handler, while
     * HomeTransitions.startOnScreen runs right away on the caller's thread. When called on the
     * main thread, startOnScreen therefore runs before the lock screen is removed.
     */
    public void unLockScreen() {
        handler.post(() -> {
            removeLS();
            Application.getInstance2().lockScreenRemovedByCall = false;
            if (NotificationServiceCustom.myService != null) {
                NotificationServiceCustom.myService.coCuocGoiDenOTT = false;
            }
            if (Home.instance != null) {
                Home.instance.onOverlayRemoved();
            }
        });
        HomeTransitions.startOnScreen();
    }

    /**
     * Cancels the fingerprint check before the window goes. If removeView throws, the exception is
     * swallowed before the field is cleared, so lockScreen keeps pointing at the view.
     */
    public void removeLS() {
        try {
            if (windowManager == null) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }
            if (lockScreen != null) {
                lockScreen.cancelFingerprint();
                lockScreen.setVisibility(View.GONE);
                windowManager.removeView(lockScreen);
                lockScreen = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Created by drawNC and dropped by removeNC. removeCenter also calls removeNC, so after
     * drawCenter this stays null until drawNC runs again. addNotification, onStop and
     * processAction use it when present.
     */
    public NotificationView notificationCenter;

    /**
     * Always drops the old instance first, so at most one exists. With isNotificationCenterEnabled off,
     * the call leaves none.
     */
    public void drawNC(Runnable removeView) {
        try {
            removeNC();
            if (!LauncherPrefs.getInstance().isNotificationCenterEnabled()) {
                return;
            }
            notificationCenter = new NotificationView(getApplicationContext());
            notificationCenter.reattachToWindow(removeView);
        } catch (Exception e) {
            Logger.logError("draw NC", e);
        }
    }

    /**
     * Hides and detaches the view, then clears the field. With a null field it does nothing, so
     * callers need no check first.
     */
    public void removeNC() {
        try {
            if (notificationCenter != null) {
                notificationCenter.setVisibility(View.GONE);
                notificationCenter.detachFromWindow();
                notificationCenter = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The touch action stored for the gesture index: 1 show touch panel, 2
     * AppLauncher, 3 back, 4 recents, 5 notification center or system shade, 6 control center, 7
     * power dialog, 8 screen recorder, 9 lock screen. Other values do nothing. Global actions need
     * AccessibilityServiceExt running; otherwise a style-2 dialog asks the user to turn it on.
     */
    private void processAction(int index) {
        switch (LauncherPrefs.getInstance().getTouchAction(index)) {
            case 1: {
                EventBus.getDefault().post(new ActionEvent("action_show_touch_panel"));
                break;
            }
            case 2: {
                AppLauncher.openHome(this);
                break;
            }
            case 3: {
                if (AccessibilityServiceExt.instance != null) {
                    // The global action is sent only when getHomeBarMode is 0. The panels close
                    // either way.
                    if (LauncherPrefs.getInstance().getHomeBarMode() == 0) {
                        AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                    }
                    if (overlayService != null) {
                        if (overlayService.controlCenter != null) {
                            overlayService.controlCenter.setPanelVisible(false);
                        }
                        if (overlayService.notificationCenter != null) {
                            overlayService.notificationCenter.setOpen(false);
                        }
                    }
                } else {
                    // The fallback dialog goes back through this service. startServiceExt sends
                    // ACION_DRAW_DIALOG with style 2 and title and msg extras, and onStartCommand
                    // turns that into OverlayManager.showDialog(title, msg, 2).
                    startServiceExt(this, ACION_DRAW_DIALOG, 2
                            , new String[]{"title", getString(R.string.super_back)}
                            , new String[]{"msg", getString(R.string.msg_turn_on_ext)});
                }
                break;
            }
            case 4: {
                if (AccessibilityServiceExt.instance != null) {
                    if (LauncherPrefs.getInstance().getHomeBarMode() == 0) {
                        AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                    }
                    if (overlayService != null) {
                        if (overlayService.controlCenter != null) {
                            overlayService.controlCenter.setPanelVisible(false);
                        }
                        if (overlayService.notificationCenter != null) {
                            overlayService.notificationCenter.setOpen(false);
                        }
                    }
                } else {
                    startServiceExt(this, ACION_DRAW_DIALOG, 2
                            , new String[]{"title", getString(R.string.super_back)}
                            , new String[]{"msg", getString(R.string.msg_turn_on_ext)});
                }
                break;
            }
            case 5: {
                // Prefers this app's notification center when it exists. The system shade through
                // accessibility is the second choice, and the dialog is the last.
                if (overlayService != null && overlayService.notificationCenter != null) {
                    overlayService.notificationCenter.setVisibility(View.VISIBLE);
                    overlayService.notificationCenter.setOpen(true);
                } else if (AccessibilityServiceExt.instance != null) {
                    AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
                } else {
                    startServiceExt(this, ACION_DRAW_DIALOG, 2
                            , new String[]{"title", getString(R.string.super_back)}
                            , new String[]{"msg", getString(R.string.msg_turn_on_ext)});
                }
                break;
            }
            case 6: {
                // With no control center there is no fallback: the gesture does nothing and no
                // dialog appears.
                if (overlayService != null && overlayService.controlCenter != null) {
                    overlayService.controlCenter.setVisibility(View.VISIBLE);
                    overlayService.controlCenter.setPanelVisible(true);
                }
                break;
            }
            case 7: {
                if (AccessibilityServiceExt.instance != null) {
                    AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG);
                } else {
                    startServiceExt(this, ACION_DRAW_DIALOG, 2
                            , new String[]{"title", getString(R.string.super_back)}
                            , new String[]{"msg", getString(R.string.msg_turn_on_ext)});
                }
                break;
            }
            case 8: {
                Intent intent = new Intent(this, ScreenRecorderActivity.class);
                intent.putExtra("type", 0);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service
                // context rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case 9: {
                // GLOBAL_ACTION_LOCK_SCREEN exists only from API 28, so older devices get a toast
                // and nothing else.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (AccessibilityServiceExt.instance != null) {
                        AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                    } else {
                        startServiceExt(this, ACION_DRAW_DIALOG, 2
                                , new String[]{"title", getString(R.string.super_back)}
                                , new String[]{"msg", getString(R.string.msg_turn_on_ext)});
                    }
                } else {
                    Toast.makeText(this, getString(R.string.text_require_pie), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * The overloads fill in the gaps: style defaults to 1, and icon defaults to -1, which means no
     * icon extra is written.
     */
    public static void startServiceExt(Context context, String action, int type
            , String[]... options) {
        startServiceExt(context, action, type, -1, options);
    }

    public static void startServiceExt(Context context, String action
            , String[]... options) {
        startServiceExt(context, action, 1, -1, options);
    }

    public static void startServiceExt(Context context, String action) {
        startServiceExt(context, action, 1, -1, new String[][]{});
    }

    /**
     * With a null action the service is started only when overlayService is null, and that
     * action-less intent makes onStartCommand redraw everything; a running service is left alone.
     * With an action, the intent is sent every time. Any exception from startService is swallowed,
     * so a failed start is silent.
     */
    public static void startServiceExt(Context context, String action, int type, int icon
            , String[]... options) {
        try {
            if (action == null) {
                if (overlayService == null) {
                    Intent intent = new Intent(context, OverlayService.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startService(intent);
                }
            } else {
                Intent intent = new Intent(context, OverlayService.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(action);
                if (icon != -1) {
                    intent.putExtra("icon", icon);
                }
                if (options != null) {
                    // Each option is a key and value pair read from its first two elements. For
                    // example, {"title", "Hi"} becomes the string extra title=Hi.
                    for (String[] v : options) {
                        intent.putExtra(v[0], v[1]);
                    }
                }
                // style is written after the options, so it overrides any option with the same
                // key.
                intent.putExtra("style", type);
                context.startService(intent);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Unlike startServiceExt(null), this sends the action-less intent even when the service is
     * running, so it forces a full teardown and redraw. It uses the application instance and so
     * needs no caller context.
     */
    public static void resetService() {
        try {
            Intent intent = new Intent(BaseApplication.getInstance(), OverlayService.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().startService(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * The old view is removed first in every case. Nothing new is drawn unless isShowSearchIcon is
     * on and the screen is portrait, so a call in landscape or with the preference off just clears
     * the view.
     */
    private void drawTaiTho() {
        try {
            removeTaiTho();
            if (!LauncherPrefs.getInstance().isShowSearchIcon()) {
                return;
            }
            int orientation = getResources().getConfiguration().orientation;
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                return;
            }
            taithoView = View.inflate(getApplicationContext(), R.layout.layout_tai_tho, null);

            WindowManager.LayoutParams params;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The width is the real short side divided by the integer resource _32. The float
                // division cast to int here and the int division below both truncate, so both
                // branches give the same width. NOT_FOCUSABLE with NOT_TOUCH_MODAL leaves key
                // input, and touches outside the view, to the windows below.
                params = new WindowManager.LayoutParams(
                        (int) ((float) BaseApplication.getInstance().getRealShortSide() / getResources().getInteger(R.integer._32)),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT);
            } else {
                params = new WindowManager.LayoutParams(
                        BaseApplication.getInstance().getRealShortSide() / getResources().getInteger(R.integer._32),
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                        PixelFormat.TRANSLUCENT);
            }
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LayoutParamsHelper.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }
            taithoView.setLayoutParams(params);
            // The add runs 800 ms later. Removing the pending post first means that calls within
            // that window add only the newest view.
            handler.removeCallbacks(runnableAddTaiThoView);
            handler.postDelayed(runnableAddTaiThoView, 800);
        } catch (Exception e) {
            Logger.logMessage("draw tai tho: " + e.getMessage());
        }
    }

    /**
     * Needs the control center or the notification center on. controlCenter and ccExt exist only
     * with the control center on, and ccExt additionally needs isSideHandleEnabled.
     */
    private void drawCenter(boolean isVisible) {
        // Removes the old center views, rebuilds them and schedules the add through
        // runnableAddCenter 1200 ms later. removeCenter also drops notificationCenter, which this
        // method does not recreate.
        try {
            removeCenter();
            if (!LauncherPrefs.getInstance().isControlCenterEnabled()
                    && !LauncherPrefs.getInstance().isNotificationCenterEnabled()) {
                return;
            }
            if (LauncherPrefs.getInstance().isControlCenterEnabled()) {
                controlCenter = new ControlCenterView(getApplicationContext());
                if (LauncherPrefs.getInstance().isSideHandleEnabled()) {
                    ccExt = new SideHandle(this);
                }
            }

            // centerExt is a transparent 12 dp strip across the top edge. It consumes every touch
            // and hands it to HomeTransitions.processTouchCenter, and it also reports status bar
            // fullscreen changes.
            centerExt = new View(this);
            WindowManager.LayoutParams params;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params = new WindowManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewUtils.dpToPx(this, 12),
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            } else {
                params = new WindowManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewUtils.dpToPx(this, 12),
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
            }
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            centerExt.setBackgroundColor(Color.TRANSPARENT);
            centerExt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    HomeTransitions.processTouchCenter(view, motionEvent);
                    // Returning true claims the whole gesture, so the move and up events keep
                    // coming to this view.
                    return true;
                }
            });
            centerExt.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    try {
                        // When the fullscreen flag is cleared, the accessibility strip is shown,
                        // and its help is drawn when consumeSearchTip and
                        // isAccessibilityStripEnabled are both true. When fullscreen returns, that
                        // strip is hidden.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            isFullScreen = false;
                            View centerExtAcc = AccessibilityServiceExt.centerExtAcc;
                            if (centerExtAcc != null) {
                                centerExtAcc.setVisibility(View.VISIBLE);
                                if (LauncherPrefs.getInstance().consumeSearchTip() && LauncherPrefs.getInstance().isAccessibilityStripEnabled()) {
                                    if (AccessibilityServiceExt.instance != null) {
                                        AccessibilityServiceExt.instance.drawHelpCenterExtAcc();
                                    }
                                }
                            }
                        } else {
                            isFullScreen = true;
                            View centerExtAcc = AccessibilityServiceExt.centerExtAcc;
                            if (centerExtAcc != null) {
                                centerExtAcc.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }
            });
            centerExt.setLayoutParams(params);
            // isVisible sets only the starting state. runnableAddCenter attaches the strip either
            // way, so a hidden strip is still in the window, and onStop or the visibility event
            // can show it later.
            if (isVisible) {
                centerExt.setVisibility(View.VISIBLE);
            } else {
                centerExt.setVisibility(View.GONE);
            }
            // With isSideHandleShownOnHome, ccExt is always visible; otherwise it follows isVisible
            // like centerExt.
            if (LauncherPrefs.getInstance().isSideHandleShownOnHome()) {
                if (ccExt != null) {
                    ccExt.setVisibility(View.VISIBLE);
                }
            } else {
                if (isVisible) {
                    if (ccExt != null) {
                        ccExt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ccExt != null) {
                        ccExt.setVisibility(View.GONE);
                    }
                }
            }

            // Several redraws within 1200 ms end in a single add of the newest views.
            handler.removeCallbacks(runnableAddCenter);
            handler.postDelayed(runnableAddCenter, 1200);
        } catch (Exception e) {
            Logger.logError("draw CC NC", e);
        }
    }

    /**
     * Only when isHomeBarEnabled is on. The bar is shown 800 ms later by runnableAddHomeBar.
     */
    private void drawHomeBar() {
        try {
            removeHomeBar();
            if (!LauncherPrefs.getInstance().isHomeBarEnabled()) {
                return;
            }
            homeBar = new HomeBarView(this);
            // Calls within 800 ms leave one pending show. That show acts on the newest homeBar
            // because the runnable reads the field when it fires.
            handler.removeCallbacks(runnableAddHomeBar);
            handler.postDelayed(runnableAddHomeBar, 800);
        } catch (Exception e) {
        }
    }

    /**
     * When removeTouch is false, as onConfigurationChanged passes it, the touch button, lock
     * screen and center views stay attached. The tai tho view, the home bar and the OverlayManager
     * views are removed in either case.
     */
    private void removeAll(boolean removeTouch) {
        if (removeTouch) {
            removeTouch();
            removeLS();
            removeCenter();
        }
        removeTaiTho();
        removeHomeBar();
        OverlayManager.getInstance(this).removeViews();
    }

    /**
     * Hides and detaches the view, then clears the field. When the field is null nothing happens.
     */
    private void removeTaiTho() {
        try {
            if (windowManager == null) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }
            if (taithoView != null) {
                taithoView.setVisibility(View.GONE);
                windowManager.removeView(taithoView);
                taithoView = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * If the bar is removed before runnableAddHomeBar fires, that runnable finds homeBar null and
     * returns without showing anything.
     */
    private void removeHomeBar() {
        try {
            if (homeBar != null) {
                homeBar.setVisibility(View.GONE);
                homeBar.removeFromWindow();
                homeBar = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes down the control center, the notification center, centerExt and ccExt, in that order,
     * inside one try. An exception in one step therefore leaves the later views attached and their
     * fields set.
     */
    private void removeCenter() {
        try {
            if (controlCenter != null) {
                controlCenter.setVisibility(View.GONE);
                controlCenter.detachWindow();
                controlCenter = null;
            }
            removeNC();

            if (windowManager == null) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            }
            if (centerExt != null) {
                centerExt.setVisibility(View.GONE);
                windowManager.removeView(centerExt);
                centerExt = null;
            }
            if (ccExt != null) {
                ccExt.setVisibility(View.GONE);
                windowManager.removeView(ccExt);
                ccExt = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Posts an event instead of calling fadeIn directly. A delayed show thus goes through
     * onMessageEvent, which also cancels any other pending show before fading in.
     */
    private Runnable runnableShowTouchButton = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ActionEvent("action_show_touch_button"));
        }
    };

    /**
     * Reads AppPrefs, not LauncherPrefs, for the on switch. The old button and panel are removed
     * first, so turning the preference off and redrawing leaves neither.
     */
    private void drawTouch() {
        try {
            removeTouch();
            if (!AppPrefs.getInstance().isTouchEnabled()) {
                return;
            }
            touchButton = new FloatingButton(this);
            touchPanel = new TouchButtonPanel(this);
        } catch (Exception e) {
            Logger.logMessage("draw touch: " + e.getMessage());
        }

    }

    /**
     * Each view is hidden, detached and cleared. With both fields null the call does nothing.
     */
    private void removeTouch() {
        try {
            if (touchButton != null) {
                touchButton.setVisibility(View.GONE);
                touchButton.removeFromWindow();
                touchButton = null;
            }
            if (touchPanel != null) {
                touchPanel.setVisibility(View.GONE);
                touchPanel.removeFromWindow();
                touchPanel = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Tries three ways in order. First, when AppConstants.defaultApps has more than seven entries
     * and AppManager finds an App for the package at index 7, that app is launched by its explicit
     * component. Next, on API 23 and later without CAMERA permission, the permission is requested
     * through the Home activity and nothing opens; with no Home instance the call just returns.
     * Last, the still image camera intent is started if some activity resolves it.
     */
    public void openCamera() {
        if (AppConstants.defaultApps.size() > 7) {
            App app = AppManager.getInstance(this).findAppByPackage(AppConstants.defaultApps.get(7));
            if (app != null) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName(app.getPackageName(), app.getClassName());
                startActivity(intent);
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Home home = Home.instance;
                if (home == null) return;
                ActivityCompat.requestPermissions(home, new String[]{Manifest.permission.CAMERA}, 1255);
                return;
            }
        }
        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * The lock screen gets the notification only while it is VISIBLE. The notification center gets
     * it whenever it exists. Failures are logged and not rethrown.
     */
    public void addNotification(StatusBarNotification sbn) {
        try {
            if (lockScreen != null && lockScreen.getVisibility() == View.VISIBLE) {
                lockScreen.addNotification(sbn);
            }
            if (notificationCenter != null) {
                notificationCenter.addNotification(sbn);
            }
        } catch (Exception e) {
            Logger.logMessage("addNotification: " + e.getMessage());
        }
    }

    /**
     * Unlike adding, removal reaches the lock screen whatever its visibility. A notification
     * dismissed while the lock screen is hidden is therefore still taken off it.
     */
    public void removeNotification(StatusBarNotification sbn) {
        try {
            if (lockScreen != null) {
                lockScreen.onNotificationRemoved(sbn);
            }
            if (notificationCenter != null) {
                notificationCenter.onNotificationRemoved(sbn);
            }
        } catch (Exception e) {
            Logger.logMessage("removeNotification: " + e.getMessage());
        }
    }

    /**
     * Calls removeAll(false), so the touch button, lock screen and center views survive the change
     * while the home bar and tai tho view are rebuilt for the new orientation. In landscape the
     * tai tho view is not redrawn and the accessibility strip is hidden.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        removeAll(false);
        drawHomeBar();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            drawTaiTho();
        } else {
            if (AccessibilityServiceExt.centerExtAcc != null) {
                AccessibilityServiceExt.centerExtAcc.setVisibility(View.GONE);
            }
        }
    }

}
