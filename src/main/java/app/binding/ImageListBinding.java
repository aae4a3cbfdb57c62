/*
 * Inflates or wraps the image_list layout and resolves five required descendant views into public
 * final fields, so callers reach them without their own findViewById calls. Both inflate overloads
 * funnel into bind. bind looks each id up in a fixed order. It either builds the binding from all
 * results or throws, naming the first id it could not find. The root must be a RelativeLayout,
 * since bind casts it only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class ImageListBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; it is the very view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Banner adBanner;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextViewExt textView;

    private ImageListBinding(@NonNull RelativeLayout rootLayout, @NonNull Banner adBanner,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout contentLayout, @NonNull TextViewExt textView) {
        this.rootLayout = rootLayout;
        this.adBanner = adBanner;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so the root gets layout params suited to it, and
     * attaching is done separately afterward. When attachToParent is true the parent must be
     * non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        int id;
        // A null result breaks out of this labelled block with id still holding the failed lookup.
        // So if both adBanner and image_view are absent, the message names adBanner and image_view
        // is never searched.
        missingId: {
            id = R.id.adBanner;
            Banner adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The contentLayout field is filled from the row_one id, not from an id matching its
            // own name.
            id = R.id.row_one;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextViewExt textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the cast here throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ImageListBinding((RelativeLayout) rootView, adBanner, imageView, recyclerView,
                    contentLayout, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
