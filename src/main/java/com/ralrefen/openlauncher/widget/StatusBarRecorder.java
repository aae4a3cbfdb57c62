/*
 * attach sets isRecording, shows the pill and starts a chain of ticks that repost every second.
 * Each tick writes the elapsed time into the given TextView. detach clears the flag and the text
 * view, cancels the pending tick and hides the pill. isRecording and timeText are the state each
 * tick checks before it writes.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import app.core.LauncherItem;

/**
 * The red recording pill of the status bar. While attached it shows, and the clock text next to it
 * counts the recording time instead of the time of day.
 */
public class StatusBarRecorder extends View {
    public boolean isRecording = false;
    public boolean isPaused = false;
    private TextView timeText;
    private long startTime;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting once detach has cleared either field.
            if (!isRecording || timeText == null) return;
            // Minutes are not wrapped into hours. For example, 125000 ms shows as 2:05 and 3700 s
            // shows as 61:40.
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            timeText.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            postDelayed(this, 1000);
        }
    };

    public StatusBarRecorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        paint.setColor(0xFFFF3B30);
    }

    public void attach(TextView timeText, LauncherItem item, boolean isRight) {
        this.timeText = timeText;
        isRecording = true;
        isPaused = false;
        startTime = System.currentTimeMillis();
        setVisibility(VISIBLE);
        // Cancelling first means a repeated attach keeps one tick chain instead of two that each
        // repost.
        removeCallbacks(tick);
        post(tick);
    }

    public void detach(TextView timeText) {
        isRecording = false;
        isPaused = false;
        removeCallbacks(tick);
        setVisibility(GONE);
        this.timeText = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        // A corner radius of half the height gives fully round ends at any width.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
