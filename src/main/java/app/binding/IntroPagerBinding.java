/*
 * Gathers typed references to the nine required views of the intro_pager layout, including a
 * ViewPager, a PageIndicatorView and a check box, under a RelativeLayout root. inflate creates the
 * tree and attaches it only when asked, then bind resolves every view in a fixed order. The first
 * absent view stops the lookups and raises NullPointerException naming its id; otherwise one
 * instance holds all nine. The fields match PagerScreenBinding2 one for one, except that this
 * class has scrollDots where that one has tvKey.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralrefen.openlauncher.R;
import com.alnolor.base.view.TextViewExt;
import com.rd.PageIndicatorView;

public final class IntroPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlBanner;

    /**
     * The third-party PageIndicatorView; this binding only finds it and does nothing to connect it
     * to viewPager.
     */
    @NonNull
    public final PageIndicatorView scrollDots;

    @NonNull
    public final TextViewExt tvContinue;

    @NonNull
    public final TextViewExt tvItem0;

    @NonNull
    public final TextViewExt tvNoThanks;

    @NonNull
    public final ViewPager viewPager;

    private IntroPagerBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox checkBox,
            @NonNull LinearLayout layout, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlBanner, @NonNull PageIndicatorView scrollDots,
            @NonNull TextViewExt tvContinue, @NonNull TextViewExt tvItem0,
            @NonNull TextViewExt tvNoThanks, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.layout = layout;
        this.progressBar = progressBar;
        this.rlBanner = rlBanner;
        this.scrollDots = scrollDots;
        this.tvContinue = tvContinue;
        this.tvItem0 = tvItem0;
        this.tvNoThanks = tvNoThanks;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root loses its XML layout params, and the caller must
        // add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout params. addView below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.intro_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroPagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // The return at the end of this block is reached only if all nine lookups succeed.
        // Example: if scrollDots is missing, checkBox through rlBanner are found, id is
        // R.id.scrollDots when the block is left, and tvContinue onward are never searched.
        missingId: {
            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlBanner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.scrollDots;
            PageIndicatorView scrollDots = ViewBindings.findChildViewById(rootView, id);
            if (scrollDots == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextViewExt tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvItem0;
            TextViewExt tvItem0 = ViewBindings.findChildViewById(rootView, id);
            if (tvItem0 == null) {
                break missingId;
            }

            id = R.id.tvNoThanks;
            TextViewExt tvNoThanks = ViewBindings.findChildViewById(rootView, id);
            if (tvNoThanks == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Throws ClassCastException after all lookups pass if the root is not a
            // RelativeLayout.
            return new IntroPagerBinding((RelativeLayout) rootView, checkBox, layout, progressBar,
                    rlBanner, scrollDots, tvContinue, tvItem0, tvNoThanks, viewPager);
        }
        // Produces a name such as com.ralrefen.openlauncher:id/viewPager. The call throws if the id
        // is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message reports only the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
