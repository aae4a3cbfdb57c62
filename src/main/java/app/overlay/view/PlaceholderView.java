/*
 * Fills itself with one fixed layout, inflated without a parent and stretched to match this view's
 * width and height.
 */
package app.overlay.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class PlaceholderView extends RelativeLayout {

    public PlaceholderView(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        addView(View.inflate(getContext(), 2131558760, null), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }
}
