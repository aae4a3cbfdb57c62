/*
 * Binds a RelativeLayout root to four children, an image view, a plain view and two text views,
 * and exposes them as public final fields. inflate creates the tree from a fixed layout resource
 * and passes the root to bind. bind looks up the four IDs in ascending order. It returns a
 * complete instance or throws a NullPointerException naming the first ID not found.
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

public final class TitledItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView icon;

    /**
     * Declared as View, so the lookup accepts a view of any class with this ID.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final TextViewExt subtitleText;

    private TitledItemBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView icon, @NonNull View divider,
            @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TitledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here. Attachment waits for the flag below,
        // which requires a non-null parent when true.
        View root = inflater.inflate(2131558454, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitledItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break carries the ID of the first absent view to the
        // throw. Example: with the icon present but the divider missing, 2131362698 is reported.
        missingId: {
            id = 2131362597;
            ImageView icon = ViewBindings.findChildViewById(rootView, 2131362597);
            if (icon == null) {
                break missingId;
            }

            id = 2131362698;
            View divider = ViewBindings.findChildViewById(rootView, 2131362698);
            if (divider == null) {
                break missingId;
            }

            id = 2131363461;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131363461);
            if (titleText == null) {
                break missingId;
            }

            // The same numeric ID is looked up in CheckBoxItemBinding and IconRowItemBinding. Each
            // bind searches only its own root's children, so the matches never cross layouts.
            id = 2131363523;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, 2131363523);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
            // for any other root type.
            return new TitledItemBinding((RelativeLayout) rootView, icon, divider, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, so a layout missing one of
        // the four views fails at bind time rather than on later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
