/*
 * Draws one dot per page of the attached ViewPager and repaints when a page is selected or the
 * adapter reports a data change. Each pass of onDraw reads the page count and current item again,
 * so no page state is cached. Nothing is drawn before a pager with an adapter is attached, or when
 * there are fewer than two pages.
 */
package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the attached ViewPager, with the current page drawn opaque.
 */
public class PagerIndicator extends View {
    private ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        if (pager.getAdapter() != null) pager.getAdapter().registerDataSetObserver(observer);
        refresh();
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) return;
        int count = viewPager.getAdapter().getCount();
        if (count <= 1) return;
        float radius = getResources().getDisplayMetrics().density * 3.5f;
        float gap = radius * 4;
        // Dots are 3.5dp in radius with centres 14dp apart, and the row is centred. For example,
        // at density 2 with a 400px width and 3 pages: radius 7, gap 28, startX = (400 - 56) / 2 =
        // 172, giving centres 172, 200 and 228.
        float startX = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(startX + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
