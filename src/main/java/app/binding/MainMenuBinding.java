/*
 * Wraps an inflated main-menu layout so callers reach its child views through typed final fields
 * instead of repeated lookups. Callers get an instance either from inflate, which inflates the
 * layout resource and hands the new root to bind, or from bind directly on a view tree they
 * already hold. bind resolves every required child in a fixed order and builds the instance only
 * when all of them are present. If any lookup fails it stops at once and throws, naming the
 * missing resource. Once built, the instance does no further lookups.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.BlurView;
import com.ralrefen.openlauncher.widget.SMChild;
import com.ralrefen.openlauncher.widget.ScrollViewExt;
import com.alnolor.base.view.EditTextExt;
import com.alnolor.base.view.TextViewExt;

/**
 * Instances come only from bind, or from inflate through it, because the constructor is private;
 * that way every field is set from a lookup that succeeded rather than from arbitrary arguments.
 */
public final class MainMenuBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Like every public view field below, this is non-null because bind builds the object only
     * after its lookup returned a view; the fields are final, so they keep pointing at the views
     * found when bind ran.
     */
    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final TextViewExt searchLabel;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final TextViewExt emptyText;

    @NonNull
    public final EditTextExt searchInput;

    @NonNull
    public final TextViewExt hintText;

    @NonNull
    public final ImageView clearIcon;

    /**
     * Declared as AppCompatImageView, so the view under this id in the bound tree must be of that
     * class or a subclass; a plain ImageView there fails inside bind with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView settingsIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final AppCompatImageView helpIcon;

    @NonNull
    public final AppCompatImageView rateIcon;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RelativeLayout appRowLayout;

    /**
     * bind fills this with the root view itself rather than a looked-up child, so it is the same
     * object getRoot returns.
     */
    @NonNull
    public final RelativeLayout folderRowLayout;

    @NonNull
    public final RelativeLayout widgetRowLayout;

    @NonNull
    public final RelativeLayout wallpaperRowLayout;

    @NonNull
    public final RelativeLayout themeRowLayout;

    @NonNull
    public final RelativeLayout iconRowLayout;

    @NonNull
    public final RelativeLayout gestureRowLayout;

    @NonNull
    public final RelativeLayout dockRowLayout;

    @NonNull
    public final RecyclerView appList;

    @NonNull
    public final RecyclerView folderList;

    /**
     * The only field whose id bind takes from the R class instead of a literal value; the lookup
     * and its failure path are otherwise the same as for the others.
     */
    @NonNull
    public final ScrollViewExt scrollView;

    @NonNull
    public final TextViewExt sectionTitleText;

    @NonNull
    public final SMChild smChild;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Typed as plain View, so any view class under its id is accepted; bind checks only that it
     * exists. The two separator fields below work the same way.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final TextViewExt versionText;

    @NonNull
    public final View firstSeparator;

    @NonNull
    public final View secondSeparator;

    @NonNull
    public final TextViewExt footnoteText;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextViewExt copyrightText;

    /**
     * Assigns each argument to the field of the same name, in parameter order. Many neighbouring
     * parameters share a type, for example eight RelativeLayout rows in a row, so two swapped
     * arguments at the call in bind would still compile but would bind the wrong views; that call
     * must follow this order exactly.
     */
    private MainMenuBinding(@NonNull RelativeLayout rootLayout, @NonNull TextViewExt titleText,
                            @NonNull ImageView backgroundImage, @NonNull BlurView blurView,
                            @NonNull LinearLayout toolbarLayout, @NonNull ImageView closeIcon,
                            @NonNull RelativeLayout searchLayout, @NonNull TextViewExt searchLabel,
                            @NonNull ImageView searchIcon, @NonNull ImageView menuIcon,
                            @NonNull LinearLayout listContainer, @NonNull RelativeLayout emptyLayout,
                            @NonNull TextViewExt emptyText, @NonNull EditTextExt searchInput,
                            @NonNull TextViewExt hintText, @NonNull ImageView clearIcon,
                            @NonNull AppCompatImageView settingsIcon, @NonNull ImageView shareIcon,
                            @NonNull AppCompatImageView helpIcon, @NonNull AppCompatImageView rateIcon,
                            @NonNull LinearLayout footerLayout, @NonNull RelativeLayout appRowLayout,
                            @NonNull RelativeLayout folderRowLayout, @NonNull RelativeLayout widgetRowLayout,
                            @NonNull RelativeLayout wallpaperRowLayout, @NonNull RelativeLayout themeRowLayout,
                            @NonNull RelativeLayout iconRowLayout, @NonNull RelativeLayout gestureRowLayout,
                            @NonNull RelativeLayout dockRowLayout, @NonNull RecyclerView appList,
                            @NonNull RecyclerView folderList, @NonNull ScrollViewExt scrollView,
                            @NonNull TextViewExt sectionTitleText, @NonNull SMChild smChild,
                            @NonNull NestedScrollView nestedScrollView, @NonNull View topDivider,
                            @NonNull TextViewExt versionText, @NonNull View firstSeparator,
                            @NonNull View secondSeparator, @NonNull TextViewExt footnoteText,
                            @NonNull ImageView arrowIcon, @NonNull TextViewExt copyrightText) {
        // Assignments only, with no checks here; the non-null guarantee of every field rests
        // entirely on bind.
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.backgroundImage = backgroundImage;
        this.blurView = blurView;
        this.toolbarLayout = toolbarLayout;
        this.closeIcon = closeIcon;
        this.searchLayout = searchLayout;
        this.searchLabel = searchLabel;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.listContainer = listContainer;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
        this.hintText = hintText;
        this.clearIcon = clearIcon;
        this.settingsIcon = settingsIcon;
        this.shareIcon = shareIcon;
        this.helpIcon = helpIcon;
        this.rateIcon = rateIcon;
        this.footerLayout = footerLayout;
        this.appRowLayout = appRowLayout;
        this.folderRowLayout = folderRowLayout;
        this.widgetRowLayout = widgetRowLayout;
        this.wallpaperRowLayout = wallpaperRowLayout;
        this.themeRowLayout = themeRowLayout;
        this.iconRowLayout = iconRowLayout;
        this.gestureRowLayout = gestureRowLayout;
        this.dockRowLayout = dockRowLayout;
        this.appList = appList;
        this.folderList = folderList;
        this.scrollView = scrollView;
        this.sectionTitleText = sectionTitleText;
        this.smChild = smChild;
        this.nestedScrollView = nestedScrollView;
        this.topDivider = topDivider;
        this.versionText = versionText;
        this.firstSeparator = firstSeparator;
        this.secondSeparator = secondSeparator;
        this.footnoteText = footnoteText;
        this.arrowIcon = arrowIcon;
        this.copyrightText = copyrightText;
    }

    /**
     * Returns the view passed to bind; when it came from inflate with attachToParent false, that
     * view is not yet attached to any parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each step assigns id, looks the view up under rootView and nests the rest inside a null
     * check, so the constructor is reached only when every lookup succeeds. A failed check skips
     * all later lookups and drops out to the throw with id still holding the value that failed.
     * For example, if searchInput is absent, the lookups from titleText through emptyText have
     * already succeeded, id was set to the searchInput value just before its lookup, and the
     * exception names that resource.
     */
    @NonNull
    public static MainMenuBinding bind(@NonNull View rootView) {
        // Declared outside the nested block so its last value is still in scope at the error path
        // after the block.
        int id;
        {
            // These literal ids must belong to the bound tree; a tree inflated from a different
            // layout fails at the first id it lacks, and the lookups after it never run.
            id = 2131361796;
            // findChildViewById is generic, so the declared type of each local decides the cast; a
            // view present under the id but of an unrelated class throws ClassCastException here
            // instead of reaching the missing-view message.
            TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
            // Every null check guards everything after it, and the run of closing braces at the
            // end matches these checks one for one; adding a view means inserting its lookup and
            // check at the right depth and passing the new local to the constructor in its
            // parameter position.
            if (titleText != null) {
                id = 2131361797;
                ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
                if (backgroundImage != null) {
                    id = 2131361867;
                    BlurView blurView = ViewBindings.findChildViewById(rootView, id);
                    if (blurView != null) {
                        id = 2131361868;
                        LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarLayout != null) {
                            id = 2131362128;
                            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                            if (closeIcon != null) {
                                id = 2131362129;
                                RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
                                if (searchLayout != null) {
                                    id = 2131362130;
                                    TextViewExt searchLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (searchLabel != null) {
                                        id = 2131362301;
                                        ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (searchIcon != null) {
                                            id = 2131362302;
                                            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (menuIcon != null) {
                                                id = 2131362303;
                                                LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
                                                if (listContainer != null) {
                                                    id = 2131362304;
                                                    RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (emptyLayout != null) {
                                                        id = 2131362305;
                                                        TextViewExt emptyText = ViewBindings.findChildViewById(rootView, id);
                                                        if (emptyText != null) {
                                                            id = 2131362428;
                                                            EditTextExt searchInput = ViewBindings.findChildViewById(rootView, id);
                                                            if (searchInput != null) {
                                                                id = 2131362429;
                                                                TextViewExt hintText = ViewBindings.findChildViewById(rootView, id);
                                                                if (hintText != null) {
                                                                    id = 2131362631;
                                                                    ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
                                                                    if (clearIcon != null) {
                                                                        id = 2131362644;
                                                                        // The local is typed AppCompatImageView, matching
                                                                        // its field, so the cast described above requires
                                                                        // that class at this id.
                                                                        AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
                                                                        if (settingsIcon != null) {
                                                                            id = 2131362663;
                                                                            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
                                                                            if (shareIcon != null) {
                                                                                id = 2131362672;
                                                                                AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                if (helpIcon != null) {
                                                                                    id = 2131362681;
                                                                                    AppCompatImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rateIcon != null) {
                                                                                        id = 2131362734;
                                                                                        LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (footerLayout != null) {
                                                                                            id = 2131363118;
                                                                                            RelativeLayout appRowLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (appRowLayout != null) {
                                                                                                // The root layout is also bound as one of the rows.
                                                                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                                // The cast of rootView just above runs only after
                                                                                                // the twenty-one earlier lookups succeed, so a root
                                                                                                // that is not a RelativeLayout is reported only when
                                                                                                // those views are present, and as a
                                                                                                // ClassCastException rather than the missing-view
                                                                                                // message.
                                                                                                id = 2131363148;
                                                                                                RelativeLayout widgetRowLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (widgetRowLayout != null) {
                                                                                                id = 2131363165;
                                                                                                RelativeLayout wallpaperRowLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (wallpaperRowLayout != null) {
                                                                                                id = 2131363178;
                                                                                                RelativeLayout themeRowLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (themeRowLayout != null) {
                                                                                                id = 2131363188;
                                                                                                RelativeLayout iconRowLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (iconRowLayout != null) {
                                                                                                id = 2131363201;
                                                                                                RelativeLayout gestureRowLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (gestureRowLayout != null) {
                                                                                                id = 2131363208;
                                                                                                RelativeLayout dockRowLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (dockRowLayout != null) {
                                                                                                id = 2131363216;
                                                                                                RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (appList != null) {
                                                                                                id = 2131363217;
                                                                                                RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (folderList != null) {
                                                                                                // The id comes from the R class field rather than a
                                                                                                // literal, but a null result still falls through to
                                                                                                // the same throw, which reports it by resource name.
                                                                                                id = R.id.scrollView;
                                                                                                ScrollViewExt scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollView != null) {
                                                                                                id = 2131363251;
                                                                                                TextViewExt sectionTitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (sectionTitleText != null) {
                                                                                                id = 2131363301;
                                                                                                SMChild smChild = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (smChild != null) {
                                                                                                id = 2131363346;
                                                                                                NestedScrollView nestedScrollView =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nestedScrollView != null) {
                                                                                                id = 2131363428;
                                                                                                // Typed as plain View, so this check only confirms
                                                                                                // that some view exists under the id; no cast to a
                                                                                                // narrower class can fail here.
                                                                                                View topDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (topDivider != null) {
                                                                                                id = 2131363491;
                                                                                                TextViewExt versionText =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (versionText != null) {
                                                                                                id = 2131363637;
                                                                                                View firstSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (firstSeparator != null) {
                                                                                                id = 2131363638;
                                                                                                View secondSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (secondSeparator != null) {
                                                                                                id = 2131363639;
                                                                                                TextViewExt footnoteText =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footnoteText != null) {
                                                                                                id = 2131363640;
                                                                                                ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (arrowIcon != null) {
                                                                                                id = 2131363641;
                                                                                                TextViewExt copyrightText =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (copyrightText != null) {
                                                                                                // Reached only when every lookup returned a view.
                                                                                                // rootLayout appears twice in the argument list:
                                                                                                // once in the root position and once in the position
                                                                                                // that fills folderRowLayout.
                                                                                                return new MainMenuBinding(rootLayout, titleText,
                                                                                                        backgroundImage, blurView, toolbarLayout, closeIcon,
                                                                                                        searchLayout, searchLabel, searchIcon, menuIcon,
                                                                                                        listContainer, emptyLayout, emptyText, searchInput,
                                                                                                        hintText, clearIcon, settingsIcon, shareIcon,
                                                                                                        helpIcon, rateIcon, footerLayout, appRowLayout,
                                                                                                        rootLayout, widgetRowLayout, wallpaperRowLayout,
                                                                                                        themeRowLayout, iconRowLayout, gestureRowLayout,
                                                                                                        dockRowLayout, appList, folderList, scrollView,
                                                                                                        sectionTitleText, smChild, nestedScrollView,
                                                                                                        topDivider, versionText, firstSeparator, secondSeparator,
                                                                                                        footnoteText, arrowIcon, copyrightText);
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
        // Reached only when some lookup returned null. getResourceName turns the remaining id into
        // its full package:type/entry name for the message, and throws Resources.NotFoundException
        // instead if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing view, because the lookups stop at the first
        // failure; callers see a NullPointerException for a layout that lacks a required child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent and false, so the inflated root gets no layout params from a parent and
     * stays detached.
     */
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is always false here: inflate then returns the new layout root rather than
        // the parent, which bind needs. A non-null parent only supplies layout params, and
        // attaching happens separately below.
        View view = inflater.inflate(2131558762, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after the optional attach, so if a required view is missing, bind throws
        // with the view already added to parent.
        return bind(view);
    }
}
