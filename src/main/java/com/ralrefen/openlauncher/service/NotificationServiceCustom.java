/*
 * Listens for notifications and feeds three things from them. It keeps the overlay service's
 * notification list and a per-package count of active notifications, and after each recount it
 * redraws the home screen icons. It also drives the media controls in the control center,
 * notification center and lock screen. Each posted or removed notification that
 * PermissionHelper.checkNotification accepts with 0 is forwarded to OverlayService, and the counts
 * are then rebuilt on a background thread. Media state lives in static fields: one chosen
 * MediaController, its callback and a closed flag; while a usable controller exists, a one-second
 * timer refreshes the headers. A call-type notification removes the lock screen, which is added
 * back when that notification goes away.
 */
package com.ralrefen.openlauncher.service;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.activity.Home;

import util.Logger;
import util.BackgroundExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.capture.HomeTransitions;

import app.core.LauncherPrefs;
import app.core.PermissionHelper;

import app.overlay.view.AppIconView2;

public class NotificationServiceCustom extends NotificationListenerService {
    /**
     * Set while the listener is connected; notifyNotificationMedia checks it before touching the
     * media controls.
     */
    public static NotificationServiceCustom myService;
    /**
     * Maps each package name to its number of active notifications accepted by checkNotification.
     * genNewHashMap rebuilds it in full while holding the map's own lock.
     */
    private final static HashMap<String, Integer> hashMapNotification = new HashMap<>();
    /**
     * The single session whose state is shown; it is static so notifyNotificationMedia and the
     * callback can reach it.
     */
    private static MediaController mediaController;
    private static MediaController.Callback callback;
    private Handler handler;

    /**
     * True from a call-type notification until its removal restores the lock screen;
     * idCuocGoiDenOTT holds that notification's id.
     */
    public boolean coCuocGoiDenOTT = false;
    private int idCuocGoiDenOTT = 0;
    /**
     * running marks a rebuild in progress and pendingRecount a request that arrived during it;
     * both are guarded by this object's lock.
     */
    private boolean running = false;
    private boolean pendingRecount = false;
    /**
     * Set by closeMpController to hide the media controls and cleared by the next media change in
     * notifyNotificationMedia.
     */
    private static boolean isGoneMpController = false;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private MediaSessionManager.OnActiveSessionsChangedListener sessionsListener;

