/*
 * A cell container for a scrolling list whose cells take their height from the application-wide
 * cellHeight, and whose measured height grows to fit every row. Horizontal padding equals the
 * column spacing preference, and there is no vertical padding.
 */
package com.ralrefen.openlauncher.al;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.widget.CellContainer;

import util.AppPrefs;
import util.ViewUtils;

import app.core.LauncherPrefs;

public class CellContainerScroll extends CellContainer {
    public CellContainerScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(LauncherPrefs.getInstance().getColumnSpacing(), 0, LauncherPrefs.getInstance().getColumnSpacing(), 0);
    }

    @Override
    public int getCellHeight() {
        return Application.getInstance2().cellHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The super measurement stands until both cell height and row count are positive. The
        // height then covers all rows plus the bottom inset and 16dp; for example, 5 rows of 100
        // px, a 48 px inset and 16dp at 32 px give 580.
        if (getCellHeight() > 0) {
            if (rowCount > 0) {
                int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                int height = (getCellHeight() * rowCount) + AppPrefs.getInstance().getBottomInset()
                        + ViewUtils.dpToPx(getContext(), 16);
                setMeasuredDimension(width, height);
            }
        }
    }
}
