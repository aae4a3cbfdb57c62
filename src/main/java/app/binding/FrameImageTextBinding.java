/*
 * Gives typed access to a FrameLayout-rooted layout with two images, a LinearLayout and four text
 * views, with the root also exposed as frame. Callers either go through one of the two inflate
 * methods or call bind on an existing tree. Both routes end in bind, which resolves each view by
 * id in a fixed order and then builds the instance through the private constructor. A missing view
 * stops binding with a NullPointerException naming that view's resource, so a caller never
 * receives a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class FrameImageTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: it is the root cast to FrameLayout, so frame and getRoot() return the same
   * view.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextViewExt captionText;

  @NonNull
  public final TextViewExt footerText;

  @NonNull
  public final TextViewExt subtitleText;

  @NonNull
  public final TextViewExt titleText;

  private FrameImageTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull LinearLayout detailsLayout, @NonNull TextViewExt captionText,
      @NonNull TextViewExt footerText, @NonNull TextViewExt subtitleText,
      @NonNull TextViewExt titleText) {
    this.rootView = rootView;
    this.frame = frame;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.detailsLayout = detailsLayout;
    this.captionText = captionText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent and no attachment; the caller adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the root is some other ViewGroup type, this cast fails with ClassCastException before
      // any child is searched.
      FrameLayout frame = (FrameLayout) rootView;

      // Each id is written before its lookup so that the exception path after the block can report
      // exactly which view was absent.
      id = 2131362635;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362657;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362728;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131363456;
      TextViewExt captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363470;
      TextViewExt footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363505;
      TextViewExt subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363573;
      TextViewExt titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FrameImageTextBinding((FrameLayout) rootView, frame, imageOne, imageTwo,
          detailsLayout, captionText, footerText, subtitleText, titleText);
    }
    // Reached only through a break, so id is the last one assigned: the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
