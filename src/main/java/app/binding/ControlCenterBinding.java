/*
 * Wraps one inflated layout tree and exposes its child views as typed final fields, so callers
 * work with fields instead of repeating ID lookups. Both inflate methods end in bind, and bind
 * also accepts a root the caller already holds. bind searches for each required view in a fixed
 * nested order and calls the private constructor only when every search succeeded; otherwise it
 * throws a NullPointerException naming the first view that was not found. Once built, an instance
 * holds no state beyond references into that one view tree, whose root getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.theme.ImageTheme;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.ralrefen.openlauncher.widget.CCItemDb;
import com.alnolor.base.view.TextViewExt;

/**
 * Every field is final and set once by the private constructor, so instances come only from the
 * static inflate and bind methods and are never partly filled. Implementing ViewBinding lets code
 * that knows only that interface reach the root view through getRoot without knowing this class's
 * fields.
 */
public final class ControlCenterBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. bind stores the exact view it was given here, cast to
     * ConstraintLayout, so the binding and the caller share one tree rather than a copy of it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CCItemDb itemOne;
    @NonNull
    public final CCItemDb itemTwo;
    /**
     * Not a searched child: bind assigns the root view itself here, so contentLayout and getRoot()
     * return the same object and a change made through either one is visible through the other.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * cardOne and cardTwo are searched for between the root cast and itemThree; like every
     * searched field they come from the root's descendants and can never be the root view itself.
     */
    @NonNull
    public final CardView cardOne;
    @NonNull
    public final CardView cardTwo;
    @NonNull
    public final CCItemDb itemThree;
    @NonNull
    public final CCItemDb itemFour;
    @NonNull
    public final CCItemDb itemFive;
    @NonNull
    public final CCItemDb itemSix;
    @NonNull
    public final CCItemDb itemSeven;
    @NonNull
    public final CCItemDb itemEight;
    @NonNull
    public final CCItemDb itemNine;
    @NonNull
    public final CCItemDb itemTen;
    @NonNull
    public final CCItemDb itemEleven;
    @NonNull
    public final CCItemDb itemTwelve;
    @NonNull
    public final CCItemDb itemThirteen;
    @NonNull
    public final CCItemDb itemFourteen;

    /**
     * Searched for right after itemFourteen. A view that carries this ID but is of another class
     * fails at the assignment in bind with ClassCastException, not with the missing-view
     * exception, because the lookup's generic return is cast only where it is stored.
     */
    @NonNull
    public final Guideline guideline;
    /**
     * Declared together, and in bind also the first two ImageTheme searches, in this order and
     * right before iconView. Field declaration order does not have to match lookup order; only the
     * constructor's parameter order must match the argument list in bind.
     */
    @NonNull
    public final ImageTheme themeIcon, themeWallpaper;
    /**
     * Thirteen ImageView fields. bind fetches iconView and then iconTwo to iconSix in one run,
     * iconSeven to iconNine after the first three rows, and iconTen to iconThirteen after
     * toolbarLayout, so a missing iconTen is reported only when every view before it in that order
     * was found.
     */
    @NonNull
    public final ImageView iconView, iconTwo, iconThree, iconFour, iconFive, iconSix, iconSeven, iconEight, iconNine, iconTen, iconEleven, iconTwelve, iconThirteen;
    /**
     * Searched for separately: themePreview right after iconView and themeBorder right after
     * iconSix. So a missing themePreview stops bind before iconTwo to iconSix are looked up at
     * all.
     */
    @NonNull
    public final ImageTheme themePreview, themeBorder;

    /**
     * rowOne to rowThree are searched for after themeBorder, and rowFour to rowSix come last of
     * all, which makes rowSix the final check before bind builds the instance.
     */
    @NonNull
    public final LinearLayout rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix;
    /**
     * Searched for between labelTwo and iconTen; bind stores it as a RelativeLayout, so a view of
     * another layout class under this ID fails with ClassCastException at that assignment.
     */
    @NonNull
    public final RelativeLayout toolbarLayout;
    /**
     * Seven TextViewExt fields, searched for in three runs: labelOne and labelTwo after iconNine,
     * labelThree to labelFive after iconThirteen, labelSix and labelSeven after backgroundSeven.
     */
    @NonNull
    public final TextViewExt labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven;
    /**
     * Seven ThemeBackground fields that bind searches for one after another, after labelFive and
     * before labelSix, so they form one unbroken stretch of the lookup chain.
     */
    @NonNull
    public final ThemeBackground backgroundOne, backgroundTwo, backgroundThree, backgroundFour, backgroundFive, backgroundSix, backgroundSeven;

    private ControlCenterBinding(@NonNull ConstraintLayout rootView, @NonNull CCItemDb itemOne, @NonNull CCItemDb itemTwo, @NonNull ConstraintLayout contentLayout, @NonNull CardView cardOne, @NonNull CardView cardTwo, @NonNull CCItemDb itemThree, @NonNull CCItemDb itemFour, @NonNull CCItemDb itemFive, @NonNull CCItemDb itemSix, @NonNull CCItemDb itemSeven, @NonNull CCItemDb itemEight, @NonNull CCItemDb itemNine, @NonNull CCItemDb itemTen, @NonNull CCItemDb itemEleven, @NonNull CCItemDb itemTwelve, @NonNull CCItemDb itemThirteen, @NonNull CCItemDb itemFourteen, @NonNull Guideline guideline, @NonNull ImageTheme themeIcon, @NonNull ImageTheme themeWallpaper, @NonNull ImageView iconView, @NonNull ImageTheme themePreview, @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull ImageView iconFive, @NonNull ImageView iconSix, @NonNull ImageTheme themeBorder, @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull ImageView iconSeven, @NonNull ImageView iconEight, @NonNull ImageView iconNine, @NonNull TextViewExt labelOne, @NonNull TextViewExt labelTwo, @NonNull RelativeLayout toolbarLayout, @NonNull ImageView iconTen, @NonNull ImageView iconEleven, @NonNull ImageView iconTwelve, @NonNull ImageView iconThirteen, @NonNull TextViewExt labelThree, @NonNull TextViewExt labelFour, @NonNull TextViewExt labelFive, @NonNull ThemeBackground backgroundOne, @NonNull ThemeBackground backgroundTwo, @NonNull ThemeBackground backgroundThree, @NonNull ThemeBackground backgroundFour, @NonNull ThemeBackground backgroundFive, @NonNull ThemeBackground backgroundSix, @NonNull ThemeBackground backgroundSeven, @NonNull TextViewExt labelSix, @NonNull TextViewExt labelSeven, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix) {
        // Plain reference assignments with no checks. The binding and the layout share the same
        // view objects, so a change made through a field shows up on screen directly.
        this.rootView = rootView;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.contentLayout = contentLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = itemSeven;
        this.itemEight = itemEight;
        this.itemNine = itemNine;
        this.itemTen = itemTen;
        this.itemEleven = itemEleven;
        this.itemTwelve = itemTwelve;
        this.itemThirteen = itemThirteen;
        this.itemFourteen = itemFourteen;
        // From here the assignments continue in parameter order, which mixes field groups. Each of
        // the fifty-seven parameters is assigned exactly once.
        this.guideline = guideline;
        this.themeIcon = themeIcon;
        this.themeWallpaper = themeWallpaper;
        this.iconView = iconView;
        this.themePreview = themePreview;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.themeBorder = themeBorder;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.toolbarLayout = toolbarLayout;
        this.iconTen = iconTen;
        this.iconEleven = iconEleven;
        this.iconTwelve = iconTwelve;
        this.iconThirteen = iconThirteen;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.backgroundOne = backgroundOne;
        this.backgroundTwo = backgroundTwo;
        this.backgroundThree = backgroundThree;
        this.backgroundFour = backgroundFour;
        this.backgroundFive = backgroundFive;
        this.backgroundSix = backgroundSix;
        this.backgroundSeven = backgroundSeven;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers get the root as a
     * ConstraintLayout without casting it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that bind stored as contentLayout. After inflate without
        // attaching, this is the view the caller must add to a parent or set as content itself.
        return rootView;
    }

    /**
     * Convenience form that inflates with no parent and does not attach. With a null parent, the
     * inflater generates no layout parameters for the root, so the caller must supply or accept
     * defaults when adding getRoot() to a container.
     */
    @NonNull
    public static ControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false; with false the attach branch is skipped, so the null
        // parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it directly. When a parent is given, the inflater uses it to generate the root's layout
     * parameters even though it never attaches the root itself.
     */
    @NonNull
    public static ControlCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false on purpose: with true the inflater would return the
        // parent rather than the layout's root, and bind would then search and cast the wrong
        // view. Attaching, when asked, is done by hand below so that root stays the layout's own
        // top view.
        View root = inflater.inflate(2131558747, parent, false);
        // Attaching happens before bind, so if a required child is missing, the exception is
        // thrown while the root is already in the parent's hierarchy.
        if (attachToParent) {
            // Adds the root after the parent's existing children, keeping the layout parameters
            // the inflater generated from parent.
            parent.addView(root);
        }
        // Any missing child makes bind throw, so this method either returns a complete binding or
        // propagates that exception; it never returns a half-filled object.
        return bind(root);
    }

    /**
     * Accepts any root the caller already has, as long as it is a ConstraintLayout that contains
     * each required ID. Searches run one after another in nested ifs; id is updated before each
     * search, so a null result drops out of every enclosing if straight to the throw with id still
     * naming that view. Example: itemOne and itemTwo are found, id is set to cardOne's ID, that
     * search returns null, all outer ifs end, and the exception names cardOne's resource.
     */
    @NonNull
    public static ControlCenterBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing ID is reported below.
        int id = 2131362242;
        // ViewBindings.findChildViewById looks through each direct child of the root in order and
        // searches that child's subtree, so the root's own ID never matches. If two descendants
        // share an ID, the match under the earlier child wins. When rootView is not a ViewGroup it
        // returns null, so this very first check fails and the message names itemOne's resource.
        CCItemDb itemOne = ViewBindings.findChildViewById(rootView, 2131362242);
        // Each null check guards everything nested below it, so any later view is never searched
        // for once an earlier one is missing.
        if (itemOne != null) {
            // The id assignment comes before its search, not after, because the throw at the
            // bottom reads id and must name the view whose search has just failed.
            id = 2131362244;
            CCItemDb itemTwo = ViewBindings.findChildViewById(rootView, 2131362244);
            if (itemTwo != null) {
                // The root is used as contentLayout. The cast comes after the first two searches,
                // so a root of another class that still holds both item views throws
                // ClassCastException here, while a root lacking them reaches the missing-view
                // exception first.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                // From here the nesting only deepens. A new required view goes in as one more id
                // assignment, search and null check at its depth, plus a field, a constructor
                // parameter and an argument in the final call.
                id = 2131362321;
                CardView cardOne = ViewBindings.findChildViewById(rootView, 2131362321);
                if (cardOne != null) {
                    id = 2131362326;
                    CardView cardTwo = ViewBindings.findChildViewById(rootView, 2131362326);
                    if (cardTwo != null) {
                        id = 2131362333;
                        // The generic return type of findChildViewById is inferred from the
                        // declared variable, so the type check happens only at this assignment; a
                        // view with this ID of another class throws ClassCastException here
                        // instead of reaching the null check below.
                        CCItemDb itemThree = ViewBindings.findChildViewById(rootView, 2131362333);
                        if (itemThree != null) {
                            id = 2131362334;
                            CCItemDb itemFour = ViewBindings.findChildViewById(rootView, 2131362334);
                            if (itemFour != null) {
                                id = 2131362335;
                                CCItemDb itemFive = ViewBindings.findChildViewById(rootView, 2131362335);
                                if (itemFive != null) {
                                    id = 2131362336;
                                    CCItemDb itemSix = ViewBindings.findChildViewById(rootView, 2131362336);
                                    if (itemSix != null) {
                                        id = 2131362337;
                                        CCItemDb itemSeven = ViewBindings.findChildViewById(rootView, 2131362337);
                                        if (itemSeven != null) {
                                            id = 2131362338;
                                            CCItemDb itemEight = ViewBindings.findChildViewById(rootView, 2131362338);
                                            if (itemEight != null) {
                                                id = 2131362339;
                                                CCItemDb itemNine = ViewBindings.findChildViewById(rootView, 2131362339);
                                                if (itemNine != null) {
                                                    id = 2131362340;
                                                    CCItemDb itemTen = ViewBindings.findChildViewById(rootView, 2131362340);
                                                    if (itemTen != null) {
                                                        id = 2131362341;
                                                        CCItemDb itemEleven = ViewBindings.findChildViewById(rootView, 2131362341);
                                                        if (itemEleven != null) {
                                                            id = 2131362342;
                                                            CCItemDb itemTwelve = ViewBindings.findChildViewById(rootView, 2131362342);
                                                            if (itemTwelve != null) {
                                                                id = 2131362343;
                                                                CCItemDb itemThirteen = ViewBindings.findChildViewById(rootView, 2131362343);
                                                                if (itemThirteen != null) {
                                                                    id = 2131362344;
                                                                    // itemFourteen closes the run of CCItemDb searches;
                                                                    // if it is missing, id holds its ID and none of the
                                                                    // theme, icon, row, label or background views is
                                                                    // searched for.
                                                                    CCItemDb itemFourteen = ViewBindings.findChildViewById(rootView, 2131362344);
                                                                    if (itemFourteen != null) {
                                                                        id = 2131362496;
                                                                        Guideline guideline = ViewBindings.findChildViewById(rootView, 2131362496);
                                                                        if (guideline != null) {
                                                                            id = 2131362596;
                                                                            // ImageTheme searches follow the same pattern as the
                                                                            // others; the class is checked only by the implicit
                                                                            // cast at this assignment, not by the lookup call.
                                                                            ImageTheme themeIcon = ViewBindings.findChildViewById(rootView, 2131362596);
                                                                            if (themeIcon != null) {
                                                                                id = 2131362604;
                                                                                ImageTheme themeWallpaper = ViewBindings.findChildViewById(rootView, 2131362604);
                                                                                if (themeWallpaper != null) {
                                                                                    id = 2131362606;
                                                                                    // The ImageView sequence starts here with iconView;
                                                                                    // iconTwo onward are searched for later, between
                                                                                    // other views, so iconView's position in the chain
                                                                                    // differs from the rest of its group.
                                                                                    ImageView iconView = ViewBindings.findChildViewById(rootView, 2131362606);
                                                                                    if (iconView != null) {
                                                                                        id = 2131362647;
                                                                                        ImageTheme themePreview = ViewBindings.findChildViewById(rootView, 2131362647);
                                                                                        if (themePreview != null) {
                                                                                            id = 2131362649;
                                                                                            ImageView iconTwo = ViewBindings.findChildViewById(rootView, 2131362649);
                                                                                            if (iconTwo != null) {
                                                                                                id = 2131362662;
                                                                                                ImageView iconThree = ViewBindings.findChildViewById(rootView, 2131362662);
                                                                                                if (iconThree != null) {
                                                                                                    id = 2131362676;
                                                                                                    ImageView iconFour = ViewBindings.findChildViewById(rootView, 2131362676);
                                                                                                    if (iconFour != null) {
                                                                                                        id = 2131362677;
                                                                                                        ImageView iconFive = ViewBindings.findChildViewById(rootView, 2131362677);
                                                                                                        if (iconFive != null) {
                                                                                                            id = 2131362679;
                                                                                                            ImageView iconSix = ViewBindings.findChildViewById(rootView, 2131362679);
                                                                                                            if (iconSix != null) {
                                                                                                                id = 2131362683;
                                                                                                                ImageTheme themeBorder = ViewBindings.findChildViewById(rootView, 2131362683);
                                                                                                                if (themeBorder != null) {
                                                                                                                    id = 2131362728;
                                                                                                                    // The first of three LinearLayout rows searched for
                                                                                                                    // in a row; the other three rows wait until the very
                                                                                                                    // end of the chain.
                                                                                                                    LinearLayout rowOne = ViewBindings.findChildViewById(rootView, 2131362728);
                                                                                                                    if (rowOne != null) {
                                                                                                                        id = 2131362750;
                                                                                                                        LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, 2131362750);
                                                                                                                        if (rowTwo != null) {
                                                                                                                            id = 2131362757;
                                                                                                                            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, 2131362757);
                                                                                                                            if (rowThree != null) {
                                                                                                                                id = 2131362983;
                                                                                                                                ImageView iconSeven = ViewBindings.findChildViewById(rootView, 2131362983);
                                                                                                                                if (iconSeven != null) {
                                                                                                                                    id = 2131362984;
                                                                                                                                    ImageView iconEight = ViewBindings.findChildViewById(rootView, 2131362984);
                                                                                                                                    if (iconEight != null) {
                                                                                                                                        id = 2131362985;
                                                                                                                                        ImageView iconNine = ViewBindings.findChildViewById(rootView, 2131362985);
                                                                                                                                        if (iconNine != null) {
                                                                                                                                            id = 2131362986;
                                                                                                                                            TextViewExt labelOne = ViewBindings.findChildViewById(rootView, 2131362986);
                                                                                                                                            if (labelOne != null) {
                                                                                                                                                id = 2131362987;
                                                                                                                                                TextViewExt labelTwo = ViewBindings.findChildViewById(rootView, 2131362987);
                                                                                                                                                if (labelTwo != null) {
                                                                                                                                                    id = 2131363151;
                                                                                                                                                    // The only RelativeLayout in the chain; a missing
                                                                                                                                                    // one stops every search from iconTen onward.
                                                                                                                                                    RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, 2131363151);
                                                                                                                                                    if (toolbarLayout != null) {
                                                                                                                                                        id = 2131363329;
                                                                                                                                                        ImageView iconTen = ViewBindings.findChildViewById(rootView, 2131363329);
                                                                                                                                                        if (iconTen != null) {
                                                                                                                                                            id = 2131363330;
                                                                                                                                                            ImageView iconEleven = ViewBindings.findChildViewById(rootView, 2131363330);
                                                                                                                                                            if (iconEleven != null) {
                                                                                                                                                                id = 2131363331;
                                                                                                                                                                ImageView iconTwelve = ViewBindings.findChildViewById(rootView, 2131363331);
                                                                                                                                                                if (iconTwelve != null) {
                                                                                                                                                                    id = 2131363332;
                                                                                                                                                                    ImageView iconThirteen = ViewBindings.findChildViewById(rootView, 2131363332);
                                                                                                                                                                    if (iconThirteen != null) {
                                                                                                                                                                        id = 2131363333;
                                                                                                                                                                        TextViewExt labelThree = ViewBindings.findChildViewById(rootView, 2131363333);
                                                                                                                                                                        if (labelThree != null) {
                                                                                                                                                                            id = 2131363334;
                                                                                                                                                                            TextViewExt labelFour = ViewBindings.findChildViewById(rootView, 2131363334);
                                                                                                                                                                            if (labelFour != null) {
                                                                                                                                                                                id = 2131363335;
                                                                                                                                                                                TextViewExt labelFive = ViewBindings.findChildViewById(rootView, 2131363335);
                                                                                                                                                                                if (labelFive != null) {
                                                                                                                                                                                    id = 2131363395;
                                                                                                                                                                                    // Start of the seven consecutive ThemeBackground
                                                                                                                                                                                    // searches; a missing backgroundOne is reported
                                                                                                                                                                                    // before any label from labelSix on is searched for.
                                                                                                                                                                                    ThemeBackground backgroundOne = ViewBindings.findChildViewById(rootView, 2131363395);
                                                                                                                                                                                    if (backgroundOne != null) {
                                                                                                                                                                                        id = 2131363396;
                                                                                                                                                                                        ThemeBackground backgroundTwo = ViewBindings.findChildViewById(rootView, 2131363396);
                                                                                                                                                                                        if (backgroundTwo != null) {
                                                                                                                                                                                            id = 2131363406;
                                                                                                                                                                                            ThemeBackground backgroundThree = ViewBindings.findChildViewById(rootView, 2131363406);
                                                                                                                                                                                            if (backgroundThree != null) {
                                                                                                                                                                                                id = 2131363407;
                                                                                                                                                                                                ThemeBackground backgroundFour = ViewBindings.findChildViewById(rootView, 2131363407);
                                                                                                                                                                                                if (backgroundFour != null) {
                                                                                                                                                                                                    id = 2131363409;
                                                                                                                                                                                                    ThemeBackground backgroundFive = ViewBindings.findChildViewById(rootView, 2131363409);
                                                                                                                                                                                                    if (backgroundFive != null) {
                                                                                                                                                                                                        id = 2131363410;
                                                                                                                                                                                                        ThemeBackground backgroundSix = ViewBindings.findChildViewById(rootView, 2131363410);
                                                                                                                                                                                                        if (backgroundSix != null) {
                                                                                                                                                                                                            id = 2131363411;
                                                                                                                                                                                                            ThemeBackground backgroundSeven = ViewBindings.findChildViewById(rootView, 2131363411);
                                                                                                                                                                                                            if (backgroundSeven != null) {
                                                                                                                                                                                                                id = 2131363546;
                                                                                                                                                                                                                // labelSix and labelSeven come after all
                                                                                                                                                                                                                // backgrounds, so a missing label here is reported
                                                                                                                                                                                                                // only when the theme backgrounds were all found.
                                                                                                                                                                                                                TextViewExt labelSix = ViewBindings.findChildViewById(rootView, 2131363546);
                                                                                                                                                                                                                if (labelSix != null) {
                                                                                                                                                                                                                    id = 2131363577;
                                                                                                                                                                                                                    TextViewExt labelSeven = ViewBindings.findChildViewById(rootView, 2131363577);
                                                                                                                                                                                                                    if (labelSeven != null) {
                                                                                                                                                                                                                        id = 2131363603;
                                                                                                                                                                                                                        LinearLayout rowFour = ViewBindings.findChildViewById(rootView, 2131363603);
                                                                                                                                                                                                                        if (rowFour != null) {
                                                                                                                                                                                                                            id = 2131363604;
                                                                                                                                                                                                                            LinearLayout rowFive = ViewBindings.findChildViewById(rootView, 2131363604);
                                                                                                                                                                                                                            if (rowFive != null) {
                                                                                                                                                                                                                                id = 2131363605;
                                                                                                                                                                                                                                // rowSix is the last required view, and reaching its
                                                                                                                                                                                                                                // non-null branch is the single path in bind that
                                                                                                                                                                                                                                // returns a binding.
                                                                                                                                                                                                                                LinearLayout rowSix = ViewBindings.findChildViewById(rootView, 2131363605);
                                                                                                                                                                                                                                if (rowSix != null) {
                                                                                                                                                                                                                                    // The root is cast again instead of reusing
                                                                                                                                                                                                                                    // contentLayout; both cast the same view, so the
                                                                                                                                                                                                                                    // rootView and contentLayout fields hold one object.
                                                                                                                                                                                                                                    // Arguments are positional and must follow the
                                                                                                                                                                                                                                    // constructor's parameter order exactly.
                                                                                                                                                                                                                                    return new ControlCenterBinding((ConstraintLayout) rootView, itemOne, itemTwo, contentLayout, cardOne, cardTwo, itemThree, itemFour, itemFive, itemSix, itemSeven, itemEight, itemNine, itemTen, itemEleven, itemTwelve, itemThirteen, itemFourteen, guideline, themeIcon, themeWallpaper, iconView, themePreview, iconTwo, iconThree, iconFour, iconFive, iconSix, themeBorder, rowOne, rowTwo, rowThree, iconSeven, iconEight, iconNine, labelOne, labelTwo, toolbarLayout, iconTen, iconEleven, iconTwelve, iconThirteen, labelThree, labelFour, labelFive, backgroundOne, backgroundTwo, backgroundThree, backgroundFour, backgroundFive, backgroundSix, backgroundSeven, labelSix, labelSeven, rowFour, rowFive, rowSix);
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any search returned null. getResourceName turns id into its
        // package:type/entry form, so the message names the view's ID rather than a raw integer.
        // If id is not a resource known to rootView's resources, that call throws
        // Resources.NotFoundException instead of this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
