package com.ralrefen.openlauncher.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ralrefen.openlauncher.widget.BlurViewNotification;

/**
 * A panel background (control center tiles, notifications, popups, assistive touch) that draws
 * the theme's background over the blur it inherits. A Background with neither image nor colour
 * draws nothing, so the blur and the layout's own background stay as they are.
 */
public class ThemeBackground extends BlurViewNotification {
    private ThemeConfig.Background background;
    private Drawable drawable;

    public ThemeBackground(Context context) {
        super(context);
    }

    public ThemeBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBg(ThemeConfig.Background background) {
        setBg(background, true);
    }

    /**
     * refresh false keeps the drawable already built when the same Background is set again; true
     * builds it anew from the theme.
     */
    public void setBg(ThemeConfig.Background background, boolean refresh) {
        if (!refresh && background == this.background && background != null) return;
        this.background = background;
        drawable = background == null ? null : background.getDrawable();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }
}
