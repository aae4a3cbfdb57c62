/*
 * Binds a small row layout with a RelativeLayout root holding an icon, a divider view and a label.
 * inflateAndAttach inflates the layout and passes it to bind, which can also be called on a view
 * inflated elsewhere. bind resolves the three children by ID, throws on the first missing one, and
 * only then builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class TitleRowBinding implements ViewBinding {

    /**
     * Set from the cast inside the constructor call in bind, after all three lookups, so a root
     * that is not a RelativeLayout fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextViewExt labelText;

    private TitleRowBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView iconView,
            @NonNull View dividerView,
            @NonNull TextViewExt labelText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleRowBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout params here; when attachToParent is true, parent must be
        // non-null for addView below.
        View view = inflater.inflate(2131558737, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TitleRowBinding bind(@NonNull View view) {
        int id;

        // Shares its ID with AvatarItemBinding's badgeIcon, and labelText below shares
        // footerText's; lookups stay within the passed view.
        id = 2131362635;
        ImageView _iconView = ViewBindings.findChildViewById(view, id);
        if (_iconView == null) {
            return throwNull(view, id);
        }

        id = 2131362698;
        View _dividerView = ViewBindings.findChildViewById(view, id);
        if (_dividerView == null) {
            return throwNull(view, id);
        }

        id = 2131363505;
        TextViewExt _labelText = ViewBindings.findChildViewById(view, id);
        if (_labelText == null) {
            return throwNull(view, id);
        }

        return new TitleRowBinding((RelativeLayout) view, _iconView, _dividerView, _labelText);
    }

    // Always throws for a missing required child view; never returns
    @NonNull
    private static <T> T throwNull(@NonNull View view, int id) {
        // getResourceName reports the ID as package:type/entry and throws
        // Resources.NotFoundException for an unknown ID.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
