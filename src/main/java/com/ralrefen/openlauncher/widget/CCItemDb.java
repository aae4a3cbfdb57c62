package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.LauncherItem;

/**
 * A control-center tile. Type 0 is a plain icon tile; types 1 (control-center recorder) and 2
 * (record screen) draw the record button, red while item.enabled is set.
 */
public class CCItemDb extends AppCompatImageView {
    public RecordItem item = new RecordItem();
    private int type = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CCItemDb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The tile's record state; the status bar's recorder pill is attached to it.
     */
    public static class RecordItem implements LauncherItem {
        public boolean enabled;
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Back to the idle look.
     */
    public void reset() {
        item.enabled = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type == 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(getWidth(), getHeight()) * 0.3f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outer * 0.15f);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, outer, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(item.enabled ? 0xFFFF3B30 : 0xFFFFFFFF);
        canvas.drawCircle(cx, cy, outer * 0.7f, paint);
    }
}
