package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainer;

import java.util.List;

import app.core.AppLockManager;
import app.core.LauncherPrefs;

/**
 * The dock: one row of LauncherPrefs.getDockColumnCount() cells, filled from the items AppLockManager
 * keeps for the dock.
 */
public class DockNew extends FrameLayout {
    private final CellContainer page;

    public DockNew(Context context) {
        this(context, null);
    }

    public DockNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new CellContainer(context);
        page.setGridSize(LauncherPrefs.getInstance().getDockColumnCount(), 1);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Rebuilds the dock from storage.
     */
    public void loadDock() {
        page.removeAllViews();
        refreshDock();
        List<? extends List<Item>> pages = AppLockManager.getInstance().getItemPages(true);
        if (pages.isEmpty()) return;
        for (Item item : pages.get(0)) {
            Desktop.addItemView(page, item);
        }
    }

    public CellContainer getCurrentPage() {
        return page;
    }

    /**
     * Shows an item in the dock, at its own column when that is free, else at the first free one.
     */
    public void addItem(Item item, int pageIndex) {
        int x = item.x;
        if (!page.isFree(x, 0, 1, 1, null)) {
            for (x = 0; x < page.columnCount; x++) {
                if (page.isFree(x, 0, 1, 1, null)) break;
            }
            if (x >= page.columnCount) return;
        }
        item.x = x;
        item.y = 0;
        Desktop.addItemView(page, item);
    }

    public void removeDockItem(Item item) {
        for (View view : page.getAllCells()) {
            if (view.getTag() instanceof Item && item.getId().equals(((Item) view.getTag()).getId())) {
                page.removeView(view);
            }
        }
    }

    /**
     * Applies the current dock size.
     */
    public void refreshDock() {
        page.setGridSize(LauncherPrefs.getInstance().getDockColumnCount(), 1);
        page.setPadding(LauncherPrefs.getInstance().getColumnSpacing(), 0, LauncherPrefs.getInstance().getColumnSpacing(), 0);
    }
}
