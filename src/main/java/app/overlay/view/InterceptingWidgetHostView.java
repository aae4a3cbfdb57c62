/*
 * Hosts an app widget whose children never take focus and whose touches can be taken over by one
 * listener. The listener runs at the intercept stage; with no listener nothing is intercepted, and
 * returning true claims the gesture from the widget's own views.
 */
package app.overlay.view;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * intercept touch events
 *
 */
public class InterceptingWidgetHostView extends AppWidgetHostView {
    private OnTouchListener touchListener = null;

    public InterceptingWidgetHostView(Context context) {
        super(context);
    }

    @Override
    public int getDescendantFocusability() {
        return FOCUS_BLOCK_DESCENDANTS;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (touchListener != null) && touchListener.onTouch(this, event);
    }

    @Override
    public final void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }
}
