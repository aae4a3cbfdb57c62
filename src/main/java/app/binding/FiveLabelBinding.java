/*
 * Binds a RelativeLayout-rooted layout to five text labels, with the root itself also exposed as
 * contentLayout. inflate produces the view tree and passes its root to bind, which casts the root,
 * finds the five labels below it by id and throws on the first one absent. Only the three-argument
 * inflate is offered, so callers choose the parent and the attachment explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alnolor.base.view.TextViewExt;

public final class FiveLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextViewExt labelFive;

  @NonNull
  public final TextViewExt labelFour;

  @NonNull
  public final TextViewExt labelOne;

  @NonNull
  public final TextViewExt labelThree;

  @NonNull
  public final TextViewExt labelTwo;

  private FiveLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextViewExt labelFive,
      @NonNull TextViewExt labelFour, @NonNull TextViewExt labelOne, @NonNull TextViewExt labelThree,
      @NonNull TextViewExt labelTwo) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelFive = labelFive;
    this.labelFour = labelFour;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root; when attachToParent is true the
    // root is added afterwards with addView.
    View root = inflater.inflate(2131558500, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveLabelBinding bind(@NonNull View rootView) {
    int id;
    // A break from here skips the constructor call and falls through to the exception below, with
    // id still set to the view that was not found.
    missingId: {
      // The root is cast instead of searched for, because the child lookups below search beneath
      // the root and would not return the root itself.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131363458;
      TextViewExt labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = 2131363515;
      TextViewExt labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = 2131363523;
      TextViewExt labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131363554;
      TextViewExt labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131363568;
      TextViewExt labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      return new FiveLabelBinding((RelativeLayout) rootView, contentLayout, labelFive, labelFour,
          labelOne, labelThree, labelTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
