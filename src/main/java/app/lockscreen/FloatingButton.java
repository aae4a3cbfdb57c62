package app.lockscreen;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.ralrefen.openlauncher.R;

import util.AppPrefs;
import util.Logger;

import org.greenrobot.eventbus.EventBus;

import app.core.ActionEvent;
import app.core.LauncherPrefs;

/**
 * Draggable button in its own overlay window. It handles tap, double tap and long press itself in
 * dispatchTouchEvent. On release it snaps to a side when edge snapping is on, and it dims
 * when idle.
 */
public class FloatingButton extends AppCompatImageView implements View.OnTouchListener {
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private ValueAnimator positionAnimator;

    private DisplayMetrics displayMetrics;
    private Rect limitRect;


    // Biến dùng cho drag
    private float touchDownRawX, touchDownRawY;
    private int downX, downY;

    // Biến dùng cho xử lý click/doubleclick
    private final int doubleClickInterval = 200;
    private long lastClickTime = 0;
    /**
     * Deferred by doubleClickInterval, so a second tap within 200 ms can cancel it and send a
     * double-click event instead.
     */
    private Runnable singleClickRunnable = new Runnable() {
        @Override
        public void run() {
            // Xử lý single click tại đây (chưa phải double click)
            EventBus.getDefault().post(new ActionEvent("action_single_click_touch_button"));
        }
    };

