package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Icon of a control-center toggle; the control center sets its themed drawable, tint and state
 * background.
 */
public class ImageTheme extends AppCompatImageView {
    public ImageTheme(Context context) {
        super(context);
    }

    public ImageTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
