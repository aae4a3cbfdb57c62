/*
 * Edge handle in a narrow overlay window on the right side of the screen, used to pull in the
 * control center and, after a long press, to be dragged up and down. onTouchEvent records the
 * gesture start and arms a delayed long-press runnable that widens the handle and shows its icon.
 * Leftward horizontal drag is fed to the control center as progress. On release the handle
 * collapses, and the control center's alpha decides whether its panel stays open. Window size and
 * position live in layoutParams, which each step edits in place and pushes through the window
 * manager.
 */
package app.lockscreen;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.service.OverlayService;

import app.base.BaseApplication;
import app.binding.ImageLineBinding;
import app.capture.HomeTransitions;
import util.Logger;
import util.ViewUtils;

public class SideHandle extends FrameLayout {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams = null;
    private ImageLineBinding binding;
    /**
     * True only from the moment the long-press runnable fires until the gesture ends; while it is
     * true, vertical drag moves the window.
     */
    private boolean longPressed = false;
    /**
     * Window y and raw touch point at ACTION_DOWN; a long-press drag sets y to startY plus the raw
     * y offset.
     */
    private int startY;
    private float downRawX, downRawY;
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable can fire when the handle is not attached to the window manager, where
            // updateViewLayout throws; the catch reduces that to a log line.
            try {
                ViewUtils.vibrate(getContext(), 24);
                longPressed = true;
                // Widening from 16 dp to 78 dp makes room for the icon; ACTION_UP and
                // ACTION_CANCEL shrink it back.
                layoutParams.width = ViewUtils.dpToPx(getContext(), 78);
                windowManager.updateViewLayout(SideHandle.this, layoutParams);
                binding.imgIcon.setVisibility(View.VISIBLE);
                binding.line.setBackgroundResource(R.drawable.rounded_outline_background_ripple_30);
            } catch (Exception e) {
                Logger.error("runnableLongClick", e);
            }
        }
    };

    private void init() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        // Tạo LayoutParams cho overlay
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(
                    ViewUtils.dpToPx(getContext(), 16),
                    ViewUtils.dpToPx(getContext(), 130),
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    ViewUtils.dpToPx(getContext(), 16),
                    ViewUtils.dpToPx(getContext(), 130),
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }


        // Đặt vị trí ban đầu của tab
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutParams.x = 0;
        // Centres the 130 dp handle on the value from getRealLongSide: with 2400 px and 130 dp
        // equal to 390 px, y is 1200 - 195 = 1005.
        layoutParams.y = BaseApplication.getInstance().getRealLongSide()/2 - ViewUtils.dpToPx(getContext(), 130)/2;
        setLayoutParams(layoutParams);

        binding = ImageLineBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public SideHandle(Context context) {
        super(context);
        init();
    }

    private void showHandleContent() {
        binding.line.setVisibility(VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = layoutParams.y;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                longPressed = false;
                // Clearing any pending runnable first keeps only one long-press timer armed; it
                // fires after twice the system long-press timeout.
                removeCallbacks(longPressRunnable);
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout() * 2);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                if (!longPressed) {
                    // A horizontal move of 36 px or more before the timer fires cancels the long
                    // press, so a swipe toward the control center cannot also start a handle drag.
                    if (Math.abs(dx) >= 6 * 6) {
                        removeCallbacks(longPressRunnable);
                    }
                }
                if (longPressed) {
                    float dy = event.getRawY() - downRawY;
                    float newY = startY + dy;
                    layoutParams.y = (int) newY;
                    windowManager.updateViewLayout(this, layoutParams);
                }
                // This runs on every move, whether long-pressed or not. Progress is the leftward
                // distance divided by HomeTransitions.controlCenterHeight, capped at 1: with a
                // height of 600, a dx of -150 gives 0.25 and -900 gives 1. A zero or rightward dx
                // hides the control center and resets its drag to zero.
                if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
                    if (dx < 0) {
                        float progress = Math.min((-dx) / HomeTransitions.controlCenterHeight, 1f);
                        if (OverlayService.overlayService.controlCenter.getVisibility() != View.VISIBLE) {
                            OverlayService.overlayService.controlCenter.setVisibility(View.VISIBLE);
                        }
                        OverlayService.overlayService.controlCenter.onDragProgress(progress, -dx);
                    } else {
                        if (OverlayService.overlayService.controlCenter.getVisibility() != View.GONE) {
                            OverlayService.overlayService.controlCenter.setVisibility(View.GONE);
                        }
                        OverlayService.overlayService.controlCenter.onDragProgress(0f, 0f);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                longPressed = false;
                removeCallbacks(longPressRunnable);
                // An icon that is not GONE means the long press widened the handle, so it goes
                // back to 16 dp with the normal background; the line is hidden and shown again 200
                // ms later.
                if ( binding.imgIcon.getVisibility() != View.GONE ){
                    binding.imgIcon.setVisibility(View.GONE);
                    binding.line.setVisibility(View.GONE);
                    layoutParams.width  =  ViewUtils.dpToPx(getContext(), 16);
                    windowManager.updateViewLayout(this, layoutParams);
                    binding.line.setBackgroundResource(R.drawable.rounded_background_ripple_30);
                    postDelayed(() -> showHandleContent(), 200);
                }
                if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
                    // Nếu còn mở đủ thì show/hide panel
                    if (OverlayService.overlayService.controlCenter.getAlpha() >= 0.2f){
                        OverlayService.overlayService.controlCenter.setPanelVisible(true);
                    }
                    else {
                        OverlayService.overlayService.controlCenter.setPanelVisible(false);
                    }
                }
                break;
        }
        return true;
    }
}
