/*
 * Binds a RelativeLayout row holding two ImageViews and a TextViewExt into one object. Only the
 * three-argument inflate exists here, so callers always choose a parent and whether to attach. It
 * inflates the layout and hands the root to bind, which resolves the three children in order and
 * throws if any is absent.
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

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextViewExt textView;

    private ImageItemBinding(@NonNull RelativeLayout root, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull TextViewExt textView) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView below does. So a null parent combined with
        // attachToParent true fails at that call.
        View root = inflater.inflate(2131558450, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first stores its id, so a break out of the labeled block leaves id
            // naming the child that was not found.
            id = 2131362620;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = 2131362635;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = 2131363505;
            TextViewExt textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout. Any other root type fails
            // here with ClassCastException rather than with the missing-view message.
            return new ImageItemBinding((RelativeLayout) rootView, iconOne, iconTwo, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
