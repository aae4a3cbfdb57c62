/*
 * Holds typed references to a check box and a text view found inside an inflated RelativeLayout,
 * so callers read fields instead of searching by ID. inflate builds the tree from a fixed layout
 * resource and hands its root to bind. bind looks up each child and either returns a complete
 * instance or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class CheckBoxItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextViewExt labelText;

    private CheckBoxItemBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatCheckBox checkBox,
            @NonNull TextViewExt labelText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root here. When attachToParent is true,
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(2131558482, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out to the throw below. id is set before every lookup, so it
        // names the view that was not found.
        missingId: {
            id = 2131362211;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, 2131362211);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131363523;
            TextViewExt labelText = ViewBindings.findChildViewById(rootView, 2131363523);
            if (labelText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new CheckBoxItemBinding((RelativeLayout) rootView, checkBox, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
