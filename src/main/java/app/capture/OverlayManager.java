/*
 * Shows overlay windows one at a time through the window manager. Each show method first calls
 * removeViews, builds a fresh view with overlay layout params (application overlay type from
 * Android O, phone type before), then posts that view's runnable on the handler, at once or after
 * a delay. Each runnable removes its view before adding it, so a repost never adds it twice. The
 * top tip, help and notification runnables schedule removeViews after 4 or 8 seconds. One lazily
 * created instance is shared through getInstance, and all state lives in the per-view fields that
 * removeViews nulls.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ralrefen.openlauncher.activity.settings.SettingsActivity;
import com.ralrefen.openlauncher.service.AccessibilityServiceExt;

import util.Logger;

import app.overlay.view.AppNameBanner;
import app.overlay.view.DialogView;
import app.overlay.view.HintOverlayView;
import app.overlay.view.OverlayPromptView;
import app.overlay.view.PermissionGuideView;
import app.overlay.view.SetupStepView;
import app.overlay.view.DialogListener;

public class OverlayManager {
    /**
     * Created by getInstance with the first context passed; later contexts are ignored there.
     */
    private static OverlayManager instance;
    private Context context;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructed the
     * manager.
     */
    private Handler handler;
    private WindowManager windowManager;
    /**
     * Each overlay field is non-null only between its show call and the next removeViews.
     * Runnables read these fields when they run, not when they are posted.
     */
    private AppNameBanner topTipView;
    private HintOverlayView bottomTipView;
    private SetupStepView helpView;
    /**
     * Adds the top tip. Removing first keeps an attached view from being added twice, and failures
     * of either step are ignored. The delayed dismissal calls removeViews, so after 4 seconds it
     * clears whatever overlay is showing then, not only this banner.
     */
    private Runnable topRunnable = new Runnable() {
            private void dismissViews() {
                removeViews();
            }
            @Override
            public void run() {
            if (OverlayManager.this.topTipView==null) {
                return;
            }
            try {
            OverlayManager.this.windowManager.removeView(OverlayManager.this.topTipView);
            }
            catch (Exception e) {
            }
            try {
            OverlayManager.this.windowManager.addView(OverlayManager.this.topTipView, OverlayManager.this.topTipView.getLayoutParams());
            }
            catch (Exception e) {
            }
            OverlayManager.this.topTipView.postDelayed(()->dismissViews(),4000);
        }
    };
    /**
     * Same remove-then-add as the top tip, but with no timed dismissal: the bottom tip stays until
     * the next removeViews.
     */
    private Runnable bottomRunnable = new Runnable() {
            @Override
            public void run() {
            if (OverlayManager.this.bottomTipView==null) {
                return;
            }
            try {
            OverlayManager.this.windowManager.removeView(OverlayManager.this.bottomTipView);
            }
            catch (Exception e) {
            }
            try {
            OverlayManager.this.windowManager.addView(OverlayManager.this.bottomTipView, OverlayManager.this.bottomTipView.getLayoutParams());
            }
            catch (Exception e) {
            }
        }
    };
    /**
     * Adds the help step and schedules removeViews 8 seconds later, twice as long as the banners.
     */
    private Runnable helpRunnable = new Runnable() {
            private void dismissViews() {
                removeViews();
            }
            @Override
            public void run() {
            if (OverlayManager.this.helpView==null) {
                return;
            }
            try {
            OverlayManager.this.windowManager.removeView(OverlayManager.this.helpView);
            }
            catch (Exception e) {
            }
            try {
            OverlayManager.this.windowManager.addView(OverlayManager.this.helpView, OverlayManager.this.helpView.getLayoutParams());
            }
            catch (Exception e) {
            }
            OverlayManager.this.helpView.postDelayed((()->dismissViews()),8000);
        }
    };
    private PermissionGuideView panelView = null;
    /**
     * Adds the permission panel; it stays until the next removeViews.
     */
    private Runnable panelRunnable = new Runnable() {
            @Override
            public void run() {
            if (OverlayManager.this.panelView==null) {
                return;
            }
            try {
            OverlayManager.this.windowManager.removeView(OverlayManager.this.panelView);
            }
            catch (Exception e) {
            }
            try {
            OverlayManager.this.windowManager.addView(OverlayManager.this.panelView, OverlayManager.this.panelView.getLayoutParams());
            }
            catch (Exception e) {
            }
        }
    };
    private DialogView dialogView = null;
    /**
     * Adds the dialog; it stays until a button or the next removeViews takes it down.
     */
    private Runnable dialogRunnable = new Runnable() {
            @Override
            public void run() {
            if (OverlayManager.this.dialogView==null) {
                return;
            }
            try {
            OverlayManager.this.windowManager.removeView(OverlayManager.this.dialogView);
            }
            catch (Exception e) {
            }
            try {
            OverlayManager.this.windowManager.addView(OverlayManager.this.dialogView, OverlayManager.this.dialogView.getLayoutParams());
            }
            catch (Exception e) {
            }
        }
    };
    private OverlayPromptView notificationView = null;
    /**
     * Adds the notification prompt and clears all overlays 4 seconds later.
     */
    private Runnable notificationRunnable = new Runnable() {
            private void dismissViews() {
                removeViews();
            }
            @Override
            public void run() {
            if (OverlayManager.this.notificationView==null) {
                return;
            }
            try {
            OverlayManager.this.windowManager.removeView(OverlayManager.this.notificationView);
            }
            catch (Exception e) {
            }
            try {
            OverlayManager.this.windowManager.addView(OverlayManager.this.notificationView, OverlayManager.this.notificationView.getLayoutParams());
            }
            catch (Exception e) {
            }
            OverlayManager.this.notificationView.postDelayed(()->dismissViews(),4000);
        }
    };
    private Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
            }
    };

    /**
     * The public constructor builds a separate manager with its own fields; getInstance returns
     * the shared one.
     */
    public OverlayManager(Context context) {
        this.context = context;
        handler = new Handler();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
    public static OverlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new OverlayManager(context);
        }
        return instance;
    }
    public void onPause() {
    }
    public void onResume() {
    }
        /**
         * Every button first removes all overlays. The third button opens settings with the
         * xHomeBar extra only for type 3. The secondary button opens the write-settings screen for
         * this package for type 1, and for any other type opens accessibility settings and then
         * help step 3. Errors while building the dialog are swallowed.
         */
        public void showDialog(String title, String message,int type) {
        try {
            removeViews();
            dialogView = new DialogView(context, type);
        dialogView.setTexts(title, message);
        dialogView.setDialogTextListener(new DialogListener() {
                    @Override
                    public void onPrimaryClick() {
                        removeViews();
                    }

                    @Override
                    public void onThirdClick() {
                        removeViews();
                        if (type==3) {
                            Intent intent = new Intent(context, SettingsActivity.class);
                            // NEW_TASK is required because the context need not be an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("xHomeBar",true);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onSecondaryClick() {
                        removeViews();
                        if (type==1) {
                            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // resolveActivity skips the launch on devices with no screen for this
                            // action, which would otherwise throw on start.
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                        }
                        } else {
                            Intent intent2 = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (intent2.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent2);
                            }
                            // The help step shows while the user is in accessibility settings; it
                            // appears 400 ms later and clears all overlays after 8 seconds.
                            OverlayManager.getInstance(context).showHelp(3);
                        }
                    }
                });
                // Unlike the other overlays, this window has no FLAG_NOT_FOCUSABLE, so it can take
                // key focus. FLAG_LAYOUT_IN_SCREEN sizes it against the whole screen.
                final WindowManager.LayoutParams ps;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ps = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                            PixelFormat.TRANSLUCENT);
                }
                else {
                    ps = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE,WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
                }
                // From Android P the dialog may also extend into a display cutout along the short
                // edges.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    ps.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                }
                dialogView.setLayoutParams(ps);
                // Dropping any queued post first means rapid calls end in a single add.
                handler.removeCallbacks(dialogRunnable);
                handler.post(dialogRunnable);
            } catch (Exception e) {
        }
    }
    /**
     * Shows a full-width banner at top center after 400 ms. Rapid calls within that delay collapse
     * into one add of the newest view, because the queued post is dropped first.
     */
    public void showTopTip() {
           try {
            removeViews();
            topTipView = new AppNameBanner(context);
                final WindowManager.LayoutParams ps2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ps2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }
                else {
                    ps2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }
                ps2.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
                topTipView.setLayoutParams(ps2);
            handler.removeCallbacks(topRunnable);
            handler.postDelayed(topRunnable, 400);
        }
        catch (Exception e) {
        }
    }
    /**
     * Shows a full-screen, non-focusable hint anchored top left after 400 ms; it has no timeout.
     */
    public void showBottomTip() {
        try {
            removeViews();
            bottomTipView = new HintOverlayView(context);
                final WindowManager.LayoutParams ps2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ps2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }
                else {
                    ps2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }
                ps2.gravity = Gravity.LEFT|Gravity.TOP;
                bottomTipView.setLayoutParams(ps2);
            handler.removeCallbacks(bottomRunnable);
            handler.postDelayed(bottomRunnable, 400);
        }
        catch (Exception e) {
        }
    }
    /**
     * Shows a banner at bottom center after 400 ms and clears every overlay 8 seconds after it
     * appears.
     */
    public void showHelp(final int step) {
        Logger.log("drawHelpExt " + step);
        try {
                removeViews();
                helpView = new SetupStepView(context);
                // step is passed straight to setUp; showDialog's accessibility path passes 3.
                helpView.setUp(step);
                WindowManager.LayoutParams ps2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ps2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT
                            , WindowManager.LayoutParams.WRAP_CONTENT
                            , WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    , PixelFormat.TRANSLUCENT);
                }
                else {
                    ps2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }
            ps2.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
            helpView.setLayoutParams(ps2);
            handler.removeCallbacks(helpRunnable);
            handler.postDelayed(helpRunnable, 400);
        }
        catch (Exception e) {
        }
    }
    /**
     * Shows the full-screen permission guide after 2 seconds. A removeViews before then nulls
     * panelView, so the pending runnable adds nothing.
     */
    public void showPanel() {
        try {
                removeViews();
                panelView = new PermissionGuideView(context);
                WindowManager.LayoutParams ps2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT) : new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                panelView.setLayoutParams(ps2);
            handler.removeCallbacks(panelRunnable);
            handler.postDelayed(panelRunnable, 2000);
        }
        catch (Exception e) {
        }
    }
    /**
     * Shows a top banner with the given icon, title and message at once and dismisses it 4 seconds
     * later. Unlike the other show methods, failures here are logged.
     */
    public void showNotification(int icon,String title,String message) {
        try {
                removeViews();
                notificationView = new OverlayPromptView(context);
                notificationView.setContent(icon,title,message);
                final WindowManager.LayoutParams ps2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ps2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }
                else {
                    ps2 = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }
                ps2.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
                notificationView.setLayoutParams(ps2);
            handler.removeCallbacks(notificationRunnable);
            handler.post(notificationRunnable);
        } catch (Exception e) {
            Logger.error("notification", e);
        }
    }
    /**
     * Tears down every overlay and nulls its field, so any pending runnable finds null and does
     * nothing. A failed removeView is swallowed on its own, so the removals after it still run.
     */
    public void removeViews() {
        try {
            if (topTipView != null) {
                topTipView.setVisibility(View.GONE);
                try { windowManager.removeView(topTipView); } catch (Exception e) { }
            topTipView=null;
            }
            if (bottomTipView!=null) {
                bottomTipView.setVisibility(View.GONE);
                try { windowManager.removeView(bottomTipView); } catch (Exception e) { }
                bottomTipView=null;
            }
            // Runs on every call, whether or not this manager showed help: removeHelp is also
            // called on the accessibility service instance when one exists.
            if (AccessibilityServiceExt.instance != null) {
                AccessibilityServiceExt.instance.removeHelp();
            }
            if (helpView!=null) {
                helpView.setVisibility(View.GONE);
                try { windowManager.removeView(helpView); } catch (Exception e) { }
                helpView=null;
            }
            if (panelView != null) {
                panelView.setVisibility(View.GONE);
                try { windowManager.removeView(panelView); } catch (Exception e) { }
                panelView=null;
            }
            if (dialogView != null) {
                dialogView.setVisibility(View.GONE);
                try { windowManager.removeView(dialogView); } catch (Exception e) { }
                dialogView=null;
            }
            // The prompt's static pendingIntent is cleared on every call, even when no
            // notification is showing.
            OverlayPromptView.pendingIntent=null;
            if (notificationView!=null) {
                notificationView.setVisibility(View.GONE);
                try { windowManager.removeView(notificationView); } catch (Exception e) { }
                notificationView=null;
            }
        }
        catch (Exception e) {
        }
    }
}
