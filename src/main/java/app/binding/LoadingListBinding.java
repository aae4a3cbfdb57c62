/*
 * Binds the loading_list layout to eight required descendant views held as public final fields.
 * inflate builds the view tree and hands its root to bind. bind resolves each id in sequence
 * inside a labelled block; the first null result skips to an exception carrying that id's resource
 * name. Only a full set of successful lookups reaches the constructor. The binding keeps no state
 * beyond these references, so one instance belongs to one inflated tree.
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

import com.ralrefen.openlauncher.R;

import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class LoadingListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final Banner adBanner;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final TextViewExt subtitleText;

    @NonNull
    public final TextViewExt footerText;

    private LoadingListBinding(@NonNull RelativeLayout rootLayout, @NonNull Banner adBanner,
            @NonNull LinearLayout linearContainer, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout headerLayout,
            @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
            @NonNull TextViewExt footerText) {
        this.rootLayout = rootLayout;
        this.adBanner = adBanner;
        this.linearContainer = linearContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent-specific params and
     * the root stays detached until the caller adds it.
     */
    @NonNull
    public static LoadingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below keeps inflation and attachment separate,
        // while the parent still supplies layout params. attachToParent true with a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.loading_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingListBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break it names the view that came back
        // null, which getResourceName expands to a full name ending in id/progress_bar, for
        // example.
        int id;
        missingId: {
            id = R.id.adBanner;
            Banner adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.linear_one;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // headerLayout is resolved from row_one and footerText below from text_four, so these
            // field names do not mirror their ids.
            id = R.id.row_one;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.list_title;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.list_subtitle;
            TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, so a root of another type passes every
            // lookup and then throws ClassCastException.
            return new LoadingListBinding((RelativeLayout) rootView, adBanner, linearContainer, progressBar,
                    recyclerView, headerLayout, titleText, subtitleText, footerText);
        }
        // Reached only through a break, never after a return; the message is the fixed prefix
        // joined with the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
