/*
 * Shows a group item's apps as a folder overlay: a title over a grid, growing from the tapped icon
 * and hidden again on close. show fills and sizes the grid and then starts the animation. close
 * hides the overlay and empties the grid, so each show rebuilds the grid from the group's current
 * item list. Only the group being shown is kept between the two calls.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellContainer;

import java.util.List;

import app.core.LauncherPrefs;

/**
 * The open folder: a title and a grid with the apps of a group item. A tap outside the grid closes
 * it.
 */
public class GroupPopupViewNew extends FrameLayout {
    private final CellContainer grid;
    private final TextView title;
    private Item group;

    public GroupPopupViewNew(Context context) {
        this(context, null);
    }

    public GroupPopupViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The overlay starts hidden; only show makes it visible.
        setVisibility(GONE);
        title = new TextView(context);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        grid = new CellContainer(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The listener sits on the frame itself, so it only fires for taps that no child view
        // consumes.
        setOnClickListener(v -> close());
    }

    /**
     * Opens the folder for a group item, growing from the tapped icon.
     */
    public void show(Item item, View anchor) {
        group = item;
        title.setText(item.getLabel());
        grid.removeAllViews();
        List<Item> apps = item.getItems();
        // The folder uses one column fewer than the desktop grid, but never fewer than one; with 5
        // desktop columns it gets 4.
        int columns = Math.max(1, LauncherPrefs.getInstance().getGridColumns() - 1);
        // This is ceiling division, with at least one row even for an empty group; 6 apps in 4
        // columns gives (6 + 3) / 4 = 2 rows.
        int rows = Math.max(1, (apps.size() + columns - 1) / columns);
        grid.setGridSize(columns, rows);
        // The grid is sized to exactly its rows in desktop cell heights, so each folder cell is as
        // tall as a desktop cell.
        grid.getLayoutParams().height = rows * Application.getInstance2().cellHeight;
        grid.requestLayout();
        for (int i = 0; i < apps.size(); i++) {
            Item app = apps.get(i);
            // Each app's position is overwritten in row-major order on every show; the sixth app
            // (i = 5) in 4 columns lands at x = 1, y = 1.
            app.x = i % columns;
            app.y = i / columns;
            Desktop.addItemView(grid, app);
        }
        // Without an anchor, the pivot from the previous show, or the default, is kept.
        if (anchor != null) {
            int[] loc = new int[2];
            anchor.getLocationInWindow(loc);
            setPivotX(loc[0] + anchor.getWidth() / 2f);
            setPivotY(loc[1] + anchor.getHeight() / 2f);
        }
        setScaleX(0.2f);
        setScaleY(0.2f);
        setAlpha(0f);
        setVisibility(VISIBLE);
        // Clearing the listener stops any listener left on the shared animator from running for
        // this animation.
        animate().scaleX(1f).scaleY(1f).alpha(1f).setListener(null).start();
    }

    public void close() {
        // Cancelling stops a running open animation, so it cannot keep animating the hidden view.
        animate().cancel();
        setVisibility(GONE);
        grid.removeAllViews();
        group = null;
    }
}
