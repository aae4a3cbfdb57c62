/*
 * Holds typed references to the views of the theme_item layout, including a nested binding for an
 * included header. The only inflate builds the tree, can add it to a parent, and hands it to bind.
 * bind checks twelve children in a fixed order and throws a NullPointerException naming the first
 * missing id. The header step also runs IncludedHeaderBinding.bind on the found view, so the
 * header's own lookups happen in the middle of this sequence. Unlike the other bindings in this
 * package, the root keeps its plain View type and is not cast.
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

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.theme.ThemeBackground;
import com.alnolor.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ThemeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This is a nested binding rather than a view. The header's own children are reached through it,
   * and its root is the view found under header_item.
   */
  @NonNull
  public final IncludedHeaderBinding headerItem;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as the app's ThemeBackground class, so the view under theme_background must be of that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final ThemeBackground themeBackground;

  @NonNull
  public final View separator;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt captionText;

  private ThemeItemBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull RoundedImageView avatarImage, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutMiddle, @NonNull LinearLayout layoutBottom,
      @NonNull IncludedHeaderBinding headerItem, @NonNull RelativeLayout contentLayout,
      @NonNull ThemeBackground themeBackground, @NonNull View separator,
      @NonNull TextViewExt titleText, @NonNull TextViewExt subtitleText,
      @NonNull TextViewExt captionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.headerItem = headerItem;
    this.contentLayout = contentLayout;
    this.themeBackground = themeBackground;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument form here, so callers always pass parent and attachToParent. A null
   * parent with attachToParent false gives a detached tree.
   */
  @NonNull
  public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.theme_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // Lookups run after the attach, so a missing child throws only once the view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ThemeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.icon_image;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A wrong class under an id throws ClassCastException rather than the missing-view
      // error.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.header_item;
      // The include is first found as a plain View and checked like any other child.
      View headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }
      // The nested bind runs its own lookups now, before content_layout and the rest are checked.
      // Any exception it throws leaves this method unchanged, and id still holds header_item at
      // that point.
      IncludedHeaderBinding binding_headerItem = IncludedHeaderBinding.bind(headerItem);

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.theme_background;
      ThemeBackground themeBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so only the absence of the id can fail this step.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextViewExt captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // rootView is passed through uncast. The field and getRoot both use View, so the layout may
      // have any root class.
      return new ThemeItemBinding(rootView, iconImage, avatarImage, layoutTop, layoutMiddle,
          layoutBottom, binding_headerItem, contentLayout, themeBackground, separator, titleText,
          subtitleText, captionText);
    }
    // id holds the lookup that returned null. getResourceName expands it to the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
