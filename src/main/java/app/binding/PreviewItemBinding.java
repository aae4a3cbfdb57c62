/*
 * Wraps one inflated layout so callers get typed, non-null references to its card, two images and
 * three extended text views instead of repeated lookups. inflate builds the view tree and hands it
 * to bind. bind resolves each child by id, stops with the resource name of the first one that is
 * absent, and only then builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class PreviewItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind passes the same object in as innerLayout, so both
   * refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextViewExt titleText;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt footerText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PreviewItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView leftImage, @NonNull TextViewExt titleText, @NonNull ImageView rightImage,
      @NonNull RelativeLayout innerLayout, @NonNull TextViewExt subtitleText,
      @NonNull TextViewExt footerText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.rightImage = rightImage;
    this.innerLayout = innerLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout params against a container,
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view. Adding happens below only on request, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(2131558555, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup. When a lookup returns null, the break leaves
    // the block with id unchanged, so the message names the first missing view in lookup order.
    int id;
    missingId: {
      id = 2131362322;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362471;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131362472;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362613;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // The root view itself is exposed as this layout
      RelativeLayout innerLayout = (RelativeLayout) rootView;

      id = 2131363529;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a RelativeLayout.
      // innerLayout and the rootView field end up as the same object.
      return new PreviewItemBinding((RelativeLayout) rootView, cardView, leftImage, titleText,
          rightImage, innerLayout, subtitleText, footerText);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
