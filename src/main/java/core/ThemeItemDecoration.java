/*
 * Offsets each item's left and right sides by its adapter position. Values are converted from dp
 * to px once, in the constructor.
 */
package core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewUtils;

/**
 * Spacing of the horizontal list of theme screenshots: 8dp between items, 16dp at both ends.
 */
public class ThemeItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int edge;

    public ThemeItemDecoration(Context context) {
        spacing = ViewUtils.dpToPx(context, 8);
        edge = ViewUtils.dpToPx(context, 16);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Inner sides get half the spacing each, so neighbours add up to 8dp. For example, with 3
        // items: first 16|4, middle 4|4, last 4|16 dp. A single item gets 16 on both sides.
        outRect.left = position == 0 ? edge : spacing / 2;
        outRect.right = position == parent.getAdapter().getItemCount() - 1 ? edge : spacing / 2;
    }
}
