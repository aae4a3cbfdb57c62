/*
 * Holds the views of a layout with a RelativeLayout root containing a Banner, a LinearLayout, a
 * ProgressBar, a RecyclerView, a lower panel and a caption. inflate and inflateAndAttach inflate
 * the layout and pass it to bind, which casts the root first and then resolves six children by ID,
 * throwing on the first absent one. Only a complete set reaches the private constructor, so every
 * field is non-null.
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

public final class BannerListBinding implements ViewBinding {

    /**
     * Same object as topPanel, because bind passes the cast root into both constructor slots.
     */
    @NonNull
    private final RelativeLayout rootView;

    // Same view as the root
    @NonNull
    public final RelativeLayout topPanel;
    @NonNull
    public final Banner adBanner;

    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final RelativeLayout bottomPanel;
    @NonNull
    public final TextViewExt captionText;

    private BannerListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout topPanel,
            @NonNull Banner adBanner,
            @NonNull LinearLayout contentContainer,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView itemList,
            @NonNull RelativeLayout bottomPanel,
            @NonNull TextViewExt captionText
    ) {
        this.rootView = rootView;
        this.topPanel = topPanel;
        this.adBanner = adBanner;
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.bottomPanel = bottomPanel;
        this.captionText = captionText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's own layout params are not applied until the caller adds
        // the view.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static BannerListBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Parent, if any, only supplies layout params here; attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(2131558468, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BannerListBinding bind(@NonNull View view) {
        int id;
        // The cast comes first here, so a root that is not a RelativeLayout fails with
        // ClassCastException before any child is checked.
        RelativeLayout _topPanel = (RelativeLayout) view;

        // IDs are checked in this order; the reused id variable lets throwNull name the first
        // missing one.
        id = 2131362165;
        Banner _adBanner = ViewBindings.findChildViewById(view, id);
        if (_adBanner == null) {
            return throwNull(view, id);
        }

        id = 2131362721;
        LinearLayout _contentContainer = ViewBindings.findChildViewById(view, id);
        if (_contentContainer == null) {
            return throwNull(view, id);
        }

        id = 2131363065;
        ProgressBar _progressBar = ViewBindings.findChildViewById(view, id);
        if (_progressBar == null) {
            return throwNull(view, id);
        }

        id = 2131363092;
        androidx.recyclerview.widget.RecyclerView _itemList = ViewBindings.findChildViewById(view, id);
        if (_itemList == null) {
            return throwNull(view, id);
        }

        id = 2131363118;
        RelativeLayout _bottomPanel = ViewBindings.findChildViewById(view, id);
        if (_bottomPanel == null) {
            return throwNull(view, id);
        }

        id = 2131363573;
        TextViewExt _captionText = ViewBindings.findChildViewById(view, id);
        if (_captionText == null) {
            return throwNull(view, id);
        }

        // _topPanel appears twice, filling rootView and topPanel with the same view.
        return new BannerListBinding(_topPanel, _topPanel, _adBanner, _contentContainer, _progressBar, _itemList, _bottomPanel, _captionText);
    }

    // Always throws for a missing required child view; never returns
    @NonNull
    private static <T> T throwNull(@NonNull View view, int id) {
        // The generic return type lets return throwNull(...) compile in bind; getResourceName
        // reports the ID as package:type/entry and throws Resources.NotFoundException if the ID is
        // unknown.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
