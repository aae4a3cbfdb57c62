/*
 * Binds one inflated row layout to typed final fields so callers reach its child views without
 * repeated lookups. Either inflate overload inflates the layout resource and hands the root to
 * bind. bind looks up six required children in a fixed order and throws at the first one that is
 * absent, naming that child's resource. The root itself is cast to RelativeLayout and used both as
 * getRoot() and as the public center field, so the two are the same view.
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

import com.alnolor.base.view.TextViewExt;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView item4image;

  @NonNull
  public final ImageView item4icon;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final RelativeLayout center;

  @NonNull
  public final TextViewExt item4label;

  @NonNull
  public final TextViewExt item4number;

  private AvatarItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView item4image, @NonNull ImageView item4icon,
      @NonNull View divider, @NonNull LinearLayout right, @NonNull RelativeLayout center,
      @NonNull TextViewExt item4label, @NonNull TextViewExt item4number) {
    this.rootView = rootView;
    this.item4image = item4image;
    this.item4icon = item4icon;
    this.divider = divider;
    this.right = right;
    this.center = center;
    this.item4label = item4label;
    this.item4number = item4number;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no parent layout params and is
    // attached nowhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so a non-null parent only
    // supplies layout params and the call returns the inflated view rather than the parent;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(2131558757, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding2 bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = 2131362588;
      RoundedImageView item4image = ViewBindings.findChildViewById(rootView, id);
      if (item4image == null) {
        break missingId;
      }

      id = 2131362597;
      ImageView item4icon = ViewBindings.findChildViewById(rootView, id);
      if (item4icon == null) {
        break missingId;
      }

      id = 2131362698;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362765;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // No lookup here: center is the root cast to RelativeLayout, so a root of another type
      // throws ClassCastException instead of the missing-view exception.
      RelativeLayout center = (RelativeLayout) rootView;

      id = 2131363448;
      TextViewExt item4label = ViewBindings.findChildViewById(rootView, id);
      if (item4label == null) {
        break missingId;
      }

      id = 2131363484;
      TextViewExt item4number = ViewBindings.findChildViewById(rootView, id);
      if (item4number == null) {
        break missingId;
      }

      return new AvatarItemBinding2(center, item4image, item4icon, divider, right, center,
          item4label, item4number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