    // Biến dùng cho xử lý long press
    private boolean longPressTriggered = false;
    /**
     * Fires after twice the system long-press timeout. Setting longPressTriggered makes the next
     * ACTION_UP skip click handling.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressTriggered = true;
            EventBus.getDefault().post(new ActionEvent("action_long_press_touch_button"));
        }
    };

    // Biến điều khiển fade out
    private final int fadeDelay = 3000; // ms
    private boolean fadingOut = false;
    private Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            // Idle alpha is 30% of the active alpha. For example, a stored alpha of 80 gives 0.8
            // while touched and 0.24 when dimmed.
            float myAlpha = LauncherPrefs.getInstance().getTouchButtonAlpha() / 100f * 0.3f;
            setAlpha(myAlpha);
        }
    };

    private void init() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();

        limitRect = new Rect();

        setImageResource(R.drawable.search_icon_3);
        setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Square of the touch button size. NOT_TOUCH_MODAL lets touches outside the button
            // reach windows below. LAYOUT_NO_LIMITS allows positions past the screen bounds.
            layoutParams = new WindowManager.LayoutParams(
                    LauncherPrefs.getInstance().getTouchButtonSize(),
                    LauncherPrefs.getInstance().getTouchButtonSize(),
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            layoutParams = new WindowManager.LayoutParams(
                    LauncherPrefs.getInstance().getTouchButtonSize(),
                    LauncherPrefs.getInstance().getTouchButtonSize(),
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT
            );
        }

        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // With isTouchPositionSaved on, the position is restored from the touch button x
        // and y that dragging writes. Otherwise the button starts at (0, 100).
        layoutParams.x = LauncherPrefs.getInstance().isTouchPositionSaved() ? LauncherPrefs.getInstance().getTouchButtonX() : 0;
        layoutParams.y = LauncherPrefs.getInstance().isTouchPositionSaved() ? LauncherPrefs.getInstance().getTouchButtonY() : 100;

        setAlpha(LauncherPrefs.getInstance().getTouchButtonAlpha() / 100f);
        setLayoutParams(layoutParams);
        // The view adds itself to the window manager on construction; removeFromWindow takes it
        // out again.
        windowManager.addView(this, getLayoutParams());
        setOnTouchListener(this);

        // The first dimming comes after 6 s. After each touch the delay is fadeDelay.
        postDelayed(fadeRunnable, 6000);

    }

    public FloatingButton(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Hiệu ứng bật về cạnh gần nhất bằng ValueAnimator và thêm spring roll
     */
    private void animateToEdge(int startX) {
        // Dividing point for snapping. For example, a 1080 px screen and a 150 px button give 465;
        // a release right of it goes to limitRect.right.
        int midScreen = (displayMetrics.widthPixels - getWidth()) / 2;
        int targetX = startX > midScreen ? limitRect.right : limitRect.left;
        // Đảm bảo nút không bị bay ra ngoài mép hay ra ngoài limitRect
        targetX = Math.max(limitRect.left, targetX);
        targetX = Math.min(limitRect.right, targetX);

        if ( LauncherPrefs.getInstance().isTouchPositionSaved() ){
            // Stores the snapped x so that init restores the position where the button came to
            // rest.
            LauncherPrefs.getInstance().setTouchButtonX(targetX);
        }

        positionAnimator = ValueAnimator.ofInt(startX, targetX);
        positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames can still arrive after the view has left its window, and updating the
                // layout then would throw.
                if (!ViewCompat.isAttachedToWindow(FloatingButton.this)){
                    return;
                }
                int val = (int) animation.getAnimatedValue();
                layoutParams.x = val;
                if (windowManager == null){
                    return;
                }
                windowManager.updateViewLayout(FloatingButton.this, layoutParams);
            }
        });
        // With the touch animation off the duration is 0, so the button jumps straight to
        // the edge.
        positionAnimator.setDuration(LauncherPrefs.getInstance().isTouchAnimationEnabled() ? 450 : 0);
        positionAnimator.setInterpolator(new OvershootInterpolator(1.25f));
        positionAnimator.start();
    }

    private void refreshLimitRect(){
        try {
            if (windowManager == null){
                windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            }
            // Lấy kích thước màn hình hiện tại
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            int iconWPixel = LauncherPrefs.getInstance().getTouchButtonSize();
            int iconHPixel = LauncherPrefs.getInstance().getTouchButtonSize();

            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            int limitTop = AppPrefs.getInstance().getSavedTopInset();
            int limitBottom = AppPrefs.getInstance().getBottomInset();

            // Before the first call limitRect is empty, so these ratios come out NaN or infinite
            // and the range check below skips rescaling.
            float prevPanelWidth = limitRect.right - limitRect.left;
            float prevPanelHeight = limitRect.bottom - limitRect.top;
            float prevXRatio = (float) layoutParams.x / prevPanelWidth;
            float prevYRatio = (float) layoutParams.y / prevPanelHeight;

            if ( getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_PORTRAIT ){
                // Bounds limit the top-left corner, so the icon size is subtracted. Portrait uses
                // the full screen; landscape also keeps clear of the top and bottom insets.
                limitRect.set(0, 0, screenWidth - iconWPixel, screenHeight - iconHPixel);
            }

            else {
                int limitLeft = 0;
                int limitRight = screenWidth - iconWPixel;

                limitRect.set(limitLeft, limitTop, limitRight, screenHeight - iconHPixel - limitBottom);
            }




            // Tính lại vị trí x, y mới tương ứng với tỷ lệ cũ
            if (prevXRatio >= 0 && prevXRatio <= 1 && prevYRatio >= 0 && prevYRatio <= 1) {
                // Keeps the relative position across a size change. For example, x 400 in a width
                // of 930 (ratio 0.43) becomes about 941 in a width of 2190.
                layoutParams.x = (int)(prevXRatio * (limitRect.right - limitRect.left));
                layoutParams.y = (int)(prevYRatio * (limitRect.bottom - limitRect.top));
                windowManager.updateViewLayout(this, layoutParams);
            }

            // Đảm bảo vị trí hiện tại nằm đúng trong vùng mới
            if (layoutParams.x < limitRect.left) {
                layoutParams.x = limitRect.left;
                windowManager.updateViewLayout(this, layoutParams);
            } else if (layoutParams.x > limitRect.right) {
                layoutParams.x = limitRect.right;
                windowManager.updateViewLayout(this, layoutParams);
            }

            if (layoutParams.y < limitRect.top) {
                layoutParams.y = limitRect.top;
                windowManager.updateViewLayout(this, layoutParams);
            } else if (layoutParams.y > limitRect.bottom) {
                layoutParams.y = limitRect.bottom;
                windowManager.updateViewLayout(this, layoutParams);
            }

            // Nếu có animation chiếm vị trí cũ thì hủy
            if (positionAnimator != null && positionAnimator.isRunning()) {
                // A running snap animation would keep writing x toward a target taken from the old
                // bounds.
                positionAnimator.cancel();
                positionAnimator = null;
            }
        } catch (Exception e) {
            Logger.error("refreshLimitRect", e);
        }
    }

    public void removeFromWindow() {
        removeCallbacks(fadeRunnable);
        try {
            if (windowManager != null) {
                windowManager.removeView(this);
                // A null windowManager makes later calls skip removeView. refreshLimitRect fetches
                // it again if needed.
                windowManager = null;
            }
        }
        catch (Exception ignored) {
        }
        if (positionAnimator != null) {
            positionAnimator.removeAllUpdateListeners();
            positionAnimator = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        try {
            int action = event.getAction();
            if (action == android.view.MotionEvent.ACTION_DOWN) {
                // Window position and raw finger position at down. Each move applies the total
                // offset from these.
                downX = layoutParams.x;
                downY = layoutParams.y;
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();

                // Nếu giữ đủ lâu thì coi là long press
                postDelayed(longPressRunnable, 2 * ViewConfiguration.getLongPressTimeout());

                // Dừng fade để không tự ẩn giữa thao tác
                removeCallbacks(fadeRunnable);
                removeCallbacks(singleClickRunnable); // Đảm bảo không có đơn chạy ngầm gây lỗi double click

                setAlpha(LauncherPrefs.getInstance().getTouchButtonAlpha() / 100f);

                // Trả về true để nhận ACTION_MOVE và ACTION_UP
                return true;
            }

            else if (action == android.view.MotionEvent.ACTION_MOVE) {
                int dx = (int) (event.getRawX() - touchDownRawX);
                int dy = (int) (event.getRawY() - touchDownRawY);

                int newX = downX + dx;
                // Clamped to limitRect on both axes, so dragging stops at the computed bounds.
                if (newX < limitRect.left) newX = limitRect.left;
                if (newX > limitRect.right) newX = limitRect.right;
                layoutParams.x = newX;

                int newY = downY + dy;
                if (newY < limitRect.top) newY = limitRect.top;
                if (newY > limitRect.bottom) newY = limitRect.bottom;
                layoutParams.y = newY;

                Logger.debug("move "+newX +" x "+newY);

                if ( LauncherPrefs.getInstance().isTouchPositionSaved() ){
                    // Saved on every move event, not only on release.
                    LauncherPrefs.getInstance().setTouchButtonX(layoutParams.x);
                    LauncherPrefs.getInstance().setTouchButtonY(layoutParams.y);
                }

                windowManager.updateViewLayout(this, layoutParams);

                // Nếu di chuyển quá ngưỡng thì huỷ long press
                if (Math.abs(dx) > 6 * 6 || Math.abs(dy) > 6 * 6) {
                    removeCallbacks(longPressRunnable);
                }

                return true;
            }

            else if (action == android.view.MotionEvent.ACTION_CANCEL) {
                removeCallbacks(longPressRunnable);
                longPressTriggered = false;
                removeCallbacks(fadeRunnable);
                postDelayed(fadeRunnable, fadeDelay);
                return true;
            }

            else if (action == android.view.MotionEvent.ACTION_UP) {
                // Nếu đã kích hoạt long press thì không xử lý click
                if (longPressTriggered) {
                    // The long press already sent its event; clearing the flag readies the next
                    // gesture.
                    longPressTriggered = false;
                }

                else {
                    // Nếu di chuyển vượt ngưỡng thì không coi là click
                    int moveX = Math.abs((int) (event.getRawX() - touchDownRawX));
                    int moveY = Math.abs((int) (event.getRawY() - touchDownRawY));
                    // Less than 36 px on both axes counts as a tap. Anything larger is a drag and
                    // sends no click.
                    if (moveX < 6 * 6 && moveY < 6 * 6) {
                        // When touch action 1 is 0, double-click detection is off and a single
                        // tap fires at once, without the 200 ms wait.
                        if (LauncherPrefs.getInstance().getTouchAction(1) == 0) {
                            EventBus.getDefault().post(new ActionEvent("action_single_click_touch_button"));
                        } else {
                            long clickTime = System.currentTimeMillis();
                            if (clickTime - lastClickTime < doubleClickInterval) {
                                // Double click
                                EventBus.getDefault().post(new ActionEvent("action_double_click_touch_button"));
                            } else {
                                // Single click chờ 200ms để kiểm tra double click
                                postDelayed(singleClickRunnable, doubleClickInterval);
                            }
                            // Also updated after a double click, so a third quick tap counts as
                            // another double click.
                            lastClickTime = clickTime;
                        }
                    }
                }

                // Snapping only happens with isTouchEdgeSnapEnabled on; otherwise the button stays
                // where it was released.
                if ( LauncherPrefs.getInstance().isTouchEdgeSnapEnabled() ){
                    animateToEdge(layoutParams.x);
                }

                // Cancels a long press that had not fired by release.
                removeCallbacks(longPressRunnable);
                // Khởi động lại fadeout
                removeCallbacks(fadeRunnable);
                postDelayed(fadeRunnable, fadeDelay);
                return true;
            }
        } catch (Exception e) {
            Logger.error("onTouch button", e);
        }

        return true;
    }

    /**
     * This int overload is separate from View.setY(float). It moves the overlay window, not the
     * view inside it. Exceptions are ignored.
     */
    public void setY(int y){
        try {
            if (layoutParams != null) {
                layoutParams.y = y;
                windowManager.updateViewLayout(this, layoutParams);
            }
        }
        catch (Exception ignored){

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLimitRect();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeFromWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshLimitRect();
    }


    @Override
    public float getX() {
        // Reports the window position while layout params exist, matching what setY(int) changes.
        if (layoutParams != null) return layoutParams.x;
        return super.getX();
    }

    @Override
    public float getY() {
        if (layoutParams != null) return layoutParams.y;
        return super.getY();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public void fadeOut() {
        // Already hidden. Starting again would reset alpha to 1 and flash the button.
        if (getVisibility() == GONE) return;

        setAlpha(1f); // Đảm bảo bắt đầu từ alpha 1
        setVisibility(VISIBLE);
        fadingOut = true;
        animate()
                .alpha(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {}
                    @Override public void onAnimationEnd(Animator animation) {
                        // Hides only at the end, so the button stays visible through the 150 ms
                        // fade.
                        if (!fadingOut) return;
                        fadingOut = false;
                        setVisibility(GONE);
                    }
                    @Override public void onAnimationCancel(Animator animation) {}
                    @Override public void onAnimationRepeat(Animator animation) {}
                })
                .setDuration(150)
                .start();
    }

    public void fadeIn() {
        if (getVisibility() == VISIBLE && !fadingOut) return;
        fadingOut = false;

        setAlpha(0f); // Đảm bảo bắt đầu từ alpha 0
        setVisibility(VISIBLE);
        animate()
                .alpha(1f)
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {}
                    @Override public void onAnimationEnd(Animator animation) {}
                    @Override public void onAnimationCancel(Animator animation) {}
                    @Override public void onAnimationRepeat(Animator animation) {}
                })
                .setDuration(600)
                .start();
    }
}
