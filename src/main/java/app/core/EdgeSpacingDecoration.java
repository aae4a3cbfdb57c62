/*
 * Adds vertical spacing around list items: 3dp above and below most items, 6dp above the first and
 * 68dp below the last, so neighbours sit 6dp apart.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewUtils;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    public EdgeSpacingDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With a single item, position 0 matches first, so it gets the first-item offsets and not
        // the 68dp bottom.
        if (position == 0) {
            outRect.top = ViewUtils.dpToPx(context, 6);
            outRect.bottom = ViewUtils.dpToPx(context, 3);
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.top = ViewUtils.dpToPx(context, 3);
            outRect.bottom = ViewUtils.dpToPx(context, 68);
        } else {
            outRect.top = ViewUtils.dpToPx(context, 3);
            outRect.bottom = ViewUtils.dpToPx(context, 3);
        }
    }
}
