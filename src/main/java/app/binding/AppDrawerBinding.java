/*
 * Gathers typed references to the fifteen required views of the app_drawer layout, plus its
 * FrameLayout root, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind searches under the root for every view in a fixed order,
 * stops and throws at the first one absent, and otherwise returns one instance holding them all.
 * The fields are set once in the private constructor, so an instance exists only when every lookup
 * succeeded. getRoot returns the top view, which the caller adds to a window or parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.al.CellContainerScroll;
import com.ralrefen.openlauncher.al.FastScrollView;
import com.ralrefen.openlauncher.widget.BlurViewColor;
import com.alnolor.base.view.EditTextExt;
import com.alnolor.base.view.TextViewExt;

public final class AppDrawerBinding implements ViewBinding {
    /**
     * The top view of the inflated tree, exposed only through getRoot; bind casts the view it is
     * given to FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BlurViewColor backBlur;

    @NonNull
    public final CellContainerScroll cellScroll;

    @NonNull
    public final EditTextExt editSearch;

    @NonNull
    public final FastScrollView fastScrollView;

    /**
     * Filled from the id frameDrawer, not from an id called frame, so renaming either side must
     * keep this pairing.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final LinearLayout layoutBtn1;

    @NonNull
    public final LinearLayout layoutBtn2;

    @NonNull
    public final LinearLayout layoutBtn3;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlApps;

    @NonNull
    public final RelativeLayout rlDrawerTab;

    /**
     * Declared and looked up as an ImageView despite its prefix, so callers must treat it as an
     * image, not text.
     */
    @NonNull
    public final ImageView txtBtn;

    @NonNull
    public final TextViewExt txtTab;

    @NonNull
    public final TextViewExt txtTitle;

    /**
     * Private, so instances come only from bind, which passes a view it has actually found for
     * every argument.
     */
    private AppDrawerBinding(@NonNull FrameLayout rootView, @NonNull BlurViewColor backBlur,
            @NonNull CellContainerScroll cellScroll, @NonNull EditTextExt editSearch,
            @NonNull FastScrollView fastScrollView, @NonNull FrameLayout frame,
            @NonNull ImageView imgBg, @NonNull LinearLayout layoutBtn1,
            @NonNull LinearLayout layoutBtn2, @NonNull LinearLayout layoutBtn3,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlApps,
            @NonNull RelativeLayout rlDrawerTab, @NonNull ImageView txtBtn,
            @NonNull TextViewExt txtTab, @NonNull TextViewExt txtTitle) {
        this.rootView = rootView;
        this.backBlur = backBlur;
        this.cellScroll = cellScroll;
        this.editSearch = editSearch;
        this.fastScrollView = fastScrollView;
        this.frame = frame;
        this.imgBg = imgBg;
        this.layoutBtn1 = layoutBtn1;
        this.layoutBtn2 = layoutBtn2;
        this.layoutBtn3 = layoutBtn3;
        this.recyclerView = recyclerView;
        this.rlApps = rlApps;
        this.rlDrawerTab = rlDrawerTab;
        this.txtBtn = txtBtn;
        this.txtTab = txtTab;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater cannot build layout params for the root, so the XML layout
     * params of the top element are dropped and the caller must place the view itself.
     */
    @NonNull
    public static AppDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build the root's
        // layout params, and attaching is done explicitly below. When attachToParent is true the
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.app_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDrawerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the error.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it, and
        // the return inside it runs only when all fifteen are found. Example: if imgBg is absent,
        // backBlur through frame are found, id is left at R.id.imgBg, the block is exited, and
        // layoutBtn1 onward are never searched.
        missingId: {
            id = R.id.backBlur;
            BlurViewColor backBlur = ViewBindings.findChildViewById(rootView, id);
            if (backBlur == null) {
                break missingId;
            }

            id = R.id.cellScroll;
            CellContainerScroll cellScroll = ViewBindings.findChildViewById(rootView, id);
            if (cellScroll == null) {
                break missingId;
            }

            id = R.id.editSearch;
            EditTextExt editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.fastScrollView;
            FastScrollView fastScrollView = ViewBindings.findChildViewById(rootView, id);
            if (fastScrollView == null) {
                break missingId;
            }

            id = R.id.frameDrawer;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.layoutBtn1;
            LinearLayout layoutBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtn1 == null) {
                break missingId;
            }

            id = R.id.layoutBtn2;
            LinearLayout layoutBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtn2 == null) {
                break missingId;
            }

            id = R.id.layoutBtn3;
            LinearLayout layoutBtn3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtn3 == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlApps;
            RelativeLayout rlApps = ViewBindings.findChildViewById(rootView, id);
            if (rlApps == null) {
                break missingId;
            }

            id = R.id.rlDrawerTab;
            RelativeLayout rlDrawerTab = ViewBindings.findChildViewById(rootView, id);
            if (rlDrawerTab == null) {
                break missingId;
            }

            id = R.id.txtBtn;
            ImageView txtBtn = ViewBindings.findChildViewById(rootView, id);
            if (txtBtn == null) {
                break missingId;
            }

            id = R.id.txtTab;
            TextViewExt txtTab = ViewBindings.findChildViewById(rootView, id);
            if (txtTab == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextViewExt txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a FrameLayout, and it runs
            // only after every child lookup has passed.
            return new AppDrawerBinding((FrameLayout) rootView, backBlur, cellScroll, editSearch,
                    fastScrollView, frame, imgBg, layoutBtn1, layoutBtn2, layoutBtn3, recyclerView,
                    rlApps, rlDrawerTab, txtBtn, txtTab, txtTitle);
        }
        // The name includes package and type, such as com.ralrefen.openlauncher:id/backBlur. The call
        // throws instead if these resources do not contain the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, and only the first missing id in lookup
        // order is reported, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
