package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.LauncherPrefs;

/**
 * A FrameLayout drawn on a rounded translucent fill of color, with corners of blurRadius.
 * refresh runs from the constructor, so subclasses set up their children there.
 */
public class BlurViewColor extends FrameLayout {
    public int color;
    public float blurRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BlurViewColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        refresh();
    }

    /**
     * Re-reads the fill colour from the dark-mode setting.
     */
    public void refresh() {
        color = LauncherPrefs.getInstance().isDarkMode() ? 0x80303030 : 0x80FFFFFF;
        if (blurRadius <= 0) {
            blurRadius = getResources().getDisplayMetrics().density * 16;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, blurRadius, blurRadius, paint);
        super.onDraw(canvas);
    }
}
