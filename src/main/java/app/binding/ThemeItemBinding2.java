/*
 * Gives typed access to the child views of a theme item layout, including a nested binding for an
 * included header. inflate inflates the layout without attaching it, adds it to the parent if
 * asked, and hands the root to bind. bind looks up each required child in a fixed order and builds
 * the header binding from the included view. It throws as soon as one lookup fails, naming the
 * resource it was looking for.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.alnolor.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Built only through bind, as the constructor is private; the root is kept as a plain View, so
 * bind needs no cast and accepts a root of any class.
 */
public final class ThemeItemBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final RoundedImageView thumbnail;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout optionsLayout;

    /**
     * Holds a binding built by IncludedHeaderBinding.bind from the included header view, not the
     * header view itself.
     */
    @NonNull
    public final IncludedHeaderBinding headerBinding;

    @NonNull
    public final RelativeLayout backgroundLayout;

    @NonNull
    public final ThemeBackground themeBackground;

    @NonNull
    public final View divider;

    @NonNull
    public final TextViewExt titleText;

    @NonNull
    public final TextViewExt subtitleText;

    @NonNull
    public final TextViewExt footerText;

    /**
     * Arguments are stored in parameter order; several neighbouring parameters share a type (three
     * LinearLayouts, three TextViewExts), so the call in bind must keep this order exactly.
     */
    private ThemeItemBinding2(@NonNull View rootView, @NonNull ImageView preview,
                              @NonNull RoundedImageView thumbnail, @NonNull LinearLayout contentLayout,
                              @NonNull LinearLayout actionLayout, @NonNull LinearLayout optionsLayout,
                              @NonNull IncludedHeaderBinding headerBinding,
                              @NonNull RelativeLayout backgroundLayout,
                              @NonNull ThemeBackground themeBackground, @NonNull View divider,
                              @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
                              @NonNull TextViewExt footerText) {
        this.rootView = rootView;
        this.preview = preview;
        this.thumbnail = thumbnail;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.optionsLayout = optionsLayout;
        this.headerBinding = headerBinding;
        this.backgroundLayout = backgroundLayout;
        this.themeBackground = themeBackground;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeItemBinding2 bind(@NonNull View rootView) {
        // Holds the last id tried, so after a failed lookup the throw below reports exactly that
        // resource.
        int id;
        {
            id = 2131362635;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview != null) {
                id = 2131362639;
                RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
                if (thumbnail != null) {
                    id = 2131362754;
                    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = 2131362765;
                        LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                        if (actionLayout != null) {
                            id = 2131363039;
                            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
                            if (optionsLayout != null) {
                                id = 2131363036;
                                // The header is found as a plain View because only its presence is
                                // checked at this level; its inner children are resolved by
                                // IncludedHeaderBinding.bind on the next line.
                                View headerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (headerLayout != null) {
                                    // This runs before the remaining lookups of the item layout,
                                    // and nothing here catches what it raises, so an error inside
                                    // the header surfaces before backgroundLayout and the views
                                    // after it are checked.
                                    IncludedHeaderBinding headerBinding = IncludedHeaderBinding.bind(headerLayout);
                                    id = 2131363120;
                                    RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (backgroundLayout != null) {
                                        id = 2131363402;
                                        ThemeBackground themeBackground = ViewBindings.findChildViewById(rootView, id);
                                        if (themeBackground != null) {
                                            id = 2131363414;
                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                            if (divider != null) {
                                                id = 2131363519;
                                                TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    id = 2131363570;
                                                    TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText != null) {
                                                        id = 2131363573;
                                                        TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
                                                        if (footerText != null) {
                                                            // Reached only when every lookup, the header
                                                            // included, returned a view.
                                                            return new ThemeItemBinding2(rootView, preview, thumbnail,
                                                                    contentLayout, actionLayout, optionsLayout, headerBinding,
                                                                    backgroundLayout, themeBackground, divider, titleText,
                                                                    subtitleText, footerText);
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
        // getResourceName turns the id of the failed lookup into its full resource name for the
        // message, and throws Resources.NotFoundException instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only this three-argument form exists here; callers with no parent pass null and false. When
     * attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ThemeItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is fixed to false so that bind always receives the item root rather than
        // the parent; a given parent only supplies layout params.
        View view = inflater.inflate(2131558700, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
