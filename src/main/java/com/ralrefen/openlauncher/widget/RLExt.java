package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.Application;

/**
 * Root of the home layout. It records the system window insets in the Application padding
 * fields, which the popups and widgets use to turn window coordinates into screen ones.
 */
public class RLExt extends RelativeLayout {
    public RLExt(Context context) {
        this(context, null);
    }

    public RLExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        Application application = Application.getInstance2();
        if (application != null) {
            application.paddingLeft = insets.getSystemWindowInsetLeft();
            application.paddingTop = insets.getSystemWindowInsetTop();
            application.paddingRight = insets.getSystemWindowInsetRight();
            application.paddingBottom = insets.getSystemWindowInsetBottom();
        }
        return super.onApplyWindowInsets(insets);
    }
}
