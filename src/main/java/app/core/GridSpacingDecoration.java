/*
 * Pads every grid item with one spacing on left, top and right and a separate bottom gap, giving
 * the last item a larger bottom gap.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseApplication;
import util.ViewUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int bottomSpacing;

    /**
     * Converts both dp values to pixels once through the application context, so each
     * getItemOffsets call reuses them.
     */
    public GridSpacingDecoration(int spacingDp, int bottomSpacingDp) {
        spacing = ViewUtils.dpToPx(BaseApplication.getInstance(), spacingDp);
        bottomSpacing = ViewUtils.dpToPx(BaseApplication.getInstance(), bottomSpacingDp);
    }

    /**
     * Defaults to 4dp side and top spacing with a 5dp bottom gap.
     */
    public GridSpacingDecoration(Context context) {
        spacing = ViewUtils.dpToPx(context, 4);
        bottomSpacing = ViewUtils.dpToPx(context, 5);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the state's item count. Lists of one or two items double the bottom gap, so 5dp
        // becomes 10dp, while longer lists give the last item a fixed 119dp.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            int bottomSpacingForLastElement;
            if (state.getItemCount() <= 2 ) {
                bottomSpacingForLastElement = bottomSpacing * 2;
            } else {
                bottomSpacingForLastElement = ViewUtils.dpToPx(BaseApplication.getInstance(), 119);
            }
            outRect.set(spacing, spacing, spacing, bottomSpacingForLastElement);
        } else {
            outRect.set(spacing, spacing, spacing, bottomSpacing);
        }
    }
}
