/*
 * Draws a thin bar in a full-width overlay window at the bottom of the screen and turns an upward
 * swipe on that strip into a Home intent. The constructor adds the view to the WindowManager
 * itself, so an instance holds a window until removeFromWindow is called. Touching down shows the
 * bar at once, and lifting or cancelling fades it out; the bar starts fully transparent.
 */
package views;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The home indicator: an overlay strip at the bottom of the screen with a small bar. Swiping up on
 * it goes to the home screen. show and showPersistent make the bar visible, hide fades it; the
 * strip stays in the window to catch swipes until removeFromWindow.
 */
public class HomeBarView extends FrameLayout {
    private final View bar;
    private final WindowManager windowManager;
    private float downY;

    public HomeBarView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        float density = getResources().getDisplayMetrics().density;
        bar = new View(context);
        bar.setBackgroundColor(0xCCFFFFFF);
        bar.setAlpha(0f);
        // The bar is 134 × 5 dp, centred in a strip 24 dp tall; at density 3 that is a 402 × 15 px
        // bar inside a 72 px strip.
        addView(bar, new LayoutParams((int) (density * 134), (int) (density * 5), Gravity.CENTER));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, (int) (density * 24),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        try {
            windowManager.addView(this, params);
        } catch (Exception e) {
            // no overlay permission: the bar stays off screen
        }
    }

    public void show() {
        bar.animate().cancel();
        bar.animate().alpha(1f).setDuration(200).start();
    }

    public void showPersistent() {
        bar.animate().cancel();
        bar.setAlpha(1f);
    }

    public void hide() {
        bar.animate().cancel();
        bar.animate().alpha(0f).setDuration(300).start();
    }

    public void removeFromWindow() {
        try {
            windowManager.removeView(this);
        } catch (Exception e) {
            // not attached
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                showPersistent();
                return true;
            case MotionEvent.ACTION_UP:
                // Raw Y grows downward, so an upward swipe gives a positive difference, and it
                // must exceed the strip's height (72 px at density 3), meaning the finger has to
                // travel past the strip.
                if (downY - event.getRawY() > getHeight()) {
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.addCategory(Intent.CATEGORY_HOME);
                    // Needed because the view's context may not be an activity.
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(home);
                }
                hide();
                return true;
            case MotionEvent.ACTION_CANCEL:
                hide();
                return true;
        }
        // Move events and other actions fall through to FrameLayout's default handling.
        return super.onTouchEvent(event);
    }
}
