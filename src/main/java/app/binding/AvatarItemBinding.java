/*
 * Holds the views of one inflated layout whose root is a RelativeLayout, exposing each required
 * child as a final field. inflate and inflateAndAttach inflate the layout and pass the result to
 * bind, which looks up each child by ID in a fixed order and throws on the first one that is
 * absent. Only a complete set reaches the private constructor, so a built instance never holds a
 * null view, and getRoot hands back the root for the caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alnolor.base.view.TextViewExt;

public final class AvatarItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it by casting the passed view, so it is the same object as
     * cardPanel.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ImageView statusIcon;
    // Same view as the root
    @NonNull
    public final RelativeLayout cardPanel;
    @NonNull
    public final RelativeLayout actionPanel;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextViewExt titleText;
    @NonNull
    public final TextViewExt subtitleText;
    @NonNull
    public final TextViewExt detailText;
    @NonNull
    public final TextViewExt footerText;

    private AvatarItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull SimpleDraweeView avatarImage,
            @NonNull FrameLayout imageFrame,
            @NonNull ImageView badgeIcon,
            @NonNull ImageView statusIcon,
            @NonNull RelativeLayout cardPanel,
            @NonNull RelativeLayout actionPanel,
            @NonNull ImageView arrowIcon,
            @NonNull TextViewExt titleText,
            @NonNull TextViewExt subtitleText,
            @NonNull TextViewExt detailText,
            @NonNull TextViewExt footerText
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.imageFrame = imageFrame;
        this.badgeIcon = badgeIcon;
        this.statusIcon = statusIcon;
        this.cardPanel = cardPanel;
        this.actionPanel = actionPanel;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout params from the layout file are not applied until the
     * caller adds the view somewhere.
     */
    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AvatarItemBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates with attach false and attaches below with addView, so the inflated root
        // is what reaches bind; parent, when given, only supplies layout params, and it must be
        // non-null whenever attachToParent is true.
        View view = inflater.inflate(2131558543, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull View view) {
        int id;

        // Each lookup must succeed before the next runs; the shared id variable lets throwNull
        // name whichever view was missing first.
        id = 2131362412;
        SimpleDraweeView _avatarImage = ViewBindings.findChildViewById(view, id);
        if (_avatarImage == null) {
            return throwNull(view, id);
        }

        id = 2131362463;
        FrameLayout _imageFrame = ViewBindings.findChildViewById(view, id);
        if (_imageFrame == null) {
            return throwNull(view, id);
        }

        id = 2131362635;
        ImageView _badgeIcon = ViewBindings.findChildViewById(view, id);
        if (_badgeIcon == null) {
            return throwNull(view, id);
        }

        id = 2131362675;
        ImageView _statusIcon = ViewBindings.findChildViewById(view, id);
        if (_statusIcon == null) {
            return throwNull(view, id);
        }

        // The root is cast rather than looked up and fills both rootView and cardPanel; a root of
        // another type throws ClassCastException here, but only after the four lookups above have
        // succeeded.
        RelativeLayout _rootView = (RelativeLayout) view;
        RelativeLayout _cardPanel = (RelativeLayout) view;

        id = 2131363133;
        RelativeLayout _actionPanel = ViewBindings.findChildViewById(view, id);
        if (_actionPanel == null) {
            return throwNull(view, id);
        }

        id = 2131363232;
        ImageView _arrowIcon = ViewBindings.findChildViewById(view, id);
        if (_arrowIcon == null) {
            return throwNull(view, id);
        }

        id = 2131363484;
        TextViewExt _titleText = ViewBindings.findChildViewById(view, id);
        if (_titleText == null) {
            return throwNull(view, id);
        }

        id = 2131363489;
        TextViewExt _subtitleText = ViewBindings.findChildViewById(view, id);
        if (_subtitleText == null) {
            return throwNull(view, id);
        }

        id = 2131363503;
        TextViewExt _detailText = ViewBindings.findChildViewById(view, id);
        if (_detailText == null) {
            return throwNull(view, id);
        }

        id = 2131363505;
        TextViewExt _footerText = ViewBindings.findChildViewById(view, id);
        if (_footerText == null) {
            return throwNull(view, id);
        }

        // Argument order must match the constructor's, where neighbours such as the four
        // TextViewExt fields share a type and a swap would still compile.
        return new AvatarItemBinding(_rootView, _avatarImage, _imageFrame, _badgeIcon, _statusIcon, _cardPanel, _actionPanel, _arrowIcon, _titleText, _subtitleText, _detailText, _footerText);
    }

    // Always throws for a missing required child view; never returns
    @NonNull
    private static <T> T throwNull(@NonNull View view, int id) {
        // The generic return type lets each caller write return throwNull(...) whatever its own
        // return type; getResourceName turns the ID into its package:type/entry name and raises
        // Resources.NotFoundException for an unknown ID.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
