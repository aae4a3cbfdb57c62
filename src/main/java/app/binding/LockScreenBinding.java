/*
 * Gives typed, non-null access to thirty-one child views of an inflated RelativeLayout. The
 * children are a ConstraintLayout, ten image views, a KeyBoardPIN, a LockScreenExt, a
 * PatternLockView, a SwipeMenuRecyclerView, layouts, six text views and several plain views. Both
 * inflate overloads create the tree from one fixed layout resource and pass its root to bind. bind
 * resolves every child by ID before the private constructor runs, so an instance exists only when
 * the whole set was found. If any child is absent, bind throws a NullPointerException naming the
 * first missing ID. All fields are final, so the references stay fixed for the instance's
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.andrognito.patternlockview.PatternLockView;
import com.ralrefen.openlauncher.widget.KeyBoardPIN;
import com.ralrefen.openlauncher.widget.LockScreenExt;
import com.alnolor.base.view.TextViewExt;

public final class LockScreenBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object bind was given, cast once to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * A ConstraintLayout child; bind requires it, so it is never null once an instance exists.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * First of ten ImageView fields. Their numbering follows the lookup order in bind, which runs
     * by ascending ID.
     */
    @NonNull
    public final ImageView iconImage1;

    @NonNull
    public final ImageView iconImage2;

    @NonNull
    public final ImageView iconImage3;

    @NonNull
    public final ImageView iconImage4;

    @NonNull
    public final ImageView iconImage5;

    @NonNull
    public final ImageView iconImage6;

    @NonNull
    public final ImageView iconImage7;

    @NonNull
    public final ImageView iconImage8;

    @NonNull
    public final ImageView iconImage9;

    @NonNull
    public final ImageView iconImage10;

    /**
     * Held as the app's KeyBoardPIN type; bind assigns the found view to this type without an
     * explicit check.
     */
    @NonNull
    public final KeyBoardPIN pinKeyboard;

    /**
     * Declared as plain View, so the lookup accepts a view of any class with this ID.
     */
    @NonNull
    public final View pinDivider;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Typed as LockScreenExt from the app's widget package; like every field here, it is resolved
     * once in bind and never reassigned.
     */
    @NonNull
    public final LockScreenExt lockScreenView;

    @NonNull
    public final PatternLockView patternLockView;

    /**
     * Held as SwipeMenuRecyclerView, a library list view; the reference is fixed for this binding,
     * so repeated access returns the same view object.
     */
    @NonNull
    public final SwipeMenuRecyclerView swipeMenuList;

    /**
     * One of two RelativeLayout children, distinct from the root. The lookups start at the root's
     * children, so the root itself is never returned for these IDs.
     */
    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final RelativeLayout rightPanel;

    /**
     * First of six TextViewExt fields, numbered in the same ascending-ID order as their lookups.
     */
    @NonNull
    public final TextViewExt labelText1;

    @NonNull
    public final TextViewExt labelText2;

    @NonNull
    public final TextViewExt labelText3;

    @NonNull
    public final TextViewExt labelText4;

    @NonNull
    public final TextViewExt labelText5;

    @NonNull
    public final TextViewExt labelText6;

    /**
     * First of five plain View fields; their View type means any view class carrying these IDs
     * passes the lookup.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    /**
     * Private, so instances come only from bind, which passes references already checked for null.
     * Arguments must match this order: many parameters share a type, so a swap would still compile
     * and silently mislabel views.
     */
    private LockScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull ConstraintLayout containerLayout,
            @NonNull ImageView iconImage1, @NonNull ImageView iconImage2, @NonNull ImageView iconImage3,
            @NonNull ImageView iconImage4, @NonNull ImageView iconImage5, @NonNull ImageView iconImage6,
            @NonNull ImageView iconImage7, @NonNull ImageView iconImage8, @NonNull ImageView iconImage9,
            @NonNull ImageView iconImage10, @NonNull KeyBoardPIN pinKeyboard, @NonNull View pinDivider,
            @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
            @NonNull LockScreenExt lockScreenView, @NonNull PatternLockView patternLockView,
            @NonNull SwipeMenuRecyclerView swipeMenuList, @NonNull RelativeLayout leftPanel,
            @NonNull RelativeLayout rightPanel, @NonNull TextViewExt labelText1, @NonNull TextViewExt labelText2,
            @NonNull TextViewExt labelText3, @NonNull TextViewExt labelText4, @NonNull TextViewExt labelText5,
            @NonNull TextViewExt labelText6, @NonNull View divider1, @NonNull View divider2,
            @NonNull View divider3, @NonNull View divider4, @NonNull View divider5) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.iconImage7 = iconImage7;
        this.iconImage8 = iconImage8;
        this.iconImage9 = iconImage9;
        this.iconImage10 = iconImage10;
        this.pinKeyboard = pinKeyboard;
        this.pinDivider = pinDivider;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.lockScreenView = lockScreenView;
        this.patternLockView = patternLockView;
        this.swipeMenuList = swipeMenuList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }

    /**
     * Returns the root that bind received, already typed as RelativeLayout, so no cast is needed
     * at the call site.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * With a null parent, the root's layout attributes from the layout file are not turned into
     * layout params, and nothing is attached.
     */
    @NonNull
    public static LockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The attach happens after inflation, never through the inflater. attachToParent true
        // requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(2131558754, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. When a break leaves the block, it
        // identifies the first view that was absent.
        int id;
        missingId: {
            // Lookups run in ascending ID order. Example: if the third and tenth image views were
            // both absent, the third lookup breaks first, and only 2131362605 is reported.
            id = 2131362281;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, 2131362281);
            if (containerLayout == null) {
                break missingId;
            }

            // findChildViewById searches the root's children in child order and returns the first
            // match. If two subtrees share an ID, the earlier child's view wins. If the root is
            // not a ViewGroup, every lookup returns null.
            id = 2131362595;
            ImageView iconImage1 = ViewBindings.findChildViewById(rootView, 2131362595);
            if (iconImage1 == null) {
                break missingId;
            }

            id = 2131362602;
            ImageView iconImage2 = ViewBindings.findChildViewById(rootView, 2131362602);
            if (iconImage2 == null) {
                break missingId;
            }

            id = 2131362605;
            ImageView iconImage3 = ViewBindings.findChildViewById(rootView, 2131362605);
            if (iconImage3 == null) {
                break missingId;
            }

            id = 2131362608;
            ImageView iconImage4 = ViewBindings.findChildViewById(rootView, 2131362608);
            if (iconImage4 == null) {
                break missingId;
            }

            id = 2131362629;
            ImageView iconImage5 = ViewBindings.findChildViewById(rootView, 2131362629);
            if (iconImage5 == null) {
                break missingId;
            }

            id = 2131362634;
            ImageView iconImage6 = ViewBindings.findChildViewById(rootView, 2131362634);
            if (iconImage6 == null) {
                break missingId;
            }

            id = 2131362643;
            ImageView iconImage7 = ViewBindings.findChildViewById(rootView, 2131362643);
            if (iconImage7 == null) {
                break missingId;
            }

            id = 2131362668;
            ImageView iconImage8 = ViewBindings.findChildViewById(rootView, 2131362668);
            if (iconImage8 == null) {
                break missingId;
            }

            id = 2131362673;
            ImageView iconImage9 = ViewBindings.findChildViewById(rootView, 2131362673);
            if (iconImage9 == null) {
                break missingId;
            }

            id = 2131362683;
            ImageView iconImage10 = ViewBindings.findChildViewById(rootView, 2131362683);
            if (iconImage10 == null) {
                break missingId;
            }

            // The found view is assigned to its declared type without an explicit check. A view
            // with this ID but another class fails here with ClassCastException, not with the
            // missing-view exception.
            id = 2131362688;
            KeyBoardPIN pinKeyboard = ViewBindings.findChildViewById(rootView, 2131362688);
            if (pinKeyboard == null) {
                break missingId;
            }

            id = 2131362701;
            View pinDivider = ViewBindings.findChildViewById(rootView, 2131362701);
            if (pinDivider == null) {
                break missingId;
            }

            id = 2131362736;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, 2131362736);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131362764;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, 2131362764);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131362769;
            LockScreenExt lockScreenView = ViewBindings.findChildViewById(rootView, 2131362769);
            if (lockScreenView == null) {
                break missingId;
            }

            // A null result here means the sixteen earlier lookups all succeeded. The report then
            // names this ID, even if views further down are missing too.
            id = 2131363064;
            PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, 2131363064);
            if (patternLockView == null) {
                break missingId;
            }

            id = 2131363092;
            SwipeMenuRecyclerView swipeMenuList = ViewBindings.findChildViewById(rootView, 2131363092);
            if (swipeMenuList == null) {
                break missingId;
            }

            id = 2131363164;
            RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, 2131363164);
            if (leftPanel == null) {
                break missingId;
            }

            id = 2131363187;
            RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, 2131363187);
            if (rightPanel == null) {
                break missingId;
            }

            // The six text-view lookups follow the two panels. Each stops the chain on null,
            // exactly as the earlier lookups do.
            id = 2131363469;
            TextViewExt labelText1 = ViewBindings.findChildViewById(rootView, 2131363469);
            if (labelText1 == null) {
                break missingId;
            }

            id = 2131363470;
            TextViewExt labelText2 = ViewBindings.findChildViewById(rootView, 2131363470);
            if (labelText2 == null) {
                break missingId;
            }

            id = 2131363498;
            TextViewExt labelText3 = ViewBindings.findChildViewById(rootView, 2131363498);
            if (labelText3 == null) {
                break missingId;
            }

            id = 2131363517;
            TextViewExt labelText4 = ViewBindings.findChildViewById(rootView, 2131363517);
            if (labelText4 == null) {
                break missingId;
            }

            id = 2131363519;
            TextViewExt labelText5 = ViewBindings.findChildViewById(rootView, 2131363519);
            if (labelText5 == null) {
                break missingId;
            }

            id = 2131363524;
            TextViewExt labelText6 = ViewBindings.findChildViewById(rootView, 2131363524);
            if (labelText6 == null) {
                break missingId;
            }

            // The five dividers are the last lookups. A missing one is reported only after all
            // twenty-six earlier views were found.
            id = 2131363596;
            View divider1 = ViewBindings.findChildViewById(rootView, 2131363596);
            if (divider1 == null) {
                break missingId;
            }

            id = 2131363597;
            View divider2 = ViewBindings.findChildViewById(rootView, 2131363597);
            if (divider2 == null) {
                break missingId;
            }

            id = 2131363600;
            View divider3 = ViewBindings.findChildViewById(rootView, 2131363600);
            if (divider3 == null) {
                break missingId;
            }

            id = 2131363601;
            View divider4 = ViewBindings.findChildViewById(rootView, 2131363601);
            if (divider4 == null) {
                break missingId;
            }

            id = 2131363628;
            View divider5 = ViewBindings.findChildViewById(rootView, 2131363628);
            if (divider5 == null) {
                break missingId;
            }

            // Reached only when all thirty-one lookups returned non-null. The cast requires the
            // layout's root to be a RelativeLayout and throws ClassCastException otherwise.
            return new LockScreenBinding((RelativeLayout) rootView, containerLayout, iconImage1, iconImage2,
                    iconImage3, iconImage4, iconImage5, iconImage6, iconImage7, iconImage8, iconImage9, iconImage10,
                    pinKeyboard, pinDivider, topLayout, bottomLayout, lockScreenView, patternLockView, swipeMenuList,
                    leftPanel, rightPanel, labelText1, labelText2, labelText3, labelText4, labelText5, labelText6,
                    divider1, divider2, divider3, divider4, divider5);
        }
        // getResourceName converts id into package:type/entry form for the message. If the ID is
        // unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
