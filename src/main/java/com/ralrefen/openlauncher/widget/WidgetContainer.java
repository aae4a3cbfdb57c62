package com.ralrefen.openlauncher.widget;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;

import app.core.ItemPopup;

/**
 * Holds one hosted app widget on a page or in the slide menu. The tag is the widget's Item, whose
 * intValue is the appWidgetId. A long press opens the item popup for the widget.
 */
public class WidgetContainer extends FrameLayout {
    private float downX, downY;
    private final Runnable longPress = this::showPopup;

    public WidgetContainer(Context context) {
        this(context, null);
    }

    public WidgetContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidgetView(AppWidgetHostView hostView) {
        removeAllViews();
        addView(hostView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        trackLongPress(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Keeps the gesture when the widget itself does not take it, so the lift ends the long press.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    private void trackLongPress(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                    removeCallbacks(longPress);
                }
                break;
            default:
                removeCallbacks(longPress);
                break;
        }
    }

    private void showPopup() {
        Home home = Home.instance;
        if (home != null && getTag() instanceof Item) {
            ItemPopup.showItemPopup(home, this, (Item) getTag(), new ItemPopup.ActionListener() {
            }, true, true);
        }
    }
}
