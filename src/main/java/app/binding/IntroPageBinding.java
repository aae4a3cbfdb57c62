/*
 * Gathers typed references to the views of the intro_page layout, whose ConstraintLayout root is
 * exposed both through getRoot and as layoutContent. inflate builds the tree and hands it to bind.
 * bind looks up six child views in order and throws at the first one absent. Several fields hold
 * views whose ids differ from their names: layoutText holds tvContinue, and layoutView,
 * layoutView1 and layoutView2 hold the views with ids layoutView1, layoutView2 and layoutView3.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.alnolor.base.view.TextViewExt;

public final class IntroPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind takes it from the root cast and never looks it up by id.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * A ConstraintLayout Guideline, which only positions other views, yet it is still required, so
     * removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline layoutDummy;

    @NonNull
    public final ImageView layoutImage;

    @NonNull
    public final TextViewExt layoutText;

    /**
     * Holds the view whose id is layoutView1.
     */
    @NonNull
    public final View layoutView;

    @NonNull
    public final View layoutView1;

    @NonNull
    public final View layoutView2;

    private IntroPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutContent, @NonNull Guideline layoutDummy,
            @NonNull ImageView layoutImage, @NonNull TextViewExt layoutText,
            @NonNull View layoutView, @NonNull View layoutView1, @NonNull View layoutView2) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutDummy = layoutDummy;
        this.layoutImage = layoutImage;
        this.layoutText = layoutText;
        this.layoutView = layoutView;
        this.layoutView1 = layoutView1;
        this.layoutView2 = layoutView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.intro_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroPageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type fails with
            // ClassCastException before any id is checked.
            ConstraintLayout layoutContent = (ConstraintLayout) rootView;

            id = R.id.layoutDummy;
            Guideline layoutDummy = ViewBindings.findChildViewById(rootView, id);
            if (layoutDummy == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            ImageView layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            // layoutText is the view with id tvContinue; IntroPagerBinding looks up the same id
            // name in its own layout.
            id = R.id.tvContinue;
            TextViewExt layoutText = ViewBindings.findChildViewById(rootView, id);
            if (layoutText == null) {
                break missingId;
            }

            id = R.id.layoutView1;
            View layoutView1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutView1 == null) {
                break missingId;
            }

            id = R.id.layoutView2;
            View layoutView2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutView2 == null) {
                break missingId;
            }

            id = R.id.layoutView3;
            View layoutView3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutView3 == null) {
                break missingId;
            }

            // Arguments are passed by position, so the local layoutView1 lands in field
            // layoutView, layoutView2 in layoutView1, and layoutView3 in layoutView2.
            return new IntroPageBinding((ConstraintLayout) rootView, layoutContent, layoutDummy,
                    layoutImage, layoutText, layoutView1, layoutView2, layoutView3);
        }
        // Reached only by a break; id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent view is named; for example, with both layoutImage and layoutView2
        // missing, the message names layoutImage.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
