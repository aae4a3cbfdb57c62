package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows the part of a full-screen blurred bitmap that lies behind this view, so a notification row
 * looks like frosted glass over the wallpaper. dark adds a dim layer on top.
 */
public class BlurViewNotification extends FrameLayout {
    private Bitmap blurBitmap;
    private boolean dark;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private final int[] location = new int[2];

    public BlurViewNotification(Context context) {
        this(context, null);
    }

    public BlurViewNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void updateBlur(boolean dark, Bitmap bitmap) {
        this.dark = dark;
        this.blurBitmap = bitmap;
        invalidate();
    }

    public void refreshBlur(boolean dark, Bitmap bitmap) {
        updateBlur(dark, bitmap);
    }

    public void applyBlur(boolean dark, Bitmap bitmap) {
        updateBlur(dark, bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = blurBitmap;
        if (bitmap != null && !bitmap.isRecycled() && getWidth() > 0) {
            getLocationOnScreen(location);
            // The bitmap covers the whole screen, possibly at a smaller size.
            float scaleX = bitmap.getWidth() / (float) getResources().getDisplayMetrics().widthPixels;
            float scaleY = bitmap.getHeight() / (float) getResources().getDisplayMetrics().heightPixels;
            src.set((int) (location[0] * scaleX), (int) (location[1] * scaleY),
                    (int) ((location[0] + getWidth()) * scaleX), (int) ((location[1] + getHeight()) * scaleY));
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, src, dst, paint);
            if (dark) canvas.drawColor(0x66000000);
        }
        super.onDraw(canvas);
    }
}
