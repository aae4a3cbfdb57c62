// Stand-in for andrognito's PatternLockView 1.0.0 (com.andrognito.patternlockview, not served):
// a 3 x 3 grid of dots; dragging across them builds the pattern, which is reported to the
// listeners as it grows and when the finger lifts.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public static final int CORRECT = 0;
    public static final int AUTO_DRAW = 1;
    public static final int WRONG = 2;

    /**
     * Fixed at 3 in this stub; the library lets the layout set the dot count through an attribute.
     */
    private static final int DOT_COUNT = 3;

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = CORRECT;

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * The attributes only reach View here; the library also reads its own styling attributes, such
     * as colours, sizes and dot count, from them.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = CORRECT;
        invalidate();
        for (PatternLockViewListener l : listeners) l.onCleared();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    /** The dot whose cell holds the point, if the point is near its centre. */
    private Dot hit(float x, float y) {
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight());
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT) return null;
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        float dx = x - centerX(column), dy = y - centerY(row);
        return dx * dx + dy * dy <= radius * radius ? Dot.of(row, column) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = CORRECT;
                for (PatternLockViewListener l : listeners) l.onStarted();
                // fall through: the touch point may already be on a dot
            case MotionEvent.ACTION_MOVE:
                Dot dot = hit(event.getX(), event.getY());
                if (dot != null && !pattern.contains(dot)) {
                    pattern.add(dot);
                    for (PatternLockViewListener l : listeners) l.onProgress(new ArrayList<>(pattern));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener l : listeners) l.onComplete(new ArrayList<>(pattern));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(cellWidth(), cellHeight()) / 10f;
        int color = viewMode == WRONG ? Color.RED : Color.WHITE;
        paint.setColor(color);
        paint.setStrokeWidth(radius / 2f);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
        }
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean selected = pattern.contains(Dot.of(row, column));
                paint.setColor(selected ? color : Color.LTGRAY);
                canvas.drawCircle(centerX(column), centerY(row), selected ? radius * 1.5f : radius, paint);
            }
        }
    }

    public static class Dot {
        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Each call makes a new Dot here, with no range check; the library hands out shared
         * instances and rejects rows or columns outside the grid.
         */
        public static Dot of(int row, int column) {
            return new Dot(row, column);
        }

        public int getId() {
            return row * DOT_COUNT + column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).row == row && ((Dot) o).column == column;
        }

        @Override
        public int hashCode() {
            return getId();
        }
    }
}
