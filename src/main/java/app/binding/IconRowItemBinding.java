/*
 * Binds one RelativeLayout row to seven children: three image views, a plain view and three text
 * views, exposed as public final fields. inflate creates the row from a fixed layout resource and
 * passes its root to bind. bind resolves each child by ID, in ascending ID order. It builds the
 * instance only when all seven are found; otherwise it throws, naming the first missing ID.
 * getRoot returns the same root that bind received.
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

public final class IconRowItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconCenter;

    @NonNull
    public final ImageView iconRight;

    /**
     * Typed as plain View, so a view of any class with this ID satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final TextViewExt subtitleText;

    @NonNull
    public final TextViewExt detailText;

    private IconRowItemBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconLeft,
            @NonNull ImageView iconCenter, @NonNull ImageView iconRight, @NonNull View divider,
            @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText, @NonNull TextViewExt detailText) {
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IconRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params on the root and
        // leaves attachment to the check below. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(2131558563, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconRowItemBinding bind(@NonNull View rootView) {
        int id;
        // Example: if the first four lookups succeed and the fifth returns null, id still holds
        // 2131363523, and the exception reports that resource's name. The remaining two lookups
        // are never tried.
        missingId: {
            id = 2131362607;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, 2131362607);
            if (iconLeft == null) {
                break missingId;
            }

            id = 2131362669;
            ImageView iconCenter = ViewBindings.findChildViewById(rootView, 2131362669);
            if (iconCenter == null) {
                break missingId;
            }

            id = 2131362675;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, 2131362675);
            if (iconRight == null) {
                break missingId;
            }

            id = 2131362697;
            View divider = ViewBindings.findChildViewById(rootView, 2131362697);
            if (divider == null) {
                break missingId;
            }

            id = 2131363523;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, 2131363523);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363533;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, 2131363533);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363569;
            TextViewExt detailText = ViewBindings.findChildViewById(rootView, 2131363569);
            if (detailText == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. The cast assumes the layout's
            // root is a RelativeLayout and throws ClassCastException otherwise.
            return new IconRowItemBinding((RelativeLayout) rootView, iconLeft, iconCenter, iconRight, divider,
                    titleText, subtitleText, detailText);
        }
        // getResourceName turns the ID into package:type/entry form, so the message carries a
        // readable name rather than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
