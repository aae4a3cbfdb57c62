/*
 * Gathers typed references to the eight required child views of the banner_list layout under its
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up each view in
 * a fixed order and throws on the first one missing; otherwise it returns a fully filled instance.
 * Two fields read ids with other names: header comes from the id layout and tvBack from the id
 * tvKey.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.alnolor.base.ads.Banner;
import com.alnolor.base.view.TextViewExt;

public final class BannerListBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextViewExt banner;

    /**
     * The Banner widget itself; the field named banner is a text view, so the two must not be
     * confused.
     */
    @NonNull
    public final Banner bannerView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlBanner;

    @NonNull
    public final TextViewExt title;

    @NonNull
    public final TextViewExt tvBack;

    private BannerListBinding2(@NonNull RelativeLayout rootView, @NonNull TextViewExt banner,
            @NonNull Banner bannerView, @NonNull FrameLayout frame,
            @NonNull LinearLayout header, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlBanner, @NonNull TextViewExt title,
            @NonNull TextViewExt tvBack) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerView = bannerView;
        this.frame = frame;
        this.header = header;
        this.recyclerView = recyclerView;
        this.rlBanner = rlBanner;
        this.title = title;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps no parent-derived layout params, and placing
        // it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself, so the parent only
        // shapes layout params; a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.banner_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerListBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // Each break leaves the block at the first missing view, so the return below is reached
        // only when all eight are found. Example: with rlBanner absent, banner through
        // recyclerView are found, id stays R.id.rlBanner, and title and tvKey are never searched.
        missingId: {
            id = R.id.banner;
            TextViewExt banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bannerView;
            Banner bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.layout;
            // The header field is filled from the id layout; IntroPagerBinding and
            // PagerScreenBinding2 look up the same id name for their own layout field.
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlBanner;
            RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
            if (rlBanner == null) {
                break missingId;
            }

            id = R.id.title;
            TextViewExt title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvKey;
            // tvBack is filled from the id tvKey.
            TextViewExt tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            // Casting throws ClassCastException when the layout's top element is not a
            // RelativeLayout.
            return new BannerListBinding2((RelativeLayout) rootView, banner, bannerView, frame,
                    header, recyclerView, rlBanner, title, tvBack);
        }
        // getResourceName returns the full package, type and entry name of the failed id, and
        // throws Resources.NotFoundException instead of returning null for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is named, even if later ones are also
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
