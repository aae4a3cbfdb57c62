/*
 * Binds the panel layout, whose root must be a LinearLayout, to six divider views and three
 * RelativeLayout panels found among its descendants. It also exposes the root a second time as
 * contentLayout. inflate creates the tree and passes its root to bind. bind checks the ids in
 * order and throws with the name of the first missing one; otherwise it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;

public final class PanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Typed as plain View, so any widget carrying this id satisfies the lookup; no narrower type
     * is checked.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    @NonNull
    public final View dividerSix;

    /**
     * Refers to the same object as rootLayout, since bind assigns it from the cast root rather
     * than from a lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout panelOne;

    @NonNull
    public final RelativeLayout panelTwo;

    @NonNull
    public final RelativeLayout panelThree;

    private PanelBinding(@NonNull LinearLayout rootLayout, @NonNull View dividerOne, @NonNull View dividerTwo,
            @NonNull View dividerThree, @NonNull View dividerFour, @NonNull View dividerFive,
            @NonNull View dividerSix, @NonNull LinearLayout contentLayout, @NonNull RelativeLayout panelOne,
            @NonNull RelativeLayout panelTwo, @NonNull RelativeLayout panelThree) {
        this.rootLayout = rootLayout;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.contentLayout = contentLayout;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes the root's layout params. Attachment is the explicit addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names the view that was not
        // found. contentLayout needs no id because it is the root.
        int id;
        missingId: {
            id = R.id.divider_one;
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = R.id.divider_two;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = R.id.divider_three;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.divider_four;
            View dividerFour = ViewBindings.findChildViewById(rootView, id);
            if (dividerFour == null) {
                break missingId;
            }

            id = R.id.divider_five;
            View dividerFive = ViewBindings.findChildViewById(rootView, id);
            if (dividerFive == null) {
                break missingId;
            }

            id = R.id.divider_six;
            View dividerSix = ViewBindings.findChildViewById(rootView, id);
            if (dividerSix == null) {
                break missingId;
            }

            // This cast runs between the divider and panel lookups. A root that is not a
            // LinearLayout therefore throws ClassCastException here, after all six dividers were
            // found but before any panel is searched.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // ViewBindings.findChildViewById searches the root's children and their subtrees but
            // not the root itself, so a panel id set on the root would not be found.
            id = R.id.panel_one;
            RelativeLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }

            id = R.id.panel_two;
            RelativeLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
            if (panelTwo == null) {
                break missingId;
            }

            id = R.id.panel_three;
            RelativeLayout panelThree = ViewBindings.findChildViewById(rootView, id);
            if (panelThree == null) {
                break missingId;
            }

            return new PanelBinding((LinearLayout) rootView, dividerOne, dividerTwo, dividerThree, dividerFour,
                    dividerFive, dividerSix, contentLayout, panelOne, panelTwo, panelThree);
        }
        // Example: if divider_four is absent, the three earlier lookups succeed and id is left at
        // divider_four. The thrown message then ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
