/*
 * Runs as an accessibility service that, once connected, adds a full-width strip window at the top
 * of the screen through the WindowManager. On request it also adds a taller guide window. The
 * static instance and centerExtAcc fields let other code reach the live service and the strip.
 * instance is set when the service connects and cleared on unbind. drawCenterExtAcc and
 * drawHelpCenterExtAcc each remove their earlier window before adding a new one. The strip's
 * visibility follows screen orientation and the overlay service's full-screen state, and
 * accessibility events themselves are not handled.
 */
package com.ralrefen.openlauncher.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.ralrefen.openlauncher.Application;

import util.AppPrefs;
import util.Logger;

import app.core.LauncherPrefs;

import app.lockscreen.EdgeGestureView;

import app.overlay.view.GuideOverlayView;

public class AccessibilityServiceExt extends AccessibilityService {

    /**
     * Guide window added by drawHelpCenterExtAcc; it is null after removeHelp succeeds.
     */
    private GuideOverlayView floatingViewHelpCenterExtAcc;
    /**
     * The strip is held in a static field so other classes can reach it; each drawCenterExtAcc
     * call replaces it, and a successful removal sets it to null.
     */
    public static EdgeGestureView centerExtAcc;
    /**
     * Set in onServiceConnected and cleared in onUnbind, so a non-null value means the service is
     * bound.
     */
    public static AccessibilityServiceExt instance;

    public AccessibilityServiceExt() {
        super();
    }

    private void removecenterExtAcc() {
        // Removal failures, such as when the strip is not attached, are swallowed, and the field
        // then keeps its old value.
        try {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.removeView(centerExtAcc);
            centerExtAcc = null;
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the strip from scratch. It removes the old window first, so repeated calls never
     * stack two windows. When the strip setting is off, it stops after removal and leaves no strip.
     */
    public void drawCenterExtAcc() {
        try {
            removecenterExtAcc();
            if (!app.core.LauncherPrefs.getInstance().isAccessibilityStripEnabled()) {
                Logger.debug("disable center ext acc");
                return;
            }
            // A fresh view is built on each call, with the height read from the AppPrefs overlay
            // height and the width spanning the screen.
            centerExtAcc = new EdgeGestureView(this);
            WindowManager.LayoutParams params;
            // This branch and the next build identical parameters; only releases before
            // LOLLIPOP_MR1, which lack TYPE_ACCESSIBILITY_OVERLAY, fall back to TYPE_PHONE.
            // FLAG_NOT_FOCUSABLE keeps key input going to the window below, and
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        AppPrefs.getInstance().getOverlayHeight(),
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        AppPrefs.getInstance().getOverlayHeight(),
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
            } else {
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        AppPrefs.getInstance().getOverlayHeight(),
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
            }


            // Pins the strip to the top edge of the screen.
            params.gravity = Gravity.TOP;
            // The params are stored on the view and then read back for addView, so both refer to
            // the same object.
            centerExtAcc.setLayoutParams(params);
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(centerExtAcc, centerExtAcc.getLayoutParams());
            // Hidden in landscape, or in portrait while the overlay is full screen
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (OverlayService.overlayService == null || !OverlayService.overlayService.isFullScreen) {
                    return;
                }
            }
            // The window stays attached while GONE, so a later visibility change on the static
            // view can show it without calling drawCenterExtAcc again.
            centerExtAcc.setVisibility(View.GONE);
        } catch (Exception e) {
            // Errors from building or adding the window are logged, not rethrown.
            Logger.error("drawCenterExtAcc " + e.getMessage());
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInterrupt() {

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // Publishes the service and draws the strip as soon as the system connects it; a later
        // drawCenterExtAcc call rebuilds the strip.
        instance = this;
        drawCenterExtAcc();
    }


    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug("AccessibilityServiceExt onUnbind ------- ");
        // Takes down both windows, then clears instance so callers stop reaching the unbound
        // service.
        removecenterExtAcc();
        removeHelp();

        instance = null;
        return super.onUnbind(intent);
    }


    public void drawHelpCenterExtAcc() {
        try {
            // Removing first means repeated calls keep at most one guide window.
            removeHelp();
            floatingViewHelpCenterExtAcc = new GuideOverlayView(this);
            WindowManager.LayoutParams params;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The height comes from getRealLongSide rather than the overlay height the strip
                // uses; the window type follows the same API-level choice as drawCenterExtAcc.
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        Application.getInstance2().getRealLongSide(),
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        Application.getInstance2().getRealLongSide(),
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
            } else {
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        Application.getInstance2().getRealLongSide(),
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
            }
            params.gravity = Gravity.TOP;
            floatingViewHelpCenterExtAcc.setLayoutParams(params);
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // Failures here are silently dropped, so no guide appears and nothing is logged.
            windowManager.addView(floatingViewHelpCenterExtAcc, floatingViewHelpCenterExtAcc.getLayoutParams());
        } catch (Exception ignored) {

        }
    }

    public void removeHelp() {
        try {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // As with the strip, a failed removal is ignored and the field is left unchanged.
            windowManager.removeView(floatingViewHelpCenterExtAcc);
            floatingViewHelpCenterExtAcc = null;
        } catch (Exception ignored) {

        }
    }
}
