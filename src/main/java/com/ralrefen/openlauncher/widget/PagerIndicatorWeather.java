package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The page dots of the weather screen.
 */
public class PagerIndicatorWeather extends PagerIndicator {
    public PagerIndicatorWeather(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
