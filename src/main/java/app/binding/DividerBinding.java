/*
 * Wraps an inflated LinearLayout and its two child views so callers reach them without their own
 * lookups. Both inflate overloads end in bind, which finds each child by id and builds the binding
 * only when every one is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;

public final class DividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View leftView;

    @NonNull
    public final View rightView;

    /**
     * Private, so bind is the only way in, and every field it sets has already passed a null
     * check.
     */
    private DividerBinding(@NonNull LinearLayout root, @NonNull View leftView,
            @NonNull View rightView) {
        this.root = root;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from the parent without adding it. The addView below does the attaching, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(2131558745, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // These ids come from the app's R. The inflated layout's children
            // must carry those same ids, or bind throws.
            id = R.id.left;
            View leftView = ViewBindings.findChildViewById(rootView, id);
            if (leftView == null) {
                break missingId;
            }

            id = R.id.right;
            View rightView = ViewBindings.findChildViewById(rootView, id);
            if (rightView == null) {
                break missingId;
            }

            return new DividerBinding((LinearLayout) rootView, leftView, rightView);
        }
        // After a break, id still holds the lookup that failed. For example, if the left child is
        // absent, id is R.id.left and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
