package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.core.LauncherPrefs;

/**
 * A frosted panel behind the dock and the slide menu: a rounded, translucent fill that is dark in
 * dark mode and light otherwise.
 */
public class BlurView extends View {
    public boolean darkMode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        darkMode = LauncherPrefs.getInstance().isDarkMode();
    }

    /**
     * Ends any animation running on the panel.
     */
    public void stop() {
        animate().cancel();
        clearAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(darkMode ? 0x99202020 : 0x99F2F2F2);
        rect.set(0, 0, getWidth(), getHeight());
        float radius = getHeight() * 0.25f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
