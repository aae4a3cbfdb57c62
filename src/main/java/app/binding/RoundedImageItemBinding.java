/*
 * Resolves the views of a RelativeLayout-rooted item: a RoundedImageView, an ImageView, a divider
 * view and a TextViewExt, plus the root itself. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and calls bind. bind finds each child by resource
 * id in a fixed order and throws, naming the first child that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  /**
   * Holds the same object as rootLayout, because bind assigns the root view to it instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextViewExt text;

  private RoundedImageItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RoundedImageView roundedImage, @NonNull ImageView imageView,
      @NonNull View divider, @NonNull RelativeLayout contentLayout,
      @NonNull TextViewExt text) {
    this.rootLayout = rootLayout;
    this.roundedImage = roundedImage;
    this.imageView = imageView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RoundedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558756, parent, false);
    // attachToParent true needs a non-null parent, since the view is added here rather than by the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedImageItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = 2131362588;
      RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      id = 2131362597;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362698;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup is done for this field, so it can never cause the missing-view error. The cast
      // does mean that a root that is not a RelativeLayout throws ClassCastException before the
      // text lookup runs.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // If this last lookup fails, id is 2131363448, and the three views already found are dropped
      // along with the exception.
      id = 2131363448;
      TextViewExt text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RoundedImageItemBinding((RelativeLayout) rootView, roundedImage, imageView, divider,
          contentLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
