/*
 * Gathers typed references to the list_item layout, a RelativeLayout row holding four required
 * views: a container, two images and a name label. Only the three-argument inflate exists, so
 * callers always pass a parent argument, which may be null. bind finds the views in order, throws
 * on the first one missing, and otherwise returns a filled instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the id frameItem, and a LinearLayout here, unlike the FrameLayout named frame in
     * AppDrawerBinding.
     */
    @NonNull
    public final LinearLayout frame;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgNew;

    @NonNull
    public final TextView txtName;

    private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout frame,
            @NonNull ImageView imgIcon, @NonNull ImageView imgNew, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.frame = frame;
        this.imgIcon = imgIcon;
        this.imgNew = imgNew;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a parent with attachToParent false lets the root take layout params from it without
     * being added; RecyclerView adapters need this, because they add rows themselves.
     */
    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Leaving the block by break skips the return, so the error below runs only after a failed
        // lookup. Example: if imgNew is absent, frameItem and imgIcon are found, id is
        // R.id.imgNew, and txtName is never searched.
        missingId: {
            id = R.id.frameItem;
            LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.imgNew;
            ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
            if (imgNew == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the row's top element is not a RelativeLayout.
            return new ListItemBinding((RelativeLayout) rootView, frame, imgIcon, imgNew, txtName);
        }
        // The id left by the failed lookup is turned into its full resource name for the message;
        // an id unknown to these resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
