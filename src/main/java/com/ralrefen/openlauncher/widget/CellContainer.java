package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.view.Desktop;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConstants;
import app.core.AppLockManager;

/**
 * A grid of columnCount x rowCount cells. Each child sits at the cell and span given by its
 * LayoutParams. In edit mode a child can be dragged to a free cell; the new position is written to
 * the child's Item and saved.
 */
public class CellContainer extends ViewGroup {
    public int rowCount = 0;
    public int columnCount = 0;
    /**
     * Read by HomeTransitions: pages with this flag slide their rows in when the screen turns on.
     */
    public boolean animateOnScreen = true;

    private int cellWidth = 0;
    private int measuredCellHeight = 0;

    private View dragView;
    private float dragDownX, dragDownY;

    public CellContainer(Context context) {
        this(context, null);
    }

    public CellContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGridSize(int columns, int rows) {
        columnCount = columns;
        rowCount = rows;
        requestLayout();
    }

    public int getCellHeight() {
        return measuredCellHeight;
    }

    public void addCell(View view, int x, int y, int spanX, int spanY) {
        addView(view, new LayoutParams(x, y, spanX, spanY));
    }

    public List<View> getAllCells() {
        ArrayList<View> cells = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            cells.add(getChildAt(i));
        }
        return cells;
    }

    /**
     * True when every cell of the area lies in the grid and is not covered by a child other than
     * ignore.
     */
    public boolean isFree(int x, int y, int spanX, int spanY, View ignore) {
        if (x < 0 || y < 0 || x + spanX > columnCount || y + spanY > rowCount) return false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == ignore) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (x < lp.x + lp.spanX && lp.x < x + spanX && y < lp.y + lp.spanY && lp.y < y + spanY) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves a child to another cell when that cell is free, stores the position on its Item and
     * saves the Item for this page. Returns false when the cell is taken.
     */
    public boolean moveCell(View view, int x, int y) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        if (!isFree(x, y, lp.spanX, lp.spanY, view)) return false;
        lp.x = x;
        lp.y = y;
        view.setLayoutParams(lp);
        if (view.getTag() instanceof Item) {
            Item item = (Item) view.getTag();
            item.x = x;
            item.y = y;
            AppLockManager.getInstance().updateItem(item, getPageIndex());
        }
        return true;
    }

    /**
     * Saves the current cell of every item on this page.
     */
    public void updatePage(int page) {
        for (View view : getAllCells()) {
            if (view.getTag() instanceof Item) {
                Item item = (Item) view.getTag();
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                item.x = lp.x;
                item.y = lp.y;
                AppLockManager.getInstance().updateItem(item, page);
            }
        }
    }

    private int getPageIndex() {
        if (getParent() instanceof Desktop) {
            return ((Desktop) getParent()).getPages().indexOf(this);
        }
        return 0;
    }

    /**
     * Puts every row below the page, ready for setOnScreenOffset to bring the rows back in.
     */
    public void prepareOnScreen() {
        setOnScreenOffset(1080f);
    }

    /**
     * Lower rows lag behind upper ones, so the rows arrive one after another.
     */
    public void setOnScreenOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.setTranslationY(offset * (1f + lp.y * 0.15f));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (Home.instance != null && Home.instance.editMode && ev.getAction() == MotionEvent.ACTION_DOWN) {
            dragView = findCellAt(ev.getX(), ev.getY());
            dragDownX = ev.getX();
            dragDownY = ev.getY();
            // The dragged icon keeps the gesture; the pager must not page away with it.
            if (dragView != null && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            return dragView != null;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragView == null) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dragView.setTranslationX(ev.getX() - dragDownX);
                dragView.setTranslationY(ev.getY() - dragDownY);
                // A desktop icon being dragged shows the page-edge drop zones.
                if (getParent() instanceof Desktop) setDragMode(1);
                break;
            case MotionEvent.ACTION_UP:
                dragView.setTranslationX(0);
                dragView.setTranslationY(0);
                // Dropped on an edge zone, the icon goes to the previous or next page.
                int edge = isOver(Home.instance.binding.dragRightView, ev) ? 1 : isOver(Home.instance.binding.dragLeftView, ev) ? -1 : 0;
                setDragMode(0);
                if (edge != 0 && getParent() instanceof Desktop && ((Desktop) getParent()).moveToPage(dragView, getPageIndex() + edge)) {
                    dragView = null;
                    break;
                }
                if (cellWidth > 0 && getCellHeight() > 0) {
                    int x = (int) ((ev.getX() - getPaddingLeft()) / cellWidth);
                    int y = (int) ((ev.getY() - getPaddingTop()) / getCellHeight());
                    if (!moveCell(dragView, x, y)) {
                        View target = findCellAt(ev.getX(), ev.getY(), dragView);
                        if (target != null) groupCells(dragView, target);
                    }
                }
                dragView = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragView.setTranslationX(0);
                dragView.setTranslationY(0);
                dragView = null;
                setDragMode(0);
                break;
        }
        return true;
    }

    private static void setDragMode(int mode) {
        if (Home.instance == null || Home.instance.dragMode == mode) return;
        Home.instance.dragMode = mode;
        Home.instance.applyDragMode();
    }

    private static boolean isOver(View zone, MotionEvent ev) {
        Rect rect = new Rect();
        return zone.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    /**
     * An app dropped on an app makes a folder of both; dropped on a folder it joins it.
     */
    private void groupCells(View dragged, View target) {
        if (!(dragged.getTag() instanceof Item) || !(target.getTag() instanceof Item)) return;
        Item app = (Item) dragged.getTag();
        Item onto = (Item) target.getTag();
        if (app.getType() != Item.Type.APP) return;
        int page = getPageIndex();
        Item group;
        if (onto.getType() == Item.Type.GROUP) {
            group = onto;
        } else if (onto.getType() == Item.Type.APP) {
            group = new Item(Item.Type.GROUP);
            group.x = onto.x;
            group.y = onto.y;
            group.setItemPosition(onto.getItemPosition());
            AppLockManager.getInstance().deleteItem(onto, true);
            onto.setItemPosition(AppConstants.ItemPosition.Group);
            group.getItems().add(onto);
        } else {
            return;
        }
        AppLockManager.getInstance().deleteItem(app, true);
        app.setItemPosition(AppConstants.ItemPosition.Group);
        group.getItems().add(app);
        AppLockManager.getInstance().updateItem(group, page);
        removeView(dragged);
        removeView(target);
        Desktop.addItemView(this, group);
    }

    private View findCellAt(float x, float y) {
        return findCellAt(x, y, null);
    }

    private View findCellAt(float x, float y, View ignore) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != ignore && child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        cellWidth = columnCount > 0 ? (width - getPaddingLeft() - getPaddingRight()) / columnCount : 0;
        measuredCellHeight = rowCount > 0 ? (height - getPaddingTop() - getPaddingBottom()) / rowCount : 0;
        int cellHeight = getCellHeight();
        if (getParent() instanceof Desktop && Application.getInstance2() != null) {
            // Desktop pages set the cell size the icon views and widgets read.
            Application.getInstance2().cellWidth = cellWidth;
            Application.getInstance2().cellHeight = cellHeight;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(lp.spanX * cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.spanY * cellHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellHeight = getCellHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.x * cellWidth;
            int top = getPaddingTop() + lp.y * cellHeight;
            child.layout(left, top, left + lp.spanX * cellWidth, top + lp.spanY * cellHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, 1, 1);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, 1, 1);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int x, y, spanX, spanY;

        public LayoutParams(int x, int y, int spanX, int spanY) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }
}