    /**
     * Recounts on a background thread. Calls made while a rebuild is in progress are merged into
     * one further rebuild that starts when the current one ends.
     */
    private void genNewHashMap() {
        synchronized (this) {
            if (running) {
                pendingRecount = true;
                return;
            }
            running = true;
        }
        BackgroundExecutor.execute(() -> {
            // The map is cleared and refilled under its lock, so notifications that are no longer
            // active drop out. Example: accepted notifications from packages A, A and B give {A=2,
            // B=1}. Ones with an empty package name are not counted, and a null or empty active
            // list leaves the map empty.
            synchronized (hashMapNotification) {
                try {
                    hashMapNotification.clear();
                    StatusBarNotification[] activeNotifications = getActiveNotifications();
                    if (activeNotifications != null && activeNotifications.length > 0) {
                        for (StatusBarNotification activeNotification : activeNotifications) {
                            if (PermissionHelper.checkNotification(getApplicationContext(), activeNotification) == 0) {
                                try {
                                    if (!TextUtils.isEmpty(activeNotification.getPackageName())) {
                                        if ((hashMapNotification.get(activeNotification.getPackageName()) == null)) {
                                            hashMapNotification.put(activeNotification.getPackageName(), 1);
                                        } else {

                                            int num = hashMapNotification.get(activeNotification.getPackageName()) + 1;

                                            hashMapNotification.put(activeNotification.getPackageName(), num);
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger.logException("genNewHashMap 1", e);
                                }
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }

                // Redraws only the current page of the desktop and dock. It posts to each view so
                // invalidate runs on the UI thread, and cells other than AppIconView2 are left as
                // they are.
                if (Home.instance != null) {
                    if (Home.instance.binding != null) {
                        Home.instance.binding.desktop.post(() -> {
                            try {
                                for (View sss : Home.instance.binding.desktop.getCurrentPage().getAllCells()) {
                                    if (sss instanceof AppIconView2)
                                        ((AppIconView2) sss).invalidate();

                                }
                            } catch (Exception ignored) {
                            }
                        });
                    }
                    if (Home.instance.binding != null) {
                        Home.instance.binding.dock.post(() -> {
                            try {
                                for (View sss : Home.instance.binding.dock.getCurrentPage().getAllCells()) {
                                    if (sss instanceof AppIconView2)
                                        ((AppIconView2) sss).invalidate();

                                }
                            } catch (Exception ignored) {
                            }
                        });
                    }
                }
            }
            // Cleared after the recount and the redraw posts, which lets the next call start a new
            // rebuild. A call that arrived meanwhile starts one here.
            boolean again;
            synchronized (NotificationServiceCustom.this) {
                running = false;
                again = pendingRecount;
                pendingRecount = false;
            }
            if (again)
                genNewHashMap();
        });
    }

    private void initCallback() {
        try {
            callback = new MediaController.Callback() {
                @Override
                public void onPlaybackStateChanged(@Nullable PlaybackState state) {
                    super.onPlaybackStateChanged(state);
                    // A state change that reaches this callback after closeMpController has nulled
                    // the field is ignored; metadata changes are not checked this way.
                    if (callback == null)
                        return;
                    notifyNotificationMedia();
                }

                @Override
                public void onMetadataChanged(@Nullable MediaMetadata metadata) {
                    super.onMetadataChanged(metadata);
                    notifyNotificationMedia();
                }

                @Override
                public void onSessionDestroyed() {
                    super.onSessionDestroyed();
                    // Drops the ended session, so checkMpController reports no controller until
                    // updateMpController picks another.
                    if (mediaController != null) {
                        if (callback != null)
                            mediaController.unregisterCallback(callback);
                        mediaController = null;
                    }
                    notifyNotificationMedia();
                }
            };
        } catch (Exception e) {
            Logger.logException("initCallback", e);
        }
    }

    private static void notifyNotificationMedia() {
        // Any media change shows again the controls the user closed.
        isGoneMpController = false;
        // Both services are needed: the overlay to update, and myService for checkMpController.
        if (OverlayService.overlayService != null && myService != null) {
            if (OverlayService.overlayService.controlCenter != null)
                OverlayService.overlayService.controlCenter.post(() -> {
                    if (OverlayService.overlayService.controlCenter != null) {
                        OverlayService.overlayService.controlCenter.refreshMediaInfo();
                    }
                });
            // checkMpController also starts or stops the one-second refresh timer, so every media
            // change resets its schedule.
            boolean isHasMpControl = myService.checkMpController();
            if (OverlayService.overlayService.notificationCenter != null)
                OverlayService.overlayService.notificationCenter.adapter.postHeaderState(isHasMpControl);
            if (OverlayService.overlayService.lockScreen != null)
                OverlayService.overlayService.lockScreen.adapter.postHeaderState(isHasMpControl);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }



    public Handler getHandler() {
        // Created lazily on the main looper; updateMpController posts its delayed work here.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @SuppressWarnings("unused")
    public synchronized HashMap<String, Integer> getHashMapNotification() {
        // Returns the live shared map, which genNewHashMap clears and refills on another thread.
        return hashMapNotification;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (OverlayService.overlayService != null) {
            // Only notifications accepted with 0 reach the overlay list, but the recount below
            // runs for every post.
            if (PermissionHelper.checkNotification(getApplicationContext(), sbn) == 0) {
                OverlayService.overlayService.addNotification(sbn);
            }
        }
        genNewHashMap();

        if (sbn.getNotification() != null) {
            // A call-category notification, or any with a full-screen intent, counts as an
            // incoming call, but only while a lock screen is present. Its id is kept so the
            // matching removal can restore the lock screen.
            if (Notification.CATEGORY_CALL.equals(sbn.getNotification().category) || sbn.getNotification().fullScreenIntent != null) {
                if (OverlayService.overlayService != null && OverlayService.overlayService.lockScreen != null) {
                    coCuocGoiDenOTT = true;
                    idCuocGoiDenOTT = sbn.getId();
                    OverlayService.overlayService.removeLS();
                    HomeTransitions.startOnScreen();
                }
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (OverlayService.overlayService != null) {
            if (PermissionHelper.checkNotification(getApplicationContext(), sbn) == 0) {
                OverlayService.overlayService.removeNotification(sbn);
            }
        }
        genNewHashMap();
        // Matches by notification id only. When the lock screen setting is off, the flag stays
        // set, so a later removal with the same id checks the setting again.
        if (coCuocGoiDenOTT && sbn.getId() == idCuocGoiDenOTT) {
            if (coCuocGoiDenOTT) {
                if (LauncherPrefs.getInstance().isLockScreenEnabled()) {
                    coCuocGoiDenOTT = false;
                    if (OverlayService.overlayService != null) {
                        OverlayService.overlayService.addLockScreen();
                    }
                }
            }
        }
    }

   @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
        // Once connected, the notification center's permission prompt is turned off.
        if (OverlayService.overlayService != null && OverlayService.overlayService.notificationCenter != null) {
            OverlayService.overlayService.notificationCenter.setPermissionRequired(false);
        }
        // Counts are rebuilt at once, and the callback is prepared before any controller is
        // registered with it.
        genNewHashMap();
        initCallback();
        try {
            MediaSessionManager mediaSessionManager = (MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE);
            // Removing an earlier listener keeps reconnects from registering it twice.
            if (sessionsListener != null) {
                mediaSessionManager.removeOnActiveSessionsChangedListener(sessionsListener);
            }
            sessionsListener = new MediaSessionManager.OnActiveSessionsChangedListener() {
                @Override
                public void onActiveSessionsChanged(@Nullable List<MediaController> controllers) {
                    updateMpController(controllers);
                }
            };
            // Session access is requested under this service's own component name. The current
            // sessions are applied once here, since the listener reports only later changes.
            mediaSessionManager.addOnActiveSessionsChangedListener(sessionsListener, new ComponentName(getPackageName(), getClass().getName()));
            updateMpController(mediaSessionManager.getActiveSessions(new ComponentName(getPackageName(), getClass().getName())));
        } catch (Exception e) {
            Logger.logException("MediaSessionManager", e);
        }
    }



    private void updateMpController(List<MediaController> controllers) {
        // The work runs on the main thread 2000 ms later, as one posted task per call.
        getHandler().postDelayed(() -> {
            try {
                // A null or empty list means no sessions, so the current controller is released
                // and the controls are told.
                if (controllers == null || controllers.size() == 0) {
                    if (mediaController != null) {

                        if (callback != null) {
                            mediaController.unregisterCallback(callback);
                        }
                        mediaController = null;
                    }
                    notifyNotificationMedia();
                } else {
                    // Selection example: with no current controller and sessions [X paused, Y
                    // playing], X is taken first and Y then replaces it because it is playing.
                    // With controller Z already set and only a paused X in the list, Z stays. A
                    // session with no playback state never replaces a set controller.
                    for (MediaController it : controllers) {
                        if (it.getPlaybackState() != null) {
                            Logger.info(it.getPackageName() + " ----- " + it.getPlaybackState());
                        }

                        // closeMpController can leave callback null, so it is rebuilt before
                        // registering.
                        if (callback == null) {
                            initCallback();
                        }
                        if (mediaController == null) {
                            mediaController = it;
                            mediaController.registerCallback(callback);
                        } else {
                            if (it.getPlaybackState() == null) {
                                continue;
                            }
                            // A playing session takes over from the current one
                            if (it.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                                if (mediaController != null && callback != null) {
                                    mediaController.unregisterCallback(callback);
                                }
                                mediaController = it;
                                mediaController.registerCallback(callback);
                            }
                        }
                    }
                    notifyNotificationMedia();
                }
            } catch (Exception e) {
                Logger.logException("updateMpController", e);
            }
        }, 2000);
    }

   @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        myService = null;
        stopTimer();
        if (sessionsListener != null) {
            try {
                ((MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE)).removeOnActiveSessionsChangedListener(sessionsListener);
            } catch (Exception e) {
                Logger.logException("MediaSessionManager", e);
            }
            sessionsListener = null;
        }
    }

    public boolean checkMpController() {
        // A controller counts as usable when it exists, the user has not closed it, and it reports
        // a state other than STATE_NONE; the timer runs only while this holds.
        boolean result = mediaController != null && !isGoneMpController && mediaController.getPlaybackState() != null && mediaController.getPlaybackState().getState() != PlaybackState.STATE_NONE;
        if (result) {
            startTimer();
        } else {
            stopTimer();
        }
        return result;
    }

    /**
     * Unregisters and drops the callback but keeps mediaController, so registerCallbackAgain can
     * attach it again later.
     */
    public void closeMpController() {
        if (mediaController != null) {
            if (callback != null) {
                mediaController.unregisterCallback(callback);
            }
            callback = null;
        }
        // With the flag set, the checkMpController call below returns false, which stops the timer
        // and passes false to both headers.
        isGoneMpController = true;
        if (OverlayService.overlayService != null) {
            if (OverlayService.overlayService.controlCenter != null)
                OverlayService.overlayService.controlCenter.hideMediaController();

            boolean isHasMpControl = myService.checkMpController();
            if (OverlayService.overlayService.notificationCenter != null)
                OverlayService.overlayService.notificationCenter.adapter.postHeaderState(isHasMpControl);
            if (OverlayService.overlayService.lockScreen != null)
                OverlayService.overlayService.lockScreen.adapter.postHeaderState(isHasMpControl);
        }
    }

   public MediaController getMediaController() {
        return mediaController;
    }

    public void registerCallbackAgain() {
        if (mediaController != null) {
            if (callback == null) {
                initCallback();
            }
            mediaController.registerCallback(callback);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    public void stopTimer() {
        try {
          // Each part is cancelled and nulled in its own try, so a failure in one still lets the
          // other run.
          if (mTimerTask != null)  mTimerTask.cancel();
            mTimerTask = null;
        } catch (Exception ignored) {
        }
        try {
            if (mTimer != null) mTimer.cancel();
            mTimer = null;
        } catch (Exception ignored) {
        }
    }

    private void startTimer() {
        // Cancels any running timer first, so at most one refresh task is scheduled.
        stopTimer();
        try {
            mTimer = new Timer();
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            // Refreshes the media controls every second
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (OverlayService.overlayService != null) {
                        if (OverlayService.overlayService.notificationCenter != null) {
                            OverlayService.overlayService.notificationCenter.adapter.postHeaderRefresh();
                        }
                        if (OverlayService.overlayService.lockScreen != null) {
                            OverlayService.overlayService.lockScreen.adapter.postHeaderRefresh();
                        }
                    }
                }
            };
            // The first run comes after 1000 ms and then every 1000 ms on the Timer's own thread,
            // so the adapters' post methods are called from that thread.
            mTimer.schedule(mTimerTask, 1000, 1000);
        } catch (Throwable ignored) {
        }
    }

}
