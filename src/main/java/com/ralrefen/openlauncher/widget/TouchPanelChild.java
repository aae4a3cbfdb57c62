package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One item of the AssistiveTouch panel; it holds the icon and label given in the layout.
 */
public class TouchPanelChild extends FrameLayout {
    public TouchPanelChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
