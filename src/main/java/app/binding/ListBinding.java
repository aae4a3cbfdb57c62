/*
 * Binds a RelativeLayout that holds a Banner, a content LinearLayout, a progress bar, a
 * RecyclerView, a row and a title into typed fields. Inflation follows the same pattern as the
 * other bindings here: inflate the layout, optionally attach it, then resolve each child by id. If
 * a child is missing, bind fails with the resource name of the first one not found. rowTwo differs
 * from the rest in that it is never looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class ListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Banner adBanner;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rowOne;

    /**
     * Always the same object as getRoot(), so anything done to rowTwo acts on the whole layout.
     */
    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    public final TextViewExt titleText;

    private ListBinding(@NonNull RelativeLayout root, @NonNull Banner adBanner,
            @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rowOne,
            @NonNull RelativeLayout rowTwo, @NonNull TextViewExt titleText) {
        this.root = root;
        this.adBanner = adBanner;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, the non-null parent receives
        // the root through addView.
        View root = inflater.inflate(2131558449, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before its lookup, so a break leaves id on the failing child. rowTwo
        // needs no id because it cannot be missing.
        missingId: {
            id = 2131362165;
            Banner adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = 2131362721;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363065;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131363092;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363118;
            RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            // The root view itself serves as this row.
            RelativeLayout rowTwo = (RelativeLayout) rootView;

            // rowTwo is assigned between the rowOne and titleText steps without touching id. If
            // the title is missing, the message still names this id.
            id = 2131363573;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast twice, once for rowTwo and once for root, and both casts refer to
            // the same RelativeLayout.
            return new ListBinding((RelativeLayout) rootView, adBanner, contentLayout, progressBar,
                    recyclerView, rowOne, rowTwo, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
