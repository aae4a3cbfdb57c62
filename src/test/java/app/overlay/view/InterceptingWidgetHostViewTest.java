/*
 * Checks that InterceptingWidgetHostView takes a gesture away from its widget only when an
 * OnTouchListener is set and that listener returns true for the event.
 */
package app.overlay.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterceptingWidgetHostViewTest {

    @Test
    public void listenerDecidesWhetherTheWidgetLosesTheGesture() {
        InterceptingWidgetHostView host =
                new InterceptingWidgetHostView(RuntimeEnvironment.getApplication());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0);

        // With no listener set, the down event is left to the hosted widget.
        assertFalse(host.onInterceptTouchEvent(down));
        // This listener answers true only for ACTION_DOWN, so the next interception follows the
        // listener's result.
        host.setOnTouchListener((v, e) -> e.getAction() == MotionEvent.ACTION_DOWN);
        assertTrue(host.onInterceptTouchEvent(down));
    }
}
