/*
 * Full-size touch layer that turns gestures into system or overlay actions. It claims every touch
 * from its children and records where and when each gesture starts. onTouchEvent then maps a long
 * downward drag to the system notification shade through the accessibility service. A short, quick
 * tap opens the notification center on the left half or the control center on the right half, both
 * reached through the static OverlayService instance.
 */
package app.lockscreen;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.service.AccessibilityServiceExt;
import com.ralrefen.openlauncher.service.OverlayService;

import util.AppPrefs;

import app.binding.DividerBinding;
import app.core.LauncherPrefs;

public class EdgeGestureView extends FrameLayout {
    private DividerBinding binding;
    /**
     * Screen coordinates and wall-clock time of the last ACTION_DOWN, which MOVE and UP measure
     * distance and duration against.
     */
    private float downX, downY;
    private long downTime;
    /**
     * Set once the shade has been requested, so a single drag opens it only once; every
     * ACTION_DOWN resets it.
     */
    private boolean swipeTriggered = false;

    private void init() {
        binding = DividerBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public EdgeGestureView(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting sends every event, including those aimed at the inflated child
        // views, to onTouchEvent.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            swipeTriggered = false;
            downX = event.getRawX();
            downY = event.getRawY();
            downTime = System.currentTimeMillis();
        }
        return super.dispatchTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                swipeTriggered = false;
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                // The threshold is the larger of 100 px and the saved top inset: with an inset of
                // 80 the drag must reach 100 px, and with 140 it must reach 140. If the
                // accessibility service is not running, the flag stays false and every later move
                // tries again.
                if (dy >= 100 && dy >= AppPrefs.getInstance().getSavedTopInset() && !swipeTriggered) {
                    if (AccessibilityServiceExt.instance != null) {
                        swipeTriggered = true;
                        AccessibilityServiceExt.instance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - downX;
                dy = event.getRawY() - downY;
                // A tap counts only if it moves within 12 px on both axes and lasts under 100 ms;
                // for example, 5 px in 80 ms qualifies, while 5 px in 150 ms does nothing.
                if (Math.abs(dx) <= 12 && Math.abs(dy) <= 12 && System.currentTimeMillis() - downTime < 100) {
                    // Raw screen x is compared with half of this view's own width to pick the
                    // side.
                    if (event.getRawX() <= (float) getWidth() / 2) {
                        // Needs the notification center on. It is opened
                        // from the callback handed to drawNC.
                        if ( OverlayService.overlayService != null && LauncherPrefs.getInstance().isNotificationCenterEnabled() ){
                            OverlayService.overlayService.drawNC(() -> {
                                openNotificationCenter();
                            });

                        }
                    } else if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
                        OverlayService.overlayService.controlCenter.setVisibility(VISIBLE);
                        OverlayService.overlayService.controlCenter.setPanelVisible(true);
                    }
                }
                break;
        }

        super.onTouchEvent(event);
        // Returning true consumes every event, whichever case the switch took.
        return true;
    }

    private static void openNotificationCenter() {
        if (OverlayService.overlayService != null && OverlayService.overlayService.notificationCenter != null) {
            OverlayService.overlayService.notificationCenter.setOpen(true);
        }
    }
}
