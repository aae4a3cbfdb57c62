/*
 * Inflates one layout through its view binding and adds the root to fill this frame in both
 * directions; it adds no behaviour and keeps the binding in a private field.
 */
package app.overlay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.IndicatorGridBinding;

public class SimpleBindingView extends FrameLayout {

    private IndicatorGridBinding binding;

    public SimpleBindingView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = IndicatorGridBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

    }
}
