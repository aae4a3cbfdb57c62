package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.Desktop;

import app.core.AppConstants;
import app.core.AppLockManager;
import app.core.LauncherPrefs;
import app.overlay.view.OffsetCallback;

/**
 * The widget column of the slide menu: a CellContainer as wide as the widget grid, one more row
 * for each widget row, filled with the stored slide menu items. While a widget is dragged, the
 * listener gets the finger position so the slide menu can scroll.
 */
public class SMChild extends CellContainer {
    private OffsetCallback smChildListener;

    public SMChild(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Item item : AppLockManager.getInstance().getItems(AppConstants.ItemPosition.SlideMenu)) {
            Desktop.addItemView(this, item);
        }
        refreshLayout();
    }

    public void setSmChildListener(OffsetCallback listener) {
        this.smChildListener = listener;
    }

    /**
     * Re-reads the column count and grows the grid to hold every widget.
     */
    public void refreshLayout() {
        int rows = 0;
        for (View view : getAllCells()) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            rows = Math.max(rows, lp.y + lp.spanY);
        }
        setGridSize(Math.max(1, LauncherPrefs.getInstance().getGridColumns()), rows);
    }

    @Override
    public int getCellHeight() {
        // A row is as high as a desktop cell.
        return Application.getInstance2().cellHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), rowCount * getCellHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (smChildListener != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            smChildListener.onOffset(ev.getX(), ev.getY());
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Stores a new widget in the slide menu, below the ones there, and shows it.
     */
    public void addItem(Item item) {
        item.setItemPosition(AppConstants.ItemPosition.SlideMenu);
        AppLockManager.getInstance().insertItem(item, 0);
        Desktop.addItemView(this, item);
        refreshLayout();
    }

    public void removeItem(Item item) {
        for (View view : getAllCells()) {
            if (view.getTag() instanceof Item && ((Item) view.getTag()).intValue == item.intValue) {
                removeView(view);
            }
        }
        refreshLayout();
    }

    /**
     * Called after a widget view was taken out of the column: the item leaves storage too.
     */
    public void onItemRemoved(Item item, int page) {
        AppLockManager.getInstance().deleteItem(item, false);
        refreshLayout();
    }
}
