/*
 * Wraps one inflated layout and hands out typed references to its views, so callers do not repeat
 * ID lookups. The static inflate methods turn the layout resource into a view tree and pass its
 * root to bind. bind finds each required descendant by resource ID, stops at the first one that is
 * absent, casts the root to RLExt, and then calls the private constructor with every reference.
 * All lookups happen once, up front; after that the binding only reads its final fields. A missing
 * view makes bind throw rather than return a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.theme.DesktopLine;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.view.Desktop;
import com.ralrefen.openlauncher.view.DockNew;
import com.ralrefen.openlauncher.view.GroupPopupViewNew;
import com.ralrefen.openlauncher.view.HomeRotation;
import com.ralrefen.openlauncher.view.SlideMenuNew;
import com.ralrefen.openlauncher.view.StatusBar;
import com.ralrefen.openlauncher.widget.AppItemViewTiny;
import com.ralrefen.openlauncher.widget.BlurView;
import com.ralrefen.openlauncher.widget.BlurViewColor;
import com.ralrefen.openlauncher.widget.PagerIndicator;
import com.ralrefen.openlauncher.widget.RLExt;
import com.ralrefen.openlauncher.widget.TutorialView;
import com.alnolor.base.view.EditTextExt;
import com.alnolor.base.view.TextViewExt;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null by
 * the time a caller sees it. The fields hold strong references to views. A binding that stays
 * reachable therefore keeps the whole view tree reachable too, along with the Context each view
 * holds.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    private final RLExt rlRoot;
    @NonNull
    public final AppItemViewTiny appItemTiny;
    @NonNull
    public final AppLibrary appLibrary;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final BlurViewColor blurColor;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final Desktop desktop;
    @NonNull
    public final PagerIndicator pagerIndicator;
    @NonNull
    public final DesktopLine desktopLine;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final DockNew dock;
    /**
     * bind finds this view through an ID from the ConstraintLayout library's R class, not one from
     * the app's own resources. The layout must therefore tag this view with that shared ID.
     */
    @NonNull
    public final View dragLeftView;
    /**
     * Typed as plain View, so bind accepts any widget class that carries this ID. Callers need a
     * cast to use subtype methods.
     */
    @NonNull
    public final View dragLeftOverlay;
    /**
     * Like dragLeftView, this is resolved through the ConstraintLayout library's ID constant
     * rather than an app resource.
     */
    @NonNull
    public final View dragRightView;
    @NonNull
    public final View dragRightOverlay;
    @NonNull
    public final GroupPopupViewNew groupPopup;
    @NonNull
    public final LinearLayout linearA;
    @NonNull
    public final ImageView imageA;
    @NonNull
    public final ImageView imageB;
    @NonNull
    public final ImageView imageC;
    @NonNull
    public final ConstraintLayout constraintB;
    @NonNull
    public final ImageView imageD;
    @NonNull
    public final TextViewExt titleText;
    @NonNull
    public final HomeRotation homeRotation;
    @NonNull
    public final ImageView imageE;
    @NonNull
    public final LinearLayout linearB;
    @NonNull
    public final LinearLayout linearC;
    @NonNull
    public final LinearLayout linearD;
    @NonNull
    public final ImageView imageF;
    @NonNull
    public final TextViewExt textB;
    @NonNull
    public final ImageView imageG;
    @NonNull
    public final TextViewExt textC;
    // Same view as the root
    @NonNull
    public final RLExt rlExt;
    @NonNull
    public final RelativeLayout relativeA;
    @NonNull
    public final ImageView imageH;
    @NonNull
    public final ImageView imageI;
    @NonNull
    public final ImageView imageJ;
    @NonNull
    public final RelativeLayout relativeB;
    @NonNull
    public final ImageView imageK;
    @NonNull
    public final RecyclerView recyclerA;
    @NonNull
    public final TextViewExt textD;
    @NonNull
    public final LinearLayout linearE;
    @NonNull
    public final ImageView imageL;
    @NonNull
    public final TextViewExt textE;
    @NonNull
    public final ImageView imageM;
    @NonNull
    public final RecyclerView recyclerB;
    @NonNull
    public final TextViewExt textF;
    @NonNull
    public final EditTextExt editText;
    /**
     * Typed as plain View, like viewB below, so bind accepts whatever widget class the layout puts
     * under either ID.
     */
    @NonNull
    public final View viewA;
    @NonNull
    public final View viewB;
    @NonNull
    public final ImageView imageN;
    @NonNull
    public final TextViewExt textG;
    @NonNull
    public final RelativeLayout relativeC;
    @NonNull
    public final RelativeLayout relativeD;
    @NonNull
    public final RelativeLayout relativeE;
    @NonNull
    public final ImageView imageO;
    @NonNull
    public final TextViewExt textH;
    @NonNull
    public final ImageView imageP;
    @NonNull
    public final TextViewExt textI;
    @NonNull
    public final ImageView imageQ;
    @NonNull
    public final ImageView imageR;
    @NonNull
    public final LinearLayout linearF;
    @NonNull
    public final LinearLayout linearG;
    @NonNull
    public final RelativeLayout relativeF;
    @NonNull
    public final RelativeLayout relativeG;
    @NonNull
    public final TextViewExt textJ;
    @NonNull
    public final TextViewExt textK;
    @NonNull
    public final SlideMenuNew slideMenu;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ThemeBackground themeBackground;
    @NonNull
    public final TutorialView tutorialView;
    @NonNull
    public final TextViewExt textL;
    @NonNull
    public final TextViewExt textM;
    /**
     * bind looks this view up last. A missing textN is reported only when every other lookup has
     * already succeeded.
     */
    @NonNull
    public final TextViewExt textN;

    /**
     * Assigns each argument to the field of the same name, with no checks. Many parameters share a
     * type, such as ImageView or TextViewExt. Two swapped arguments in bind's call would still
     * compile but would silently bind the wrong views, so the call order must match this parameter
     * list exactly.
     */
    private HomeBinding(@NonNull RLExt rlRoot,
                        @NonNull AppItemViewTiny appItemTiny, @NonNull AppLibrary appLibrary,
                        @NonNull FrameLayout frameLayout, @NonNull BlurViewColor blurColor,
                        @NonNull ConstraintLayout constraintContainer, @NonNull Desktop desktop,
                        @NonNull PagerIndicator pagerIndicator, @NonNull DesktopLine desktopLine,
                        @NonNull ImageView firstImage, @NonNull BlurView blurView,
                        @NonNull ImageView secondImage, @NonNull DockNew dock,
                        @NonNull View dragLeftView, @NonNull View dragLeftOverlay,
                        @NonNull View dragRightView, @NonNull View dragRightOverlay,
                        @NonNull GroupPopupViewNew groupPopup, @NonNull LinearLayout linearA,
                        @NonNull ImageView imageA, @NonNull ImageView imageB,
                        @NonNull ImageView imageC,
                        @NonNull ConstraintLayout constraintB, @NonNull ImageView imageD,
                        @NonNull TextViewExt titleText, @NonNull HomeRotation homeRotation,
                        @NonNull ImageView imageE, @NonNull LinearLayout linearB,
                        @NonNull LinearLayout linearC, @NonNull LinearLayout linearD,
                        @NonNull ImageView imageF, @NonNull TextViewExt textB,
                        @NonNull ImageView imageG, @NonNull TextViewExt textC, @NonNull RLExt rlExt,
                        @NonNull RelativeLayout relativeA, @NonNull ImageView imageH,
                        @NonNull ImageView imageI, @NonNull ImageView imageJ,
                        @NonNull RelativeLayout relativeB, @NonNull ImageView imageK,
                        @NonNull RecyclerView recyclerA, @NonNull TextViewExt textD,
                        @NonNull LinearLayout linearE, @NonNull ImageView imageL,
                        @NonNull TextViewExt textE, @NonNull ImageView imageM,
                        @NonNull RecyclerView recyclerB, @NonNull TextViewExt textF,
                        @NonNull EditTextExt editText, @NonNull View viewA, @NonNull View viewB,
                        @NonNull ImageView imageN, @NonNull TextViewExt textG,
                        @NonNull RelativeLayout relativeC, @NonNull RelativeLayout relativeD,
                        @NonNull RelativeLayout relativeE, @NonNull ImageView imageO,
                        @NonNull TextViewExt textH, @NonNull ImageView imageP,
                        @NonNull TextViewExt textI, @NonNull ImageView imageQ,
                        @NonNull ImageView imageR, @NonNull LinearLayout linearF,
                        @NonNull LinearLayout linearG, @NonNull RelativeLayout relativeF,
                        @NonNull RelativeLayout relativeG, @NonNull TextViewExt textJ,
                        @NonNull TextViewExt textK, @NonNull SlideMenuNew slideMenu,
                        @NonNull StatusBar statusBar, @NonNull NestedScrollView scrollView,
                        @NonNull ThemeBackground themeBackground, @NonNull TutorialView tutorialView,
                        @NonNull TextViewExt textL, @NonNull TextViewExt textM, @NonNull TextViewExt textN) {
        // Nothing is checked here; the non-null guarantee rests entirely on bind, the only caller.
        this.rlRoot = rlRoot;
        this.appItemTiny = appItemTiny;
        this.appLibrary = appLibrary;
        this.frameLayout = frameLayout;
        this.blurColor = blurColor;
        this.constraintContainer = constraintContainer;
        this.desktop = desktop;
        this.pagerIndicator = pagerIndicator;
        this.desktopLine = desktopLine;
        this.firstImage = firstImage;
        this.blurView = blurView;
        this.secondImage = secondImage;
        this.dock = dock;
        this.dragLeftView = dragLeftView;
        this.dragLeftOverlay = dragLeftOverlay;
        this.dragRightView = dragRightView;
        this.dragRightOverlay = dragRightOverlay;
        this.groupPopup = groupPopup;
        this.linearA = linearA;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.constraintB = constraintB;
        this.imageD = imageD;
        this.titleText = titleText;
        this.homeRotation = homeRotation;
        this.imageE = imageE;
        this.linearB = linearB;
        this.linearC = linearC;
        this.linearD = linearD;
        this.imageF = imageF;
        this.textB = textB;
        this.imageG = imageG;
        this.textC = textC;
        // bind passes the same reference it passed for rlRoot, so rlExt == getRoot() always holds
        // for a binding built by bind.
        this.rlExt = rlExt;
        this.relativeA = relativeA;
        this.imageH = imageH;
        this.imageI = imageI;
        this.imageJ = imageJ;
        this.relativeB = relativeB;
        this.imageK = imageK;
        this.recyclerA = recyclerA;
        this.textD = textD;
        this.linearE = linearE;
        this.imageL = imageL;
        this.textE = textE;
        this.imageM = imageM;
        this.recyclerB = recyclerB;
        this.textF = textF;
        this.editText = editText;
        this.viewA = viewA;
        this.viewB = viewB;
        this.imageN = imageN;
        this.textG = textG;
        this.relativeC = relativeC;
        this.relativeD = relativeD;
        this.relativeE = relativeE;
        this.imageO = imageO;
        this.textH = textH;
        this.imageP = imageP;
        this.textI = textI;
        this.imageQ = imageQ;
        this.imageR = imageR;
        this.linearF = linearF;
        this.linearG = linearG;
        this.relativeF = relativeF;
        this.relativeG = relativeG;
        this.textJ = textJ;
        this.textK = textK;
        this.slideMenu = slideMenu;
        this.statusBar = statusBar;
        this.scrollView = scrollView;
        this.themeBackground = themeBackground;
        this.tutorialView = tutorialView;
        this.textL = textL;
        this.textM = textM;
        this.textN = textN;
    }

    /**
     * Overrides ViewBinding's View-returning method with the narrower RLExt type, so callers get
     * the root's own methods without a cast.
     */
    @Override
    @NonNull
    public RLExt getRoot() {
        return rlRoot;
    }

    /**
     * Passes no parent and no attachment. Because LayoutInflater then has no parent to build
     * layout params from, the root's layout attributes are not applied here. Whoever adds the
     * returned root to a container later decides its layout params.
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally adds it to parent. When attachToParent is true, parent
     * must be non-null.
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always asks LayoutInflater not to attach, even when attachToParent is true. With
        // attachToRoot set, inflate would return the parent instead of the layout's root, and bind
        // would then cast and search the wrong view. Passing parent still lets the inflater build
        // layout params of the parent's type from the root's layout attributes.
        View root = inflater.inflate(2131558434, parent, false);
        // When attachToParent is true and parent is null, addView throws a NullPointerException
        // here, before bind runs.
        if (attachToParent) {
            // Attaching by hand after inflating keeps root pointing at the layout's own root view,
            // which is what bind needs.
            parent.addView(root);
        }
        // bind works the same whether or not the tree was just attached; it only searches below
        // root.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree. Every lookup follows the same pattern: store
     * the ID in id, search rootView's descendants for it, and leave the labeled block on null.
     * Only the first missing view, in lookup order, is named in the error. For example, if both
     * tutorialView and textN are absent, the message names tutorialView's ID because it is looked
     * up first.
     */
    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it stays in scope after a break. At that point it
        // holds the ID of the lookup that failed.
        int id;
        // The only way out of this block without an error is the return at its end. Every break
        // skips that return and lands on the error path below.
        missingId: {
            // The literal IDs rise steadily through the method, and lookups run in that order,
            // apart from the two library constants.
            id = 2131362122;
            // The result is cast to the declared variable type by generic inference. A view of an
            // unrelated class under this ID causes a ClassCastException at this assignment, not
            // the missing-view error.
            AppItemViewTiny appItemTiny = ViewBindings.findChildViewById(rootView, id);
            if (appItemTiny == null) {
                // Leaves the whole block and skips every later lookup. Here id is still
                // 2131362122, so the error message names this first lookup.
                break missingId;
            }

            id = 2131362123;
            AppLibrary appLibrary = ViewBindings.findChildViewById(rootView, id);
            if (appLibrary == null) {
                // Reached only if appItemTiny was found. If this view is missing, id holds
                // 2131362123 when the block exits, so the message names this lookup instead.
                break missingId;
            }

            id = 2131362195;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131362196;
            BlurViewColor blurColor = ViewBindings.findChildViewById(rootView, id);
            if (blurColor == null) {
                break missingId;
            }

            id = 2131362283;
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }

            id = 2131362364;
            Desktop desktop = ViewBindings.findChildViewById(rootView, id);
            if (desktop == null) {
                break missingId;
            }

            id = 2131362365;
            PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = 2131362366;
            DesktopLine desktopLine = ViewBindings.findChildViewById(rootView, id);
            if (desktopLine == null) {
                break missingId;
            }

            id = 2131362367;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131362399;
            BlurView blurView = ViewBindings.findChildViewById(rootView, id);
            if (blurView == null) {
                break missingId;
            }

            id = 2131362400;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = 2131362401;
            DockNew dock = ViewBindings.findChildViewById(rootView, id);
            if (dock == null) {
                break missingId;
            }

            // Uses the ConstraintLayout library's R constant instead of a numeric literal. The
            // error path still resolves a name for it through getResourceName.
            id = androidx.constraintlayout.widget.R.id.dragLeft;
            View dragLeftView = ViewBindings.findChildViewById(rootView, id);
            if (dragLeftView == null) {
                break missingId;
            }

            id = 2131362407;
            // The target type is plain View, so any widget class with this ID passes the lookup.
            View dragLeftOverlay = ViewBindings.findChildViewById(rootView, id);
            if (dragLeftOverlay == null) {
                break missingId;
            }

            // Second library-defined ID; it behaves the same way as the dragLeft lookup above.
            id = androidx.constraintlayout.widget.R.id.dragRight;
            View dragRightView = ViewBindings.findChildViewById(rootView, id);
            if (dragRightView == null) {
                break missingId;
            }

            id = 2131362409;
            View dragRightOverlay = ViewBindings.findChildViewById(rootView, id);
            if (dragRightOverlay == null) {
                break missingId;
            }

            id = 2131362491;
            GroupPopupViewNew groupPopup = ViewBindings.findChildViewById(rootView, id);
            if (groupPopup == null) {
                break missingId;
            }

            id = 2131362502;
            LinearLayout linearA = ViewBindings.findChildViewById(rootView, id);
            if (linearA == null) {
                break missingId;
            }

            id = 2131362503;
            ImageView imageA = ViewBindings.findChildViewById(rootView, id);
            if (imageA == null) {
                break missingId;
            }

            id = 2131362504;
            ImageView imageB = ViewBindings.findChildViewById(rootView, id);
            if (imageB == null) {
                break missingId;
            }

            id = 2131362505;
            ImageView imageC = ViewBindings.findChildViewById(rootView, id);
            if (imageC == null) {
                break missingId;
            }

            id = 2131362506;
            ConstraintLayout constraintB = ViewBindings.findChildViewById(rootView, id);
            if (constraintB == null) {
                break missingId;
            }

            id = 2131362507;
            ImageView imageD = ViewBindings.findChildViewById(rootView, id);
            if (imageD == null) {
                break missingId;
            }

            id = 2131362508;
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362512;
            HomeRotation homeRotation = ViewBindings.findChildViewById(rootView, id);
            if (homeRotation == null) {
                break missingId;
            }

            id = 2131362682;
            ImageView imageE = ViewBindings.findChildViewById(rootView, id);
            if (imageE == null) {
                break missingId;
            }

            id = 2131362737;
            LinearLayout linearB = ViewBindings.findChildViewById(rootView, id);
            if (linearB == null) {
                break missingId;
            }

            id = 2131362744;
            LinearLayout linearC = ViewBindings.findChildViewById(rootView, id);
            if (linearC == null) {
                break missingId;
            }

            id = 2131362758;
            LinearLayout linearD = ViewBindings.findChildViewById(rootView, id);
            if (linearD == null) {
                break missingId;
            }

            id = 2131363099;
            ImageView imageF = ViewBindings.findChildViewById(rootView, id);
            if (imageF == null) {
                break missingId;
            }

            id = 2131363100;
            TextViewExt textB = ViewBindings.findChildViewById(rootView, id);
            if (textB == null) {
                break missingId;
            }

            id = 2131363101;
            ImageView imageG = ViewBindings.findChildViewById(rootView, id);
            if (imageG == null) {
                break missingId;
            }

            id = 2131363102;
            TextViewExt textC = ViewBindings.findChildViewById(rootView, id);
            if (textC == null) {
                break missingId;
            }

            // The root is cast rather than searched for. If rootView is not an RLExt, this throws
            // a ClassCastException, not the NullPointerException below. The cast sits between
            // lookups, so it runs only after every earlier lookup has succeeded. A later missing
            // view is still reported through the normal error path.
            RLExt rlRoot = (RLExt) rootView;

            id = 2131363153;
            // The first lookup after the cast. Reaching it means rootView has already been
            // confirmed as an RLExt.
            RelativeLayout relativeA = ViewBindings.findChildViewById(rootView, id);
            if (relativeA == null) {
                break missingId;
            }

            id = 2131363154;
            ImageView imageH = ViewBindings.findChildViewById(rootView, id);
            if (imageH == null) {
                break missingId;
            }

            id = 2131363155;
            ImageView imageI = ViewBindings.findChildViewById(rootView, id);
            if (imageI == null) {
                break missingId;
            }

            id = 2131363156;
            ImageView imageJ = ViewBindings.findChildViewById(rootView, id);
            if (imageJ == null) {
                break missingId;
            }

            id = 2131363176;
            RelativeLayout relativeB = ViewBindings.findChildViewById(rootView, id);
            if (relativeB == null) {
                break missingId;
            }

            id = 2131363233;
            ImageView imageK = ViewBindings.findChildViewById(rootView, id);
            if (imageK == null) {
                break missingId;
            }

            id = 2131363234;
            RecyclerView recyclerA = ViewBindings.findChildViewById(rootView, id);
            if (recyclerA == null) {
                break missingId;
            }

            id = 2131363235;
            TextViewExt textD = ViewBindings.findChildViewById(rootView, id);
            if (textD == null) {
                break missingId;
            }

            id = 2131363240;
            LinearLayout linearE = ViewBindings.findChildViewById(rootView, id);
            if (linearE == null) {
                break missingId;
            }

            id = 2131363241;
            ImageView imageL = ViewBindings.findChildViewById(rootView, id);
            if (imageL == null) {
                break missingId;
            }

            id = 2131363242;
            TextViewExt textE = ViewBindings.findChildViewById(rootView, id);
            if (textE == null) {
                break missingId;
            }

            id = 2131363243;
            ImageView imageM = ViewBindings.findChildViewById(rootView, id);
            if (imageM == null) {
                break missingId;
            }

            id = 2131363244;
            RecyclerView recyclerB = ViewBindings.findChildViewById(rootView, id);
            if (recyclerB == null) {
                break missingId;
            }

            id = 2131363245;
            TextViewExt textF = ViewBindings.findChildViewById(rootView, id);
            if (textF == null) {
                break missingId;
            }

            id = 2131363247;
            EditTextExt editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131363248;
            // Another plain View target, so no subclass requirement applies to this ID.
            View viewA = ViewBindings.findChildViewById(rootView, id);
            if (viewA == null) {
                break missingId;
            }

            id = 2131363249;
            View viewB = ViewBindings.findChildViewById(rootView, id);
            if (viewB == null) {
                break missingId;
            }

            id = 2131363250;
            ImageView imageN = ViewBindings.findChildViewById(rootView, id);
            if (imageN == null) {
                break missingId;
            }

            id = 2131363251;
            TextViewExt textG = ViewBindings.findChildViewById(rootView, id);
            if (textG == null) {
                break missingId;
            }

            id = 2131363252;
            RelativeLayout relativeC = ViewBindings.findChildViewById(rootView, id);
            if (relativeC == null) {
                break missingId;
            }

            id = 2131363253;
            RelativeLayout relativeD = ViewBindings.findChildViewById(rootView, id);
            if (relativeD == null) {
                break missingId;
            }

            id = 2131363254;
            RelativeLayout relativeE = ViewBindings.findChildViewById(rootView, id);
            if (relativeE == null) {
                break missingId;
            }

            id = 2131363255;
            ImageView imageO = ViewBindings.findChildViewById(rootView, id);
            if (imageO == null) {
                break missingId;
            }

            id = 2131363256;
            TextViewExt textH = ViewBindings.findChildViewById(rootView, id);
            if (textH == null) {
                break missingId;
            }

            id = 2131363257;
            ImageView imageP = ViewBindings.findChildViewById(rootView, id);
            if (imageP == null) {
                break missingId;
            }

            id = 2131363258;
            TextViewExt textI = ViewBindings.findChildViewById(rootView, id);
            if (textI == null) {
                break missingId;
            }

            id = 2131363261;
            ImageView imageQ = ViewBindings.findChildViewById(rootView, id);
            if (imageQ == null) {
                break missingId;
            }

            id = 2131363262;
            ImageView imageR = ViewBindings.findChildViewById(rootView, id);
            if (imageR == null) {
                break missingId;
            }

            id = 2131363263;
            LinearLayout linearF = ViewBindings.findChildViewById(rootView, id);
            if (linearF == null) {
                break missingId;
            }

            id = 2131363264;
            LinearLayout linearG = ViewBindings.findChildViewById(rootView, id);
            if (linearG == null) {
                break missingId;
            }

            id = 2131363267;
            RelativeLayout relativeF = ViewBindings.findChildViewById(rootView, id);
            if (relativeF == null) {
                break missingId;
            }

            id = 2131363268;
            RelativeLayout relativeG = ViewBindings.findChildViewById(rootView, id);
            if (relativeG == null) {
                break missingId;
            }

            id = 2131363270;
            TextViewExt textJ = ViewBindings.findChildViewById(rootView, id);
            if (textJ == null) {
                break missingId;
            }

            id = 2131363271;
            TextViewExt textK = ViewBindings.findChildViewById(rootView, id);
            if (textK == null) {
                break missingId;
            }

            id = 2131363300;
            SlideMenuNew slideMenu = ViewBindings.findChildViewById(rootView, id);
            if (slideMenu == null) {
                break missingId;
            }

            id = 2131363328;
            StatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = 2131363348;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = 2131363399;
            ThemeBackground themeBackground = ViewBindings.findChildViewById(rootView, id);
            if (themeBackground == null) {
                break missingId;
            }

            id = 2131363447;
            TutorialView tutorialView = ViewBindings.findChildViewById(rootView, id);
            if (tutorialView == null) {
                break missingId;
            }

            id = 2131363457;
            TextViewExt textL = ViewBindings.findChildViewById(rootView, id);
            if (textL == null) {
                break missingId;
            }

            id = 2131363487;
            TextViewExt textM = ViewBindings.findChildViewById(rootView, id);
            if (textM == null) {
                break missingId;
            }

            // If this final lookup succeeds, control falls through to the return and never reaches
            // the error path.
            id = 2131363511;
            TextViewExt textN = ViewBindings.findChildViewById(rootView, id);
            if (textN == null) {
                break missingId;
            }

            // rlRoot appears twice in this call, in first position and again after textC. It fills
            // both the private root field and the public rlExt field with one object.
            return new HomeBinding(rlRoot, appItemTiny, appLibrary, frameLayout, blurColor,
                    constraintContainer, desktop, pagerIndicator, desktopLine, firstImage,
                    blurView, secondImage, dock, dragLeftView, dragLeftOverlay, dragRightView,
                    dragRightOverlay, groupPopup, linearA, imageA, imageB, imageC, constraintB,
                    imageD, titleText, homeRotation, imageE, linearB, linearC, linearD, imageF,
                    textB, imageG, textC, rlRoot, relativeA, imageH, imageI, imageJ, relativeB,
                    imageK, recyclerA, textD, linearE, imageL, textE, imageM, recyclerB, textF,
                    editText, viewA, viewB, imageN, textG, relativeC, relativeD, relativeE, imageO,
                    textH, imageP, textI, imageQ, imageR, linearF, linearG, relativeF, relativeG,
                    textJ, textK, slideMenu, statusBar, scrollView, themeBackground, tutorialView,
                    textL, textM, textN);
        }
        // Runs only after a break. getResourceName turns the failing int into a package:type/entry
        // string for the message. If id matches no resource at all, getResourceName throws
        // Resources.NotFoundException instead, and the message below is never built.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name, so a caller
        // that wants to handle a broken layout must catch that type.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
