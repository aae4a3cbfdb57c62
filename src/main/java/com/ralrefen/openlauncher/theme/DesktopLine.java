package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line of the home screen beside the desktop's page indicator; its look comes from the layout.
 */
public class DesktopLine extends View {
    public DesktopLine(Context context) {
        super(context);
    }

    public DesktopLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
