/*
 * Gathers typed references to the nine required views of the pager_screen layout, including a
 * ViewPager, a check box and several text views, under a RelativeLayout root. inflate creates the
 * tree, attaches it only when asked, and passes it to bind. bind resolves the views in a fixed
 * order and throws NullPointerException for the first one missing. The fields match
 * IntroPagerBinding except for tvKey, which stands where that class has scrollDots.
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

public final class PagerScreenBinding2 implements ViewBinding {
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

    @NonNull
    public final TextViewExt tvContinue;

    @NonNull
    public final TextViewExt tvItem0;

    /**
     * Here tvKey gets a field under its own name, whereas BannerListBinding2 stores the view with
     * this id name as tvBack.
     */
    @NonNull
    public final TextViewExt tvKey;

    @NonNull
    public final TextViewExt tvNoThanks;

    @NonNull
    public final ViewPager viewPager;

    private PagerScreenBinding2(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox checkBox,
            @NonNull LinearLayout layout, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlBanner, @NonNull TextViewExt tvContinue,
            @NonNull TextViewExt tvItem0, @NonNull TextViewExt tvKey, @NonNull TextViewExt tvNoThanks,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.layout = layout;
        this.progressBar = progressBar;
        this.rlBanner = rlBanner;
        this.tvContinue = tvContinue;
        this.tvItem0 = tvItem0;
        this.tvKey = tvKey;
        this.tvNoThanks = tvNoThanks;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params from a parent; the caller must place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only shapes layout params; a true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.pager_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerScreenBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // The return inside this block is reached only when every lookup succeeds. Example: with
        // tvKey missing, checkBox through tvItem0 are found, id holds R.id.tvKey when the block is
        // left, and tvNoThanks and viewPager are never searched.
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

            id = R.id.tvKey;
            TextViewExt tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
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

            // Throws ClassCastException if the root is not a RelativeLayout, after all nine child
            // lookups have passed.
            return new PagerScreenBinding2((RelativeLayout) rootView, checkBox, layout, progressBar,
                    rlBanner, tvContinue, tvItem0, tvKey, tvNoThanks, viewPager);
        }
        // Gives the full name, such as com.ralrefen.openlauncher:id/checkBox. The call itself throws
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, so fixing it can reveal another missing view on
        // the next bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
